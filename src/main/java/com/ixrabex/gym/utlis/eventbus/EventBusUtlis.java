package com.ixrabex.gym.utlis.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's use of the default EventBus. Registering twice or unregistering an object that is
 * not registered does nothing.
 */
public class EventBusUtlis {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Delivered to the subscribers registered now and to those that register later, until it
     * is removed or the next sticky event takes its place: the bus keeps one per class.
     */
    public static void sendStickyEvent(Event event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void removeStickyEvent(Event event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
