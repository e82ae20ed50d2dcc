package com.ixrabex.gym.utlis.eventbus;

/**
 * A message posted through EventBusUtlis; the receivers tell messages apart by code. Events are
 * compared by identity, so a receiver removes exactly the sticky event it got.
 *
 * @param <T> the payload type the posters write (new Event<>(code)); no message carries one yet
 */
public class Event<T> {
    private final int code;

    public Event(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
