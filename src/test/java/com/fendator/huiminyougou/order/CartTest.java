/*
 * Drives the shopping cart screen under Robolectric against a stub server. Each test seeds cart
 * items over HTTP, opens the cart from the main screen's cart button, then taps checkboxes,
 * plus/minus, select-all, the edit-mode delete and pay. It checks the shown total against the
 * server's cart records and the intent that checkout receives. The static helpers openCart, boxes,
 * total and cart are also used by CheckoutTest, and each test starts its own server while the
 * @After method tears the driver down.
 */
package com.fendator.huiminyougou.order;

import static com.fendator.huiminyougou.AppDriver.*;
import static com.fendator.huiminyougou.order.OrderFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.shopcar_next.ShopCarNextActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.State;
import server.StubServer;

/** The cart from the home cart button: shops, ticks and the total, +/-, delete, checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CartTest {

    /**
     * Runs after every test so that activities and server state from one test do not reach the
     * next.
     */
    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * The user array from newUser holds the server user id at [0] and the login name at [1]. The
     * method signs in with the shared password, launches MainActivity, taps its cart button and
     * returns the ShopCarActivity that the tap started.
     */
    static ShopCarActivity openCart(String[] user) {
        login(user[1], PWD);
        MainActivity main = launch(MainActivity.class, null);
        click(main.findViewById(R.id.ft_shop_car));
        return follow(main, ShopCarActivity.class);
    }

    /**
     * These are the per-item checkboxes of the cart list, in layout order. Index 0 is the first
     * item row across all shops, and because views() collects only shown views, a row that is not
     * laid out is not counted.
     */
    static List<CheckBox> boxes(ShopCarActivity car) {
        return views(car.findViewById(R.id.rv_shop_car_root_list), R.id.cb_item_rv_shop_car_goods_list);
    }

    /**
     * Strips the currency sign and the 元 suffix before parsing, so "￥38.4元" becomes 38.4.
     */
    static double total(ShopCarActivity car) {
        return Double.parseDouble(text(car, R.id.tv_shop_car_money).replace("￥", "").replace("元", ""));
    }

    /** The user's cart items on the server. */
    static List<JsonObject> cart(String userId) {
        // The items come back in the server's stored order, which the tests expect to match the
        // row order, with index 0 being the first item added.
        return server(s -> where(s.carts, c -> userId.equals(State.s(c, "user"))));
    }

    /**
     * Seeds 101 x2, 103 x1 and 104 x1. The assertions assume unit prices of 12.8, 6.5 and 59.
     */
    @Test
    public void cartByShopTicksTotalQuantityDeleteAndCheckout() {
        startServer();
        // Opening the cart without signing in must finish the cart screen at once and start
        // LoginActivity.
        ShopCarActivity guest = launch(ShopCarActivity.class, null);
        assertTrue(guest.isFinishing());
        started(guest, LoginActivity.class);
        String[] u = newUser("1357", "买家");
        addCart(u[0], "101", 2);
        addCart(u[0], "103", 1);
        addCart(u[0], "104", 1);
        ShopCarActivity car = openCart(u);
        View list = car.findViewById(R.id.rv_shop_car_root_list);
        waitFor(() -> boxes(car).size() == 3);
        // Drops texts starting with ¥, 规 or a digit (prices, specs, counts), leaving shop and
        // goods names. Two shops are shown, with 101 and 103 under the first and 104 under the
        // second.
        assertEquals("[鲜果园, 红富士苹果, 有机菠菜, 丰收粮油, 东北大米]", where(texts(list), t -> !t.matches("[¥规\\d].*")).toString());

        // Ticking row 0 (101 x2) gives 25.6, and adding row 2 (104) gives 25.6 + 59 = 84.6.
        click(boxes(car).get(0));
        assertEquals(2 * 12.8, total(car), 1e-6);
        click(boxes(car).get(2));
        assertEquals(2 * 12.8 + 59, total(car), 1e-6);

        // Plus on row 0 must update both the server quantity and the on-screen total, to 3 × 12.8
        // + 59 = 97.4. Both depend on a server round trip, so they are awaited.
        click(views(list, R.id.iv_item_rv_shop_car_goods_list_plug).get(0));
        waitFor(() -> State.n(cart(u[0]).get(0), "goodsNum") == 3);
        waitFor(() -> Math.abs(total(car) - (3 * 12.8 + 59)) < 1e-6);
        assertEquals("3", text(list, R.id.tv_item_rv_shop_car_goods_list_num));
        click(views(list, R.id.iv_item_rv_shop_car_goods_list_desc).get(0));
        waitFor(() -> State.n(cart(u[0]).get(0), "goodsNum") == 2 && "2".equals(text(list, R.id.tv_item_rv_shop_car_goods_list_num)));

        // Select-all adds the still-unticked 103: 25.6 + 6.5 + 59 = 91.1.
        click(car.findViewById(R.id.rb_shop_car_select_all));
        assertEquals(2 * 12.8 + 6.5 + 59, total(car), 1e-6);

        // Enters edit mode with every box ticked. Tapping rows 0 and 2 unticks them, so only 103
        // stays ticked and the delete button reads 删除(1).
        click(car.findViewById(R.id.tv_shop_car_finish));
        click(boxes(car).get(0));
        click(boxes(car).get(2));
        assertEquals("删除(1)", text(car, R.id.btn_shop_car_delete));
        click(car.findViewById(R.id.btn_shop_car_delete));
        confirm();
        // After the confirmed delete, only 101 and 104 remain, both on the server and in the list.
        waitFor(() -> cart(u[0]).size() == 2 && boxes(car).size() == 2);
        assertEquals("[101, 104]", "[" + State.s(cart(u[0]).get(0), "goodsId") + ", " + State.s(cart(u[0]).get(1), "goodsId") + "]");

        // Leaves edit mode and ticks row 1 (now 104). The checkout intent must carry only that
        // item's cartItemId.
        click(car.findViewById(R.id.tv_shop_car_finish));
        click(boxes(car).get(1));
        click(car.findViewById(R.id.btn_shop_car_pay));
        assertEquals(State.s(cart(u[0]).get(1), "cartItemId"), started(car, ShopCarNextActivity.class).getStringExtra("cartItemIds"));
    }

    /**
     * Two cart items share goods 101 but have different specs, so ticks must follow each item
     * rather than the goods id.
     */
    @Test
    public void ticksFollowCartItemsNotGoods() {
        startServer();
        String[] u = newUser("1357", "买家");
        // Called directly because addCart sends no guige parameter.
        api("cart/addCartItem", "userId", u[0], "goodsId", "101", "goodsNum", "3", "guige", "青色  10斤");
        api("cart/addCartItem", "userId", u[0], "goodsId", "101", "goodsNum", "1", "guige", "红色  5斤");
        addCart(u[0], "104", 2);
        ShopCarActivity car = openCart(u);
        waitFor(() -> boxes(car).size() == 3);
        click(boxes(car).get(0));
        // Only the first 101 item is counted: 3 × 12.8 = 38.4.
        assertEquals("￥38.4元", text(car, R.id.tv_shop_car_money));
        // Changing the quantity of row 2 reloads it, and the tick pattern must stay [true, false,
        // false] afterwards.
        click(views(car.findViewById(R.id.rv_shop_car_root_list), R.id.iv_item_rv_shop_car_goods_list_plug).get(2));
        waitFor(() -> State.n(cart(u[0]).get(2), "goodsNum") == 3);
        waitFor(() -> "3".equals(text(views(car.findViewById(R.id.rv_shop_car_root_list), R.id.tv_item_rv_shop_car_goods_list_num).get(2))));
        assertEquals("[true, false, false]", "[" + boxes(car).get(0).isChecked() + ", " + boxes(car).get(1).isChecked() + ", " + boxes(car).get(2).isChecked() + "]");
        click(car.findViewById(R.id.btn_shop_car_pay));
        assertEquals(State.s(cart(u[0]).get(0), "cartItemId"), started(car, ShopCarNextActivity.class).getStringExtra("cartItemIds"));
    }

    /**
     * A paid membership switches the cart to member prices, which the assertions take as 9.9 for
     * 101 and 49 for 104.
     */
    @Test
    public void memberTotalSumsMemberPrices() {
        startServer();
        String[] u = newUser("1357", "买家");
        api("user/purchaseMember", "userId", u[0], "payType", "Alipay", "purWays", "QUARTER");
        // The membership purchase is only recorded as paid once the stub server marks it paid for
        // this user.
        assertTrue(StubServer.markPaid(u[0]));
        addCart(u[0], "101", 2);
        addCart(u[0], "104", 1);
        ShopCarActivity car = openCart(u);
        waitFor(() -> boxes(car).size() == 2);
        click(boxes(car).get(0));
        // Member totals: 2 × 9.9 = 19.8, then 19.8 + 49 = 68.8 with select-all.
        assertEquals(2 * 9.9, total(car), 1e-6);
        click(car.findViewById(R.id.rb_shop_car_select_all));
        assertEquals(2 * 9.9 + 49, total(car), 1e-6);
    }
}
