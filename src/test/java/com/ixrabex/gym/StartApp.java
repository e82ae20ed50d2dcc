package com.ixrabex.gym;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the API server stand-in on 127.0.0.1, then the app from its manifest (BaseApp, which
 * Robolectric creates, then the launcher activity), following each screen that the app opens and printing the
 * activity and its visible texts. Permission requests are answered as a user who allows them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("API server stand-in at " + Harness.server().url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        for (int screens = 0; next != null && screens < Integer.getInteger("start.screens", 5); screens++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            Harness.allowPermissions(activity);
            Thread.sleep(500);
            Harness.waitFor(() -> true);
            System.out.println("== screen " + type.getSimpleName() + ": "
                    + Harness.texts(activity.getWindow().getDecorView()));
            do {
                next = shadowOf(activity).getNextStartedActivity();
            } while (next != null && next.getComponent() == null);
        }
    }
}
