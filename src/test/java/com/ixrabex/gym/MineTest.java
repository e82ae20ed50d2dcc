/*
 * Exercises the "mine" screens under Robolectric against the stub server's Store: the my page,
 * profile edits, nickname, introduction and phone, collections, follows, posts, other users'
 * pages, messages, and the about and support screens. Each test takes a fresh store before it and
 * calls Harness.end() after it. Screens load their data asynchronously, so the tests log a seeded
 * user in, build the screen, then wait for texts, list counts, toasts or store values instead of
 * asserting at once. Tree-walking helpers find views by their shown text, find rows in shown
 * RecyclerViews, and climb to the SmartRefreshLayout around a list so pulls can be driven. Many
 * expected counts come from the store itself through count, so they follow the seed data.
 */
package com.ixrabex.gym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrabex.gym.ui.ac.CourseDetailsAc;
import com.ixrabex.gym.ui.ac.CoursePlayDetailsAc;
import com.ixrabex.gym.ui.ac.FindDeatlisAc;
import com.ixrabex.gym.ui.ac.IndexAc;
import com.ixrabex.gym.ui.ac.LoginAc;
import com.ixrabex.gym.ui.ac.MessageAc;
import com.ixrabex.gym.ui.ac.MineAboutAc;
import com.ixrabex.gym.ui.ac.MineAttentionAc;
import com.ixrabex.gym.ui.ac.MineCallArtificialAc;
import com.ixrabex.gym.ui.ac.MineCollectAc;
import com.ixrabex.gym.ui.ac.MineCouponAc;
import com.ixrabex.gym.ui.ac.MineDepositAc;
import com.ixrabex.gym.ui.ac.MineOrderAc;
import com.ixrabex.gym.ui.ac.MinePostAc;
import com.ixrabex.gym.ui.ac.MineRechargeAc;
import com.ixrabex.gym.ui.ac.MineShareFindeAc;
import com.ixrabex.gym.ui.ac.MineVipAc;
import com.ixrabex.gym.ui.ac.OtherUserInfoAc;
import com.ixrabex.gym.ui.ac.UpdateMineInfoAc;
import com.ixrabex.gym.ui.ac.UpdateMineIntroAc;
import com.ixrabex.gym.ui.ac.UpdateMineNameAc;
import com.ixrabex.gym.ui.ac.UpdateMinePhoneAc;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My page, my profile and its edits, collections, follows, posts, other users, messages, about and support. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /** Seeded users: ME shows the lists; NEW (a WeChat user) takes the profile edits. */
    private static final String U1 = "18070104210437", U2 = "18070104210438", ME = "18070104210513", NEW = "18070104210514";
    /**
     * Stub server data, fresh for every test; the tests both seed changes into it and read back
     * what the screens wrote.
     */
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
     * Class name of the next intent the activity started, as Harness.started returns it.
     */
    private static String startedClass(Activity activity) {
        return Harness.started(activity).getComponent().getClassName();
    }

    /** Taps the visible text view that shows exactly this text (a tab, a row). */
    private static void tapText(View root, String text) {
        // The failure message lists every text under root, so a missing tab or row shows what was
        // there instead.
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text + " in " + Harness.texts(root));
        }
        Harness.tap(found);
    }

    /**
     * Depth-first search for the first visible TextView whose whole text equals text. A view that
     * is not VISIBLE hides its whole subtree, so hidden pages and tabs are never matched; it
     * returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitText(Activity activity, int id, String text) {
        Harness.waitFor(() -> text.equals(text(activity, id)));
    }

    private static void waitToast(String text) {
        Harness.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Checks the text of the open confirm dialog and taps its OK button. */
    private static void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is compared trimmed; only the OK button is ever tapped here.
        assertEquals(text, ((TextView) dialog.findViewById(R.id.item_exchange_phone_tv_desc)).getText().toString().trim());
        Harness.tap(dialog.findViewById(R.id.item_exchange_phone_btn_btn_ok));
    }

    /** The list once it is shown holding count rows. */
    private static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // Waits for all three together, shown, adapter set and exactly count items, so a list
        // still holding an earlier page doesn't end the wait.
        Harness.waitFor(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The row at position, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds holders only for rows it has laid out, so the list is scrolled and
        // the main looper is idled 20 ms per poll until the holder for that position exists.
        list.scrollToPosition(position);
        Harness.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a shown list under root that shows this text, once there is one. */
    private static View rowWith(View root, String text) {
        // The one-element array lets the lambda keep the row it found, since a lambda cannot
        // assign a local variable.
        View[] found = new View[1];
        Harness.waitFor(() -> (found[0] = shownRow(root, text)) != null);
        return found[0];
    }

    private static View shownRow(View view, String text) {
        // A shown RecyclerView is searched only through its attached children and returns the
        // first row whose texts contain text; a list that isn't shown falls to the plain group
        // walk, so its own rows are not returned. Other groups are searched recursively.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Harness.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SmartRefreshLayout refreshOf(View view) {
        // Climbs parents until a SmartRefreshLayout; the view must sit inside one.
        while (!(view instanceof SmartRefreshLayout)) {
            view = (View) view.getParent();
        }
        return (SmartRefreshLayout) view;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static <T extends Activity> T open(Class<T> screen, String user) {
        Harness.login(user);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Counts entries of a store list whose key holds exactly value, for example ("follows",
     * "acceptUser", U2) gives the number of U2's followers; every entry must carry that key.
     */
    private long count(String list, String key, String value) {
        long n = 0;
        for (JsonElement e : store.list(list)) {
            n += value.equals(e.getAsJsonObject().get(key).getAsString()) ? 1 : 0;
        }
        return n;
    }

    // ---- 1. my page

    @Test
    public void minePageShowsMeRefreshesAndOpensEachEntry() throws Exception {
        Harness.login(ME);
        // Cached profile holds only a city before the index opens.
        SPUtils.getInstance().put("user_info", "{\"city\":\"深圳市\"}");
        IndexAc index = Robolectric.buildActivity(IndexAc.class).setup().get();
        Harness.tap(index.findViewById(R.id.index_rb_item_mine));
        waitText(index, R.id.mine_tv_user_name, "举铁阿强");
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0003", text(index, R.id.mine_tv_user_phone));
        assertEquals("88.80", text(index, R.id.mine_tv_balance));
        // After the page settles, the stored red packet money is changed and a refresh is pulled;
        // the new 7.25 on screen and in user_info shows the page reloads from the server and
        // caches the fresh profile.
        Harness.settle();
        store.user(ME).addProperty("redPacketMoney", 7.25);
        Harness.pull(((SmartRefreshLayout) index.findViewById(R.id.mine_refreshLayout))::autoRefresh);
        waitText(index, R.id.mine_tv_can_deposit, "7.25");
        assertTrue(SPUtils.getInstance().getString("user_info").contains("7.25"));

        // Drains intents started during loading, so each startedClass below sees only the one
        // started by its tap.
        while (shadowOf(index).getNextStartedActivity() != null) {
            continue;
        }
        // entries and screens are parallel arrays: tapping entries[i] must start screens[i], so
        // both must keep the same order and length.
        int[] entries = {R.id.mine_call_artificial_ll, R.id.mine_my_recharge, R.id.mine_my_deposit, R.id.mine_my_post,
                R.id.mine_my_oder, R.id.mine_my_vip, R.id.mine_follow_fans_rl, R.id.mine_head_update_info,
                R.id.mine_my_collect, R.id.mine_about_me_rl};
        Class<?>[] screens = {MineCallArtificialAc.class, MineRechargeAc.class, MineDepositAc.class, MinePostAc.class,
                MineOrderAc.class, MineVipAc.class, MineAttentionAc.class, UpdateMineInfoAc.class, MineCollectAc.class,
                MineAboutAc.class};
        for (int i = 0; i < entries.length; i++) {
            Harness.tap(index.findViewById(entries[i]));
            assertEquals(screens[i].getName(), startedClass(index));
        }
        // These four entries only show the "not yet open" dialog; after OK no screen is started.
        for (int id : new int[]{R.id.mine_my_coupon, R.id.mine_share_finde_ll, R.id.mine_ll_shopping, R.id.mine_ll_game}) {
            Harness.tap(index.findViewById(id));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("功能尚未开通，敬请期待", ((TextView) dialog.findViewById(R.id.item_exchange_phone_tv_desc)).getText().toString().trim());
            Harness.tap(dialog.findViewById(R.id.item_exchange_phone_btn_btn_ok));
            assertNull(shadowOf(index).getNextStartedActivity());
        }

        // A 4096-byte file makes the cache non-empty, so the dialog has a size to show and the
        // file must be gone after cleaning.
        File junk = new File(index.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        Harness.tap(index.findViewById(R.id.mine_clean_cache_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String size = ((TextView) dialog.findViewById(R.id.item_exchange_phone_tv_desc)).getText().toString();
        // The size text is a prefix plus a number with two decimals and KB or MB; for 缓存：4.00KB
        // the toast must read 已释放4.00KB缓存, as substring(3) drops the three-character prefix.
        assertTrue(size, size.matches("缓存：\\d+\\.\\d\\d[KM]B"));
        Harness.tap(dialog.findViewById(R.id.item_exchange_phone_btn_btn_ok));
        assertEquals("已释放" + size.substring(3) + "缓存", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
    }

    // ---- 2. my profile

    /** Writes a picture (or not) under the app's files dir, as the picker would hand it over. */
    private static LocalMedia picked(Activity activity, String name, byte[] bytes) throws IOException {
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        return media;
    }

    /**
     * Bytes decoded from the Base64 text; the avatar test expects the upload to accept them,
     * unlike the plain text in the refusal test.
     */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGOomDAHiBggFAAtbgaRFPAXmwAAAABJRU5ErkJggg==");

    private static void pickAvatar(UpdateMineInfoAc profile, LocalMedia media) {
        Harness.tap(profile.findViewById(R.id.mine_info_head_img));
        Harness.allowPermissions(profile);
        // Hands the media list to the screen through its onActivityResult, called by reflection,
        // with the result built by PictureSelector.putIntentResult, as the picker would return it.
        ReflectionHelpers.callInstanceMethod(Activity.class, profile, "onActivityResult", ClassParameter.from(int.class, 188),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, PictureSelector.putIntentResult(Collections.singletonList(media))));
    }

    @Test
    public void profileEditsAvatarSexBirthdayAndLogsOut() throws IOException {
        UpdateMineInfoAc profile = open(UpdateMineInfoAc.class, NEW);
        waitText(profile, R.id.update_my_info_tv_name, store.user(NEW).get("nickName").getAsString());
        pickAvatar(profile, picked(profile, "avatar.png", PNG));
        waitToast("修改成功");
        String url = store.user(NEW).get("headImg").getAsString();
        // The saved avatar URL must start with the store's media upload URL and keep the .png
        // extension.
        assertTrue(url, url.startsWith(store.object("media").get("uploadUrl").getAsString()) && url.endsWith(".png"));

        Harness.tap(profile.findViewById(R.id.update_user_info_rl_sex));
        Harness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.item_update_mine_info_ll_nan));
        waitText(profile, R.id.update_user_info_tv_sex, "男");
        // Choosing male stores sex as "1" in the user record.
        assertEquals("1", store.user(NEW).get("sex").getAsString());

        Harness.tap(profile.findViewById(R.id.update_user_info_rl_shengri));
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) picker.getChildAt(0)).updateDate(1999, 11, 31);
        Harness.tap(picker.getChildAt(1));
        Harness.waitFor(() -> "1999-12-31 00:00:00".equals(store.user(NEW).get("birthday").getAsString()));
        assertEquals("1999-12-31", text(profile, R.id.update_user_info_tv_shengri));

        Harness.tap(profile.findViewById(R.id.update_user_info_rl_out_login));
        confirm("确定要退出登录吗？");
        assertEquals(LoginAc.class.getName(), startedClass(profile));
        // Logging out clears the saved token and starts the login screen.
        assertEquals("", SPUtils.getInstance().getString("token_number"));
    }

    @Test
    public void avatarThatIsNoPictureIsRefused() throws IOException {
        UpdateMineInfoAc profile = open(UpdateMineInfoAc.class, NEW);
        String before = store.user(NEW).get("headImg").getAsString();
        pickAvatar(profile, picked(profile, "notes.png", "plain text".getBytes("UTF-8")));
        waitToast("不是有效的图片");
        assertEquals(before, store.user(NEW).get("headImg").getAsString());
    }

    @Test
    public void weChatUnbindNeedsAPhoneAndBindingAndSesameEndOutside() {
        // Makes NEW a WeChat-only user by dropping the phone and adding a unionid; the screen is
        // opened after this change so it loads that state.
        JsonObject user = store.user(NEW);
        user.remove("phoneNumber");
        user.addProperty("unionid", "wx-union-4");
        UpdateMineInfoAc profile = open(UpdateMineInfoAc.class, NEW);
        waitText(profile, R.id.update_my_tv_wechat, "已绑定");
        assertEquals("未绑定", text(profile, R.id.update_my_tv_phone));
        Harness.tap(profile.findViewById(R.id.update_user_info_rl_wx));
        confirm("确定取消微信绑定吗？");
        // Without a phone number, unbinding WeChat is refused.
        assertEquals("你是微信登录用户不能取消绑定", ShadowToast.getTextOfLatestToast());

        user.addProperty("phoneNumber", "13900000404");
        // A new screen is opened so the phone just added to the store is loaded.
        UpdateMineInfoAc again = open(UpdateMineInfoAc.class, NEW);
        waitText(again, R.id.update_my_tv_phone, "13900000404");
        Harness.tap(again.findViewById(R.id.update_user_info_rl_wx));
        confirm("确定取消微信绑定吗？");
        waitText(again, R.id.update_my_tv_wechat, "未绑定");
        // Unbinding blanks unionid in the store rather than removing it.
        assertEquals("", store.user(NEW).get("unionid").getAsString());
        Harness.tap(again.findViewById(R.id.update_user_info_rl_wx));
        confirm("确定前往微信绑定吗？");
        // Once unbound, the same row offers binding, which ends because no WeChat client is
        // installed.
        assertEquals("你还没有安装微信客户端", ShadowToast.getTextOfLatestToast());

        assertEquals("未认证", text(again, R.id.update_my_tv_zhima));
        Harness.tap(again.findViewById(R.id.update_user_info_rl_zhima));
        confirm("确定前往支付宝认证吗？");
        waitToast("授权失败");
        // The Alipay authorisation fails here, so sesameAuth stays 0.
        assertEquals(0, store.user(NEW).get("sesameAuth").getAsInt());
    }

    // ---- 3. nickname, introduction, phone

    @Test
    public void nicknameAndIntroductionAreCheckedAndSaved() {
        Harness.login(NEW);
        // The current nickname is passed to the screen through this extra.
        Intent toName = new Intent().putExtra("upadate_miane_info_name", store.user(NEW).get("nickName").getAsString());
        UpdateMineNameAc name = Robolectric.buildActivity(UpdateMineNameAc.class, toName).setup().get();
        View save = name.findViewById(R.id.layout_head_update_name_alter);
        // Whitespace alone counts as empty; then a taken name, then one the server flags, and at
        // last a free name, which saves and closes the screen.
        type(name, R.id.mine_update_mine_name_input, "  ");
        Harness.tap(save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(name, R.id.mine_update_mine_name_input, "瑜伽小鹿");
        Harness.tap(save);
        waitToast("昵称已被占用");
        type(name, R.id.mine_update_mine_name_input, "赌博高手");
        Harness.tap(save);
        waitToast("内容含有违规信息");
        type(name, R.id.mine_update_mine_name_input, "健身小白");
        Harness.tap(save);
        Harness.waitFor(name::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("健身小白", store.user(NEW).get("nickName").getAsString());

        // Removing introduction and logging in again leaves no cached introduction, and the blank
        // extra counts as empty on save.
        store.user(NEW).remove("introduction");
        Harness.login(NEW);
        UpdateMineIntroAc intro = Robolectric.buildActivity(UpdateMineIntroAc.class,
                new Intent().putExtra("upadate_miane_info_intro", " ")).setup().get();
        Harness.tap(intro.findViewById(R.id.layout_head_update_name_alter));
        assertEquals("请输入简介", ShadowToast.getTextOfLatestToast());
        type(intro, R.id.update_mine_intor_et_input, "每周练三次");
        Harness.tap(intro.findViewById(R.id.layout_head_update_name_alter));
        Harness.waitFor(intro::isFinishing);
        assertEquals("每周练三次", store.user(NEW).get("introduction").getAsString());
    }

    @Test
    public void newPhoneIsBoundWithItsCode() {
        UpdateMinePhoneAc phone = open(UpdateMinePhoneAc.class, NEW);
        Harness.tap(phone.findViewById(R.id.update_mine_phone_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        String number = "13900000413";
        store.codes.remove(number);
        type(phone, R.id.update_mine_phone_input, number);
        Harness.tap(phone.findViewById(R.id.update_mine_phone_code));
        // Waits for both the stored code and the resend countdown text, so the success toast
        // checked next belongs to this request.
        Harness.waitFor(() -> store.codes.containsKey(number) && text(phone, R.id.update_mine_phone_code).startsWith("重新获取("));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        String code = store.codes.get(number);
        // Types a code that surely differs from the real one, as in the login test.
        type(phone, R.id.update_mine_code_input, code.equals("000000") ? "111111" : "000000");
        Harness.tap(phone.findViewById(R.id.update_mine_phone_ok));
        waitToast("验证码错误");
        type(phone, R.id.update_mine_code_input, code);
        Harness.tap(phone.findViewById(R.id.update_mine_phone_ok));
        // The right code opens a confirm dialog; binding happens only after OK.
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm("确认要绑定新手机吗？");
        Harness.waitFor(phone::isFinishing);
        assertEquals(number, store.user(NEW).get("phoneNumber").getAsString());
        // The bound phone is also written into the cached user_info.
        assertTrue(SPUtils.getInstance().getString("user_info").contains(number));
    }

    // ---- 4. collections

    @Test
    public void collectionsPageAndOpenTheirPostCourseOrClass() {
        MineCollectAc collect = open(MineCollectAc.class, ME);
        // ME has three collected posts; row 1 is by 瑜伽小鹿 and opens FindDeatlisAc with that post's
        // number and type 2.
        RecyclerView posts = rows(collect, R.id.mine_collect_post_ry, 3);
        assertTrue(Harness.texts(row(posts, 1)).contains("瑜伽小鹿"));
        Harness.tap(row(posts, 1).findViewById(R.id.item_mine_collect_video_ll));
        Intent toPost = Harness.started(collect);
        assertEquals(FindDeatlisAc.class.getName(), toPost.getComponent().getClassName());
        assertEquals("1807100003", toPost.getStringExtra("find_classify_details_data"));
        assertEquals(2, toPost.getIntExtra("find_classify_details_data_type", 0));

        tapText(collect.findViewById(R.id.item_tab_segment), "收藏的视频");
        // The video tab shows 10 rows first, and a load-more brings it to 12.
        RecyclerView videos = rows(collect, R.id.mine_collect_video_ry, 10);
        Harness.pull(refreshOf(videos)::autoLoadMore);
        rows(collect, R.id.mine_collect_video_ry, 12);
        // Row 0 opens play details and passes its id through SPUtils instead of the intent; row 11
        // opens CourseDetailsAc with the course id in the intent.
        Harness.tap(row(videos, 0).findViewById(R.id.item_mine_collect_video_ll));
        assertEquals(CoursePlayDetailsAc.class.getName(), startedClass(collect));
        assertEquals("180708000101", SPUtils.getInstance().getString("course_video_detalis_id"));
        assertTrue(Harness.texts(row(videos, 11)).contains("零基础燃脂跑"));
        Harness.tap(row(videos, 11).findViewById(R.id.item_mine_collect_video_ll));
        Intent toCourse = Harness.started(collect);
        assertEquals(CourseDetailsAc.class.getName(), toCourse.getComponent().getClassName());
        assertEquals("1807050001", toCourse.getStringExtra("course_detalis_id"));

        // NEW has no collections, so the empty panel text shows.
        MineCollectAc empty = open(MineCollectAc.class, NEW);
        Harness.waitFor(() -> text(empty, R.id.layout_no_data_tv).equals("收藏夹是空的"));
    }

    // ---- 5. follows and followers

    @Test
    public void followsAndFollowersOpenThatUser() {
        MineAttentionAc attention = open(MineAttentionAc.class, ME);
        // ME follows two users; the first tap must open the right one by user number.
        RecyclerView follows = rows(attention, R.id.mine_post_ry, 2);
        List<String> names = Harness.texts(follows);
        assertTrue(names.toString(), names.contains("晨跑达人") && names.contains("瑜伽小鹿"));
        Harness.tap(rowWith(follows, "晨跑达人").findViewById(R.id.item_att_ll));
        Intent toUser = Harness.started(attention);
        assertEquals(OtherUserInfoAc.class.getName(), toUser.getComponent().getClassName());
        assertEquals(U1, toUser.getStringExtra("other_info_number"));

        tapText(attention.findViewById(R.id.item_tab_segment), "关注我的");
        // The followers page sits in the view pager; rowWith searches only shown lists, so rows of
        // the hidden follows page are not matched.
        Harness.tap(rowWith(attention.findViewById(R.id.item_viewpager), "微信新人").findViewById(R.id.item_att_ll));
        assertEquals(NEW, Harness.started(attention).getStringExtra("other_info_number"));

        // a new follow is the newest, so it comes first
        OtherUserInfoAc other = Robolectric.buildActivity(OtherUserInfoAc.class, new Intent().putExtra("other_info_number", NEW)).setup().get();
        // ME does not follow NEW yet, so the button first reads 关注.
        waitText(other, R.id.other_user_info_btn_guanzhu, "关注");
        Harness.tap(other.findViewById(R.id.other_user_info_btn_guanzhu));
        waitText(other, R.id.other_user_info_btn_guanzhu, "已关注");
        // A fresh follows list now holds three rows with the new follow at row 0.
        MineAttentionAc again = Robolectric.buildActivity(MineAttentionAc.class).setup().get();
        assertTrue(Harness.texts(row(rows(again, R.id.mine_post_ry, 3), 0)).contains("微信新人"));
        Harness.tap(other.findViewById(R.id.other_user_info_btn_guanzhu));
        waitText(other, R.id.other_user_info_btn_guanzhu, "关注");
    }

    // ---- 6. my posts and videos

    @Test
    public void myPostsOpenEachPostAndVideosShowTheEmptyPanel() {
        MinePostAc posts = open(MinePostAc.class, U1);
        // Expected row count is U1's posts in the store.
        RecyclerView list = rows(posts, R.id.mine_post_ry, (int) count("forums", "userNumber", U1));
        JsonObject newest = null;
        for (JsonElement e : store.list("forums")) {
            JsonObject f = e.getAsJsonObject();
            // The newest post is the one with the largest forumId; the test expects it at row 0.
            if (U1.equals(f.get("userNumber").getAsString()) && (newest == null || f.get("forumId").getAsLong() > newest.get("forumId").getAsLong())) {
                newest = f;
            }
        }
        // When the first media's status is 2 the video cell is tapped, otherwise the image cell,
        // so the tap hits the view the row shows.
        boolean video = newest.getAsJsonArray("mediaList").get(0).getAsJsonObject().get("status").getAsInt() == 2;
        Harness.tap(row(list, 0).findViewById(video ? R.id.find_item_layout_item_cr_video : R.id.find_item_layout_item_cr_img));
        Intent toPost = Harness.started(posts);
        assertEquals(FindDeatlisAc.class.getName(), toPost.getComponent().getClassName());
        assertEquals(newest.get("forumNumber").getAsString(), toPost.getStringExtra("find_classify_details_data"));

        tapText(posts.findViewById(R.id.item_tab_segment), "发布的视频");
        ViewGroup pager = posts.findViewById(R.id.item_viewpager);
        // U1 has posted no videos, so the pager shows the empty text.
        Harness.waitFor(() -> find(pager, "您暂时未发布视频") != null);
    }

    // ---- 7. another user's profile

    @Test
    public void otherUserShowsInfoTabsAndFollows() {
        Harness.login(ME);
        OtherUserInfoAc other = Robolectric.buildActivity(OtherUserInfoAc.class,
                new Intent().putExtra("other_info_number", U2)).setup().get();
        waitText(other, R.id.mine_tv_name, "瑜伽小鹿");
        // Phone is masked and birthday shown as a date only, each after its label.
        assertEquals("手机号：138****0002", text(other, R.id.other_user_info_tv_phone));
        assertEquals("生日：1994-09-12", text(other, R.id.other_user_info_tv_time));
        assertEquals("瑜伽教练", text(other, R.id.other_user_info_tv_desc));
        View tabs = other.findViewById(R.id.item_tab_segment);
        long fans = count("follows", "acceptUser", U2);
        // Tab titles carry counts from the store; with 3 posts, 2 courses and 4 fans they would
        // read [发帖(3), 发布课程(2), 粉丝(4)].
        assertEquals(Harness.texts(tabs).toString(), "[发帖(" + count("forums", "userNumber", U2) + "), 发布课程("
                + count("courses", "userNumber", U2) + "), 粉丝(" + fans + ")]", Harness.texts(tabs).toString());
        ViewGroup pager = other.findViewById(R.id.item_viewpager);
        assertTrue(Harness.texts(rows(other, R.id.other_post_ry, (int) count("forums", "userNumber", U2))).contains("瑜伽小鹿"));

        tapText(tabs, "发布课程(" + count("courses", "userNumber", U2) + ")");
        java.util.List<JsonObject> courses = new java.util.ArrayList<>();
        for (JsonElement e : store.list("courses")) {
            if (U2.equals(e.getAsJsonObject().get("userNumber").getAsString())) {
                courses.add(e.getAsJsonObject());
            }
        }
        // Sorts U2's courses by courseTime as text, newest first; row order on screen must match,
        // so the newest opens by course number and the next is also listed.
        courses.sort((a, b) -> b.get("courseTime").getAsString().compareTo(a.get("courseTime").getAsString()));
        Harness.tap(rowWith(pager, courses.get(0).get("courseTitle").getAsString()).findViewById(R.id.item_course_other_user));
        assertEquals(courses.get(0).get("courseNumber").getAsString(), Harness.started(other).getStringExtra("course_detalis_id"));
        rowWith(pager, courses.get(1).get("courseTitle").getAsString());
        tapText(tabs, "粉丝(" + fans + ")");
        // ME follows U2, so ME appears among U2's fans and opens ME's own page.
        Harness.tap(rowWith(pager, "举铁阿强").findViewById(R.id.item_att_ll));
        assertEquals(ME, Harness.started(other).getStringExtra("other_info_number"));

        // Unfollowing removes one follow record; after a refresh the fan tab shows the lower count
        // while tabs and pager pages stay at three, so refreshing doesn't add tabs.
        waitText(other, R.id.other_user_info_btn_guanzhu, "已关注");
        Harness.tap(other.findViewById(R.id.other_user_info_btn_guanzhu));
        waitText(other, R.id.other_user_info_btn_guanzhu, "关注");
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(fans - 1, count("follows", "acceptUser", U2));
        Harness.pull(((SmartRefreshLayout) other.findViewById(R.id.other_info_refreshLayout))::autoRefresh);
        Harness.waitFor(() -> find(tabs, "粉丝(" + (fans - 1) + ")") != null);
        assertEquals(3, Harness.texts(tabs).size());
        assertEquals(3, ((android.support.v4.view.ViewPager) pager).getAdapter().getCount());
        // Following again restores the follower count to what it was.
        Harness.tap(other.findViewById(R.id.other_user_info_btn_guanzhu));
        waitText(other, R.id.other_user_info_btn_guanzhu, "已关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(fans, count("follows", "acceptUser", U2));
    }

    // ---- 8. messages

    @Test
    public void messagesPageRefreshAndShowTheEmptyPanel() {
        Harness.login(ME);
        org.robolectric.android.controller.ActivityController<MessageAc> screen = Robolectric.buildActivity(MessageAc.class).setup();
        MessageAc messages = screen.get();
        // The first page holds 10 messages; load-more adds one for 11, refresh resets to 10, and
        // so does restarting the screen.
        RecyclerView list = rows(messages, R.id.message_ry, 10);
        assertTrue(Harness.texts(row(list, 0)).contains("2018-07-20 09:00:00"));
        SmartRefreshLayout refresh = messages.findViewById(R.id.index_refreshLayout);
        Harness.pull(refresh::autoLoadMore);
        rows(messages, R.id.message_ry, 11);
        assertTrue(Harness.texts(row(list, 10)).contains("本周末会员日，部分课程免费体验。"));
        Harness.pull(refresh::autoRefresh);
        rows(messages, R.id.message_ry, 10);
        Harness.pull(refresh::autoLoadMore);
        rows(messages, R.id.message_ry, 11);
        // Pausing, stopping and restarting the screen reloads it back to the first page.
        screen.pause().stop().restart().resume();
        rows(messages, R.id.message_ry, 10);

        // NEW has no messages: the empty panel shows and the refresh layout is hidden.
        MessageAc none = open(MessageAc.class, NEW);
        Harness.waitFor(() -> none.findViewById(R.id.layout_no_data_rl).isShown());
        assertEquals("暂时没有任何消息", text(none, R.id.layout_no_data_tv));
        assertFalse(none.findViewById(R.id.index_refreshLayout).isShown());
    }

    // ---- 9. about, support, coupons and invitations

    @Test
    public void aboutSupportCouponsAndInvitations() {
        MineAboutAc about = open(MineAboutAc.class, ME);
        waitText(about, R.id.mine_about_tv_phone, "电话：400-000-0000");
        assertEquals("对接人：客服小张", text(about, R.id.mine_about_tv_name));
        assertEquals("健身房、课程与动态，一个应用全都有。", text(about, R.id.mine_about_tv_tag_tesc));
        // The version row shows the app's own version name.
        assertEquals(com.blankj.utilcode.util.AppUtils.getAppVersionName(), text(about, R.id.mine_about_tv_versions));

        MineCallArtificialAc call = Robolectric.buildActivity(MineCallArtificialAc.class).setup().get();
        Harness.tap(call.findViewById(R.id.mine_call_artificial_tv));
        // The dial button needs the phone permission; once granted, an ACTION_DIAL intent with the
        // support number is started.
        Harness.allowPermissions(call);
        Intent dial = Harness.started(call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());

        MineCouponAc coupon = Robolectric.buildActivity(MineCouponAc.class).setup().get();
        assertEquals("优惠券", text(coupon, R.id.layout_head_tv_title));
        MineShareFindeAc share = Robolectric.buildActivity(MineShareFindeAc.class).setup().get();
        assertEquals("邀请好友", text(share, R.id.layout_head_tv_title));
        RecyclerView invites = share.findViewById(R.id.share_finde_ry);
        // The invite list is filled with three rows when the screen is set up, and back finishes
        // the screen.
        assertEquals(3, invites.getAdapter().getItemCount());
        Harness.tap(share.findViewById(R.id.layout_head_btn_back));
        assertTrue(share.isFinishing());
    }
}
