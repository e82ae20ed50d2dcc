package com.ixrabex.gym;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and the start: the API server stand-in on loopback, and ways to wait and look. */
public final class Harness {
    private static ApiServer server;
    /** The app's scheduled Rx tasks that have not finished running: requests, and their answers on the main looper. */
    private static final Set<Runnable> working = ConcurrentHashMap.newKeySet();

    static {
        RxJavaPlugins.setScheduleHandler(task -> new Runnable() {
            {
                working.add(this);
            }

            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    working.remove(this);
                }
            }
        });
    }

    private Harness() {
    }

    /**
     * Starts the server stand-in once and points the app's gym.api.url setting at it. Each test calls it first, so it
     * also re-enables ButterKnife's clicks: the post that re-enables them after a click dies with the last test's looper.
     */
    public static synchronized ApiServer server() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("gym.api.url", server.url());
        }
        return server;
    }

    /** Logs a seeded user in as the login screen does: a token in the server's store, and the three SP keys. */
    public static void login(String userNumber) {
        com.google.gson.JsonObject user = server().store.user(userNumber);
        user.addProperty("tokenNumber", "token-" + userNumber);
        SPUtils.getInstance().put("user_number", userNumber);
        SPUtils.getInstance().put("token_number", "token-" + userNumber);
        SPUtils.getInstance().put("user_info", user.toString());
        SPUtils.getInstance().put("intent_gui_or_index", 1);
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads), at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the app's Rx work has all run, from a request to its answer on the main looper, and the looper has
     * nothing due: no answer that is still on its way can land after what the test does next.
     */
    public static void settle() {
        waitFor(Harness::quiet);
    }

    private static boolean quiet() {
        return working.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Ends a test while its app still stands, so that nothing of it reaches the next test, whose looper and event bus
     * are the same: its requests answer, its Rx timers stop (a code's countdown runs for a minute), Glide's image loads
     * land, and its screens, which no test destroys, leave the event bus. After a failed test, what its looper still
     * held is dropped with the looper.
     */
    public static void end() {
        try {
            settle();
            Schedulers.shutdown();
            waitFor(() -> quiet() && !loadingImages());
        } finally {
            Schedulers.start();
            working.clear();
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        }
    }

    /** Whether Glide has loads whose results have not yet reached the main looper. */
    private static boolean loadingImages() {
        Object glide = ReflectionHelpers.getStaticField(Glide.class, "glide");
        Object jobs = glide == null ? null : ReflectionHelpers.getField(ReflectionHelpers.getField(glide, "engine"), "jobs");
        return jobs != null && !(ReflectionHelpers.<Map<?, ?>>getField(jobs, "jobs").isEmpty()
                && ReflectionHelpers.<Map<?, ?>>getField(jobs, "onlyCacheJobs").isEmpty());
    }

    /**
     * Pulls a refresh layout as a user does, once the page has settled: start is its autoRefresh or autoLoadMore, which
     * refuse while the last pull has not finished, so the clock runs on until the layout takes it.
     */
    public static void pull(BooleanSupplier start) {
        settle();
        waitFor(() -> {
            if (start.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return false;
        });
    }

    /** Taps a view as a user does, once the screen has settled and the last tap's debounce has passed. */
    public static void tap(View view) {
        settle();
        view.performClick();
    }

    /** Waits until the activity starts another screen (past permission requests), and returns its Intent. */
    public static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
            next[0] = intent;
            return intent != null;
        });
        return next[0];
    }

    /** Answers the activity's last permission request as a user who allows all. */
    public static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Taps the view that shows the text, or the nearest of its parents that takes taps, as a user would. */
    public static void clickText(View root, String text) {
        settle();
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
