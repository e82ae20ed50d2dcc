/*
 * Robolectric tests drive the course screens against a stub server whose Store holds the data.
 * Each test logs a user in through Harness, builds an activity, taps its views and waits until the
 * screen or the stored rows change. The @Before hook takes the store from Harness.server(), and
 * the @After hook calls Harness.end(). Helpers read store rows under the store's lock, count
 * adapter rows, read a like icon's pixel and read a course's collect flag by reflection. They also
 * open the class screen after putting its class number into SPUtils.
 */
package com.ixrabex.gym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrabex.gym.request.modle.CourseBean;
import com.ixrabex.gym.ui.ac.CourseCommentAllAc;
import com.ixrabex.gym.ui.ac.CourseDetailsAc;
import com.ixrabex.gym.ui.ac.CoursePlayDetailsAc;
import com.ixrabex.gym.ui.ac.GymActivitiesAc;
import com.ixrabex.gym.ui.ac.GymDetailsAc;
import com.ixrabex.gym.ui.ac.IndexAc;
import com.ixrabex.gym.ui.ac.SearchAc;
import com.ixrabex.gym.ui.base.Constant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Courses: the course tab, a course, playing a class, its comments, course search and sharing. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * ME is the user logged in by most tests. The follow checks below store ME following MUTED, so
     * MUTED is the author of the YOGA course; MUTED logs in only to get the mute dialog.
     */
    private static final String ME = "18070104210437", MUTED = "18070104210438";
    /** A course of the other user ("晨间瑜伽十分钟") with its two classes, and a class with eleven comments. */
    private static final String YOGA = "1807060001", SUN = "180706000101", BALANCE = "180706000102", WARMUP = "180705000101";
    /**
     * Taken again before each test; num and has read it only while holding its lock.
     */
    private Store store;

    /**
     * Runs before each test so the helpers below can compare what a screen shows with the stored
     * rows.
     */
    @Before
    public void server() {
        store = Harness.server().store;
    }

    @After
    public void end() {
        Harness.end();
    }

    /**
     * ShadowToast.showedToast looks at every toast shown so far, not only the latest, so the wait
     * ends once any toast with exactly this text has appeared.
     */
    private static void toast(String text) {
        Harness.waitFor(() -> ShadowToast.showedToast(text));
    }

    /**
     * A list whose adapter is not yet set counts as zero rows, so a wait can poll it before its
     * first load.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Pulls up for the next page, once the last load-more has finished. */
    private static void loadMore(SmartRefreshLayout refresh) {
        Harness.pull(refresh::autoLoadMore);
    }

    /**
     * Reads one field as a number from the row store.find returns for list, key and value. Tests
     * take it before and after an action, e.g. coursePlay before opening YOGA and views + 1 after.
     */
    private long num(String list, String key, String value, String field) {
        synchronized (store) {
            return store.find(list, key, value).get(field).getAsLong();
        }
    }

    /**
     * True when a row of the list has key equal to value and key2 equal to value2, e.g. a follows
     * row with launchUser ME and acceptUser MUTED; an empty list gives false.
     */
    private boolean has(String list, String key, String value, String key2, String value2) {
        synchronized (store) {
            for (JsonElement e : store.list(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.get(key).getAsString().equals(value) && o.get(key2).getAsString().equals(value2)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Reads the screen's private courseBean by reflection and checks that isCollect of its first
     * data item is 1. A reflection failure becomes an AssertionError, so the test fails at this
     * step.
     */
    private static boolean shownCollected(CourseDetailsAc course) {
        try {
            Field field = CourseDetailsAc.class.getDeclaredField("courseBean");
            field.setAccessible(true);
            return ((CourseBean) field.get(course)).getData().get(0).getIsCollect() == 1;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The class screen is built with no intent extras, so the class number goes into SPUtils under
     * course_video_detalis_id first; tests later read the same key to see which class a tap
     * opened.
     */
    private static CoursePlayDetailsAc play(String classNumber) {
        SPUtils.getInstance().put("course_video_detalis_id", classNumber);
        return Robolectric.buildActivity(CoursePlayDetailsAc.class).setup().get();
    }

    /** Whether the row's like icon shows the liked picture, the red one. */
    private static boolean liked(View row) {
        ImageView icon = row.findViewById(R.id.item_course_play_comment_like_img);
        // A drawable that is not a BitmapDrawable, or no drawable at all, counts as not liked.
        if (!(icon.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        // Only the centre pixel is compared, against the colour the liked picture has there.
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == 0xffef5350;
    }

    /**
     * Returns the view of the fragment the pager's adapter gives for the position. That view is
     * null until the fragment has been created, which is why callers wait on it.
     */
    private static View pageView(ViewPager pager, int position) {
        return ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position)).getView();
    }

    @Test
    public void courseTabListsTypesPagesAndOpensBanners() {
        Harness.login(ME);
        // The course tab is reached from IndexAc by tapping its bottom course button.
        IndexAc index = Robolectric.buildActivity(IndexAc.class).setup().get();
        Harness.tap(index.findViewById(R.id.index_rb_item_course));
        ViewGroup tabs = index.findViewById(R.id.course_item_classify_tablayout);
        ViewPager pager = index.findViewById(R.id.course_item_classify_viewpager);
        // Waits for four type tabs and a first page of ten courses. Ten rows is a full page, so
        // one load-more brings an eleventh course and a second finds nothing more.
        Harness.waitFor(() -> pager.getAdapter().getCount() == 4 && pageView(pager, 0) != null
                && rows(pageView(pager, 0).findViewById(R.id.course_item_classify_item_recycler_view)) == 10);
        assertEquals(Arrays.asList("推荐", "燃脂", "瑜伽", "力量"), Harness.texts(tabs));
        View recommended = pageView(pager, 0);
        RecyclerView list = recommended.findViewById(R.id.course_item_classify_item_recycler_view);
        assertEquals("核心稳定", Harness.texts(list).get(0));
        loadMore(recommended.findViewById(R.id.course_item_refreshLayout));
        Harness.waitFor(() -> rows(list) == 11);
        // This second pull adds no rows and ends with the no-more toast.
        loadMore(recommended.findViewById(R.id.course_item_refreshLayout));
        toast("没有更多数据啦");

        // The tab layout's first child holds the tab views, so child 2 of it is the third tab, the
        // yoga type.
        Harness.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        Harness.waitFor(() -> pageView(pager, 2) != null
                && rows(pageView(pager, 2).findViewById(R.id.course_item_classify_item_recycler_view)) == 4);
        // The yoga page holds four courses.
        RecyclerView yoga = pageView(pager, 2).findViewById(R.id.course_item_classify_item_recycler_view);
        assertTrue(Harness.texts(yoga).contains("办公室拉伸"));
        View box = yoga.getChildAt(0).findViewById(R.id.item_course_classify_details_box_big);
        // A row shows either its big or its small box, so the test taps whichever one is visible.
        Harness.tap(box.getVisibility() == View.VISIBLE ? box : yoga.getChildAt(0).findViewById(R.id.item_course_classify_details_box_small));
        Intent course = Harness.started(index);
        assertEquals(CourseDetailsAc.class.getName(), course.getComponent().getClassName());
        // The first yoga row opens CourseDetailsAc with its course number in the extra
        // course_detalis_id.
        assertEquals("1807140001", course.getStringExtra("course_detalis_id"));

        // The banner's first child is its ViewPager, which holds three banners.
        ViewGroup banner = (ViewGroup) ((ViewGroup) index.findViewById(R.id.course_banner_bgbanner)).getChildAt(0);
        Harness.waitFor(() -> ((ViewPager) banner).getAdapter().getCount() == 3 && banner.getChildCount() > 0);
        Harness.tap(banner.getChildAt(0));
        Intent page = Harness.started(index);
        assertEquals(GymActivitiesAc.class.getName(), page.getComponent().getClassName());
        // The first banner opens the web page screen with id 1 in the extra gym_details_id_1.
        assertEquals("1", page.getStringExtra("gym_details_id_1"));
        GymActivitiesAc web = Robolectric.buildActivity(GymActivitiesAc.class, page).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.gym_activities_ll)).getChildAt(0);
        // For this banner the web screen loads a page under the stub server's url.
        assertEquals(Harness.server().url() + "media/advert_course_1.html", shadowOf(view).getLastLoadedUrl());
        ((ViewPager) banner).setCurrentItem(2, false);
        // Idling the main looper after the jump to the third banner lays it out before the tap on
        // the pager's last child.
        shadowOf(Looper.getMainLooper()).idle();
        Harness.tap(banner.getChildAt(banner.getChildCount() - 1));
        Intent gym = Harness.started(index);
        assertEquals(GymDetailsAc.class.getName(), gym.getComponent().getClassName());
        // The third banner opens a gym's details instead of a web page.
        assertEquals("18061310065602", gym.getStringExtra("gym_details_id"));

        View courseTab = tabs;
        // Climbs from the tab layout through its parents until one contains the search head, the
        // view that opens search.
        while (courseTab.findViewById(R.id.head_search_ll) == null) {
            courseTab = (View) courseTab.getParent();
        }
        Harness.tap(courseTab.findViewById(R.id.head_search_ll));
        Intent search = Harness.started(index);
        assertEquals(SearchAc.class.getName(), search.getComponent().getClassName());
        // A search opened from the course tab carries no search_type_id extra.
        assertFalse(search.hasExtra("search_type_id"));

        // Coming back to the tab loads the types again, in place of the old tabs.
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Leaving for the index tab and tapping the course tab again triggers the reload checked
        // below.
        Harness.tap(index.findViewById(R.id.index_rb_item_index));
        Harness.tap(index.findViewById(R.id.index_rb_item_course));
        // The wait ends once the adapter returns a different first fragment, which shows the types
        // were loaded again.
        Harness.waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(0) != first);
        assertEquals(Arrays.asList("推荐", "燃脂", "瑜伽", "力量"), Harness.texts(tabs));
    }

    @Test
    public void courseShowsItsClassesAndFollowsAndCollects() {
        Harness.login(ME);
        // The view count is read before opening, so the later wait can expect exactly one more.
        long views = num("courses", "courseNumber", YOGA, "coursePlay");
        CourseDetailsAc course = Robolectric.buildActivity(CourseDetailsAc.class,
                new Intent().putExtra("course_detalis_id", YOGA)).setup().get();
        TextView title = course.findViewById(R.id.item_course_details_head_tv_title);
        RecyclerView list = course.findViewById(R.id.course_details_ry);
        // Three rows: the description row and the two classes. This is why row 1 later opens SUN.
        Harness.waitFor(() -> title.getText().toString().equals("晨间瑜伽十分钟") && rows(list) == 3);
        assertTrue(Harness.texts(list).containsAll(Arrays.asList("唤醒身体的十分钟流瑜伽。", "拜日式", "站立平衡")));
        // Opening the course raises its coursePlay by one.
        Harness.waitFor(() -> num("courses", "courseNumber", YOGA, "coursePlay") == views + 1);

        TextView follow = course.findViewById(R.id.item_course_details_head_btn_guanzhu);
        // Two rounds follow and unfollow, so the test ends in the state it began in. Each round
        // reads the store first and expects both the button text and the stored row to flip.
        for (int i = 0; i < 2; i++) {
            boolean following = has("follows", "launchUser", ME, "acceptUser", MUTED);
            assertEquals(following ? "已关注" : "关注", follow.getText().toString());
            Harness.tap(follow);
            Harness.waitFor(() -> follow.getText().toString().equals(following ? "关注" : "已关注"));
            assertEquals(!following, has("follows", "launchUser", ME, "acceptUser", MUTED));
        }
        View collect = course.findViewById(R.id.item_course_collect_img);
        // Collect is toggled twice in the same way. Each tap's toast depends on whether the store
        // held the collect before the tap.
        for (int i = 0; i < 2; i++) {
            boolean collected = has("collects", "userNumber", ME, "passiveCollect", YOGA);
            Harness.tap(collect);
            toast(collected ? "已取消收藏" : "收藏成功");
            assertEquals(!collected, has("collects", "userNumber", ME, "passiveCollect", YOGA));
            // The next tap reads the reloaded course, which the icon shows.
            Harness.waitFor(() -> shownCollected(course) != collected);
        }

        // Row 1 is the first class, 拜日式, whose number is SUN.
        Harness.tap(list.getChildAt(1).findViewById(R.id.item_course_details_ll));
        assertEquals(CoursePlayDetailsAc.class.getName(), Harness.started(course).getComponent().getClassName());
        assertEquals(SUN, SPUtils.getInstance().getString("course_video_detalis_id"));
    }

    @Test
    public void serverRefusesAnUnknownCourseAndFollowingOneself() {
        Harness.login(ME);
        // Course number 1 is unknown to the server.
        Robolectric.buildActivity(CourseDetailsAc.class, new Intent().putExtra("course_detalis_id", "1")).setup();
        toast("课程不存在");
        // a class it doesn't know leaves the class screen without data, where a tap does nothing
        CoursePlayDetailsAc unknown = play("1");
        Harness.tap(unknown.findViewById(R.id.course_play_details_img_like));
        Harness.tap(unknown.findViewById(R.id.course_detail_play_img_touxiang));
        // Neither tap started an activity.
        assertNull(shadowOf(unknown).getNextStartedActivity());
        CourseDetailsAc own = Robolectric.buildActivity(CourseDetailsAc.class,
                new Intent().putExtra("course_detalis_id", "1807050001")).setup().get();
        TextView follow = own.findViewById(R.id.item_course_details_head_btn_guanzhu);
        // Waits for the title, so the follow tap acts on a loaded course.
        Harness.waitFor(() -> ((TextView) own.findViewById(R.id.item_course_details_head_tv_title)).length() > 0);
        Harness.tap(follow);
        toast("不能关注自己");
        assertEquals("关注", follow.getText().toString());
    }

    @Test
    public void playingAClassCountsLikesCollectsFollowsAndGoesOn() throws Exception {
        Harness.login(ME);
        // Counts are taken before the screen opens. The play label still shows plays once loaded,
        // so only the tap on the video raises classPlay.
        long plays = num("courseClasses", "classNumber", SUN, "classPlay");
        long likes = num("courseClasses", "classNumber", SUN, "classPraise");
        CoursePlayDetailsAc play = play(SUN);
        TextView name = play.findViewById(R.id.course_detail_play_tv_name);
        RecyclerView others = play.findViewById(R.id.course_detail_play_other_course);
        // SUN has one related class.
        Harness.waitFor(() -> name.getText().toString().equals("拜日式") && rows(others) == 1);
        assertEquals(plays + "次", ((TextView) play.findViewById(R.id.course_detail_play_tv_pay)).getText().toString());
        assertEquals("瑜伽小鹿", ((TextView) play.findViewById(R.id.course_detail_play_tv_nick_name)).getText().toString());

        Harness.tap(play.findViewById(R.id.ac_img_course_rl_video));
        // Tapping the video area shows the player and raises classPlay by one.
        assertEquals(View.VISIBLE, play.findViewById(R.id.course_detail_play_player).getVisibility());
        Harness.waitFor(() -> num("courseClasses", "classNumber", SUN, "classPlay") == plays + 1);

        Harness.tap(play.findViewById(R.id.course_play_details_img_like));
        toast("点赞成功");
        // A second like is refused with a toast, and the store keeps exactly one more like.
        Harness.tap(play.findViewById(R.id.course_play_details_img_like));
        toast("已经点过赞了");
        assertEquals(likes + 1, num("courseClasses", "classNumber", SUN, "classPraise"));

        View collect = play.findViewById(R.id.course_play_details_img_shouchang);
        View uncollect = play.findViewById(R.id.course_play_details_img_shouchang_cancel);
        // The collect and cancel icons swap visibility. The test taps whichever one shows, then
        // checks the store after each swap.
        Harness.tap(collect.getVisibility() == View.VISIBLE ? collect : uncollect);
        Harness.waitFor(() -> uncollect.getVisibility() == View.VISIBLE);
        assertTrue(has("collects", "userNumber", ME, "passiveCollect", SUN));
        Harness.tap(uncollect);
        Harness.waitFor(() -> collect.getVisibility() == View.VISIBLE);
        assertFalse(has("collects", "userNumber", ME, "passiveCollect", SUN));

        TextView follow = play.findViewById(R.id.course_detail_play_btn_guanzhu);
        // The starting follow state is read from the button text, so the test works whichever
        // state MUTED's follow is in.
        boolean following = follow.getText().toString().equals("已关注");
        Harness.tap(follow);
        Harness.waitFor(() -> follow.getText().toString().equals(following ? "关注" : "已关注"));
        assertEquals(!following, has("follows", "launchUser", ME, "acceptUser", MUTED));

        // The one related class is BALANCE, and tapping it writes BALANCE under the class key.
        Harness.tap(others.getChildAt(0).findViewById(R.id.item_course_classify_details_box_small));
        assertEquals(CoursePlayDetailsAc.class.getName(), Harness.started(play).getComponent().getClassName());
        assertEquals(BALANCE, SPUtils.getInstance().getString("course_video_detalis_id"));

        // With auto-next on, the end of the video plays the first related class.
        SPUtils.getInstance().put("course_video_detalis_id", SUN);
        // The key goes back to SUN because the previous tap wrote BALANCE. BALANCE's plays are
        // read now so the wait can expect one more.
        long next = num("courseClasses", "classNumber", BALANCE, "classPlay");
        // Tapping the auto-next row stores 2 under COURSE_PAY_AUTO.
        Harness.tap(play.findViewById(R.id.course_auto_pay_ll));
        assertEquals(2, SPUtils.getInstance().getInt(Constant.COURSE_PAY_AUTO));
        // The player's private videoAllCallBack is fetched by reflection. Calling its
        // onAutoComplete acts as the video reaching its end without any playback.
        Field callback = GSYBaseVideoPlayer.class.getDeclaredField("videoAllCallBack");
        callback.setAccessible(true);
        ((VideoAllCallBack) callback.get(play.findViewById(R.id.course_detail_play_player))).onAutoComplete("", "");
        Harness.waitFor(() -> name.getText().toString().equals("站立平衡"));
        Harness.waitFor(() -> num("courseClasses", "classNumber", BALANCE, "classPlay") == next + 1);
    }

    @Test
    public void postingRulesOpenTheirPage() {
        Harness.login(ME);
        CoursePlayDetailsAc play = play(SUN);
        // The description icon opens a dialog whose terms row starts the web page screen with id
        // 2.
        Harness.tap(play.findViewById(R.id.img_course_pay_img_desc));
        Harness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.item_mine_recharge_desc_tiaokuan_ll));
        Intent rules = Harness.started(play);
        assertEquals("2", rules.getStringExtra("gym_details_id_1"));
        GymActivitiesAc web = Robolectric.buildActivity(GymActivitiesAc.class, rules).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.gym_activities_ll)).getChildAt(0);
        // For id 2 the page loaded is a fixed address, not one under the stub server's url.
        assertEquals("http://portal.example:8080/views/html/post_association/post_association.html", shadowOf(view).getLastLoadedUrl());
        // The back button of the head finishes the web screen.
        Harness.tap(web.findViewById(R.id.layout_head_btn_back));
        assertTrue(web.isFinishing());
    }

    @Test
    public void commentsShowFivePageAllLikeOnceAndPost() {
        Harness.login(ME);
        CoursePlayDetailsAc play = play(WARMUP);
        RecyclerView firstFive = play.findViewById(R.id.course_detail_play_comment);
        // Waits for the class screen's comment list to fill before opening all comments from its
        // footer.
        Harness.waitFor(() -> rows(firstFive) == 6);
        Harness.tap(play.findViewById(R.id.item_find_detalis_comment_footer));
        Intent all = Harness.started(play);
        // The all-comments screen gets the class number in the extra course_pay_deatlis_number.
        assertEquals(WARMUP, all.getStringExtra("course_pay_deatlis_number"));

        CourseCommentAllAc comments = Robolectric.buildActivity(CourseCommentAllAc.class, all).setup().get();
        RecyclerView list = comments.findViewById(R.id.find_comment_all_ry);
        SmartRefreshLayout refresh = comments.findViewById(R.id.find_comment_all_refreshLayout);
        // WARMUP has eleven comments: a page of ten, then one more on load-more, then the no-more
        // toast.
        Harness.waitFor(() -> rows(list) == 10);
        assertTrue(Harness.texts(list.getChildAt(0)).contains("推荐给同事了。"));
        loadMore(refresh);
        Harness.waitFor(() -> rows(list) == 11);
        loadMore(refresh);
        toast("没有更多评论啦");

        // Scrolling to position 10 and idling creates the holder of the eleventh comment, the one
        // with commentId 1.
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        long likes = num("classComments", "commentId", "1", "commentPraise");
        Harness.tap(list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.item_course_play_comment_like_ll));
        toast("点赞成功");
        assertEquals(likes + 1, num("classComments", "commentId", "1", "commentPraise"));
        View row = list.findViewHolderForAdapterPosition(10).itemView;
        // The row's like count is updated in place to likes + 1.
        assertEquals(likes + 1 + "", ((TextView) row.findViewById(R.id.item_course_play_comment_like)).getText().toString());
        Harness.tap(row.findViewById(R.id.item_course_play_comment_like_ll));
        toast("已经点过赞了");
        // liked reads the icon's pixel, so the wait lasts until the liked picture has been drawn.
        Harness.waitFor(() -> liked(row));
        // Scrolling back up, the rows that take the liked row's view show no like.
        while (list.canScrollVertically(-1)) {
            // Scrolls up 40 pixels at a time and checks every visible row after each step. Only
            // the row at adapter position 10 may show the liked picture, which catches recycled
            // views that keep an old icon.
            list.scrollBy(0, -40);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                assertEquals(list.getChildAdapterPosition(list.getChildAt(i)) == 10, liked(list.getChildAt(i)));
            }
        }
        // Opened again, the liked comment of page 2 marks itself, not the first row.
        CourseCommentAllAc again = Robolectric.buildActivity(CourseCommentAllAc.class, all).setup().get();
        RecyclerView list2 = again.findViewById(R.id.find_comment_all_ry);
        Harness.waitFor(() -> rows(list2) == 10);
        loadMore(again.findViewById(R.id.find_comment_all_refreshLayout));
        Harness.waitFor(() -> rows(list2) == 11);
        // Row 0 shows a count of 0, so the like on position 10 was not put on the first row.
        assertEquals("0", ((TextView) list2.getChildAt(0).findViewById(R.id.item_course_play_comment_like)).getText().toString());

        // Posting uses the first comments screen, which is still alive after the second one was
        // built.
        EditText input = comments.findViewById(R.id.find_detalis_input_et);
        Harness.tap(comments.findViewById(R.id.find_detalis_input_send));
        // An empty input is refused with a toast, checked without waiting.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Text the server flags is refused, and the checks below expect it never to be stored.
        input.setText("这里有赌博广告");
        Harness.tap(comments.findViewById(R.id.find_detalis_input_send));
        toast("内容含有违规信息");
        input.setText("跟着练完很舒服");
        Harness.tap(comments.findViewById(R.id.find_detalis_input_send));
        toast("评论成功");
        assertTrue(has("classComments", "classNumber", WARMUP, "commentContext", "跟着练完很舒服"));
        assertFalse(has("classComments", "classNumber", WARMUP, "commentContext", "这里有赌博广告"));
        // After a successful post the input is cleared, and the new comment shows once the list is
        // back at the top.
        list.scrollToPosition(0);
        Harness.waitFor(() -> input.getText().length() == 0 && Harness.texts(list).contains("跟着练完很舒服"));
    }

    @Test
    public void mutedUserGetsTheMuteDialog() {
        Harness.login(MUTED);
        CourseCommentAllAc comments = Robolectric.buildActivity(CourseCommentAllAc.class,
                new Intent().putExtra("course_pay_deatlis_number", WARMUP)).setup().get();
        // A muted user gets no input field; the text view in its place opens the dialog.
        assertEquals(View.GONE, comments.findViewById(R.id.find_detalis_input_et).getVisibility());
        Harness.tap(comments.findViewById(R.id.find_detalis_input_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title checked is that of the dialog the tap opened.
        assertEquals("你将于3天后解除禁言", ((TextView) dialog.findViewById(R.id.item_exchange_phone_tv_title)).getText().toString());
    }

    @Test
    public void searchPagesClassesAndOpensOne() {
        Harness.login(ME);
        SearchAc search = Robolectric.buildActivity(SearchAc.class).setup().get();
        EditText text = search.findViewById(R.id.head_search_ll);
        RecyclerView list = search.findViewById(R.id.course_search_ry);
        SmartRefreshLayout refresh = search.findViewById(R.id.course_search_item_refreshLayout);
        View empty = search.findViewById(R.id.layout_no_data_rl);
        // Before any text is typed, the empty view shows the no-courses message.
        assertEquals("暂无搜索视频课程", ((TextView) search.findViewById(R.id.layout_no_data_tv)).getText().toString());
        // Setting the text starts the search by itself, with no tap on a button.
        text.setText("跟练");
        Harness.waitFor(() -> rows(list) == 10 && empty.getVisibility() == View.GONE);
        loadMore(refresh);
        Harness.waitFor(() -> rows(list) == 11);
        loadMore(refresh);
        // Search has its own end-of-data toast, different from the course tab's.
        toast("已经加载完全部数据");

        // A narrower word finds only SUN.
        text.setText("拜日");
        Harness.waitFor(() -> rows(list) == 1);
        Harness.tap(list.getChildAt(0).findViewById(R.id.item_course_details_ll));
        assertEquals(CoursePlayDetailsAc.class.getName(), Harness.started(search).getComponent().getClassName());
        assertEquals(SUN, SPUtils.getInstance().getString("course_video_detalis_id"));
        // Clearing the text shows the empty view at once, without a wait.
        text.setText("");
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void sharingWithoutWeChatEndsAtTheCheck() {
        Harness.login(ME);
        CourseDetailsAc course = Robolectric.buildActivity(CourseDetailsAc.class,
                new Intent().putExtra("course_detalis_id", YOGA)).setup().get();
        Harness.waitFor(() -> ((TextView) course.findViewById(R.id.item_course_details_head_tv_title)).length() > 0);
        // The share button opens a dialog, which the next line waits for.
        Harness.tap(course.findViewById(R.id.gym_details_back_sha_ll));
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.shara_layout_item_wechat) != null);
        // Robolectric's package manager has no com.tencent.mm unless a test installs it, so the
        // WeChat item ends with the not-installed toast.
        Harness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.shara_layout_item_wechat));
        assertEquals("你还没有安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Resetting the toasts keeps the second assertion from passing on the toast left by the
        // first share.
        ShadowToast.reset();
        CoursePlayDetailsAc play = play(SUN);
        Harness.waitFor(() -> ((TextView) play.findViewById(R.id.course_detail_play_tv_name)).length() > 0);
        // The last dialog is kept so the wait ends only on a new share dialog from this screen.
        Dialog before = ShadowDialog.getLatestDialog();
        Harness.tap(play.findViewById(R.id.gym_details_back_sha_ll));
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.shara_layout_item_wechat_f) != null);
        // This screen's dialog is checked through its shara_layout_item_wechat_f item.
        Harness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.shara_layout_item_wechat_f));
        assertEquals("你还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
