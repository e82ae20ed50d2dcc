/*
 * Drives the home screen, IndexAc, under Robolectric against the API server from Harness. It
 * covers the bottom tabs and their guide overlays, the back-twice exit, the update offer and a
 * download that fails, the gyms near the location fix with the banner and paged type lists, and a
 * city picked by hand. Each test logs the seeded user in first. Afterwards Harness.end runs and
 * the first appMsg entry's version is reset to 1.0, because the update test raises it. The helper
 * home builds the screen, allows its permissions and waits until a given gym name appears.
 * shownTypePage finds the fitness-type page on show, which the paging and city tests read.
 */
package com.ixrabex.gym;

import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.ui.ac.GymActivitiesAc;
import com.ixrabex.gym.ui.ac.GymDetailsAc;
import com.ixrabex.gym.ui.ac.IndexAc;
import com.ixrabex.gym.ui.ac.IndexSelectCityAc;
import com.ixrabex.gym.ui.fr.IndexClassifyDetailsFr;
import com.ixrabex.gym.utlis.NumberProgressBar;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home: its tabs and guides, the update check, the gyms near the location fix, and a city picked by hand. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Kept so that pickedCityShowsItsGyms can pause and resume the home that home() built.
     */
    private ActivityController<IndexAc> controller;

    @Before
    public void login() {
        // Calling server() first also re-enables ButterKnife's clicks for this test.
        Harness.server();
        Harness.login("18070104210437");
    }

    /** The seed's version again, for the tests after. */
    @After
    public void seedVersion() {
        Harness.end();
        // Reset only after end, so that no request still running reads the version while it
        // changes.
        Harness.server().store.list("appMsg").get(0).getAsJsonObject().addProperty("appMsgVersion", "1.0");
    }

    /** Opens the home as SplashAc does, allows its permissions and waits for the first tab's gyms and the rest of its loading. */
    private IndexAc home(String gym) {
        controller = Robolectric.buildActivity(IndexAc.class).setup();
        IndexAc home = controller.get();
        Harness.allowPermissions(home);
        Harness.waitFor(() -> Harness.texts(home.getWindow().getDecorView()).contains(gym));
        // Settles the rest of the loading as well, so that later requests and toasts belong to the
        // test alone.
        Harness.settle();
        return home;
    }

    @Test
    public void bottomBarGuidesAndBackTwice() {
        // Built without allowing permissions or waiting for gyms, since only the tabs and guides
        // are checked.
        IndexAc home = Robolectric.buildActivity(IndexAc.class).setup().get();
        ViewPager pager = home.findViewById(R.id.index_view_pager);
        home.findViewById(R.id.btn_index_gui).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.btn_index_gui).getVisibility());
        // Dismissing the home guide stores 1 under this key.
        assertEquals(1, SPUtils.getInstance().getInt("intent_gui_or_index_fist"));
        shadowOf(Looper.getMainLooper()).idle();
        int[] tabs = {R.id.index_rb_item_course, R.id.index_rb_item_qrcode, R.id.index_rb_item_mine, R.id.index_rb_item_find};
        // The tabs map to the pager pages 1, 2, 4 and 3, so find and mine do not follow the bar's
        // order.
        int[] pages = {1, 2, 4, 3};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // The find tab's own guide shows once that tab opens, and a tap dismisses it.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_find_gui).getVisibility());
        home.findViewById(R.id.btn_find_gui).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.btn_find_gui).getVisibility());

        // The first back press only shows a toast; the second one finishes the screen.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerVersionDownloadsAndUnsignedFileIsNotInstalled() {
        // 1.1 is above the app's own version, which equals the seed's 1.0, so the home offers an
        // update.
        Harness.server().store.list("appMsg").get(0).getAsJsonObject().addProperty("appMsgVersion", "1.1");
        // The APK URL points at the server.
        System.setProperty("gym.apk.url", Harness.server().url() + "media/apk_update/gym_official.apk");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // What Android does for the app: FileDownloader's service (declared in its manifest) answers the bind.
        Service service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        // Makes any bind to that component receive the service's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(service, service.getClass()), service.onBind(new Intent()));
        IndexAc home = Robolectric.buildActivity(IndexAc.class).setup().get();
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Harness.texts(dialog.getWindow().getDecorView()).contains("发现纯氧健身有新版本1.1"));
        dialog.findViewById(R.id.btn_update_app).performClick();
        NumberProgressBar bar = dialog.findViewById(R.id.item_update_pg);
        // Tapping update shows the progress bar in place of the buttons.
        assertEquals(View.VISIBLE, bar.getVisibility());
        // FileDownloader hands its progress to the main looper with a short delay: let the clock run.
        long end = System.currentTimeMillis() + 10000;
        // Advances the looper 50 ms at a time for at most ten seconds of wall time, until the
        // failure toast appears.
        while (!"纯氧健身更新失败".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("纯氧健身更新失败", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The failed file must not lead to an ACTION_VIEW Intent from the home.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(next.getAction()));
        }
    }

    @Test
    public void gymsNearTheFixByTypeWithPaging() {
        // An empty city lets the test see the fix's city written into the profile.
        Harness.server().store.user("18070104210437").addProperty("city", "");
        Harness.login("18070104210437");
        IndexAc home = home("活力健身(福田店)");
        Harness.waitFor(() -> !Harness.server().store.user("18070104210437").get("city").getAsString().isEmpty());
        assertEquals("the fix's city goes into the profile", "深圳市", Harness.server().store.user("18070104210437").get("city").getAsString());
        List<String> texts = Harness.texts(home.findViewById(R.id.index_item_classify_tablayout));
        assertEquals(java.util.Arrays.asList("综合健身", "瑜伽", "游泳", "搏击"), texts);
        assertEquals("深圳市", ((TextView) home.findViewById(R.id.index_tv_add)).getText().toString());
        // City id 2 is stored for the fix's city.
        assertEquals(2, SPUtils.getInstance().getInt("city_id"));
        assertNull("the server's version equals the app's: no update offered", ShadowDialog.getLatestDialog());

        RecyclerView nearby = home.findViewById(R.id.index_item_activities_ry);
        // Three nearby gyms are shown, and the first opens the details of gym 18061310065602.
        assertEquals(3, nearby.getAdapter().getItemCount());
        nearby.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_index_ac_item_ll).performClick();
        Intent gym = shadowOf(home).getNextStartedActivity();
        assertEquals(GymDetailsAc.class.getName(), gym.getComponent().getClassName());
        assertEquals("18061310065602", gym.getStringExtra("gym_details_id"));

        ViewPager banner = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.index_item_banner_bgbanner)).getChildAt(0);
        // The banner has two pages; the second opens the activities page with the second advert's
        // URL.
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(1).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(GymActivitiesAc.class.getName(), page.getComponent().getClassName());
        assertEquals(Harness.server().url() + "media/advert_2_page.png", page.getStringExtra("gym_details_url"));

        View tab = shownTypePage(home);
        RecyclerView gyms = tab.findViewById(R.id.view_item_recycler_view);
        // The first page shows 10 gyms, and one load-more adds the 11th. A second load-more finds
        // nothing and shows the no-more-data toast.
        Harness.waitFor(() -> gyms.getAdapter().getItemCount() == 10);
        SmartRefreshLayout pull = tab.findViewById(R.id.index_refreshLayout);
        // pull keeps trying until the layout accepts the load-more, since it refuses one while the
        // last pull is still running.
        Harness.pull(pull::autoLoadMore);
        Harness.waitFor(() -> gyms.getAdapter().getItemCount() == 11);
        Harness.pull(pull::autoLoadMore);
        Harness.waitFor(() -> "没有更多数据啦~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickedCityShowsItsGyms() {
        IndexAc home = home("活力健身(福田店)");
        home.findViewById(R.id.index_tv_add).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        // The picker receives the city currently shown.
        assertEquals("深圳市", pick.getStringExtra("select_city_name"));
        IndexSelectCityAc picker = Robolectric.buildActivity(IndexSelectCityAc.class, pick).setup().get();
        Harness.waitFor(() -> Harness.texts(picker.findViewById(R.id.index_select_ry)).contains("成都市"));
        Harness.clickText(picker.findViewById(R.id.index_select_ry), "成都市");
        assertTrue(picker.isFinishing());

        // The home reloads its gyms for the picked city only after a pause and a resume.
        controller.pause().resume();
        Harness.waitFor(() -> Harness.texts(shownTypePage(home)).contains("春熙路健身房"));
        assertEquals("成都市", ((TextView) home.findViewById(R.id.index_tv_add)).getText().toString());
        // The type page no longer lists the first city's gym.
        assertFalse(Harness.texts(shownTypePage(home)).contains("活力健身(福田店)"));
    }

    /** The view of the fitness-type page on show. */
    private static View shownTypePage(IndexAc home) {
        // The type pages are child fragments of the home's fragments; the user-visible hint marks
        // the one on show.
        for (Fragment host : home.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (fragment instanceof IndexClassifyDetailsFr && fragment.getUserVisibleHint() && fragment.getView() != null) {
                    return fragment.getView();
                }
            }
        }
        // A bare View has no texts, so a waitFor on it keeps polling instead of failing while no
        // page has been created yet.
        return new View(home);
    }
}
