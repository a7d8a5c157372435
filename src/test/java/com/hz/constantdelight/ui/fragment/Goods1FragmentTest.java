/*
 * Tests the points shop against the test backend and offers static view helpers that other tests
 * import. shopWith starts the server, logs in, opens the main screen and then sets the user's
 * points on the store's user record. Each test follows screens by taking the started intent with
 * next and building it with open, which also checks where the intent points. find, tap and dialog
 * locate views by their visible text, including views inside dialogs.
 */
package com.hz.constantdelight.ui.fragment;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.activity.CustomerServiceActivity;
import com.hz.constantdelight.ui.activity.EditAddressActivity;
import com.hz.constantdelight.ui.activity.MainActivity;
import com.hz.constantdelight.ui.activity.OrderConfrimActivity;
import com.hz.constantdelight.ui.activity.OrderDetailActivity;
import com.hz.constantdelight.ui.activity.OrderFormActivity;
import com.hz.constantdelight.ui.activity.PayResultActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;
import standin.server.Store;

/**
 * Job "shop": goods paid with points, the delivery address, the order and its cancelling. Its
 * helpers (open, next, find, tap, dialog) serve the points and coupon tests too.
 */
@RunWith(AppRunner.class)
public class Goods1FragmentTest {
    private BackendServer server;
    private JsonObject user;

    @After
    public void stopServer() {
        // server is still null when a test fails before shopWith, so stopping is skipped.
        if (server != null) server.stop();
    }

    /** The shop tab of the main screen for a user with the given points. */
    private MainActivity shopWith(int points) throws Exception {
        server = JobSupport.startServer();
        JobSupport.login(server, "13900000151");
        // The store hands back its live record. Setting point here changes what the server sees,
        // and later asserts read the server's updates from this same object.
        user = server.store().first("user", Store.where("mobile", "13900000151"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(500);
        user.addProperty("point", points);
        main.findViewById(R.id.tvTabMarket).performClick();
        settle(1000);
        return main;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails with the screen's name if nothing was started, and fails if the intent targets
        // another class. Only then is the screen built and given a second to load.
        assertNotNull(screen.getSimpleName() + " is opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(1000);
        return activity;
    }

    public static Intent next() {
        // Pops the next activity started anywhere in the app. Each call consumes one, so null
        // means nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The shown view with the text, or null. */
    public static View find(View root, String text) {
        // contentEquals compares the characters of any CharSequence. The search is depth-first in
        // child order, returns the first match, and does not check visibility.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Taps the text as a user would: its nearest clickable view, after the app's 500 ms tap guard. */
    public static void tap(View root, String text) throws InterruptedException {
        Thread.sleep(500);
        View v = find(root, text);
        assertNotNull(text + " is shown", v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        settle(1000);
    }

    /** Taps the exchange button of the good with that name (after the tap guard, as tap does). */
    public static void exchange(Activity screen, String goods) throws InterruptedException {
        // The good's name view shares a parent with its btn_convert. There is no settle
        // afterwards, so callers take next() and open does the waiting.
        Thread.sleep(500);
        ((View) find(screen.getWindow().getDecorView(), goods).getParent()).findViewById(R.id.btn_convert).performClick();
    }

    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The newest dialog on screen that shows the text (others may have opened over it). */
    public static View dialog(String text) {
        // Searches from newest to oldest and skips dialogs that are listed but no longer showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View decor = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && find(decor, text) != null) return decor;
        }
        return null;
    }

    @Test
    public void exchangeAGoodForPointsToANewAddressAndSeeTheOrder() throws Exception {
        // The user starts with 120 points.
        MainActivity main = shopWith(120);
        exchange(main, "运动水杯");
        OrderConfrimActivity confirm = open(OrderConfrimActivity.class, next());
        tap(confirm.getWindow().getDecorView(), "新增收货地址");

        // The add-address entry starts the editor for a result, so the intent is read with
        // getNextStartedActivityForResult rather than next.
        ShadowActivity.IntentForResult toEditor = shadowOf(confirm).getNextStartedActivityForResult();
        EditAddressActivity editor = open(EditAddressActivity.class, toEditor.intent);
        ((EditText) editor.findViewById(R.id.tv_name)).setText("张三");
        ((EditText) editor.findViewById(R.id.tv_phone_num)).setText("13900000151");
        ((EditText) editor.findViewById(R.id.tv_address_detail)).setText("文三路100号");
        tap(editor.getWindow().getDecorView(), "所在地区");
        // Each tap picks one level of the region, from province down to street. dialog() takes the
        // latest dialog each time, so a dialog opened for a later level is still found.
        for (String region : new String[]{"浙江省", "杭州市", "西湖区", "西溪街道"}) {
            tap(dialog(), region);
        }
        tap(editor.getWindow().getDecorView(), "保存");
        // The store held no address before, so the first record is the one just saved.
        assertEquals("浙江省", server.store().first("address", r -> true).get("provinceName").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Robolectric does not pass the editor's result back on its own. Handing it to confirm is
        // what updates the name and phone line.
        shadowOf(confirm).receiveResult(toEditor.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("张三 13900000151", ((TextView) confirm.findViewById(R.id.tv_title_and_phone)).getText().toString());

        tap(confirm.getWindow().getDecorView(), "提交订单");
        JsonObject order = server.store().first("commodityorder", Store.where("userId", user.get("id")));
        // 120 points falling to 70 implies the good costs 50 points.
        assertEquals("the good's price is paid with points", 70, user.get("point").getAsInt());
        // One unit is taken from stock, so 19 implies the good was seeded with 20.
        assertEquals(19, server.store().first("commodity", Store.where("name", "运动水杯")).get("stock").getAsInt());
        PayResultActivity result = open(PayResultActivity.class, next());
        tap(result.getWindow().getDecorView(), "查看订单");
        Intent toDetail = next();
        // The order detail is keyed by the order's orderNo, passed in the order_id extra.
        assertEquals(order.get("orderNo").getAsString(), toDetail.getStringExtra("order_id"));
        OrderDetailActivity detail = open(OrderDetailActivity.class, toDetail);
        assertEquals("备货中，请耐心等待…", ((TextView) detail.findViewById(R.id.tv_status_info)).getText().toString());
        assertEquals("浙江省杭州市西湖区西溪街道 文三路100号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void anOrderThePointsNoLongerCoverIsRefused() throws Exception {
        MainActivity main = shopWith(120);
        // A default address is inserted so the confirm screen opens with an address already set.
        JsonObject address = new JsonObject();
        address.add("userId", user.get("id"));
        address.addProperty("name", "张三");
        address.addProperty("isDefault", 1);
        server.store().insert("address", address);
        exchange(main, "计数跳绳");
        OrderConfrimActivity confirm = open(OrderConfrimActivity.class, next());
        // Points drop to 60 after the confirm screen has opened, so the shortage only shows at
        // submission. Then no order is created, the points stay at 60, and no result screen
        // starts.
        user.addProperty("point", 60);

        tap(confirm.getWindow().getDecorView(), "提交订单");
        assertTrue(ShadowToast.showedToast("积分不足"));
        assertNull(server.store().first("commodityorder", Store.where("userId", user.get("id"))));
        assertEquals(60, user.get("point").getAsInt());
        assertNull(next());
    }

    @Test
    public void aWaitingOrderIsCancelledWithItsPointsBackAShippedOneGoesToService() throws Exception {
        MainActivity main = shopWith(0);
        JsonObject order = new JsonObject();
        order.add("userId", user.get("id"));
        order.addProperty("orderNo", "202601010001");
        order.addProperty("commodityId", 202);
        order.addProperty("commodityName", "计数跳绳");
        order.addProperty("payment", "100");
        order.addProperty("status", 1);
        server.store().insert("commodityorder", order);
        // deepCopy gives a separate record. It has its own orderNo and status 2, while the first
        // order stays at status 1.
        JsonObject shipped = order.deepCopy();
        shipped.addProperty("orderNo", "202601010002");
        shipped.addProperty("status", 2);
        server.store().insert("commodityorder", shipped);

        tap(main.getWindow().getDecorView(), "全部订单");
        OrderFormActivity orders = open(OrderFormActivity.class, next());
        // The first cancel label found belongs to the order with status 1.
        tap(orders.getWindow().getDecorView(), "取消");
        tap(dialog(), "确定");
        // order is the store's live record, so it reads status 0 after cancelling. Refunding its
        // payment turns 0 points into 100, and stock 11 implies 10 before the unit came back.
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(100, user.get("point").getAsInt());
        assertEquals(11, server.store().first("commodity", Store.where("id", 202)).get("stock").getAsInt());
        assertTrue(ShadowToast.showedToast("订单取消成功"));
        // Contact service is tapped on the order with status 2, and it must start
        // CustomerServiceActivity.
        tap(orders.getWindow().getDecorView(), "联系客服");
        open(CustomerServiceActivity.class, next());
    }
}
