/*
 * Checks where SplashAc sends the user, chosen from two stored preferences. Without
 * intent_gui_or_index set to 1 it opens GuideAc; with it and a token_number it opens IndexAc; with
 * it but no token it opens LoginAc. The guide's third page opens LoginAc and stores the flag as 1,
 * which is what the other two routes read.
 */
package com.ixrabex.gym;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.ui.ac.GuideAc;
import com.ixrabex.gym.ui.ac.IndexAc;
import com.ixrabex.gym.ui.ac.LoginAc;
import com.ixrabex.gym.ui.ac.SplashAc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: SplashAc's routes after its permission request, and the guide's last page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void server() {
        // Starts the server without logging in, unlike the other test classes, so the preferences
        // each test writes decide the route.
        Harness.server();
    }

    @After
    public void end() {
        Harness.end();
    }

    private Intent splashOpens() {
        Activity splash = Robolectric.buildActivity(SplashAc.class).setup().get();
        Harness.allowPermissions(splash);
        Intent next;
        do {
            // Intents without a component are skipped, so the first explicit one is the screen
            // that the splash opens.
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        // The splash must finish itself once it has routed.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstRunOpensTheGuide() {
        assertEquals(GuideAc.class.getName(), splashOpens().getComponent().getClassName());
        // The first run also sends a login record to the server, seen once loginRecords is no
        // longer empty.
        Harness.waitFor(() -> Harness.server().store.list("loginRecords").size() > 0);
    }

    @Test
    public void storedTokenOpensHome() {
        SPUtils.getInstance().put("intent_gui_or_index", 1);
        SPUtils.getInstance().put("token_number", "a-token");
        assertEquals(IndexAc.class.getName(), splashOpens().getComponent().getClassName());
    }

    @Test
    public void noTokenOpensLogin() {
        SPUtils.getInstance().put("intent_gui_or_index", 1);
        assertEquals(LoginAc.class.getName(), splashOpens().getComponent().getClassName());
    }

    @Test
    public void guideLastPageOpensLogin() {
        GuideAc guide = Robolectric.buildActivity(GuideAc.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.gui_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the adapter's three pages, and the wait lets its image exist
        // before the click.
        pager.setCurrentItem(2);
        Harness.waitFor(() -> guide.findViewById(R.id.gui_img_three) != null);
        guide.findViewById(R.id.gui_img_three).performClick();
        assertEquals(LoginAc.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SPUtils.getInstance().getInt("intent_gui_or_index", 0));
    }
}
