/*
 * Drives the QR check-in from the home screen's scan tab. Each test puts the text the camera
 * should read into the system property stub.qrcode.text, opens IndexAc, answers its permission
 * requests and taps the scan tab. A code whose fitnessNumber has orders starts QRCodeAc, which the
 * test then builds from that same intent. Codes with no orders, or with no fitnessNumber, leave a
 * dialog that must be confirmed. Login and the server store come from Harness, and WalletTest's
 * helpers do the taps, rows and dialogs.
 */
package com.ixrabex.gym;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixrabex.gym.ui.ac.IndexAc;
import com.ixrabex.gym.ui.ac.QRCodeAc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixrabex.gym.WalletTest.ok;
import static com.ixrabex.gym.WalletTest.row;
import static com.ixrabex.gym.WalletTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR check-in: the scan tab of IndexAc, then the scanned gym's orders in QRCodeAc. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {
    @Before
    public void login() {
        Harness.login(WalletTest.USER);
    }

    @After
    public void noScan() {
        Harness.end();
        // Cleared after each test so that a later scan in the same run does not read this test's
        // text.
        System.clearProperty("stub.qrcode.text");
    }

    /** Opens the scan tab of the home screen with the camera seeing the text. */
    private IndexAc scan(String text) {
        System.setProperty("stub.qrcode.text", text);
        IndexAc index = Robolectric.buildActivity(IndexAc.class).setup().get();
        // Permission requests from the new activity are answered as allowed before the scan tab is
        // tapped.
        Harness.allowPermissions(index);
        tap(index.findViewById(R.id.index_rb_item_qrcode));
        return index;
    }

    private static Intent started(IndexAc index, Class<?> screen) {
        // Drains the started-activity queue until a match. Intents without a component, and those
        // for other screens, are consumed and dropped. Null means nothing matched yet, so the
        // caller's wait tries again.
        for (Intent next; (next = shadowOf(index).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aGymsCodeListsItsOrdersAndAnOrderDrawsARedPacket() {
        IndexAc index = scan("https://gym.example/checkin?fitnessNumber=18061310065603");
        // A one-slot array lets the lambda below hand back the matched intent, since a lambda can
        // only capture effectively final locals.
        Intent[] orders = new Intent[1];
        Harness.waitFor(() -> (orders[0] = started(index, QRCodeAc.class)) != null);
        // The fitnessNumber taken from the URL's query arrives as the order screen's extra.
        assertEquals("18061310065603", orders[0].getStringExtra("qrcode_order_info_id"));
        QRCodeAc ac = Robolectric.buildActivity(QRCodeAc.class, orders[0]).setup().get();
        assertTrue(Harness.texts(row(ac, R.id.qrcode_ry, 0)).contains("18120510000004"));
        // no order picked yet
        tap(ac.findViewById(R.id.qrcode_btn_get_red));
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        JsonObject user = Harness.server().store.user(WalletTest.USER);
        double before = user.get("redPacketMoney").getAsDouble();
        tap(row(ac, R.id.qrcode_ry, 0).findViewById(R.id.item_qrcode_ll));
        tap(ac.findViewById(R.id.qrcode_btn_get_red));
        JsonObject order = Harness.server().store.find("buyServices", "buyServiceNumber", "18120510000004");
        // The test waits until the store's order has a redPacketMoney, which the draw sets.
        Harness.waitFor(() -> order.has("redPacketMoney"));
        // The dialog shows the amount with two decimals, so 3.2 becomes 3.20.
        String drawn = String.format("%.2f", order.get("redPacketMoney").getAsDouble());
        ok("恭喜获得红包" + drawn + "元");
        assertTrue(ac.isFinishing());
        assertEquals(1, order.get("buyServiceType").getAsInt());
        // The user's red packet total grows by exactly the drawn amount: 12.5 before and 3.2 drawn
        // gives 15.7, within 0.001.
        assertEquals(before + order.get("redPacketMoney").getAsDouble(), user.get("redPacketMoney").getAsDouble(), 0.001);
    }

    @Test
    public void aGymWithoutOrdersSaysSo() {
        scan("https://gym.example/checkin?fitnessNumber=18061310065602");
        ok("暂无订单");
        // the scan starts again, and the camera sees the same code
        Harness.waitFor(() -> WalletTest.dialog("暂无订单") != null);
    }

    @Test
    public void anUnreadableCodeScansAgain() {
        scan("https://gym.example/other");
        ok("无法解析该健身房二维码");
        // the scan starts again, and the camera sees the same code
        Harness.waitFor(() -> WalletTest.dialog("无法解析该健身房二维码") != null);
    }
}
