/*
 * Robolectric tests that drive the feed screens of the gym app against a stub server and check
 * both the screens and the server's records. Before each test `server()` starts a stub server and
 * keeps its `store`, and `end()` stops it after the test. Each test first calls `Harness.login`
 * with a seeded user, then builds activities, taps views and waits for conditions. Screens that a
 * tap starts are read back from the started `Intent`s and built in turn. The `row`, `page` and
 * `feed` helpers double as waits: they only return once the list, fragment or tab set has the
 * expected size. Store counts taken before an action are compared with counts after it.
 */
package com.ixrabex.gym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrabex.gym.ui.ac.FindCommentAllAc;
import com.ixrabex.gym.ui.ac.FindCommentItemAllAc;
import com.ixrabex.gym.ui.ac.FindDeatlisAc;
import com.ixrabex.gym.ui.ac.FindPostAc;
import com.ixrabex.gym.ui.ac.IndexAc;
import com.ixrabex.gym.ui.ac.OtherUserInfoAc;
import com.ixrabex.gym.ui.adapter.fr.FrAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feed: its tabs and pages, a post in detail, comments and replies, a new post, sharing. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /** Seeded users: U1 writes most posts; MUTED (isAnExcuse 2) follows U1. */
    private static final String U1 = "18070104210437", MUTED = "18070104210438";
    private Store store;

    @Before
    public void server() {
        store = Harness.server().store;
    }

    @After
    public void end() {
        Harness.end();
    }

    /**
     * Only the latest toast is compared, so a toast already showing with the same text would pass
     * at once; tests call `ShadowToast.reset()` between actions that could leave one behind.
     */
    private static void waitToast(String text) {
        Harness.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Casts without a check, so passing a view that is not a `TextView` throws
     * `ClassCastException`.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Depth-first search that tests a view before its children and visits children in index order,
     * so the first exact text match wins. It returns null when nothing matches, and a `find` call
     * inside `Harness.tap` would then pass null on.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(text(view))) {
            return view;
        }
        // The `instanceof` test sits in the loop condition, so a leaf view runs no iterations and
        // falls through to `null`.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the list holds count rows, lays it out, and returns the view of row i. */
    private static View row(RecyclerView list, int count, int i) {
        // The count must equal the adapter's item count exactly. This makes the call wait for a
        // page of data to arrive, e.g. 10 rows for a first page and then the full total after a
        // pull.
        Harness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A fixed 1080-pixel width and a 40000-pixel exact height lay out every row at once.
        // Without this, `findViewHolderForAdapterPosition` returns null for rows that are not laid
        // out, and `.itemView` throws `NullPointerException`.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> rowTexts(RecyclerView list, int count, int i) {
        return Harness.texts(row(list, count, i));
    }

    /** Pulls the list up for its next page, once the last pull has finished. */
    private static void more(View root, int id) {
        Harness.pull(((SmartRefreshLayout) root.findViewById(id))::autoLoadMore);
    }

    /**
     * Opens the detail screen for one post; the tests here pass type 1, while the recommended
     * video post arrives with type 2 and shows the player.
     */
    private static FindDeatlisAc post(String forumNumber, int type) {
        Intent intent = new Intent().putExtra("find_classify_details_data", forumNumber).putExtra("find_classify_details_data_type", type);
        return Robolectric.buildActivity(FindDeatlisAc.class, intent).setup().get();
    }

    /**
     * Also used on the all-comments and replies screens, which carry input and send views with the
     * same ids.
     */
    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.find_detalis_input_et)).setText(text);
        Harness.tap(activity.findViewById(R.id.find_detalis_input_send));
    }

    /** The feed tab of the home screen, once its type tabs have come. */
    private static ViewPager feed(IndexAc index) {
        // Waits for exactly five pages, matching the five tab titles that the first test asserts.
        Harness.tap(index.findViewById(R.id.index_rb_item_find));
        ViewPager pager = index.findViewById(R.id.find_view_pager);
        Harness.waitFor(() -> pager.getAdapter().getCount() == 5);
        return pager;
    }

    /**
     * `getItem(i)` is asked twice, so the returned view belongs to the awaited fragment only while
     * the adapter keeps returning the same fragment for `i`.
     */
    private static View page(ViewPager pager, int i) {
        Harness.waitFor(() -> ((FrAdapter) pager.getAdapter()).getItem(i).getView() != null);
        return ((FrAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Entries without the key are skipped. Values are compared by `getAsString`, so a numeric
     * `parentId` of 16 matches the string "16".
     */
    private List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list(list)) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * Covers the tab titles, the rebuilding of pages when the feed is re-entered, paging the hot
     * list to its end, opening a post from a type tab, and the followed tab before and after
     * following the author.
     */
    @Test
    public void feedListsHotTypeAndFollowedPosts() {
        Harness.login(U1);
        IndexAc index = Robolectric.buildActivity(IndexAc.class).setup().get();
        ViewPager pager = feed(index);
        View tabs = index.findViewById(R.id.find_tablayout);
        assertEquals(list("热门", "关注", "健身打卡", "饮食分享", "运动装备"), Harness.texts(tabs));
        // The page fragment is held, the tab is switched away and back, and the wait proves that
        // re-entering the feed puts a new fragment at position 0 while the tab titles stay the
        // same.
        Object first = ((FrAdapter) pager.getAdapter()).getItem(0);
        Harness.tap(index.findViewById(R.id.index_rb_item_mine));
        feed(index);
        Harness.waitFor(() -> ((FrAdapter) pager.getAdapter()).getItem(0) != first);
        assertEquals(list("热门", "关注", "健身打卡", "饮食分享", "运动装备"), Harness.texts(tabs));

        // The first page shows 10 rows. One pull is expected to bring every stored post, and a
        // pull after that the end-of-list toast.
        int posts = store.list("forums").size();
        JsonObject top = store.find("forums", "forumNumber", "1807100003");
        View hot = page(pager, 0);
        RecyclerView hotList = hot.findViewById(R.id.find_recycler_view);
        // The first hot row matches the stored post 1807100003: its text, author, praise count and
        // view count.
        assertEquals(list("十分钟拜日式跟练。", "瑜伽小鹿", top.get("praise").getAsString(), top.get("views").getAsString()), rowTexts(hotList, 10, 0));
        more(hot, R.id.find_classify_refreshLayout);
        row(hotList, posts, posts - 1);
        more(hot, R.id.find_classify_refreshLayout);
        waitToast("已经到底了");

        Harness.tap(find(tabs, "饮食分享"));
        RecyclerView type = page(pager, 3).findViewById(R.id.find_recycler_view);
        assertEquals("瑜伽小鹿", rowTexts(type, 5, 1).get(1));
        // Tapping the picture of the second row on the fourth tab starts the detail screen for
        // post 1807100010 with type 1.
        Harness.tap(row(type, 5, 1).findViewById(R.id.find_item_layout_item_cr_img));
        Intent toPost = Harness.started(index);
        assertEquals(FindDeatlisAc.class.getName(), toPost.getComponent().getClassName());
        assertEquals("1807100010", toPost.getStringExtra("find_classify_details_data"));
        assertEquals(1, toPost.getIntExtra("find_classify_details_data_type", 0));
        FindDeatlisAc post = Robolectric.buildActivity(FindDeatlisAc.class, toPost).setup().get();
        View follow = post.findViewById(R.id.find_detalis_btn_follow);
        // `endsWith("关注")` matches both "关注" and "已关注", so this waits only until the follow state
        // has loaded. The following `if` then unfollows, if needed, so that the followed tab
        // starts empty.
        Harness.waitFor(() -> text(follow).endsWith("关注"));
        if (text(follow).equals("已关注")) {
            Harness.tap(follow);
            Harness.waitFor(() -> "关注".equals(text(follow)));
        }

        Harness.tap(find(tabs, "关注"));
        View followed = page(pager, 1);
        Harness.waitFor(() -> followed.findViewById(R.id.layout_no_data_rl).getVisibility() == View.VISIBLE);
        assertEquals("暂无发现内容", text(followed.findViewById(R.id.layout_no_data_tv)));
        // Follows the author, refreshes the followed tab and expects exactly as many rows as the
        // store holds posts by `MUTED`. The last row's author name is then checked.
        Harness.tap(follow);
        Harness.waitFor(() -> "已关注".equals(text(follow)));
        Harness.pull(((SmartRefreshLayout) followed.findViewById(R.id.find_classify_refreshLayout))::autoRefresh);
        int ofU2 = where("forums", "userNumber", MUTED).size();
        assertEquals("瑜伽小鹿", rowTexts(followed.findViewById(R.id.find_recycler_view), ofU2, ofU2 - 1).get(1));
        Harness.tap(follow);
        Harness.waitFor(() -> "关注".equals(text(follow)));
    }

    /**
     * True when any `follows` record has this `launchUser` and `acceptUser`; the records are
     * filtered by the first and scanned for the second.
     */
    private boolean follows(String launchUser, String acceptUser) {
        for (JsonObject f : where("follows", "launchUser", launchUser)) {
            if (f.get("acceptUser").getAsString().equals(acceptUser)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Covers the detail of one picture post: the view count, follow toggling, liking once,
     * collecting and uncollecting, the author link, and the recommended video post.
     */
    @Test
    public void postDetailsFollowLikeCollectAndRecommended() {
        Harness.login(U1);
        JsonObject stored = store.find("forums", "forumNumber", "1807100002");
        int views = stored.get("views").getAsInt(), praise = stored.get("praise").getAsInt();
        FindDeatlisAc post = post("1807100002", 1);
        Harness.waitFor(() -> "瑜伽小鹿".equals(text(post.findViewById(R.id.find_detalis_item_user_name))));
        assertEquals("早餐：燕麦、鸡蛋和一杯牛奶。", text(post.findViewById(R.id.find_detail_play_player_desc)));
        row(post.findViewById(R.id.find_detail_img_list), 1, 0);
        // The object fetched before the screen opened is read again, so the one-step rise in views
        // is checked on that same object.
        assertEquals(views + 1, stored.get("views").getAsInt());

        View follow = post.findViewById(R.id.find_detalis_btn_follow);
        boolean following = follows(U1, MUTED);
        assertEquals(following ? "已关注" : "关注", text(follow));
        // Two taps return the follow state to where it started. Each tap is checked both on the
        // label and in the store's `follows` records.
        for (int i = 0; i < 2; i++) {
            Harness.tap(follow);
            following = !following;
            // A fresh local is needed because the lambda below may only capture effectively final
            // variables, which `following` is not.
            String label = following ? "已关注" : "关注";
            Harness.waitFor(() -> label.equals(text(follow)));
            assertEquals(following, follows(U1, MUTED));
        }

        Harness.tap(post.findViewById(R.id.find_detail_img_good));
        Harness.waitFor(() -> post.findViewById(R.id.find_detail_img_good_2).getVisibility() == View.VISIBLE);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(praise + 1, stored.get("praise").getAsInt());
        // A second like on the filled icon is checked right after the tap, and the stored count
        // stays at one extra.
        Harness.tap(post.findViewById(R.id.find_detail_img_good_2));
        assertEquals("已经点过赞了", ShadowToast.getTextOfLatestToast());

        Harness.tap(post.findViewById(R.id.find_detail_img_collect));
        Harness.waitFor(() -> post.findViewById(R.id.find_detail_img_collect_c).getVisibility() == View.VISIBLE);
        // Collecting adds exactly one `collects` record for the post, and tapping the filled icon
        // removes it.
        assertEquals(1, where("collects", "passiveCollect", "1807100002").size());
        Harness.tap(post.findViewById(R.id.find_detail_img_collect_c));
        Harness.waitFor(() -> post.findViewById(R.id.find_detail_img_collect).getVisibility() == View.VISIBLE);
        assertTrue(where("collects", "passiveCollect", "1807100002").isEmpty());

        Harness.tap(post.findViewById(R.id.find_detalis_item_user_head_img));
        Intent toAuthor = Harness.started(post);
        assertEquals(OtherUserInfoAc.class.getName(), toAuthor.getComponent().getClassName());
        // The author of post 1807100002 is `MUTED`, so the avatar starts the user screen with that
        // number.
        assertEquals(MUTED, toAuthor.getStringExtra("other_info_number"));

        // The recommended list holds two rows. The first leads to video post 1807100003 with type
        // 2, whose player is visible and whose private `url` field is read through reflection.
        Harness.tap(row(post.findViewById(R.id.find_detalis_ry_recommend), 2, 0).findViewById(R.id.find_item_layout_Item_cr));
        Intent toVideo = Harness.started(post);
        assertEquals("1807100003", toVideo.getStringExtra("find_classify_details_data"));
        assertEquals(2, toVideo.getIntExtra("find_classify_details_data_type", 0));
        FindDeatlisAc video = Robolectric.buildActivity(FindDeatlisAc.class, toVideo).setup().get();
        Harness.waitFor(() -> "十分钟拜日式跟练。".equals(text(video.findViewById(R.id.find_detail_play_player_desc))));
        View player = video.findViewById(R.id.find_detail_play_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(ReflectionHelpers.<String>getField(player, "url").endsWith("media/post_video_1.mp4"));
    }

    /** The comments on top of a post (not replies), as the server holds them. */
    private int topComments(String forumNumber) {
        int n = 0;
        for (JsonObject c : where("forumComments", "forumNumber", forumNumber)) {
            n += c.get("parentId").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    /**
     * Covers the detail screen's comment list: liking and reporting a comment once each, replying
     * to it, and sending a top comment through empty, rejected and accepted input.
     */
    @Test
    public void postCommentsLikeReportReplyAndSend() {
        Harness.login(U1);
        FindDeatlisAc post = post("1807100001", 1);
        RecyclerView comments = post.findViewById(R.id.find_detalis_ry_comment);
        // The detail list holds six rows; the sixth carries the footer that leads to all comments.
        View second = row(comments, 6, 1);
        assertEquals("鞋子很重要。", text(second.findViewById(R.id.find_comment_item_tv_desc)));
        int likes = Integer.parseInt(text(second.findViewById(R.id.find_comment_item_tv_like)));

        Harness.tap(second.findViewById(R.id.item_find_detalis_img_like));
        waitToast("点赞成功");
        // The second row shows comment 15, so its stored praise count must rise by one and then
        // stay there after the repeat tap.
        assertEquals(likes + 1, store.find("forumComments", "commentId", "15").get("commentPraise").getAsInt());
        ShadowToast.reset();
        Harness.tap(second.findViewById(R.id.item_find_detalis_img_like));
        waitToast("已经点过赞了");
        assertEquals(likes + 1, store.find("forumComments", "commentId", "15").get("commentPraise").getAsInt());

        int reports = where("reports", "userNumber", U1).size();
        Harness.tap(second.findViewById(R.id.item_find_detalis_img_report));
        waitToast("举报成功");
        Harness.waitFor(() -> where("reports", "userNumber", U1).size() == reports + 1);
        ShadowToast.reset();
        // The row is looked up again after the report, so the tap reaches whatever view is now
        // bound at position 1.
        Harness.tap(row(comments, 6, 1).findViewById(R.id.item_find_detalis_img_report));
        waitToast("已经举报过了");
        assertEquals(reports + 1, where("reports", "userNumber", U1).size());

        // Tapping the message icon aims the next send at that comment, and the stored reply gets
        // `parentId` 15.
        Harness.tap(row(comments, 6, 1).findViewById(R.id.item_find_detalis_img_msg));
        send(post, "同感");
        waitToast("回复成功");
        assertEquals(15, store.find("forumComments", "commentContext", "同感").get("parentId").getAsInt());

        int before = topComments("1807100001");
        // Empty input is refused with a toast that is checked at once. Text holding a banned
        // phrase is refused after a wait, and no comment is stored for either.
        send(post, "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        send(post, "这里有赌博广告");
        waitToast("内容含有违规信息");
        send(post, "明天一起跑");
        waitToast("评论成功");
        assertEquals(before + 1, topComments("1807100001"));
        // After the reply above, the next send makes a top comment again (`parentId` 0). It shows
        // in the first row, and the input is cleared.
        assertEquals(0, store.find("forumComments", "commentContext", "明天一起跑").get("parentId").getAsInt());
        Harness.waitFor(() -> "明天一起跑".equals(text(row(comments, 6, 0).findViewById(R.id.find_comment_item_tv_desc))));
        assertEquals("", text(post.findViewById(R.id.find_detalis_input_et)));
    }

    /** Each row shows the likes that the server holds for its comment. */
    private void assertLikes(RecyclerView comments, int count) {
        for (int i = 0; i < count; i++) {
            View row = row(comments, count, i);
            JsonObject c = store.find("forumComments", "commentContext", text(row.findViewById(R.id.find_comment_item_tv_desc)));
            assertEquals(c.get("commentPraise").getAsString(), text(row.findViewById(R.id.find_comment_item_tv_like)));
        }
    }

    @Test
    public void allCommentsPageLikeReportAndReply() {
        Harness.login(U1);
        int count = topComments("1807100001");
        FindDeatlisAc post = post("1807100001", 1);
        Harness.tap(row(post.findViewById(R.id.find_detalis_ry_comment), 6, 5).findViewById(R.id.item_find_detalis_comment_footer));
        Intent toAll = Harness.started(post);
        assertEquals(FindCommentAllAc.class.getName(), toAll.getComponent().getClassName());
        FindCommentAllAc all = Robolectric.buildActivity(FindCommentAllAc.class, toAll).setup().get();
        View root = all.findViewById(android.R.id.content);
        RecyclerView comments = all.findViewById(R.id.find_comment_all_ry);
        assertEquals("评论", text(all.findViewById(R.id.layout_head_tv_title)));
        // The first page holds 10 rows and one pull brings all top comments; the last of them is
        // "配速不错！". A further pull shows the no-more toast.
        row(comments, 10, 0);
        more(root, R.id.find_comment_all_refreshLayout);
        View last = row(comments, count, count - 1);
        assertEquals("配速不错！", text(last.findViewById(R.id.find_comment_item_tv_desc)));
        more(root, R.id.find_comment_all_refreshLayout);
        waitToast("没有更多评论啦");

        Harness.tap(last.findViewById(R.id.item_find_detalis_img_like));
        waitToast("点赞成功");
        // After a like, a refresh drops the list back to its first 10 rows. One more pull then
        // loads all of them, so every shown count can be checked against the store.
        Harness.pull(((SmartRefreshLayout) root.findViewById(R.id.find_comment_all_refreshLayout))::autoRefresh);
        row(comments, 10, 0);
        more(root, R.id.find_comment_all_refreshLayout);
        assertLikes(comments, count);

        Harness.tap(row(comments, count, 0).findViewById(R.id.item_find_detalis_img_report));
        waitToast("举报成功");
        // After a report the list is back to 10 rows, and a second report on the first row is
        // refused at once.
        row(comments, 10, 0);
        ShadowToast.reset();
        Harness.tap(row(comments, 10, 0).findViewById(R.id.item_find_detalis_img_report));
        assertEquals("已经举报过了", ShadowToast.getTextOfLatestToast());

        Harness.tap(row(comments, 10, 1).findViewById(R.id.item_find_detalis_img_msg));
        send(all, "说得对");
        waitToast("回复成功");
        // The reply's `parentId` must equal the `commentId` of the second row's comment; both are
        // compared as JSON elements.
        JsonObject second = store.find("forumComments", "commentContext", text(row(comments, 10, 1).findViewById(R.id.find_comment_item_tv_desc)));
        assertEquals(second.get("commentId"), store.find("forumComments", "commentContext", "说得对").get("parentId"));
    }

    @Test
    public void repliesOfACommentPageAndTakeANewOne() {
        Harness.login(MUTED);
        FindDeatlisAc post = post("1807100001", 1);
        RecyclerView comments = post.findViewById(R.id.find_detalis_ry_comment);
        int at = 0;
        // Scans the detail rows for the comment's text. The scan is bounded only by `row`, which
        // fails once the index passes the six rows.
        while (!text(row(comments, 6, at).findViewById(R.id.find_comment_item_tv_desc)).equals("收藏了，明天跟着跑。")) {
            at++;
        }
        RecyclerView replies = row(comments, 6, at).findViewById(R.id.find_comment_item_tv_huifu);
        // The nested reply list of that comment shows three rows; the third is the footer. It
        // starts the page with the comment id "16" and `U1` as extras.
        Harness.tap(row(replies, 3, 2).findViewById(R.id.item_find_detalis_comment_footer_ll));
        Intent toReplies = Harness.started(post);
        assertEquals("16", toReplies.getStringExtra("find_detalis_comment_item"));
        assertEquals(U1, toReplies.getStringExtra("find_detalis_comment_item_3"));
        Harness.login(U1);
        FindCommentItemAllAc all = Robolectric.buildActivity(FindCommentItemAllAc.class, toReplies).setup().get();
        RecyclerView list = all.findViewById(R.id.find_comment_all_ry);
        int count = where("forumComments", "parentId", "16").size();
        assertEquals(list("帖子回复"), Harness.texts(all.findViewById(R.id.layout_head_tv_title)));
        // The page starts with 11 rows: the parent comment first, then its replies. After one pull
        // it holds `count + 1` rows, and its last row is the first reply, whose name carries
        // "(作者)".
        assertTrue(rowTexts(list, 11, 0).contains("收藏了，明天跟着跑。"));
        more(all.findViewById(android.R.id.content), R.id.find_comment_all_refreshLayout);
        assertEquals("第1条回复。", text(row(list, count + 1, count).findViewById(R.id.item_find_detalis_comment_item_tv_desc)));
        assertEquals("晨跑达人(作者)", text(row(list, count + 1, count).findViewById(R.id.item_find_detalis_comment_item_tv_name)));
        more(all.findViewById(android.R.id.content), R.id.find_comment_all_refreshLayout);
        waitToast("没有更多回复啦");

        send(all, "我也来回复");
        waitToast("回复成功");
        assertEquals(count + 1, where("forumComments", "parentId", "16").size());
        // The new reply shows in row 1, directly under the parent comment, while the first page
        // stays at 11 rows.
        Harness.waitFor(() -> "我也来回复".equals(text(row(list, 11, 1).findViewById(R.id.item_find_detalis_comment_item_tv_desc))));
    }

    /** Hands the picked files to the screen, as the picker does when it closes. */
    private static void pickerResult(FindPostAc post, List<LocalMedia> picked) {
        // `onActivityResult` is protected, so it is called through reflection, with 188 as the
        // request code and the picker's own result `Intent`.
        ReflectionHelpers.callInstanceMethod(post, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, 188),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, PictureSelector.putIntentResult(picked)));
    }

    /** Picks pictures as a user does: the add cell, "image", the permissions, then the picker's result. */
    private static void pick(FindPostAc post, byte[]... files) throws IOException {
        // On a fresh post screen the grid holds only the add cell, so this targets row 0 of 1.
        Harness.tap(row(post.findViewById(R.id.find_post_add_photo), 1, 0).findViewById(R.id.find_find_photo_rl));
        Harness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.item_gym_post_ll_img));
        Harness.allowPermissions(post);
        List<LocalMedia> picked = new java.util.ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            // The `nanoTime` suffix gives each picked file its own name, so later picks in the
            // same test do not overwrite earlier files.
            File file = new File(post.getFilesDir(), "picked_" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(files[i]);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            // The compress path is set to the original file, so whichever path the screen reads
            // points at the written bytes.
            media.setCompressPath(file.getPath());
            media.setMimeType(PictureMimeType.ofImage());
            picked.add(media);
        }
        pickerResult(post, picked);
    }

    /**
     * A small picture decoded from Base64 once. Tests use copies padded with four zero bytes by
     * `Arrays.copyOf`, and these copies are the bytes compared after upload.
     */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGOomDAHiBggFAAtbgaRFPAXmwAAAABJRU5ErkJggg==");

    @Test
    public void newPostFromTheFeedShowsInIt() throws IOException {
        Harness.login(U1);
        IndexAc index = Robolectric.buildActivity(IndexAc.class).setup().get();
        ViewPager pager = feed(index);
        Harness.tap(index.findViewById(R.id.find_img_camera));
        Intent toPost = Harness.started(index);
        assertEquals(FindPostAc.class.getName(), toPost.getComponent().getClassName());
        FindPostAc post = Robolectric.buildActivity(FindPostAc.class, toPost).setup().get();
        assertEquals("健身打卡", text(post.findViewById(R.id.find_post_btn_tag)));

        Harness.tap(post.findViewById(R.id.find_post_btn_tag));
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.item_find_post_select_classify_ry);
        // The third row of the category dialog sets the tag to "运动装备", which is stored as
        // `forumTypeId` 3.
        Harness.tap(row(types, 3, 2).findViewById(R.id.find_post_type_item_rl));
        assertEquals("运动装备", text(post.findViewById(R.id.find_post_btn_tag)));

        int uploads = store.list("uploads").size();
        byte[] picture = java.util.Arrays.copyOf(PNG, PNG.length + 4);
        pick(post, picture, picture);
        // Pictures are uploaded as soon as they are picked, so the store gains two uploads before
        // send is tapped.
        Harness.waitFor(() -> store.list("uploads").size() == uploads + 2);
        ((EditText) post.findViewById(R.id.find_post_et_input)).setText("新买的哑铃到了");
        Harness.tap(post.findViewById(R.id.layout_head_post_send));
        waitToast("发布成功");
        assertTrue(post.isFinishing());
        JsonObject stored = store.find("forums", "context", "新买的哑铃到了");
        assertEquals(3, stored.get("forumTypeId").getAsInt());
        assertEquals(2, stored.getAsJsonArray("mediaList").size());
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String url = null;
        for (JsonElement media : stored.getAsJsonArray("mediaList")) {
            url = media.getAsJsonObject().get("url").getAsString();
            // Each stored media URL is fetched over HTTP and must return the exact picked bytes;
            // the last URL with "x" appended must give 404.
            assertTrue(java.util.Arrays.equals(picture, http.newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes()));
        }
        assertEquals(404, http.newCall(new okhttp3.Request.Builder().url(url + "x").build()).execute().code());

        Harness.tap(find(index.findViewById(R.id.find_tablayout), "运动装备"));
        RecyclerView sports = page(pager, 4).findViewById(R.id.find_recycler_view);
        // The item count is checked before `row` is called, so an empty list does not make `row`
        // wait on a zero count.
        Harness.waitFor(() -> sports.getAdapter().getItemCount() > 0
                && "新买的哑铃到了".equals(text(row(sports, sports.getAdapter().getItemCount(), 0).findViewById(R.id.item_find_classify_details_desc))));
    }

    @Test
    public void newPostNeedsAcceptedPictures() throws IOException {
        Harness.login(U1);
        FindPostAc post = Robolectric.buildActivity(FindPostAc.class).setup().get();
        int forums = store.list("forums").size();
        ((EditText) post.findViewById(R.id.find_post_et_input)).setText("没有图片");
        Harness.tap(post.findViewById(R.id.layout_head_post_send));
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());

        // Bytes that are not an image get a toast naming the first picture, and send is then
        // refused with a different toast.
        pick(post, "not a picture".getBytes("UTF-8"));
        waitToast("第1张不是有效的图片");
        Harness.tap(post.findViewById(R.id.layout_head_post_send));
        assertEquals("上传图片包含敏感信息", ShadowToast.getTextOfLatestToast());
        // an accepted picture still needs a category, as none is stored
        FindPostAc other = Robolectric.buildActivity(FindPostAc.class).setup().get();
        int uploads = store.list("uploads").size();
        pick(other, java.util.Arrays.copyOf(PNG, PNG.length + 4));
        Harness.waitFor(() -> store.list("uploads").size() == uploads + 1);
        Harness.tap(other.findViewById(R.id.layout_head_post_send));
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        assertEquals(forums, store.list("forums").size());
        assertFalse(post.isFinishing());
    }

    /** Picks a video as a user does, with the permissions held: the add cell (the last of cells), "video", then the picker's result. */
    private static void pickVideo(FindPostAc post, int cells) throws IOException {
        Harness.tap(row(post.findViewById(R.id.find_post_add_photo), cells, cells - 1).findViewById(R.id.find_find_photo_rl));
        Harness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.item_gym_post_ll_video));
        Harness.tap(post.findViewById(R.id.layout_head_post_send));
        assertEquals("视频上传中请稍后", ShadowToast.getTextOfLatestToast());
        File clip = new File(post.getFilesDir(), "clip_" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write("a short clip".getBytes("UTF-8"));
        }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getPath()), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        LocalMedia media = new LocalMedia();
        media.setPath(clip.getPath());
        media.setMimeType(PictureMimeType.ofVideo());
        pickerResult(post, java.util.Collections.singletonList(media));
    }

    @Test
    public void newPostWithAVideoSendsItsCoverAndTheVideo() throws IOException {
        Harness.login(U1);
        FindPostAc post = Robolectric.buildActivity(FindPostAc.class).setup().get();
        Harness.tap(post.findViewById(R.id.find_post_btn_tag));
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Harness.tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.item_find_post_select_classify_ry), 3, 2).findViewById(R.id.find_post_type_item_rl));
        int uploads = store.list("uploads").size();
        pick(post, java.util.Arrays.copyOf(PNG, PNG.length + 4));
        Harness.waitFor(() -> store.list("uploads").size() == uploads + 1);
        // a video in place of the picture, then another in place of the first video
        pickVideo(post, 2);
        // The first video adds two uploads, cover and clip, so the count goes from `uploads + 1`
        // to `uploads + 3`. The second adds two more, reaching `uploads + 5`.
        Harness.waitFor(() -> store.list("uploads").size() == uploads + 3);
        Harness.settle();
        // After a video replaces the picture, the grid holds one cell; its delete icon clears it,
        // so the next add cell is again row 0 of 1.
        Harness.tap(row(post.findViewById(R.id.find_post_add_photo), 1, 0).findViewById(R.id.find_photo_item_img_delect));
        pickVideo(post, 1);
        Harness.waitFor(() -> store.list("uploads").size() == uploads + 5);
        Harness.settle();
        ((EditText) post.findViewById(R.id.find_post_et_input)).setText("今天的训练视频");
        Harness.tap(post.findViewById(R.id.layout_head_post_send));
        waitToast("发布成功");
        com.google.gson.JsonArray media = store.find("forums", "context", "今天的训练视频").getAsJsonArray("mediaList");
        assertEquals(1, media.size());
        // Upload order is the picture, the first video's cover and clip, then the second video's
        // cover at `uploads + 3` and clip at `uploads + 4`. These are the `firstImg` and `url` of
        // the single stored media entry.
        assertEquals(store.list("uploads").get(uploads + 3).getAsJsonObject().get("url"), media.get(0).getAsJsonObject().get("firstImg"));
        assertEquals(store.list("uploads").get(uploads + 4).getAsJsonObject().get("url"), media.get(0).getAsJsonObject().get("url"));
    }

    @Test
    public void mutedUserGetsTheMuteDialog() {
        Harness.login(MUTED);
        IndexAc index = Robolectric.buildActivity(IndexAc.class).setup().get();
        feed(index);
        Harness.tap(index.findViewById(R.id.find_img_camera));
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("你将于3天后解除禁言", text(ShadowDialog.getLatestDialog().findViewById(R.id.item_exchange_phone_tv_title)));
        // Drains every started `Intent` and requires each to have no component, so the camera tap
        // opens no screen by class.
        for (Intent next; (next = shadowOf(index).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }

        FindDeatlisAc post = post("1807100001", 1);
        assertEquals(View.GONE, post.findViewById(R.id.find_detalis_input_et).getVisibility());
        Harness.tap(post.findViewById(R.id.find_detalis_input_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您已被禁言", text(dialog.findViewById(R.id.item_exchange_phone_tv_desc)));
        Harness.tap(dialog.findViewById(R.id.item_exchange_phone_btn_btn_ok));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareEndsWithoutWeChat() {
        Harness.login(U1);
        FindDeatlisAc post = post("1807100002", 1);
        Harness.waitFor(() -> "瑜伽小鹿".equals(text(post.findViewById(R.id.find_detalis_item_user_name))));
        Harness.tap(post.findViewById(R.id.gym_details_back_sha_ll));
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.shara_layout_item_wechat) != null);
        Harness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.shara_layout_item_wechat));
        assertEquals("你还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns a fixed-size list; `List.equals` compares it element by element in order with the
     * texts read from a view.
     */
    private static List<String> list(String... texts) {
        return java.util.Arrays.asList(texts);
    }
}
