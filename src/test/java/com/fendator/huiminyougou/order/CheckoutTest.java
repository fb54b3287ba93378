/*
 * Exercises the order confirmation screen reached from the cart and from a goods detail's buy-now.
 * It checks shown totals, shipping fee and ship type switching, address picking, the remark
 * dialog, and what the server stores on submit. A cart checkout is opened through CartTest's
 * helpers. Every submit path ends in submitted(), which reads the started pay screen intent and
 * fetches the order's serials from the server. Prices in the assertions assume 12.8 for 101, 6.5
 * for 103 and 59 for 104.
 */
package com.fendator.huiminyougou.order;

import static com.fendator.huiminyougou.AppDriver.*;
import static com.fendator.huiminyougou.order.OrderFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.main.home.SelectAddressActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.shopcar_next.ShopCarNextActivity;
import com.fendator.huiminyougou.ui.paywait.PayWaitActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import server.State;

/** Checkout: from the cart with an address, fee, ship type and remark; a single item from its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckoutTest {

    /**
     * Resets driver and app state after every test.
     */
    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * First waits for the confirmation screen to finish. It then takes the PayWaitActivity intent
     * it started, requires howPay 1 and the exact payMoney string, and returns every server serial
     * created under that intent's orderId.
     */
    static List<JsonObject> submitted(ShopCarNextActivity next, String payMoney) {
        waitFor(next::isFinishing);
        Intent pay = started(next, PayWaitActivity.class);
        assertEquals(1, pay.getIntExtra("howPay", 0));
        assertEquals(payMoney, pay.getStringExtra("payMoney"));
        return server(s -> s.serialsOf(pay.getStringExtra("orderId")));
    }

    /**
     * With 101 x2 and 104 x1 all ticked, the goods sum is 2 × 12.8 + 59 = 84.6.
     */
    @Test
    public void cartCheckoutNeedsAddressGetsFeeAndSubmits() {
        startServer();
        String[] u = newUser("1357", "买家");
        saveAddress(u[0]);
        addCart(u[0], "101", 2);
        addCart(u[0], "104", 1);
        ShopCarActivity car = CartTest.openCart(u);
        waitFor(() -> CartTest.boxes(car).size() == 2);
        click(car.findViewById(R.id.rb_shop_car_select_all));
        click(car.findViewById(R.id.btn_shop_car_pay));
        ShopCarNextActivity next = follow(car, ShopCarNextActivity.class);
        waitFor(() -> texts(next.findViewById(R.id.rv_goods_shopcar_next)).containsAll(
                Arrays.asList("鲜果园", "红富士苹果", "X2", "丰收粮油", "东北大米", "X1")));
        assertEquals("￥84.6", text(next, R.id.tv_all_price));
        // Submitting before an address is chosen must be refused with the 请选择地址 toast.
        click(next.findViewById(R.id.bt_save_order));
        waitForToast("请选择地址");

        // The address picker is started for a result, and the test launches it by hand with the
        // captured intent. Tapping the single saved address finishes the picker, and its result is
        // fed back into the confirmation screen with receiveResult.
        click(next.findViewById(R.id.bt_select_address));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(next).getNextStartedActivityForResult();
        SelectAddressActivity select = launch(SelectAddressActivity.class, pick.intent);
        View page = select.getWindow().getDecorView();
        waitFor(() -> views(page, R.id.cl_item_rv_address_manager_root).size() == 1);
        click(views(page, R.id.cl_item_rv_address_manager_root).get(0));
        assertTrue(select.isFinishing());
        Shadows.shadowOf(next).receiveResult(pick.intent, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
        // The fee is loaded after the address arrives, so it is awaited. The total becomes 84.6 +
        // 8.0 = 92.6.
        waitFor(() -> "￥8.0".equals(text(next, R.id.tv_shipping_fee)));
        assertEquals("您选择的收货地址为: 2号楼202", text(next, R.id.tv_address));
        assertEquals("￥92.6", text(next, R.id.tv_all_price));

        // Pick-up zeroes the fee and returns the total to 84.6. Switching back to delivery
        // restores 92.6, so the fee is kept rather than refetched.
        click(next.findViewById(R.id.rb_our_qu));
        assertEquals("￥0.0", text(next, R.id.tv_shipping_fee));
        assertEquals("￥84.6", text(next, R.id.tv_all_price));
        click(next.findViewById(R.id.rb_butler_song));
        assertEquals("￥92.6", text(next, R.id.tv_all_price));

        // The remark is typed into the latest dialog and must show on the screen with the 留言:
        // prefix.
        click(next.findViewById(R.id.ll_leave_comments));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_shop_car_remark)).setText("放门口");
        click(remark.findViewById(R.id.btn_submit));
        assertEquals("留言:放门口", text(next, R.id.tv_leave_comments));

        click(next.findViewById(R.id.bt_save_order));
        // One submit yields two serials under one orderId. Each must carry the user, delivery ship
        // type 1, the remark and status 0, and the submitted items must be gone from the cart.
        List<JsonObject> placed = submitted(next, "92.6");
        assertEquals(2, placed.size());
        for (JsonObject se : placed) {
            assertEquals(u[0], State.s(se, "user"));
            assertEquals(1, State.n(se, "shipType"));
            assertEquals("放门口", State.s(se, "remark"));
            assertEquals(0, State.n(se, "orderStatus"));
        }
        assertEquals(0, CartTest.cart(u[0]).size());
    }

    /**
     * 3 × 12.8 = 38.4 with pick-up and no fee. When no remark was entered, the stored remark must
     * be absent (null), not an empty string.
     */
    @Test
    public void cartPickUpShowsRoundedTotalAndSendsNoRemark() {
        startServer();
        String[] u = newUser("1357", "买家");
        addCart(u[0], "101", 3);
        ShopCarActivity car = CartTest.openCart(u);
        waitFor(() -> CartTest.boxes(car).size() == 1);
        click(car.findViewById(R.id.rb_shop_car_select_all));
        click(car.findViewById(R.id.btn_shop_car_pay));
        ShopCarNextActivity next = follow(car, ShopCarNextActivity.class);
        click(next.findViewById(R.id.rb_our_qu));
        assertEquals("￥38.4", text(next, R.id.tv_all_price));
        click(next.findViewById(R.id.bt_save_order));
        assertNull(State.s(submitted(next, "38.4").get(0), "remark"));
    }

    /**
     * Buy-now from a goods detail goes through the spec popup straight to the confirmation screen
     * without touching the cart.
     */
    @Test
    public void singleItemPickUpFromGoodsDetail() {
        startServer();
        String[] u = newUser("1357", "买家");
        login(u[1], PWD);
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "103"));
        click(detail.findViewById(R.id.bt_shop_car));
        // The spec chooser is a PopupWindow rather than an activity, so it is found through the
        // application shadow's latest popup.
        View spec = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> texts(spec).containsAll(Arrays.asList("默认", "标准")));
        // Taps every shown tag. The chosen tags are sent joined by two spaces, as the guige
        // assertion at the end checks.
        for (View tag : views(spec, R.id.tv_item_rv_sample_tag)) click(tag);
        click(spec.findViewById(R.id.Bt_buy));
        ShopCarNextActivity next = follow(detail, ShopCarNextActivity.class);
        assertEquals("￥6.5", text(next, R.id.tv_all_price));
        click(next.findViewById(R.id.bt_save_order));
        waitForToast("请选择地址");

        // The address is required only for delivery, so after switching to pick-up the same submit
        // goes through with shipType 0.
        click(next.findViewById(R.id.rb_our_qu));
        click(next.findViewById(R.id.bt_save_order));
        List<JsonObject> placed = submitted(next, "6.5");
        assertEquals(1, placed.size());
        assertEquals(0, State.n(placed.get(0), "shipType"));
        JsonObject item = placed.get(0).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("103", State.s(item, "goodsId"));
        assertEquals("默认  标准", State.s(item, "guige"));
    }
}
