/*
 * Drives the phone login, first-time registration, WeChat login and login-expiry flows under
 * Robolectric against a stub server whose Store holds the sent codes and the users. Each test then
 * checks which screen was started, which toast shows, and what ended up in SPUtils or the store.
 * Before every test a fresh store is taken from Harness.server(), and after it Harness.end() runs.
 * sendCode is the step the phone flows share: it clears any earlier code for the number, taps
 * send, and returns only once this request's code is in the store and the countdown shows.
 */
package com.ixrabex.gym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ixrabex.gym.ui.ac.IndexAc;
import com.ixrabex.gym.ui.ac.LoginAc;
import com.ixrabex.gym.ui.ac.MineAboutAc;
import com.ixrabex.gym.ui.ac.MineRechargeAc;
import com.ixrabex.gym.ui.ac.SelectSexAc;
import com.ixrabex.gym.ui.ac.UpdateUserInfoAc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by phone (returning and first-time users), WeChat's check, and login expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Stub server data, taken anew before every test, so codes and users written by one test are
     * not seen by the next.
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

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for a code, and returns the code that the server sent. */
    private String sendCode(LoginAc login, String phone) {
        // Removing the old entry first keeps the wait below honest: a code left from an earlier
        // request would otherwise end the wait at once.
        store.codes.remove(phone);
        type(login, R.id.login_et_input_phone, phone);
        Harness.tap(login.findViewById(R.id.login_tv_send_code_ll));
        TextView countdown = login.findViewById(R.id.login_tv_send_code);
        // Both conditions are needed, because the server stores the code while the countdown text
        // shows that the screen handled the reply; a text such as 59s获取验证码 matches the pattern.
        Harness.waitFor(() -> store.codes.containsKey(phone) && countdown.getText().toString().matches("\\d+s获取验证码"));
        return store.codes.get(phone);
    }

    private void next(LoginAc login) {
        Harness.tap(login.findViewById(R.id.login_next_btn));
    }

    @Test
    public void returningUserLogsInByPhone() {
        LoginAc login = Robolectric.buildActivity(LoginAc.class).setup().get();
        type(login, R.id.login_et_input_code, sendCode(login, "13800000001"));
        next(login);
        // The seeded number 13800000001 belongs to user 18070104210437, so the token, user number
        // and profile cached in SPUtils must all be that user's.
        assertEquals(IndexAc.class.getName(), Harness.started(login).getComponent().getClassName());
        JsonObject user = store.user("18070104210437");
        assertEquals(user.get("tokenNumber").getAsString(), SPUtils.getInstance().getString("token_number"));
        assertEquals("18070104210437", SPUtils.getInstance().getString("user_number"));
        assertTrue(SPUtils.getInstance().getString("user_info").contains("晨跑达人"));
    }

    @Test
    public void loginChecksPhoneAndCode() {
        LoginAc login = Robolectric.buildActivity(LoginAc.class).setup().get();
        // With the phone field still empty, sending is refused with a toast; next, a five-digit
        // number is refused as malformed.
        Harness.tap(login.findViewById(R.id.login_tv_send_code_ll));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_input_phone, "12345");
        Harness.tap(login.findViewById(R.id.login_tv_send_code_ll));
        assertEquals("亲，请输入正确的手机号~", ShadowToast.getTextOfLatestToast());
        String code = sendCode(login, "13800000001");
        // Pressing next with a code sent but none typed is refused before any check against the
        // server.
        next(login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Types a code that surely differs from the real one: if the server sent 000000 the test
        // types 111111, otherwise it types 000000.
        type(login, R.id.login_et_input_code, code.equals("000000") ? "111111" : "000000");
        next(login);
        Harness.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must start no screen and store no token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SPUtils.getInstance().getString("token_number"));
        // a number of a newer prefix gets its code too
        sendCode(Robolectric.buildActivity(LoginAc.class).setup().get(), "19912345678");
    }

    @Test
    public void firstLoginRegistersThroughSexAndProfile() {
        LoginAc login = Robolectric.buildActivity(LoginAc.class).setup().get();
        // 13900000009 is not a seeded user, so login leads to sex selection instead of the index.
        type(login, R.id.login_et_input_code, sendCode(login, "13900000009"));
        next(login);
        Intent toSex = Harness.started(login);
        assertEquals(SelectSexAc.class.getName(), toSex.getComponent().getClassName());
        SelectSexAc sex = Robolectric.buildActivity(SelectSexAc.class, toSex).setup().get();
        Harness.tap(sex.findViewById(R.id.select_sex_img_nan));
        Intent toProfile = Harness.started(sex);
        UpdateUserInfoAc profile = Robolectric.buildActivity(UpdateUserInfoAc.class, toProfile).setup().get();

        // The profile screen opens the head picker dialog by itself, so the test waits for it to
        // show; it offers two heads.
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        GridView heads = ShadowDialog.getLatestDialog().findViewById(R.id.item_select_head_img_ry);
        assertEquals(2, heads.getAdapter().getCount());
        // Picks position 1, which after choosing male ends as a head URL ending in head_m2.png, as
        // the final check expects.
        heads.performItemClick(null, 1, 1);
        type(profile, R.id.update_user_info_input_name, "瑜伽小鹿");
        pickBirthday(profile, 1995);
        Harness.tap(profile.findViewById(R.id.update_user_info_complete));
        // The nickname 瑜伽小鹿 is already taken in the store, so the first submit is refused with a
        // toast.
        Harness.waitFor(() -> "昵称已被占用".equals(ShadowToast.getTextOfLatestToast()));

        // A birthday in next year is refused when picked, so the earlier 1995-01-01 stays and is
        // what the saved user shows.
        pickBirthday(profile, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        assertEquals("生日不能大于当前日期", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.update_user_info_input_name, "新来的");
        Harness.tap(profile.findViewById(R.id.update_user_info_complete));
        assertEquals(IndexAc.class.getName(), Harness.started(profile).getComponent().getClassName());
        // The new user is looked up by phone, since its user number is assigned by the server.
        JsonObject user = store.find("users", "phoneNumber", "13900000009");
        assertNotNull(user);
        assertEquals("新来的", user.get("nickName").getAsString());
        assertEquals("1995-01-01 00:00:00", user.get("birthday").getAsString());
        assertTrue(user.get("headImg").getAsString().endsWith("head_m2.png"));
        assertEquals(user.get("tokenNumber").getAsString(), SPUtils.getInstance().getString("token_number"));
    }

    /**
     * Opens the birthday dialog, sets January 1 of year (DatePicker months start at 0), then taps
     * the second child of the dialog's content, so it relies on that layout holding the picker
     * first and the confirm view second.
     */
    private static void pickBirthday(Activity profile, int year) {
        Harness.tap(profile.findViewById(R.id.update_user_info_input_time_ll));
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) content.getChildAt(0)).updateDate(year, 0, 1);
        Harness.tap(content.getChildAt(1));
    }

    @Test
    public void weChatLoginEndsWithoutWeChat() {
        LoginAc login = Robolectric.buildActivity(LoginAc.class).setup().get();
        Harness.tap(login.findViewById(R.id.login_img_wechat));
        assertEquals("你还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredLoginOpensLoginAndClosesTheApp() {
        // Logs the seeded user in, then overwrites the token with one the server doesn't know, so
        // the next request comes back as an expired login.
        Harness.login("18070104210437");
        SPUtils.getInstance().put("token_number", "an-old-token");
        // About is opened first and is not the screen that meets the failure; recharge is the one
        // whose request uses the stale token.
        MineAboutAc about = Robolectric.buildActivity(MineAboutAc.class).setup().get();
        MineRechargeAc recharge = Robolectric.buildActivity(MineRechargeAc.class).setup().get();
        Intent toLogin = Harness.started(recharge);
        assertEquals(LoginAc.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("登录失效", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        // The test expects the earlier About screen to be finishing once LoginAc has been set up
        // from the intent that the failure started.
        Robolectric.buildActivity(LoginAc.class, toLogin).setup();
        assertTrue(about.isFinishing());
    }
}
