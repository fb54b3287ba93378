/*
 * Drives the orders tab of the main screen against orders placed directly on the server and moved
 * to given statuses. The tests check each row's status text, its buttons, and what each button
 * starts or changes on the server, plus the order detail screen. Rows are found by their shown
 * serial id and awaited until the expected status text appears, because the list fills and
 * refreshes asynchronously. The very tall screen setting keeps all ten rows of the status test
 * laid out, since views() collects only shown views.
 */
package com.fendator.huiminyougou.order;

import static com.fendator.huiminyougou.AppDriver.*;
import static com.fendator.huiminyougou.order.OrderFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.OrderIndex;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.new_order.detail.OrderDetailActivity;
import com.fendator.huiminyougou.ui.main.new_order.only_refund.RefundSuccessActivity;
import com.fendator.huiminyougou.ui.main.new_order.order_pay_after.OrderPayAfterActivity;
import com.fendator.huiminyougou.ui.paywait.PayWaitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The orders tab: rows by status, what each shown button does, and the order detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class OrdersTest {

    /**
     * Resets driver and app state after every test.
     */
    @After
    public void leave() {
        AppDriver.leave();
    }

    /** Signs in and opens the orders tab of the main screen. */
    static MainActivity ordersTab(String[] u) {
        // The tab bar is reached by position: the pager's parent's second child holds the tabs,
        // and its fourth cell is tapped, or that cell's first child when the cell is a group. The
        // pager must then be on page 3.
        login(u[1], PWD);
        MainActivity main = launch(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.vp_main);
        View cell = ((ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1)).getChildAt(3);
        click(cell instanceof ViewGroup ? ((ViewGroup) cell).getChildAt(0) : cell);
        assertEquals(3, pager.getCurrentItem());
        return main;
    }

    /** The shown row of the order with this serial, waiting until it is there with the status text. */
    static View row(Activity main, String serialId, String status) {
        // The one-element array carries the found row out of the lambda, which can only capture
        // effectively final locals. The wait ends only when the row exists and its status text
        // already equals the expected one.
        View[] found = new View[1];
        waitFor(() -> (found[0] = findRow(main, serialId)) != null && status.equals(text(found[0], R.id.tv_order_status)));
        return found[0];
    }

    /**
     * Matches rows on the shown serial id text and returns null when no shown row has it, which
     * the delete checks wait for.
     */
    static View findRow(Activity main, String serialId) {
        for (View r : views(main.findViewById(R.id.rv_order_fragment), R.id.ll_order_item)) {
            if (serialId.equals(text(r, R.id.tv_order_id))) return r;
        }
        return null;
    }

    /**
     * The unpaid order is 103 x2 for pick-up (2 × 6.5 = 13.0). The other order is moved to status
     * 3, which shows 商家已送货.
     */
    @Test
    public void ordersTabPaysConfirmsAndDeletes() {
        startServer();
        String[] u = newUser("1357", "买家");
        String unpaid = placeOrder(u[0], "103", 2, null), sent = placeOrder(u[0], "104", 1, null);
        setStatus(sent, 3);
        MainActivity main = ordersTab(u);
        View a = row(main, unpaid, "待付款");
        assertEquals("13.0", text(a, R.id.tv_order_all_price));
        assertTrue(texts(a).containsAll(Arrays.asList("有机菠菜", "X2")));

        // The right button of an unpaid row opens the pay screen for that serial with the row's
        // amount.
        click(a.findViewById(R.id.bt_order_right));
        Intent pay = started(main, PayWaitActivity.class);
        assertEquals(1, pay.getIntExtra("howPay", 0));
        assertEquals(unpaid, pay.getStringExtra("serialId"));
        assertEquals("13.0", pay.getStringExtra("payMoney"));

        // Confirming receipt must show 已完成 and store status 5.
        click(row(main, sent, "商家已送货").findViewById(R.id.bt_order_right));
        confirm();
        row(main, sent, "已完成");
        assertEquals(5, status(sent));

        // The left button of an unpaid row deletes the order after confirmation, removing both the
        // row and the server serial.
        click(row(main, unpaid, "待付款").findViewById(R.id.bt_order_left));
        confirm();
        waitFor(() -> findRow(main, unpaid) == null);
        assertNull(serial(unpaid));
    }

    @Test
    public void eachStatusShowsItsButtonsAndEachShownButtonWorks() {
        startServer();
        String[] u = newUser("1357", "买家");
        // Each entry holds the status text, the left button text (null when hidden) and the right
        // button text. The array index is the status the order is moved to, except index 6.
        String[][] expect = {
                {"待付款", "删除订单", "立即支付"}, {"支付成功", "申请售后", "确认收货"}, {"商家已接单", "申请售后", "确认收货"},
                {"商家已送货", "申请售后", "确认收货"}, {"已送达", "申请售后", "确认收货"}, {"已完成", null, "删除订单"},
                {"退款中", "撤销退款", "退款详情"}, {"已退款", null, "退款详情"}, {"交易关闭", null, "删除订单"},
                {"商家已送货", "申请售后", "确认收货"}};
        String[] serial = new String[10];
        for (int st = 0; st < 10; st++) {
            serial[st] = placeOrder(u[0], "106", 1, null);
            // Order 6 is first moved to status 2 so that the refund request below can move it into
            // refund. Status 9 is expected to show the same as 3.
            setStatus(serial[st], st == 6 ? 2 : st);
        }
        api("order/applyRefund", "serial_id", serial[6], "refundType", "0", "refundReason", "配送问题,");
        MainActivity main = ordersTab(u);
        for (int st = 0; st < 10; st++) {
            View r = row(main, serial[st], expect[st][0]);
            assertEquals(expect[st][1] != null, r.findViewById(R.id.bt_order_left).isShown());
            if (expect[st][1] != null) assertEquals(expect[st][1], text(r, R.id.bt_order_left));
            assertEquals(expect[st][2], text(r, R.id.bt_order_right));
        }
        // For the in-progress statuses, the left button opens after-sales with the row's order
        // object, and the right button confirms receipt to status 5.
        for (int st : new int[]{1, 2, 3, 4, 9}) {
            click(row(main, serial[st], expect[st][0]).findViewById(R.id.bt_order_left));
            Intent after = started(main, OrderPayAfterActivity.class);
            assertEquals(serial[st], ((OrderIndex.ResultBean.OrderCustomListBean) after.getSerializableExtra("shopOrder")).getSerialId());
            click(row(main, serial[st], expect[st][0]).findViewById(R.id.bt_order_right));
            confirm();
            row(main, serial[st], "已完成");
            assertEquals(5, status(serial[st]));
        }
        for (int st : new int[]{6, 7}) {
            click(row(main, serial[st], expect[st][0]).findViewById(R.id.bt_order_right));
            Intent detail = started(main, RefundSuccessActivity.class);
            assertEquals(serial[st], detail.getStringExtra("serialId"));
            // The default is the opposite of the expected value, so a missing isRefund extra fails
            // the check. Only the refunded order (7) must pass true.
            assertEquals(st == 7, detail.getBooleanExtra("isRefund", st != 7));
        }
        // Cancelling the refund must toast 撤销成功 and return order 6 to status 2, shown as 商家已接单.
        click(row(main, serial[6], "退款中").findViewById(R.id.bt_order_left));
        waitForToast("撤销成功");
        row(main, serial[6], "商家已接单");
        assertEquals(2, status(serial[6]));
        // For completed and closed orders, the right button deletes the order after confirmation.
        for (int st : new int[]{5, 8}) {
            click(row(main, serial[st], expect[st][0]).findViewById(R.id.bt_order_right));
            confirm();
            waitFor(() -> findRow(main, serial[st]) == null);
            assertNull(serial(serial[st]));
        }
    }

    @Test
    public void orderDetailShowsShopGoodsAddressAndSums() {
        startServer();
        String[] u = newUser("1357", "买家");
        // One order is delivered to a saved address and the other is picked up, so the detail must
        // show the consignee block in one case and the pick-up address in the other.
        String delivered = placeOrder(u[0], "101", 2, saveAddress(u[0])), pickUp = placeOrder(u[0], "104", 1, null);
        MainActivity main = ordersTab(u);

        click(row(main, delivered, "待付款"));
        OrderDetailActivity detail = follow(main, OrderDetailActivity.class);
        // The detail loads asynchronously, so the total is awaited before the message text is
        // read.
        waitFor(() -> text(detail, R.id.tv_total_price).equals("¥30.6"));
        assertEquals("待付款", text(detail, R.id.tv_order_statue));
        String msg = text(detail, R.id.tv_order_msg);
        assertTrue(msg, msg.startsWith("姓名：张三\t\t\t13900000000 \n配送地址：宿州市埇桥区淮海路2号楼202\n订单编号：" + delivered + "\n订单时间："));
        assertTrue(msg, msg.endsWith("\n支付金额：¥30.6"));
        waitFor(() -> texts(detail.findViewById(R.id.rv_order_detail)).containsAll(Arrays.asList("鲜果园", "红富士苹果", "X2")));

        click(row(main, pickUp, "待付款"));
        OrderDetailActivity store = follow(main, OrderDetailActivity.class);
        waitFor(() -> text(store, R.id.tv_order_msg).startsWith("取货地址: 宿州市埇桥区淮海路12号\n订单编号：" + pickUp));
        assertEquals("¥59.0", text(store, R.id.tv_total_price));
        waitFor(() -> texts(store.findViewById(R.id.rv_order_detail)).containsAll(Arrays.asList("丰收粮油", "东北大米", "X1")));
    }
}
