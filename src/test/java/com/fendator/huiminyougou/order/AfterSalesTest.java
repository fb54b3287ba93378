/*
 * Robolectric tests of after-sales flows started from the orders tab and of evaluating goods, on a
 * 360 by 2000 dp screen. Orders are seeded with OrderFixture's placeOrder and setStatus, and rows
 * are found by OrdersTest.row, which takes the expected status label. The status numbers match the
 * labels used: 1 "支付成功", 4 "已送达", 5 "已完成", 6 "退款中". Results are read back from the order's serial
 * record on the server.
 */
package com.fendator.huiminyougou.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.fendator.huiminyougou.AppDriver.*;
import static com.fendator.huiminyougou.order.OrderFixture.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.new_order.OrderEvaluateActivity;
import com.fendator.huiminyougou.ui.main.new_order.only_refund.OnlyRefundActivity;
import com.fendator.huiminyougou.ui.main.new_order.only_refund.RefundSuccessActivity;
import com.fendator.huiminyougou.ui.main.new_order.order_pay_after.OrderPayAfterActivity;
import com.fendator.huiminyougou.ui.main.new_order.refunds.RefundsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import server.State;

/** After-sales from the orders tab (refund only, return and refund, refund detail and revoke) and evaluating goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AfterSalesTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * The refund data is nested in the order's serial record.
     */
    static JsonObject refund(String serialId) {
        return serial(serialId).getAsJsonObject("refund");
    }

    @Test
    public void refundOnlyThenDetailAndRevokeAndReturnAndRefund() {
        startServer();
        String[] u = newUser("1357", "买家");
        String paid = placeOrder(u[0], "103", 2, null), delivered = placeOrder(u[0], "104", 1, null);
        setStatus(paid, 1);
        setStatus(delivered, 4);
        MainActivity main = OrdersTest.ordersTab(u);

        click(OrdersTest.row(main, paid, "支付成功").findViewById(R.id.bt_order_left));
        OrderPayAfterActivity after = follow(main, OrderPayAfterActivity.class);
        assertTrue(texts(after.findViewById(R.id.rv_order_pay_after)).contains("有机菠菜"));
        click(after.findViewById(R.id.bt_order_after_next));
        // The intent is kept so the refund screen can be launched again later without redoing the
        // flow.
        Intent toOnly = Shadows.shadowOf(after).getNextStartedActivity();
        OnlyRefundActivity only = launch(OnlyRefundActivity.class, toOnly);
        assertEquals("￥13.0", text(only, R.id.tv_order_after_only_refund_total_price));
        click(only.findViewById(R.id.ll_order_after_only_refund_explanation));
        View reasons = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Two reasons are tapped, but the stored reason holds only the last one, with a trailing
        // comma.
        click(reasons.findViewById(R.id.ll_popup_image_does_not_match));
        click(reasons.findViewById(R.id.ll_popup_product_quality));
        click(reasons.findViewById(R.id.bt_order_popup_only_refund));
        click(only.findViewById(R.id.bt_order_after_next));
        waitFor(only::isFinishing);
        assertTrue(after.isFinishing());
        // Refund only sets status 6 and refundType 0; return and refund below gives refundType 1.
        assertEquals(6, status(paid));
        assertEquals("商品质量问题,", State.s(refund(paid), "refundReason"));
        assertEquals(0, State.n(refund(paid), "refundType"));
        OrdersTest.row(main, paid, "退款中");

        RefundSuccessActivity detail = follow(only, RefundSuccessActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(
                Arrays.asList("退款类型:仅退款", "退款金额:13.0", "商品质量问题,", "有机菠菜")));
        click(detail.findViewById(R.id.bt_refund_success_cancel));
        waitForToast("撤销成功");
        assertFalse(detail.findViewById(R.id.bt_refund_success_cancel).isEnabled());
        // Revoking sets the order back to 1 and disables the revoke button.
        assertEquals(1, status(paid));

        // With the order already in refund, a second application is refused and the screen stays
        // open.
        setStatus(paid, 6);
        OnlyRefundActivity again = launch(OnlyRefundActivity.class, toOnly);
        click(again.findViewById(R.id.bt_order_after_next));
        waitForToast("申请退款失败");
        assertFalse(again.isFinishing());

        click(OrdersTest.row(main, delivered, "已送达").findViewById(R.id.bt_order_left));
        OrderPayAfterActivity after2 = follow(main, OrderPayAfterActivity.class);
        click(after2.findViewById(R.id.ll_order_after_refunds));
        click(after2.findViewById(R.id.bt_order_after_next));
        RefundsActivity refunds = follow(after2, RefundsActivity.class);
        ((EditText) refunds.findViewById(R.id.et_refunds_explanation)).setText("米袋破损");
        click(refunds.findViewById(R.id.bt_refunds_next));
        waitFor(refunds::isFinishing);
        assertTrue(after2.isFinishing());
        started(refunds, RefundSuccessActivity.class);
        assertEquals(1, State.n(refund(delivered), "refundType"));
        assertEquals("米袋破损", State.s(refund(delivered), "refundReason"));
        OrdersTest.row(main, delivered, "退款中");
    }

    @Test
    public void evaluateGoodsOfACompletedOrder() {
        startServer();
        String[] u = newUser("1357", "买家");
        String done = placeOrder(u[0], "106", 1, null);
        setStatus(done, 5);
        MainActivity main = OrdersTest.ordersTab(u);
        View row = OrdersTest.row(main, done, "已完成");
        // The first evaluate button in the row opens the evaluation for that goods item.
        click(views(row, R.id.bt_order_pingjia).get(0));
        OrderEvaluateActivity eval = follow(main, OrderEvaluateActivity.class);
        assertTrue(texts(eval.getWindow().getDecorView()).containsAll(Arrays.asList("生抽酱油", "X1")));

        click(eval.findViewById(R.id.ll_order_evaluate_goods));
        click(eval.findViewById(R.id.ll_order_evaluate_service_one));
        // Each tap fills only the star that was tapped; its neighbour stays empty.
        assertEquals(R.drawable.collection, star(eval, R.id.iv_order_evaluate_goods));
        assertEquals(R.drawable.collection_normal, star(eval, R.id.iv_order_evaluate_goods_one));
        assertEquals(R.drawable.collection, star(eval, R.id.iv_order_evaluate_service_one));
        assertEquals(R.drawable.collection_normal, star(eval, R.id.iv_order_evaluate_service));

        click(eval.findViewById(R.id.btn_feedback_ok));
        // Sending without content is rejected with a toast.
        waitForToast("请输入评价内容");
        ((EditText) eval.findViewById(R.id.et_feedback_content)).setText("酱油很香");
        click(eval.findViewById(R.id.btn_feedback_ok));
        waitForToast("评价成功");
        assertTrue(eval.isFinishing());
        boolean listed = false;
        // The new comment must appear in the server's comment list for goods 106.
        for (JsonElement c : api("goods/getGoodsComment", "goodsId", "106").getAsJsonArray("result")) {
            listed |= "酱油很香".equals(State.s(c.getAsJsonObject(), "content"));
        }
        assertTrue(listed);
        // The order item is marked as commented.
        assertEquals(1, State.n(serial(done).getAsJsonArray("items").get(0).getAsJsonObject(), "isComment"));
    }

    /**
     * Returns the resource id the image's drawable was created from.
     */
    static int star(OrderEvaluateActivity a, int id) {
        return Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
