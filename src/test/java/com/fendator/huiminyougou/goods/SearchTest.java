/*
 * Follows a signed-in buyer from the home search box through goods results and the history, then
 * into the shop search. The device position is fed in through the stub.location property. The
 * search helper types a word, presses search and returns the results screen that the click opened.
 * The single test depends on order: the position must be known before the first search, and
 * switching to shops must wait for the network to go idle.
 */
package com.fendator.huiminyougou.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.config.HostConfig;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.SearchGoodsActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.result.SearchGoodsResultActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void clearLocation() {
        AppDriver.leave();
        // The property and HostConfig's position both outlive the test, so they are reset along
        // with leaving the app.
        System.clearProperty("stub.location");
        HostConfig.setLatlng(null);
    }

    /**
     * The word is set exactly as given. The screen returned is the one started by the search
     * click.
     */
    static SearchGoodsResultActivity search(SearchGoodsActivity search, String word) {
        ((EditText) search.findViewById(R.id.et_search_goods)).setText(word);
        AppDriver.click(search, R.id.bt_search_goods);
        return AppDriver.follow(search, SearchGoodsResultActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchFromHomeHotWordsResultsNearTheUserHistoryAndShops() throws Exception {
        AppDriver.startServer();
        // The paging checks below expect more than ten results for 生.
        AppDriver.moreGoods("106", 10);
        String user = AppDriver.newUserSignedIn("1366", "买家")[0];
        // The fields are comma-separated, with latitude and longitude first. The wait below looks
        // for the latitude 33.63.
        System.setProperty("stub.location", "33.6300,116.9700,安徽省,宿州市,埇桥区,淮海路,12号");
        // Granted before MainActivity starts, so it can ask for the position.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        // Searching before this holds would order results from no position.
        AppDriver.waitFor(() -> HostConfig.getLatlng() != null && HostConfig.getLatlng()[0] == 33.63);
        AppDriver.click(main, R.id.ll_home_search_goods);
        SearchGoodsActivity search = AppDriver.follow(main, SearchGoodsActivity.class);
        // The goods tab starts selected and the shop tab does not.
        assertTrue(search.findViewById(R.id.bt_goods_collection).isSelected());
        assertFalse(search.findViewById(R.id.bt_shop_collection).isSelected());
        // The hot words must equal the server's list, in the same order.
        AppDriver.waitFor(() -> AppDriver.texts(search.findViewById(R.id.rv_hot_search_goods))
                .equals(AppDriver.server(s -> new ArrayList<>(s.hotWords))));

        // results come nearest first from the position the app located (at 丰收粮油), ten a page
        SearchGoodsResultActivity result = search(search, "生");
        RecyclerView list = result.findViewById(R.id.rv_search_goods_result);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("生抽酱油"));
        assertEquals("生抽酱油", AppDriver.texts(list).get(0));
        AppDriver.scrollToEnd(list);
        // Reaching the end loads the next page, so the count grows past ten.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 10);
        list.scrollToPosition(0);
        // Adds the first row, 生抽酱油, so the first cart entry must be goods 106.
        AppDriver.rows(list).get(0).findViewById(R.id.iv_item_rv_daily_special_goods_add_shop_car).performClick();
        AppDriver.waitForToast("已加入购物车");
        assertEquals("106", State.s(Goods.cartOf(user).get(0), "goodsId"));

        // back to the search screen: the box is cleared, the word is in the history, which its button clears
        AppDriver.click(result, R.id.ll_home_search_goods);
        assertEquals("", AppDriver.text(search, R.id.et_search_goods));
        assertEquals(Arrays.asList("生"), AppDriver.texts(search.findViewById(R.id.rv_history_search_goods)));
        AppDriver.click(search, R.id.bt_clear_history_search);
        AppDriver.waitFor(() -> AppDriver.texts(search.findViewById(R.id.rv_history_search_goods)).isEmpty());

        // shops, once the goods' hot words that the return reloads have arrived (else they could land last)
        OkHttpClient http = (OkHttpClient) RetrofitManager.getInstance().callFactory();
        // A single idle check can pass just before a reload call starts. Waiting again after a
        // short sleep catches a call queued in between.
        AppDriver.waitFor(() -> http.dispatcher().runningCallsCount() == 0);
        Thread.sleep(50);
        AppDriver.waitFor(() -> http.dispatcher().runningCallsCount() == 0);
        // The tab must be switched only after the calls have settled, so the shop tab's words are
        // the last to arrive.
        AppDriver.click(search, R.id.bt_shop_collection);
        assertTrue(search.findViewById(R.id.bt_shop_collection).isSelected());
        AppDriver.tap(search.findViewById(R.id.rv_hot_search_goods), "鲜果园");
        SearchGoodsResultActivity shops = AppDriver.follow(search, SearchGoodsResultActivity.class);
        AppDriver.tap(shops.findViewById(R.id.rv_search_goods_result), "鲜果园");
        // The shop result passes its id, 201 for 鲜果园, to the shop home screen.
        assertEquals("201", AppDriver.follow(shops, ShopHomeActivity.class).getIntent().getStringExtra("shopId"));
    }
}
