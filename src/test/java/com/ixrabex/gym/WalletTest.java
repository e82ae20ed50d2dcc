/*
 * Exercises the wallet screens against Harness's server store for one seeded user, USER. BOUND and
 * a third number are used where a user with an Alipay account, or with no records, is needed.
 * Before each test the user is logged in, the wallet fields are reset and the user JSON is cached
 * in SPUtils as user_info. The field user holds the store's own object, so assertions read what
 * the server changed. The static helpers dialog, ok, tap, row, rows and texts are also used by
 * QRCodeTest.
 */
package com.ixrabex.gym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrabex.gym.ui.ac.GymActivitiesAc;
import com.ixrabex.gym.ui.ac.IndexAc;
import com.ixrabex.gym.ui.ac.MineDepositAc;
import com.ixrabex.gym.ui.ac.MineOrderAc;
import com.ixrabex.gym.ui.ac.MineRechargeAc;
import com.ixrabex.gym.ui.ac.MineRechargeHistoryAc;
import com.ixrabex.gym.ui.ac.MineVipAc;
import com.ixrabex.gym.ui.ac.OrderPaySuccedAc;
import com.ixrabex.gym.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: recharge, membership cards, histories, red packets, orders and the payment result. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * USER is shared with QRCodeTest, and BOUND is a second seeded user whose withdrawals are
     * tested.
     */
    static final String USER = "18070104210437", BOUND = "18070104210513";
    /**
     * The store's JSON for USER, fetched again for each test. Writes to it change what the server
     * sees, as the VIP refusal test does with balance.
     */
    private JsonObject user;

    @Before
    public void login() {
        Harness.login(USER);
        user = Harness.server().store.user(USER);
        // The reset runs before user_info is cached, so the app's cached user starts with balance
        // 200.0 and red packets 12.5.
        seedAmounts();
        SPUtils.getInstance().put("user_info", user.toString());
    }

    /** The seed's wallet of the user, whatever other tests in this run did with it. */
    @After
    public void seedAmounts() {
        // As @After it restores this test's user object; called from login it sets the same values
        // before they are cached.
        Harness.end();
        user.addProperty("balance", 200.0);
        user.addProperty("redPacketMoney", 12.5);
        user.addProperty("vipType", 0);
        user.addProperty("leaguerCardDiscount", 1.0);
        // Removing vipEndTime together with vipType 0 leaves the user without a membership, as the
        // VIP tests expect at the start.
        user.remove("vipEndTime");
    }

    /** The shown dialog whose texts hold the text, or null. */
    static Dialog dialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog backwards and skips dismissed ones. The latest
        // showing dialog with the text therefore wins when an older one matches too.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && Harness.texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    /** Waits for the dialog with the text and taps its OK button. */
    static void ok(String text) {
        Harness.waitFor(() -> dialog(text) != null);
        // The dialog is looked up again after the wait, and the OK button id is the same across
        // the confirm dialogs used here.
        tap(dialog(text).findViewById(R.id.item_exchange_phone_btn_btn_ok));
    }

    static void tap(View view) {
        Harness.tap(view);
        // Idling the main looper runs the work the click posted, so assertions right after a tap
        // see its result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row at a position of a list, laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView binds view holders only when laid out. A width of exactly 1080 px and a
        // height of at most 20000 px lets rows bind, so that findViewHolderForAdapterPosition can
        // find the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Counts the adapter's items rather than laid-out rows, so it needs no layout.
        return list.getAdapter().getItemCount();
    }

    static List<String> texts(Activity activity) {
        return Harness.texts(activity.getWindow().getDecorView());
    }

    /** The unpaid payments that the stand-in keeps for the user. */
    private int payments() {
        int n = 0;
        for (JsonElement p : Harness.server().store.list("payments")) {
            // Only this user's entries count, and the result is compared before and after an
            // order, so other users' payments do not matter.
            n += USER.equals(p.getAsJsonObject().get("userNumber").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void rechargeByAlipayOrWeChatEndsUnpaid() {
        // Marks the terms as read so that the terms dialog stays closed; the next test shows it
        // appearing until this value is 1.
        SPUtils.getInstance().put("mine_recharge_desc", 1);
        int before = payments();
        MineRechargeAc ac = Robolectric.buildActivity(MineRechargeAc.class).setup().get();
        Harness.waitFor(() -> texts(ac).contains("余额：200.00元") && texts(ac).contains("100.00"));
        tap(ac.findViewById(R.id.mine_recharge_tv_pay_mode_zhifubao));
        tap(ac.findViewById(R.id.ac_mine_recharge_btn_recharge));
        ok("请确定订单信息");
        ok("充值失败请重新充值");
        // The Alipay attempt adds one payment to the store even though nothing is paid.
        assertEquals(before + 1, payments());
        // WeChat: the order is placed, then WeChat answers through its entry activity that nothing was paid.
        tap(ac.findViewById(R.id.mine_recharge_tv_pay_mode_wechat));
        tap(ac.findViewById(R.id.ac_mine_recharge_btn_recharge));
        ok("请确定订单信息");
        // The WeChat order shows up as the second new payment before the reply is delivered.
        Harness.waitFor(() -> payments() == before + 2);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The activity is only created, then handed a cancel reply directly through onResp.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        ok("充值失败请重新充值");
        // Neither attempt changes the server balance from the seeded 200.0.
        assertEquals(200.0, user.get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void rechargeTermsOpenUntilReadAndLinkToTheirPage() {
        MineRechargeAc ac = Robolectric.buildActivity(MineRechargeAc.class).setup().get();
        // No mine_recharge_desc is set here, so the terms dialog shows on opening.
        Harness.waitFor(() -> dialog("我知道了") != null);
        tap(dialog("我知道了").findViewById(R.id.item_mine_recharge_desc_tiaokuan_ll));
        Intent page = shadowOf(ac).getNextStartedActivity();
        assertEquals(GymActivitiesAc.class.getName(), page.getComponent().getClassName());
        android.view.ViewGroup web = Robolectric.buildActivity(GymActivitiesAc.class, page).setup().get().findViewById(R.id.gym_activities_ll);
        // The page's WebView is taken as the container's last child, and the URL is checked by its
        // ending only.
        assertTrue(shadowOf((android.webkit.WebView) web.getChildAt(web.getChildCount() - 1)).getLastLoadedUrl()
                .endsWith("recharge_association/recharge_association.html"));
        tap(dialog("我知道了").findViewById(R.id.item_mine_recharge_desc_btn_ok));
        assertEquals(1, SPUtils.getInstance().getInt("mine_recharge_desc"));
        // A second screen opened after OK must not show the dialog again.
        Robolectric.buildActivity(MineRechargeAc.class).setup();
        assertTrue(dialog("我知道了") == null);
    }

    @Test
    public void vipCardPaidFromTheBalanceShowsInTheHistory() {
        MineVipAc ac = Robolectric.buildActivity(MineVipAc.class).setup().get();
        Harness.waitFor(() -> rows(ac, R.id.mine_vip_mode_ry) == 2);
        // The first plan, at 30.00, is the one bought when no row is tapped.
        assertEquals("30.00", ((android.widget.TextView) ac.findViewById(R.id.ac_mine_vip_tv_money)).getText().toString());
        tap(ac.findViewById(R.id.ac_mine_btn_get_vip));
        ok("请确定订单信息");
        Harness.waitFor(() -> shadowOf(ac).peekNextStartedActivity() != null);
        Intent result = shadowOf(ac).getNextStartedActivity();
        assertEquals(OrderPaySuccedAc.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("play_order_str", 0));
        // Paid from the balance: 200.0 - 30.00 leaves 170.0, and vipType becomes 1.
        assertEquals(170.0, user.get("balance").getAsDouble(), 0.001);
        assertEquals(1, user.get("vipType").getAsInt());
        tap(ac.findViewById(R.id.layout_head_update_name_alter));
        Intent history = shadowOf(ac).getNextStartedActivity();
        // history_type 2 is the list that shows the membership purchase; the other tests open 1
        // for recharges and 3 for withdrawals.
        assertEquals(2, history.getIntExtra("history_type", 0));
        MineRechargeHistoryAc list = Robolectric.buildActivity(MineRechargeHistoryAc.class, history).setup().get();
        Harness.waitFor(() -> texts(list).contains("月卡会员"));
        assertTrue(texts(list).contains("30.00元"));
    }

    @Test
    public void vipCardRefusedWhenTheBalanceIsShortAndUnpaidByAlipay() {
        MineVipAc ac = Robolectric.buildActivity(MineVipAc.class).setup().get();
        Harness.waitFor(() -> rows(ac, R.id.mine_vip_mode_ry) == 2);
        // the year card costs more than the cached balance: refused before asking the server
        tap(row(ac, R.id.mine_vip_mode_ry, 1).findViewById(R.id.mine_vip_rl_item));
        tap(ac.findViewById(R.id.ac_mine_btn_get_vip));
        ok("请确定订单信息");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // the month card, while the server's balance no longer covers it: the server refuses
        user.addProperty("balance", 10.0);
        tap(row(ac, R.id.mine_vip_mode_ry, 0).findViewById(R.id.mine_vip_rl_item));
        tap(ac.findViewById(R.id.ac_mine_btn_get_vip));
        ok("请确定订单信息");
        ok("购买失败请重新购买");
        // Alipay: the order is placed and Alipay answers not paid
        tap(ac.findViewById(R.id.mine_vip_tv_pay_mode_zhifubao));
        tap(ac.findViewById(R.id.ac_mine_btn_get_vip));
        ok("请确定订单信息");
        ok("购买失败请重新购买");
        // Three failed attempts leave the server balance at 10.0 and no membership.
        assertEquals(10.0, user.get("balance").getAsDouble(), 0.001);
        assertEquals(0, user.get("vipType").getAsInt());
    }

    @Test
    public void rechargeHistoryPagesAndWithdrawalsShowEmpty() {
        for (int i = 0; i < 10; i++) {
            // Each copy is of the first stored record, then given its own time and method 3, whose
            // label the test expects on screen.
            JsonObject record = Harness.server().store.list("rechargeOrders").get(0).getAsJsonObject().deepCopy();
            // i % 9 + 1 keeps the day a single digit from 1 to 9, so i = 9 repeats day 1. The
            // seconds digit i keeps each time distinct.
            record.addProperty("payRechargeTime", "2026-10-0" + (i % 9 + 1) + " 08:00:0" + i);
            record.addProperty("payRechargeMethod", 3);
            Harness.server().store.list("rechargeOrders").add(record);
        }
        Intent intent = new Intent().putExtra("history_type", 1);
        MineRechargeHistoryAc ac = Robolectric.buildActivity(MineRechargeHistoryAc.class, intent).setup().get();
        // The first page holds 10 rows, loading more brings the count to 12, and a refresh returns
        // to the first 10.
        Harness.waitFor(() -> rows(ac, R.id.mine_recharge_history_ry) == 10);
        assertTrue(texts(ac).contains("支付宝充值"));
        assertTrue(texts(ac).contains("+300.00元"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = ac.findViewById(R.id.mine_recharge_history_refreshLayout);
        Harness.pull(refresh::autoLoadMore);
        Harness.waitFor(() -> rows(ac, R.id.mine_recharge_history_ry) == 12);
        Harness.pull(refresh::autoRefresh);
        Harness.waitFor(() -> rows(ac, R.id.mine_recharge_history_ry) == 10);

        // A second seeded user with no withdrawals: the empty text shows and the list is hidden.
        Harness.login("18070104210438");
        MineRechargeHistoryAc none = Robolectric.buildActivity(MineRechargeHistoryAc.class,
                new Intent().putExtra("history_type", 3)).setup().get();
        Harness.waitFor(() -> texts(none).contains("暂无提现记录"));
        assertEquals(View.GONE, none.findViewById(R.id.mine_recharge_history_ry).getVisibility());
    }

    @Test
    public void redPacketsMoveToTheBalance() {
        MineDepositAc ac = Robolectric.buildActivity(MineDepositAc.class).setup().get();
        // The seeded 12.5 is shown with two decimals.
        assertTrue(texts(ac).contains("12.50元"));
        tap(ac.findViewById(R.id.mine_red_deposit_balance_btn));
        ok("你确定要全部转存到余额吗？");
        Harness.waitFor(() -> texts(ac).contains("0.00元"));
        assertEquals("转存成功", ShadowToast.getTextOfLatestToast());
        // All 12.5 moves to the balance: 200.0 + 12.5 = 212.5.
        assertEquals(212.5, user.get("balance").getAsDouble(), 0.001);
        // nothing left to move: refused before asking the server
        tap(ac.findViewById(R.id.mine_red_deposit_balance_btn));
        ok("你确定要全部转存到余额吗？");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redPacketsWithdrawToTheBoundAlipayAccount() {
        MineDepositAc ac = Robolectric.buildActivity(MineDepositAc.class).setup().get();
        // no Alipay account yet: the Alipay authorisation is not completed
        tap(ac.findViewById(R.id.mine_red_deposit_all_btn));
        tap(dialog("提现到支付宝").findViewById(R.id.withdraw_icon_pay_ll));
        ok("您将前往绑定支付宝？");
        Harness.waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // a seeded user whose Alipay account is bound withdraws it all, once
        Harness.login(BOUND);
        // Formatted like the history row: 8.0 would give 8.00元, found there as - 8.00元.
        String red = String.format("%.2f元", Harness.server().store.user(BOUND).get("redPacketMoney").getAsDouble());
        MineDepositAc bound = Robolectric.buildActivity(MineDepositAc.class).setup().get();
        tap(bound.findViewById(R.id.mine_red_deposit_all_btn));
        tap(dialog("提现到支付宝").findViewById(R.id.withdraw_icon_pay_ll));
        ok("确定要全部提现吗？");
        ok("提现成功");
        Harness.waitFor(() -> texts(bound).contains("0.00元"));
        // the reloaded amount is nothing: a second withdrawal stops before the server
        tap(bound.findViewById(R.id.mine_red_deposit_all_btn));
        tap(dialog("提现到支付宝").findViewById(R.id.withdraw_icon_pay_ll));
        ok("确定要全部提现吗？");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // The header button opens the history that is checked for the withdrawal below.
        tap(bound.findViewById(R.id.layout_head_update_name_alter));
        MineRechargeHistoryAc list = Robolectric.buildActivity(MineRechargeHistoryAc.class,
                shadowOf(bound).getNextStartedActivity()).setup().get();
        Harness.waitFor(() -> texts(list).contains("- " + red));
        assertTrue(texts(list).contains("提现(支付宝)"));
    }

    @Test
    public void myOrdersPageShowDetailsAndCancelAnUnfinishedOne() {
        for (int i = 0; i < 10; i++) {
            // Ten copies of one stored order, with numbers ending in 0 to 9, push the total past
            // one page of 10, so loading more is needed to see every order.
            JsonObject order = Harness.server().store.find("buyServices", "buyServiceNumber", "18112510000002").deepCopy();
            order.addProperty("buyServiceNumber", "1811011000010" + i);
            order.addProperty("buyServiceTime", "2026-10-01 10:00:0" + i);
            Harness.server().store.list("buyServices").add(order);
        }
        org.robolectric.android.controller.ActivityController<MineOrderAc> screen = Robolectric.buildActivity(MineOrderAc.class).setup();
        MineOrderAc ac = screen.get();
        Harness.waitFor(() -> rows(ac, R.id.mine_order_ry) == 10);
        Harness.pull(((com.scwang.smartrefresh.layout.SmartRefreshLayout) ac.findViewById(R.id.order_refreshLayout))::autoLoadMore);
        Harness.waitFor(() -> rows(ac, R.id.mine_order_ry) > 10);
        int position = 0;
        // The order to cancel is located by its number once the second page has loaded.
        while (!Harness.texts(row(ac, R.id.mine_order_ry, position)).contains("18120110000003")) {
            position++;
        }
        tap(row(ac, R.id.mine_order_ry, position).findViewById(R.id.item_mine_order_ll));
        // Tapping the row opens a details dialog that shows the order number.
        assertTrue(dialog("订单号：18120110000003") != null);
        tap(row(ac, R.id.mine_order_ry, position).findViewById(R.id.item_mine_order_btn_delect));
        ok("你确定要取消订单吗？");
        Harness.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("退回余额"));
        JsonObject order = Harness.server().store.find("buyServices", "buyServiceNumber", "18120110000003");
        // Cancelling sets buyServiceType 3 and refunds to the balance: 200.0 + 39.0 = 239.0.
        assertEquals(3, order.get("buyServiceType").getAsInt());
        assertEquals(239.0, user.get("balance").getAsDouble(), 0.001);
        // the list reloads and shows the order as cancelled, once
        Harness.waitFor(() -> rows(ac, R.id.mine_order_ry) == 10);
        // After the reload the same position still holds the order, now with its cancelled panel
        // visible.
        assertEquals(View.VISIBLE, row(ac, R.id.mine_order_ry, position).findViewById(R.id.mine_order_today_rl_2).getVisibility());
        // back on the screen after a second page, it shows the first page again, each order once
        Harness.pull(((com.scwang.smartrefresh.layout.SmartRefreshLayout) ac.findViewById(R.id.order_refreshLayout))::autoLoadMore);
        Harness.waitFor(() -> rows(ac, R.id.mine_order_ry) > 10);
        // Cycling the lifecycle reloads the list. Ten rows afterwards means the first page
        // replaced the old rows rather than being added to them.
        screen.pause().stop().start().resume();
        Harness.settle();
        assertEquals(10, rows(ac, R.id.mine_order_ry));
    }

    @Test
    public void noOrdersShowTheEmptyPanel() {
        Harness.login("18070104210438");
        MineOrderAc ac = Robolectric.buildActivity(MineOrderAc.class).setup().get();
        Harness.waitFor(() -> texts(ac).contains("暂时没有任何订单"));
        // the server's "无订单信息" error shows the panel, with no toast
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ac.findViewById(R.id.mine_order_ry).getVisibility());
    }

    @Test
    public void payResultGoesHomeAfterAGymOrderElseCloses() {
        // play_order_type 1 with the extra play_order_str 1 gives the paid texts, whose button
        // opens IndexAc and finishes.
        SPUtils.getInstance().put("play_order_type", 1);
        OrderPaySuccedAc paid = Robolectric.buildActivity(OrderPaySuccedAc.class,
                new Intent().putExtra("play_order_str", 1)).setup().get();
        assertTrue(texts(paid).containsAll(java.util.Arrays.asList("支付成功", "您的订单已成功支付", "确认")));
        tap(paid.findViewById(R.id.layout_no_data_btn));
        assertEquals(IndexAc.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paid.isFinishing());

        SPUtils.getInstance().put("play_order_type", 2);
        // With type 2 and no extra, the button only finishes and starts nothing.
        OrderPaySuccedAc failed = Robolectric.buildActivity(OrderPaySuccedAc.class).setup().get();
        assertTrue(texts(failed).containsAll(java.util.Arrays.asList("支付失败", "您的订单暂支付失败", "重新支付")));
        tap(failed.findViewById(R.id.layout_no_data_btn));
        assertTrue(failed.isFinishing());
        assertEquals(null, shadowOf(failed).getNextStartedActivity());
    }
}
