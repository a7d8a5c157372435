/*
 * Opens the membership screen, taps 支付 and follows the first row of the guide dialog. It then
 * builds WXPayEntryActivity and checks that no screen was started and that nothing arrived on the
 * "user_pay_finish" bus channel. Finally it dismisses the dialog with 取消.
 */
package com.hz.constantdelight.ui.activity.pay;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.dialog;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.next;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.R;
import com.hz.constantdelight.wxapi.WXPayEntryActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job "pay": the membership screen opens and shows its guide, and no payment is made. */
@RunWith(AppRunner.class)
public class PayActivityTest {

    @Test
    public void thePayScreenOpensAndGrantsNothing() throws Exception {
        List<Integer> paid = new ArrayList<>();
        // The observer is registered before the screen is built, so a result posted during setup
        // would still be caught.
        LiveEventBus.get("user_pay_finish", Integer.class).observeForever(paid::add);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        tap(pay.getWindow().getDecorView(), "支付");
        RecyclerView guide = dialog().findViewById(R.id.dataList);
        guide.getChildAt(0).performClick();
        settle(500);
        // The entry screen is built with no intent; its setup must not post a payment result.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        settle(500);
        assertNull("nothing is started", next());
        assertFalse("no payment result", paid.size() > 0);
        tap(dialog(), "取消");
        // After 取消, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
