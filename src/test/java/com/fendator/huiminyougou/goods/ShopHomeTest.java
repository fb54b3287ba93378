/*
 * Opens shop home screens from a goods page and compares what they list with the stub server's
 * goods. The list on screen is read through goodsList, and the expected list is built by shopGoods
 * from the server state. Both lists keep their own order, so equal lists also mean the same order.
 * The first test walks the tabs, the categories, the cart button, the intro and the shop search.
 * The second toggles the goods star and the shop heart, checks each against the server, and
 * confirms the collect counts on the main screen with assertCounts.
 */
package com.fendator.huiminyougou.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.StoreIndex;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.SearchGoodsActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.result.SearchGoodsResultActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.shopDetail.ShopDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    /** The names of the goods in the shop's goods list (its adapter's whole list). */
    static List<String> goodsList(ShopHomeActivity shop) throws Exception {
        // Reads the shop goods list's adapter, whichever tab or category filled it last.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) shop.findViewById(R.id.rv_shop_home_goods)).getAdapter();
        // Reaches a private field by reflection. Renaming that field, or changing its element type
        // away from GoodsListBean, breaks every caller.
        Field f = adapter.getClass().getDeclaredField("mGoodsListBeanList");
        f.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (Object g : (List<?>) f.get(adapter)) names.add(((StoreIndex.ResultBean.GoodsListBean) g).getGoodsName());
        return names;
    }

    /**
     * Returns the names of shop shopId's goods in server order. With a null field the result is
     * all of the shop's goods; otherwise only goods whose field equals value are kept.
     */
    static List<String> shopGoods(String shopId, String field, String value) {
        List<String> names = new ArrayList<>();
        AppDriver.server(s -> AppDriver.where(s.goods, g -> shopId.equals(State.s(g, "shop")) && (field == null || value.equals(State.s(g, field)))))
                .forEach(g -> names.add(State.s(g, "name")));
        return names;
    }

    /**
     * Returns the resource id the view's drawable was created from, so the tests can compare it
     * with R.drawable ids.
     */
    static int drawable(ImageView v) {
        return Shadows.shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void shopHomeCategoriesTabsStripsCartIntroAndSearch() throws Exception {
        AppDriver.startServer();
        // The paging checks below expect more than ten 鲜果园 goods in some lists.
        AppDriver.moreGoods("114", 10);
        String user = AppDriver.newUserSignedIn("1366", "买家")[0];
        GoodsDetailActivity detail = GoodsDetailTest.open("101");
        AppDriver.click(detail, R.id.ll_shop_home);
        ShopHomeActivity shop = AppDriver.follow(detail, ShopHomeActivity.class);
        AppDriver.waitFor(() -> AppDriver.text(shop, R.id.tv_shop_home_name).equals("鲜果园>"));
        // Each strip's row count must equal the number of shop 201 goods with that rec value: 3
        // for one strip, 8 for the other.
        AppDriver.waitFor(() -> ((RecyclerView) shop.findViewById(R.id.rv_shophome_gb)).getAdapter().getItemCount() == shopGoods("201", "rec", "3").size()
                && ((RecyclerView) shop.findViewById(R.id.rv_shophome_tj)).getAdapter().getItemCount() == shopGoods("201", "rec", "8").size());

        // the tabs: the disabled one is the active one; scrolling to the end pages the tab's own query
        shop.findViewById(R.id.bt_shop_chaozhi).performClick();
        // The first page holds the first ten rec 6 goods, and the scroll below must bring in the
        // rest.
        AppDriver.waitFor(() -> goodsList(shop).equals(shopGoods("201", "rec", "6").subList(0, 10)));
        AppDriver.scrollToEnd(shop.findViewById(R.id.rv_shop_home_goods));
        AppDriver.waitFor(() -> goodsList(shop).equals(shopGoods("201", "rec", "6")));
        assertFalse(shop.findViewById(R.id.bt_shop_chaozhi).isEnabled());
        AppDriver.click(shop, R.id.bt_shop_recommed);
        AppDriver.waitFor(() -> goodsList(shop).equals(shopGoods("201", "rec", "1")));
        assertFalse(shop.findViewById(R.id.bt_shop_recommed).isEnabled());
        // bt_shop_forward has its own empty list. Activating it re-enables bt_shop_chaozhi.
        AppDriver.click(shop, R.id.bt_shop_forward);
        assertFalse(shop.findViewById(R.id.bt_shop_forward).isEnabled());
        assertTrue(shop.findViewById(R.id.bt_shop_chaozhi).isEnabled());
        assertTrue(goodsList(shop).isEmpty());
        AppDriver.click(shop, R.id.bt_shop_category);
        List<String> all = shopGoods("201", null, null);
        // bt_shop_category shows all of the shop's goods, starting with the first ten.
        AppDriver.waitFor(() -> goodsList(shop).equals(all.subList(0, 10)));

        // the categories
        assertTrue(AppDriver.texts(shop.findViewById(R.id.rv_shop_home_category)).containsAll(Arrays.asList("生鲜果蔬", "酒水饮料")));
        // The grade list belongs to the category selected at this point.
        assertEquals(Arrays.asList("水果", "蔬菜"), AppDriver.texts(shop.findViewById(R.id.rv_shop_home_grade)));
        AppDriver.tap(shop.findViewById(R.id.rv_shop_home_category), "酒水饮料");
        AppDriver.waitFor(() -> goodsList(shop).contains("鲜榨橙汁"));
        assertFalse(goodsList(shop).contains("红富士苹果"));
        // Going back to 生鲜果蔬 and then choosing 蔬菜 narrows the list to one item.
        AppDriver.tap(shop.findViewById(R.id.rv_shop_home_category), "生鲜果蔬");
        AppDriver.tap(shop.findViewById(R.id.rv_shop_home_grade), "蔬菜");
        AppDriver.waitFor(() -> goodsList(shop).equals(Arrays.asList("有机菠菜")));

        RecyclerView rows = shop.findViewById(R.id.rv_shop_home_goods);
        // Waits until the single row is laid out before it is clicked.
        AppDriver.waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.iv_item_rv_shop_car_goods_list_plug).performClick();
        AppDriver.waitForToast("已加入购物车");
        // 有机菠菜 is goods 103, so that id must be the first cart entry.
        assertEquals("103", State.s(Goods.cartOf(user).get(0), "goodsId"));

        // Tapping the shop name opens the intro screen, which prefixes the address and the hours
        // with labels.
        AppDriver.click(shop, R.id.tv_shop_home_name);
        ShopDetailActivity intro = AppDriver.follow(shop, ShopDetailActivity.class);
        AppDriver.waitFor(() -> AppDriver.text(intro, R.id.tv_shop_address).equals("地址: 宿州市埇桥区汴河路88号"));
        assertEquals("营业时间: 08:00-21:00", AppDriver.text(intro, R.id.tv_shop_business_hours));

        AppDriver.click(shop, R.id.tv_family_area_search);
        SearchGoodsActivity search = AppDriver.follow(shop, SearchGoodsActivity.class);
        // The search screen opened from a shop hides ll_bt_search, and its hot words lead to goods
        // results.
        assertFalse(Goods.shown(search, R.id.ll_bt_search));
        AppDriver.tap(search.findViewById(R.id.rv_hot_search_goods), "赣南脐橙");
        SearchGoodsResultActivity result = AppDriver.follow(search, SearchGoodsResultActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(result.findViewById(R.id.rv_search_goods_result)).contains("赣南脐橙"));

        // a link without a shopId leaves the screen empty
        ShopHomeActivity bare = AppDriver.launch(ShopHomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("huiminyougou://shop?shopName=x")));
        // The list must stay empty, not keep an earlier shop's goods.
        assertTrue(goodsList(bare).isEmpty());
    }

    @Test
    public void collectGoodsAndShopFollowTheServerAndMineCounts() {
        AppDriver.startServer();
        String user = AppDriver.newUserSignedIn("1366", "买家")[0];
        GoodsDetailActivity detail = GoodsDetailTest.open("104");
        ImageView star = detail.findViewById(R.id.iv_collection_goods);
        // Before the click the star must show not-collected, so the toggle below really changes
        // state.
        assertEquals(R.drawable.collection_normal, drawable(star));
        star.performClick();
        AppDriver.waitFor(() -> drawable(star) == R.drawable.collection);
        // Besides the icon, the server must record the collection.
        assertTrue(Goods.collected(user, 0, "104"));

        AppDriver.click(detail, R.id.ll_shop_home);
        ShopHomeActivity shop = AppDriver.follow(detail, ShopHomeActivity.class);
        ImageView heart = shop.findViewById(R.id.iv_collection_goods);
        AppDriver.waitFor(() -> AppDriver.text(shop, R.id.tv_shop_home_name).equals("丰收粮油>"));
        // The heart starts as not-collected on this freshly opened screen.
        assertEquals(R.drawable.shop_home_coll, drawable(heart));
        heart.performClick();
        AppDriver.waitFor(() -> drawable(heart) == R.drawable.shop_home_coll_ok);
        assertTrue(Goods.collected(user, 1, "202"));
        // the 推荐 tab's answer, asked without a user, leaves the heart as it is
        AppDriver.click(shop, R.id.bt_shop_recommed);
        // Waits until the tab's list has arrived before checking that the heart kept its state.
        AppDriver.waitFor(() -> goodsList(shop).equals(shopGoods("202", "rec", "1")));
        assertEquals(R.drawable.shop_home_coll_ok, drawable(heart));
        // A new detail page for 104 must read the collected state back from the server.
        assertEquals(R.drawable.collection, drawable(GoodsDetailTest.open("104").findViewById(R.id.iv_collection_goods)));
        // One goods and one shop are collected, so both counts read 1.
        assertCounts("1", "1");

        // A second click on each icon undoes its collection, both on screen and on the server, and
        // both counts drop to 0.
        star.performClick();
        AppDriver.waitFor(() -> drawable(star) == R.drawable.collection_normal);
        assertFalse(Goods.collected(user, 0, "104"));
        heart.performClick();
        AppDriver.waitFor(() -> drawable(heart) == R.drawable.shop_home_coll);
        assertFalse(Goods.collected(user, 1, "202"));
        assertCounts("0", "0");
    }

    /**
     * Starts a fresh MainActivity and waits until both collect counts show the expected text.
     */
    static void assertCounts(String goods, String shops) {
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        TextView goodsNum = main.findViewById(R.id.tv_collect_goods_num), shopNum = main.findViewById(R.id.tv_collect_shop_num);
        AppDriver.waitFor(() -> goods.equals(goodsNum.getText().toString()) && shops.equals(shopNum.getText().toString()));
    }
}
