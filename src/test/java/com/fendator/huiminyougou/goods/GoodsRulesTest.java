/*
 * Drives the goods detail page, its spec popup and the search screen against the stub server. The
 * spec test opens the popup from each of its entry buttons and hands it to refused, which presses
 * confirm and checks four things: the toast count, the toast text, that the popup remains and that
 * no activity was started. The mode test opens goods 101 to 105 and 110, each laid out
 * differently, and reads which views show and what they say. The history test runs four searches
 * and then reads the stored history back.
 */
package com.fendator.huiminyougou.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.domain.SearchHistoryEntity;
import com.fendator.huiminyougou.service.SearchHistoryService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.SearchGoodsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** The rules the goods jobs rest on: spec choice before add or buy, the page modes, the search history. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRulesTest {

    /**
     * Runs after every test in this class, including one that fails.
     */
    @After
    public void leave() {
        AppDriver.leave();
    }

    /** Confirms the popup as it stands; it must refuse with "请选择商品属性" and stay open, starting nothing. */
    static void refused(GoodsDetailActivity d) {
        // The count is taken first so the check below needs exactly one new toast from this click,
        // whatever earlier steps already showed.
        int toasts = ShadowToast.shownToastCount();
        // Cleared so the null check below can only see an activity started by this click.
        Shadows.shadowOf(d).clearNextStartedActivities();
        AppDriver.click(Goods.popup(), R.id.Bt_buy);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        assertTrue(Goods.popup() != null);
        assertNull(Shadows.shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void specChoiceIsRequiredBeforeAddOrBuy() {
        AppDriver.startServer();
        String user = AppDriver.newUserSignedIn("1366", "买家")[0];
        GoodsDetailActivity d = GoodsDetailTest.open("101");
        // Each of these three buttons opens the popup. Picking only 红色 is still refused.
        // Bt_goods_back then closes the popup before the next button opens it again.
        for (int button : new int[]{R.id.ll_select_guige, R.id.bt_add_shop_car, R.id.bt_shop_car}) {
            AppDriver.click(d, button);
            refused(d);
            AppDriver.tap(Goods.popup(), "红色");
            refused(d);
            AppDriver.click(Goods.popup(), R.id.Bt_goods_back);
        }
        // Goods 102 opens in group mode, where the popup comes from the initiate button. Picking
        // 10斤 alone is refused there too.
        GoodsDetailActivity group = GoodsDetailTest.open("102");
        AppDriver.click(group, R.id.bt_initiate_single);
        AppDriver.tap(Goods.popup(), "10斤");
        refused(group);
        // None of the refused attempts may have put anything into the server cart.
        assertTrue(Goods.cartOf(user).isEmpty());
    }

    @Test
    public void pageModesFollowTheRecommendKind() {
        AppDriver.startServer();
        GoodsDetailActivity plain = GoodsDetailTest.open("101");
        // Goods 101 is the plain mode: it shows no member price and no group block, and it shows
        // both cart buttons.
        assertFalse(Goods.shown(plain, R.id.tv_goods_detail_hy_price));
        assertFalse(Goods.shown(plain, R.id.ll_single_module));
        assertTrue(Goods.shown(plain, R.id.bt_add_shop_car) && Goods.shown(plain, R.id.bt_shop_car));

        // This page is opened from a web link whose goodsId query names the goods, not through the
        // open helper.
        GoodsDetailActivity group = AppDriver.launch(GoodsDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/goods?goodsId=102")));
        AppDriver.waitFor(() -> AppDriver.text(group, R.id.tv_goods_detail_name).equals("赣南脐橙"));
        // Counts the server's groups for goods 102, so the label tracks the data. For example, two
        // groups give "2人正在拼单".
        int joined = AppDriver.server(s -> AppDriver.where(s.groups, g -> "102".equals(server.State.s(g, "goodsId"))).size());
        assertEquals(joined + "人正在拼单", AppDriver.text(group, R.id.tv_single_module_people));
        assertEquals("点击拼单\n￥19.9", AppDriver.text(group, R.id.bt_initiate_single));
        assertFalse(Goods.shown(group, R.id.bt_add_shop_car) || Goods.shown(group, R.id.ft_shop_car) || Goods.shown(group, R.id.ll_goods_detail_hy_price));
        AppDriver.click(group, R.id.ll_select_guige);
        // In group mode the quantity view is hidden and held at 1.
        assertEquals(View.GONE, Goods.popup().findViewById(R.id.tv_goods_detail_num).getVisibility());
        assertEquals("1", AppDriver.text(Goods.popup(), R.id.tv_goods_detail_num));

        // Goods 103 is the special mode. It shows the buy-now label, the line price and
        // ft_shop_car, and hides the regular price and bt_shop_car.
        GoodsDetailActivity special = GoodsDetailTest.open("103");
        assertEquals("立即抢购", AppDriver.text(special, R.id.bt_initiate_single));
        assertEquals("¥：4.5", AppDriver.text(special, R.id.tv_goods_price));
        assertTrue(Goods.shown(special, R.id.tv_goods_detail_line_price) && Goods.shown(special, R.id.ft_shop_car));
        assertFalse(Goods.shown(special, R.id.tv_goods_detail_price) || Goods.shown(special, R.id.bt_shop_car));

        GoodsDetailActivity struck = GoodsDetailTest.open("104");
        // Goods 104 shows its regular price struck through, beside the selling price.
        assertTrue((((TextView) struck.findViewById(R.id.tv_goods_detail_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("¥：49.0", AppDriver.text(struck, R.id.tv_goods_price));

        GoodsDetailActivity presale = GoodsDetailTest.open("105");
        assertEquals("2019-12-31结束", AppDriver.text(presale, R.id.tv_end_time));
        // Checked on the 104 page: the end-time line appears for the presale goods 105 and not
        // here.
        assertFalse(Goods.shown(struck, R.id.tv_end_time));

        // a shop without a position: the page still fills, only the map has nothing to show
        JsonObject shop = AppDriver.server(s -> s.shop("203"));
        // Removes lat from shop 203 inside the server call and returns the old value, which the
        // finally block puts back.
        String lat = AppDriver.server(s -> shop.remove("lat").getAsString());
        try {
            GoodsDetailActivity noMap = GoodsDetailTest.open("110");
            assertEquals("¥：79.0", AppDriver.text(noMap, R.id.tv_goods_price));
            Shadows.shadowOf(noMap).clearNextStartedActivities();
            AppDriver.click(noMap, R.id.iv_shop_address);
            assertNull(Shadows.shadowOf(noMap).getNextStartedActivity());
        } finally {
            // Restored in finally even when an assertion fails, and done under the server state's
            // lock.
            synchronized (StubServer.state()) {
                shop.addProperty("lat", lat);
            }
        }
    }

    @Test
    public void searchHistoryKeepsEachWordOnce() {
        AppDriver.startServer();
        SearchGoodsActivity search = AppDriver.launch(SearchGoodsActivity.class, new Intent().putExtra("searchType", 0));
        // The padded copy must match the first 苹果, and the repeat must not add a second entry, so
        // four searches leave only two words.
        for (String word : new String[]{"苹果", " 苹果 ", "大米", "苹果"}) {
            ((EditText) search.findViewById(R.id.et_search_goods)).setText(word);
            AppDriver.click(search, R.id.bt_search_goods);
        }
        // Tapping a hot word does not enter the history: 保洁 is absent from the expected list.
        AppDriver.tap(search.findViewById(R.id.rv_hot_search_goods), "保洁");
        List<String> words = new ArrayList<>();
        for (SearchHistoryEntity e : SearchHistoryService.getAllHistory()) words.add(e.getName());
        assertEquals(Arrays.asList("苹果", "大米"), words);
    }
}
