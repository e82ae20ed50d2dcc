/*
 * Drives the gym screens under Robolectric against the API server that Harness starts, and checks
 * both what each screen shows and what the server's store holds afterwards. The screens covered
 * are the city map's markers and place search, a gym's details and its map, the advert page,
 * paying an order by balance, WeChat or Alipay, and the gym search. Before each test the store's
 * order count is noted, the user's balance is set to 200 and the user is logged in with the city
 * keys. After each test, Harness.end runs, then the balance is restored and the orders list is cut
 * back to the noted count. The helper order builds on gym: it opens a gym's details, taps one
 * activity, and then builds the payment screen from the Intent that tap started.
 */
package com.ixrabex.gym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrabex.gym.ui.ac.GymActivitiesAc;
import com.ixrabex.gym.ui.ac.GymDetailsAc;
import com.ixrabex.gym.ui.ac.GymDetailsMapAc;
import com.ixrabex.gym.ui.ac.GymPlayOrderAc;
import com.ixrabex.gym.ui.ac.IndexAc;
import com.ixrabex.gym.ui.ac.IndexSelectCityMapAc;
import com.ixrabex.gym.ui.ac.IndexSelectCityMapSearchAc;
import com.ixrabex.gym.ui.ac.OrderPaySuccedAc;
import com.ixrabex.gym.ui.ac.SearchAc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gyms on the map, a gym's details and its map, buying and paying a gym's activity, and the gym search. */
@RunWith(RobolectricTestRunner.class)
public class GymTest {
    /**
     * USER is the seeded user every test logs in as and whose balance is read back; FUTIAN is the
     * gym number whose details the order helper opens.
     */
    private static final String USER = "18070104210437";
    private static final String FUTIAN = "18061310065601";

    private int orders;

    @Before
    public void loginInShenzhen() {
        // Counted first, so that any order this test creates sits at an index of orders or higher.
        orders = Harness.server().store.list("buyServices").size();
        // Every test starts from 200: the pay screen shows 200.00, and a 39.00 purchase leaves 200
        // − 39 = 161.
        Harness.server().store.user(USER).addProperty("balance", 200.0);
        Harness.login(USER);
        // What the home stores from the location fix (the Baidu location stand-in's default, in 深圳市).
        SPUtils.getInstance().put("city", "深圳市");
        // City 2 is the fitnessCity value that the map test filters the seeded gyms by.
        SPUtils.getInstance().put("city_id", 2);
        // The same point as the futian LatLng the map test taps, 22.5431 and 114.0579.
        SPUtils.getInstance().put("gym_details_map_longitude", "114.0579");
        SPUtils.getInstance().put("gym_details_map_latitude", "22.5431");
    }

    /** The seed's state again, for the tests after: the user's balance, and none of this test's orders. */
    @After
    public void seedState() {
        // Ends first, so that any answer still on its way lands before the trim below; otherwise
        // it could add an order after the count is restored.
        Harness.end();
        Harness.server().store.user(USER).addProperty("balance", 200.0);
        // Removes the entry at index orders until the size falls back: with orders at 5 and a size
        // of 7, index 5 is removed twice.
        while (Harness.server().store.list("buyServices").size() > orders) {
            Harness.server().store.list("buyServices").remove(orders);
        }
    }

    /** The next activity the screen started, past the permission requests. */
    private static Intent started(Activity activity, Class<?> expected) {
        Intent next;
        // Intents with no component, such as permission requests, are skipped; the first Intent
        // that names a class must be the expected screen.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static GymDetailsAc gym(String number) {
        GymDetailsAc gym = Robolectric.buildActivity(GymDetailsAc.class,
                new Intent().putExtra("gym_details_id", number)).setup().get();
        // The details request has answered once the activities list shows any text.
        Harness.waitFor(() -> Harness.texts(gym.findViewById(R.id.gym_details_recycler_view_activities)).size() > 0);
        return gym;
    }

    /** Buys the gym's activity from its details, as a user taps it, and opens the payment that GymDetailsAc starts. */
    private static GymPlayOrderAc order(String activity) {
        GymDetailsAc gym = gym(FUTIAN);
        Harness.clickText(gym.findViewById(R.id.gym_details_recycler_view_activities), activity);
        // peek leaves the Intent queued, so started below still reads it.
        Harness.waitFor(() -> shadowOf(gym).peekNextStartedActivity() != null);
        // Built from the Intent that GymDetailsAc started, so the payment screen gets the extras
        // the details screen put in it.
        return Robolectric.buildActivity(GymPlayOrderAc.class, started(gym, GymPlayOrderAc.class)).setup().get();
    }

    private static JsonObject lastOrder() {
        com.google.gson.JsonArray orders = Harness.server().store.list("buyServices");
        // The newest entry is taken as the order the last purchase made; balancePaysTheOrder
        // checks that its number is shown on the pay screen.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private static double balance() {
        return Harness.server().store.user(USER).get("balance").getAsDouble();
    }

    private static void tapMap(MapView map, LatLng at) {
        // The map's projection turns the coordinates into screen pixels; a down followed by an up
        // at the same point counts as a tap.
        Point p = map.getMap().getProjection().toScreenLocation(at);
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    private static String windowName(MapView map) {
        TextView name = map.findViewById(R.id.item_map_marker_tv_name);
        // Null while no marker window is shown, since the window's name view is then absent from
        // the map.
        return name == null ? null : name.getText().toString();
    }

    @Test
    public void mapShowsEachGymAndThePlaceSearchRecentresIt() {
        // Two suggestions separated by ';'. Only the first carries a latitude and a longitude, so
        // tapping the second is expected to be refused.
        System.setProperty("stub.baidu.suggestion", "莲花山公园,深圳市,福田区红荔路6030号,22.5560,114.0590;莲花山站,深圳市,地铁线路");
        ActivityController<IndexSelectCityMapAc> controller = Robolectric.buildActivity(IndexSelectCityMapAc.class).setup();
        IndexSelectCityMapAc mapAc = controller.get();
        // Answers the screen's permission request, as a user would, before the map is used.
        Harness.allowPermissions(mapAc);
        MapView map = mapAc.findViewById(R.id.index_select_city_map_view);
        LatLng futian = new LatLng(22.5431, 114.0579);
        // Taps again on every round because the markers may not be placed yet, and waits until the
        // window names the gym at that point.
        Harness.waitFor(() -> {
            tapMap(map, futian);
            return "活力健身(福田店)".equals(windowName(map));
        });
        int gyms = 0;
        String last = null;
        for (JsonElement g : Harness.server().store.list("gyms")) {
            JsonObject gym = g.getAsJsonObject();
            // Only gyms in city 2, the city_id set in @Before, are on this map; each one's marker
            // must open a window with its name.
            if (gym.get("fitnessCity").getAsInt() == 2) {
                gyms++;
                last = gym.get("fitnessNumber").getAsString();
                tapMap(map, new LatLng(gym.get("fitnessLatitude").getAsDouble(), gym.get("fitnessLongitude").getAsDouble()));
                assertEquals(gym.get("fitnessName").getAsString(), windowName(map));
            }
        }
        assertEquals(14, gyms);
        // Tapping the window opens the last tapped gym, the last of the 14 in store order.
        map.findViewById(R.id.item_map_marker_ll).performClick();
        assertEquals(last, started(mapAc, GymDetailsAc.class).getStringExtra("gym_details_id"));

        mapAc.findViewById(R.id.head_search_ll).performClick();
        IndexSelectCityMapSearchAc search = Robolectric.buildActivity(IndexSelectCityMapSearchAc.class,
                started(mapAc, IndexSelectCityMapSearchAc.class)).setup().get();
        ((EditText) search.findViewById(R.id.head_search_ll)).setText("莲花山");
        Harness.waitFor(() -> Harness.texts(search.findViewById(R.id.select_city_map_ry)).contains("莲花山站"));
        Harness.clickText(search.findViewById(R.id.select_city_map_ry), "莲花山站");
        // The suggestion without coordinates gives this toast and leaves the search open.
        assertEquals("请选择正确的地址", ShadowToast.getTextOfLatestToast());
        Harness.clickText(search.findViewById(R.id.select_city_map_ry), "莲花山公园");
        assertTrue(search.isFinishing());

        // The map re-centres after a pause and a resume. The picked place, 22.5560 and 114.0590,
        // must then project onto the map's centre pixel.
        controller.pause().resume();
        Point centre = new Point(map.getWidth() / 2, map.getHeight() / 2);
        Harness.waitFor(() -> centre.equals(map.getMap().getProjection().toScreenLocation(new LatLng(22.5560, 114.0590))));
    }

    @Test
    public void gymDetailsShowItsPartsAndItsMap() {
        GymDetailsAc gym = gym(FUTIAN);
        List<String> texts = Harness.texts(gym.getWindow().getDecorView());
        // All of these come from the seeded gym, its opening hours, its facilities and its
        // activities with their prices.
        for (String shown : new String[]{"活力健身(福田店)", "深圳市福田区福华路88号", "0755-80000001", "09:00-22:00",
                "三层器械区，配有淋浴间和储物柜。", "1", "2", "跑步机", "哑铃", "单次体验", "39.00元", "(周一至周日可用)", "月卡", "免费体验课"}) {
            assertTrue(shown, texts.contains(shown));
        }
        gym.findViewById(R.id.gym_details_btn_map).performClick();
        Activity map = Robolectric.buildActivity(GymDetailsMapAc.class, started(gym, GymDetailsMapAc.class)).setup().get();
        // The title, name and address come first in layout order.
        assertEquals(java.util.Arrays.asList("商家地图", "活力健身(福田店)", "深圳市福田区福华路88号"),
                Harness.texts(map.getWindow().getDecorView()).subList(0, 3));
    }

    @Test
    public void activityPageShowsTheAdvertsPage() {
        // The advert whose advertUrlType is "1" supplies the URL the page must load.
        JsonObject advert = Harness.server().store.find("gymAdverts", "advertUrlType", "1");
        String url = advert.get("advertUrl").getAsString();
        GymActivitiesAc page = Robolectric.buildActivity(GymActivitiesAc.class,
                new Intent().putExtra("gym_details_url", url).putExtra("gym_details_id_1", "1")).setup().get();
        // The WebView is the first child of gym_activities_ll, so it is reached by position rather
        // than by id.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.gym_activities_ll)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.layout_head_btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void balancePaysTheOrder() {
        GymPlayOrderAc pay = order("单次体验");
        JsonObject order = lastOrder();
        List<String> texts = Harness.texts(pay.getWindow().getDecorView());
        assertTrue(texts.contains("订单编号：" + order.get("buyServiceNumber").getAsString()));
        assertEquals("39.00", ((TextView) pay.findViewById(R.id.play_order_money)).getText().toString());
        assertEquals("200.00", ((TextView) pay.findViewById(R.id.ac_pay_order_tv_yue)).getText().toString());
        pay.findViewById(R.id.play_order_btn_pay).performClick();
        // Paying first shows a confirmation dialog; its OK button sends the request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Harness.texts(confirm.getWindow().getDecorView()).contains("请确定订单信息"));
        confirm.findViewById(R.id.item_exchange_phone_btn_btn_ok).performClick();
        Harness.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent result = started(pay, OrderPaySuccedAc.class);
        // The success screen receives 1 in play_order_str, and the balance drops by the 39.00
        // price.
        assertEquals(1, result.getIntExtra("play_order_str", 0));
        assertEquals(161.0, balance(), 0.001);
        // A paid order reads buyServiceType 2; the refused and unpaid orders in the other tests
        // stay at 0.
        assertEquals(2, order.get("buyServiceType").getAsInt());

        Activity done = Robolectric.buildActivity(OrderPaySuccedAc.class, result).setup().get();
        assertTrue(Harness.texts(done.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("支付成功", "您的订单已成功支付")));
        done.findViewById(R.id.layout_no_data_btn).performClick();
        // The success screen's button returns to the home.
        started(done, IndexAc.class);
    }

    @Test
    public void balanceBelowThePriceIsRefusedOnTheScreen() {
        // Set before login, because login copies the user into user_info, where the pay screen
        // reads the balance: 10 is below the 39.00 price.
        Harness.server().store.user(USER).addProperty("balance", 10.0);
        Harness.login(USER);
        GymPlayOrderAc pay = order("单次体验");
        pay.findViewById(R.id.item_play_order_yue_ll).performClick();
        // Runs the handlers the row's click posted before the latest dialog is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.play_order_btn_pay).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // An unchanged latest dialog shows that neither a confirmation nor a loading dialog
        // appeared after the refusal.
        assertEquals("no confirmation, no request", loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverRefusesWhenTheBalanceRanOut() {
        GymPlayOrderAc pay = order("月卡");
        // Lowered after the screen has read 200, so the screen's own check passes and the server
        // has to refuse the payment.
        Harness.server().store.user(USER).addProperty("balance", 10.0);
        pay.findViewById(R.id.play_order_btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_exchange_phone_btn_btn_ok).performClick();
        Harness.waitFor(() -> Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付订单失败请重新下单"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // The refused payment leaves the balance at 10 and the order unpaid.
        assertEquals(10.0, balance(), 0.001);
        assertEquals(0, lastOrder().get("buyServiceType").getAsInt());
    }

    @Test
    public void weChatAndAlipayEndUnpaid() {
        GymPlayOrderAc pay = order("单次体验");
        // Both payments this test makes are appended after this count, at payments and payments +
        // 1.
        int payments = Harness.server().store.list("payments").size();
        pay.findViewById(R.id.item_play_order_wechat_rl).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pay.findViewById(R.id.play_order_btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_exchange_phone_btn_btn_ok).performClick();
        // WeChat's request is complete once the store holds one more payment.
        Harness.waitFor(() -> Harness.server().store.list("payments").size() == payments + 1);

        pay.findViewById(R.id.item_play_order_zhifu_rl).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pay.findViewById(R.id.play_order_btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_exchange_phone_btn_btn_ok).performClick();
        Harness.waitFor(() -> Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付订单失败请重新下单"));
        // Neither the WeChat record nor the Alipay record is marked paid.
        for (int i = payments; i < payments + 2; i++) {
            assertEquals(false, Harness.server().store.list("payments").get(i).getAsJsonObject().get("paid").getAsBoolean());
        }
        assertEquals(0, lastOrder().get("buyServiceType").getAsInt());
        assertEquals(200.0, balance(), 0.001);
        Intent next;
        // Drains every started Intent; permission requests have no component, and none of the rest
        // may be the success screen.
        while ((next = shadowOf(pay).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().equals(OrderPaySuccedAc.class.getName()));
        }
    }

    @Test
    public void searchGymsByNameOpensOne() {
        // A search_type_id of 1 opens the search for gyms.
        SearchAc search = Robolectric.buildActivity(SearchAc.class, new Intent().putExtra("search_type_id", 1)).setup().get();
        View empty = search.findViewById(R.id.layout_no_data_rl);
        // The empty-state view shows until a query returns results.
        assertEquals(View.VISIBLE, empty.getVisibility());
        EditText text = search.findViewById(R.id.head_search_ll);
        text.setText("瑜伽");
        Harness.waitFor(() -> Harness.texts(search.findViewById(R.id.course_search_ry)).contains("莲花山瑜伽馆"));
        assertEquals(View.GONE, empty.getVisibility());
        Harness.clickText(search.findViewById(R.id.course_search_ry), "莲花山瑜伽馆");
        // Tapping the result opens that gym's details with its number.
        assertEquals("18061310065602", started(search, GymDetailsAc.class).getStringExtra("gym_details_id"));

        // Clearing the query brings back the empty view with the gym search's message.
        text.setText("");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无搜索健身房", ((TextView) search.findViewById(R.id.layout_no_data_tv)).getText().toString());
    }

    @Test
    public void searchWithoutALoginAsksNothing() {
        // An empty token stands for a logged-out user; typing then gives a toast naming the
        // missing user number or token.
        SPUtils.getInstance().put("token_number", "");
        SearchAc search = Robolectric.buildActivity(SearchAc.class, new Intent().putExtra("search_type_id", 1)).setup().get();
        ((EditText) search.findViewById(R.id.head_search_ll)).setText("瑜伽");
        assertEquals("用户编号或者Token为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownGymShowsTheServersAnswer() {
        // No gym has number "0", so the screen shows the server's message as a toast.
        Robolectric.buildActivity(GymDetailsAc.class, new Intent().putExtra("gym_details_id", "0")).setup();
        Harness.waitFor(() -> "该健身房不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
