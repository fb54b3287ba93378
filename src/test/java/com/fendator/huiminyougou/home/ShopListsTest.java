/*
 * Covers the home lists that group goods or shops by tab or type, the presale reservation form and
 * adding to the cart from a list, all against the stub server. Most tests open a screen from a
 * home-page button, wait for its list, tap a tab, wait for the narrowed list and check the goods
 * id a tapped row passes on. Cart and reservation checks wait for the app's toast, then read the
 * server's state back through AppDriver.server and Home.inCart. The failed-load test cuts the
 * network with Home.network and restores it in finally, so later tests reach the server again.
 */
package com.fendator.huiminyougou.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.service.GoodsPresellService;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.home.HomeFragment;
import com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodCart3Id.CityCart3IdDetailActivity;
import com.fendator.huiminyougou.ui.main.home.dailyspecial.DailySpecialActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.groupbuy.GroupBuyActivity;
import com.fendator.huiminyougou.ui.main.home.nearshop.NearShopActivity;
import com.fendator.huiminyougou.ui.main.home.presale.BoutiquePresaleActivity;
import com.fendator.huiminyougou.ui.main.home.recommend.BoutiqueRecommendActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.home.supervalue.SuperValueActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.State;

/** Group buy, bulk deals, shops near the position, presale, boutique picks, the cart from these lists, failed loads. */
@RunWith(RobolectricTestRunner.class)
public class ShopListsTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    @Test
    public void groupBuyAndBulkDealsByTab() {
        AppDriver.startServer();
        MainActivity main = Home.open();
        // Group buy opens on ten tabs and a first list of ten rows.
        GroupBuyActivity group = AppDriver.open(main, AppDriver.page(main, HomeFragment.class).findViewById(R.id.ll_home_pingdantuangou), GroupBuyActivity.class);
        RecyclerView tabs = group.findViewById(R.id.rv_group_buy_tab), list = group.findViewById(R.id.rv_more_group_buy);
        Home.waitRows(list, 10);
        assertEquals("[[水果], [调味], [保洁], [奶粉], [玩具], [尿裤], [童装], [护肤], [洗护], [彩妆]]", AppDriver.rowTexts(tabs).toString());
        // The 保洁 tab narrows the list to one service, whose row opens its detail with goods id
        // 109.
        AppDriver.row(tabs, "保洁").performClick();
        Home.waitRows(list, 1);
        AppDriver.row(list, "全屋深度保洁").performClick();
        Home.assertOpened(group, GoodsDetailActivity.class, "goodsId", "109");

        // Bulk deals share the group-buy layout ids but hold their own tabs and goods: three rows
        // before a tab is picked, one under 维修.
        SuperValueActivity bulk = AppDriver.open(main, AppDriver.page(main, HomeFragment.class).findViewById(R.id.ll_home_chaozhiliangfan), SuperValueActivity.class);
        RecyclerView bulkTabs = bulk.findViewById(R.id.rv_group_buy_tab), bulkList = bulk.findViewById(R.id.rv_more_group_buy);
        Home.waitRows(bulkList, 3);
        AppDriver.row(bulkTabs, "维修").performClick();
        Home.waitRows(bulkList, 1);
        assertEquals("[空调清洗, ¥79.0, ¥99.0]", AppDriver.rowTexts(bulkList).get(0).toString());
    }

    @Test
    public void nearbyShopsEachWithItsOwnGoods() {
        AppDriver.startServer();
        MainActivity main = Home.open();
        // more shops than a page: the list has no load-more, so every shop comes in one answer
        AppDriver.server(s -> {
            // Adds seven shops of type 3 to the server's shop list, each with its own id, name and
            // coordinates.
            for (int i = 0; i < 7; i++) s.shops.add(State.o("id", "900" + i, "name", "新店" + i, "type", "3", "lat", "33.7", "lng", "117.1"));
            return null;
        });
        NearShopActivity near = AppDriver.open(main, AppDriver.row(main.findViewById(R.id.rv_shop_type), "附近好店"), NearShopActivity.class);
        RecyclerView shops = near.findViewById(R.id.rv_near_shop);
        // The expected row count is read back from the server after the additions, so every shop
        // must arrive in the single answer.
        int all = AppDriver.server(s -> s.shops.size());
        Home.waitRows(shops, all);
        // Each shop row lists its name, address and its own goods with prices; the fruit shop must
        // not show the first shop's goods.
        List<String> store = AppDriver.texts(AppDriver.row(shops, "惠民百货")), fruit = AppDriver.texts(AppDriver.row(shops, "鲜果园"));
        assertEquals("[惠民百货, 宿州市埇桥区人民路90号, 婴儿奶粉, ¥268.0, 益智积木, ¥59.0, 纸尿裤, ¥99.0]", store.toString());
        assertTrue(fruit.toString(), fruit.contains("红富士苹果") && !fruit.contains("婴儿奶粉"));
        // Goods sit in a list nested inside each shop row, and tapping one opens that goods'
        // detail.
        AppDriver.row(AppDriver.row(shops, "鲜果园").findViewById(R.id.itrm_rv_goods), "赣南脐橙").performClick();
        Home.assertOpened(near, GoodsDetailActivity.class, "goodsId", "102");
        // The shop-home view inside a row opens that shop's page with its id.
        AppDriver.row(shops, "丰收粮油").findViewById(R.id.ll_shop_home).performClick();
        Home.assertOpened(near, ShopHomeActivity.class, "shopId", "202");
        // A separate goods list on the screen opens details as well.
        AppDriver.row(near.findViewById(R.id.rv_shop_type_goods), "生抽酱油").performClick();
        Home.assertOpened(near, GoodsDetailActivity.class, "goodsId", "106");
    }

    @Test
    public void presaleListReservesThroughTheFormAndLocksIntoTheCart() {
        AppDriver.startServer();
        // Element 0 of the returned array is the new user's id, used below to find that user's
        // reservation and cart.
        String user = AppDriver.newUserSignedIn("1377", "住户")[0];
        MainActivity main = Home.open();
        BoutiquePresaleActivity presale = AppDriver.open(main, AppDriver.page(main, HomeFragment.class).findViewById(R.id.ll_home_jingpinyushou), BoutiquePresaleActivity.class);
        RecyclerView list = presale.findViewById(R.id.rv_boutique_presale);
        Home.waitRows(list, 2);
        // A presale row shows its end date, the booked count and the price.
        assertTrue(AppDriver.texts(AppDriver.row(list, "高筋面粉")).containsAll(java.util.Arrays.asList("2019-12-31 结束", "已预订15件", "￥22.0")));
        // The second service on the same path reads the same answer.
        assertEquals(list.getAdapter().getItemCount(), RetrofitManager.getInstance().create(GoodsPresellService.class).getGoodsPresell().blockingFirst().getGoodsList().size());
        presale.findViewById(R.id.iv_boutique_presale_banner).performClick();
        // The banner tap shows the reservation form, taken as the latest dialog.
        Dialog form = ShadowDialog.getLatestDialog();
        int[] fields = {R.id.et_create_user_name, R.id.et_create_user_phone, R.id.et_create_user_area, R.id.et_create_user_goods, R.id.et_create_user_remark};
        String[] values = {"赵先生", "13911112222", "砀山", "酥梨", "两箱"};
        // Fills the five form fields in the order of the two parallel arrays.
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        form.findViewById(R.id.btn_create_user_save).performClick();
        AppDriver.waitForToast("成功");
        assertFalse(form.isShowing());
        // The first reservation stored for this user; get throws if the form sent none.
        JsonObject r = AppDriver.server(s -> s.reserves.stream().filter(x -> user.equals(State.s(x, "user"))).findFirst().get());
        // The area field lands in produceArea and the goods field in goodsName, so the joined
        // order differs from the order the form was filled in.
        assertEquals("赵先生 13911112222 酥梨 砀山 两箱", String.join(" ", State.s(r, "userName"), State.s(r, "phone"),
                State.s(r, "goodsName"), State.s(r, "produceArea"), State.s(r, "remark")));
        // Locking a presale row puts its goods in the user's cart, checked as one unit of goods
        // 105.
        AppDriver.row(list, "高筋面粉").findViewById(R.id.btn_item_rv_boutique_presale_lock).performClick();
        AppDriver.waitForToast("已预定,请尽快到购物车付款");
        // inCart sums goodsNum over every cart entry of this user and goods.
        assertEquals(1, Home.inCart(user, "105"));
    }

    @Test
    public void boutiquePicksByCategory() {
        AppDriver.startServer();
        MainActivity main = Home.open();
        BoutiqueRecommendActivity picks = AppDriver.open(main, AppDriver.page(main, HomeFragment.class).findViewById(R.id.ll_findmore_re), BoutiqueRecommendActivity.class);
        RecyclerView tabs = picks.findViewById(R.id.rv_butler_recommend_tab), list = picks.findViewById(R.id.rv_boutique_presale);
        Home.waitRows(list, 3);
        assertEquals("[[红富士苹果, 9.9, 12.8], [生抽酱油, 8.5, 9.9], [日常保洁2小时, 68.0, 80.0]]", AppDriver.rowTexts(list).toString());
        AppDriver.row(tabs, "调味").performClick();
        Home.waitRows(list, 1);
        AppDriver.row(list, "生抽酱油").performClick();
        Home.assertOpened(picks, GoodsDetailActivity.class, "goodsId", "106");
    }

    @Test
    public void addingToTheCartFromAListNeedsAUser() {
        AppDriver.startServer();
        MainActivity main = Home.open();
        DailySpecialActivity daily = AppDriver.open(main, AppDriver.page(main, HomeFragment.class).findViewById(R.id.ll_home_tiantiantejia), DailySpecialActivity.class);
        RecyclerView goods = daily.findViewById(R.id.rv_daily_special_goods);
        // The specials list opened from the home button starts with ten rows.
        AppDriver.waitFor(() -> AppDriver.rows(goods).size() == 10);
        // Without a signed-in user, the add-to-cart button only shows the sign-in toast.
        AppDriver.row(goods, "口红").findViewById(R.id.iv_item_rv_daily_special_goods_add_shop_car).performClick();
        AppDriver.waitForToast("用户尚未登录，请登录");
        String user = AppDriver.newUserSignedIn("1377", "住户")[0];
        // The same tap after signing in adds one unit of goods 121 to that user's cart.
        AppDriver.row(goods, "口红").findViewById(R.id.iv_item_rv_daily_special_goods_add_shop_car).performClick();
        AppDriver.waitForToast("已加入购物车");
        assertEquals(1, Home.inCart(user, "121"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void failedLoadsCloseTheSpinner() {
        AppDriver.startServer();
        // Points the shared Retrofit at a local port where no server answers, so each screen's
        // load fails to connect.
        Home.network(false);
        try {
            // Screens and the intent each is launched with; the third-level screen needs a
            // cityCart2Id extra.
            Object[][] screens = {{BoutiqueRecommendActivity.class, null}, {SuperValueActivity.class, null},
                    {CityCart3IdDetailActivity.class, new Intent().putExtra("cityCart2Id", "11")}};
            for (Object[] screen : screens) {
                // The toast count taken before each launch lets the wait detect that screen's own
                // error toast.
                int toasts = ShadowToast.shownToastCount();
                AppDriver.launch((Class<Activity>) screen[0], (Intent) screen[1]);
                AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts);
                // The loading dialog must be closed once the failed load has been reported.
                assertFalse(screen[0].toString(), ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            Home.network(true);
        }
    }
}
