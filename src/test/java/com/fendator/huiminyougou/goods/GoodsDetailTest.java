/*
 * Robolectric tests of the goods detail screen against the stub server: reaching it from an app
 * link or a search result, the spec popup and cart, buying now and group buying, sharing, chatting
 * and the shop map. Each test starts the server itself; open waits until the shown name matches
 * the server's before returning, and pickSpec works on whichever popup is latest. Checks read both
 * the intents the screens start and the server's stored state.
 */
package com.fendator.huiminyougou.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.ShopCarMapBean;
import com.fendator.huiminyougou.ui.baidumap.ShopAddressActivity;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewActivity;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewStringActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.result.SearchGoodsResultActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.shopcar_next.ShopCarNextActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Hands teardown to AppDriver.leave after every test, even a failed one.
     */
    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * Launches the detail screen with the goodsId extra and returns once the name view equals the
     * server's name for that id, which shows the screen's data has loaded.
     */
    static GoodsDetailActivity open(String goodsId) {
        GoodsDetailActivity d = AppDriver.launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", goodsId));
        AppDriver.waitFor(() -> AppDriver.text(d, R.id.tv_goods_detail_name).equals(Goods.goods(goodsId, "name")));
        return d;
    }

    /**
     * Taps each spec tag by its text in the latest showing popup, then presses the popup's buy
     * button to confirm; the popup must already be open, or Goods.popup gives null.
     */
    static void pickSpec(String... tags) {
        View popup = Goods.popup();
        for (String tag : tags) AppDriver.tap(popup, tag);
        AppDriver.click(popup, R.id.Bt_buy);
    }

    /** An app link resolves through the package manager to its screen, which shows what it names. */
    static <T extends android.app.Activity> T openLink(String link, Class<T> screen) {
        // Resolves the link through the package manager first and asserts it reaches the expected
        // activity, then launches that activity with the same intent so the screen reads its id
        // from the link's query.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(screen.getName(), to.activityInfo.name);
        return AppDriver.launch(screen, view);
    }

    @Test
    public void linksOpenGoodsAndShop() {
        AppDriver.startServer();
        // The goods and shop ids come from the link query; each screen must load and show the
        // matching entry.
        GoodsDetailActivity d = openLink("huiminyougou://goods?goodsId=106", GoodsDetailActivity.class);
        AppDriver.waitFor(() -> AppDriver.text(d, R.id.tv_goods_detail_name).equals("生抽酱油"));
        ShopHomeActivity shop = openLink("huiminyougou://shop?shopId=204", ShopHomeActivity.class);
        AppDriver.waitFor(() -> AppDriver.text(shop, R.id.tv_shop_home_name).equals("惠民百货>"));
    }

    @Test
    public void detailFromSearchResultShowsGoodsTabsAndBanner() {
        AppDriver.startServer();
        SearchGoodsResultActivity result = AppDriver.launch(SearchGoodsResultActivity.class,
                new Intent().putExtra("searchText", "红富士").putExtra("searchType", 0));
        AppDriver.tap(result.findViewById(R.id.rv_search_goods_result), "红富士苹果");
        GoodsDetailActivity d = AppDriver.follow(result, GoodsDetailActivity.class);
        AppDriver.waitFor(() -> AppDriver.text(d, R.id.tv_goods_detail_name).equals("红富士苹果"));
        // The server's price string goes through Double.valueOf, so a stored 5 is expected to show
        // as 5.0 after the prefix.
        assertEquals("¥：" + Double.valueOf(Goods.goods("101", "price")), AppDriver.text(d, R.id.tv_goods_detail_price));
        assertEquals("月销：" + Goods.goods("101", "sales") + " 笔", AppDriver.text(d, R.id.tv_goods_detail_sales));
        assertEquals("鲜果园", AppDriver.text(d, R.id.tv_goods_detail_shop_name));
        assertEquals("宿州市埇桥区汴河路88号", AppDriver.text(d, R.id.tv_goods_detail_shop_address));
        ImageView star = d.findViewById(R.id.iv_collection_goods);
        // The collection star must start with the not-collected drawable, compared by the resource
        // id it was created from.
        assertEquals(R.drawable.collection_normal, Shadows.shadowOf(star.getDrawable()).getCreatedFromResId());

        // the tabs: detail images, comments (with the shop's reply), related goods
        AppDriver.waitFor(() -> AppDriver.texts(d.findViewById(R.id.vp_goods_detail)).contains("很甜很脆，还会再买"));
        // Texts of all pager pages are read together once the comment has appeared, covering the
        // detail, comment and related-goods pages.
        List<String> tabs = AppDriver.texts(d.findViewById(R.id.vp_goods_detail));
        assertTrue(tabs.contains("2019-05-01 10:00"));
        assertTrue(tabs.contains("掌柜回复:谢谢惠顾"));
        assertTrue(tabs.contains("赣南脐橙"));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rv_goods_detail_index)).getAdapter().getItemCount());
        RecyclerView shots = AppDriver.row(d.findViewById(R.id.rv_goods_evaluate), "很甜很脆").findViewById(R.id.rv_image_goods_evaluate);
        // Clicking the first photo of that comment must start the string-URL viewer with exactly
        // that one URL.
        AppDriver.rows(shots).get(0).findViewById(R.id.iv_house_keeper_service).performClick();
        assertEquals("[http://www.shop.example/img/c101a.png]", AppDriver.started(d, PhotoViewStringActivity.class).getStringArrayListExtra("urlList").toString());

        // The banner's first child is taken as its image pager; clicking its first page opens the
        // uri-based viewer with both banner images.
        ViewGroup pager = (ViewGroup) ((ViewGroup) d.findViewById(R.id.banner_goods_detail)).getChildAt(0);
        pager.getChildAt(0).performClick();
        PhotoViewActivity viewer = AppDriver.follow(d, PhotoViewActivity.class);
        assertEquals(2, viewer.getIntent().getParcelableArrayListExtra("imgUriList").size());
    }

    @Test
    public void specPopupThenAddToCart() {
        AppDriver.startServer();
        // First as a guest: choosing specs and the count works, but confirming asks for a login.
        GoodsDetailActivity guest = open("101");
        AppDriver.click(guest, R.id.bt_add_shop_car);
        View popup = Goods.popup();
        AppDriver.waitFor(() -> AppDriver.texts(popup).containsAll(Arrays.asList("红色", "青色", "5斤", "10斤")));
        AppDriver.tap(popup, "红色");
        AppDriver.tap(popup, "10斤");
        // Decrementing at 1 leaves the count at 1, so 1 is the lower bound; one increment then
        // gives 2.
        AppDriver.click(popup, R.id.btn_goods_detail_num_desc);
        assertEquals("1", AppDriver.text(popup, R.id.tv_goods_detail_num));
        AppDriver.click(popup, R.id.btn_goods_detail_num_add);
        assertEquals("2", AppDriver.text(popup, R.id.tv_goods_detail_num));
        AppDriver.click(popup, R.id.Bt_buy);
        AppDriver.waitForToast("用户尚未登录，请登录");

        // A freshly registered user, so the cart starts empty and must hold exactly one entry
        // afterwards.
        String user = AppDriver.newUserSignedIn("1366", "买家")[0];
        GoodsDetailActivity d = open("101");
        AppDriver.click(d, R.id.ll_select_guige);
        pickSpec("青色", "5斤");
        assertEquals("已选:\"青色\" \"5斤\"", AppDriver.text(d, R.id.tv_select_guige));
        AppDriver.click(d, R.id.bt_add_shop_car);
        AppDriver.waitForToast("已加入购物车");
        List<JsonObject> cart = Goods.cartOf(user);
        assertEquals(1, cart.size());
        assertEquals("101", State.s(cart.get(0), "goodsId"));
        // The spec is stored as the two tags joined by two spaces; the count is 1 because it was
        // not raised for this user.
        assertEquals("青色  5斤", State.s(cart.get(0), "guige"));
        assertEquals(1, State.n(cart.get(0), "goodsNum"));
    }

    @Test
    public void buyNowAndGroupBuyOpenCheckout() throws Exception {
        AppDriver.startServer();
        AppDriver.newUserSignedIn("1366", "买家");
        GoodsDetailActivity d = open("104");
        // Buying now sends the picked spec, the isGoBuy flag and a single-item bean for goods 104
        // of shop 202 to checkout.
        AppDriver.click(d, R.id.bt_shop_car);
        pickSpec("珍珠米", "20斤");
        ShopCarNextActivity next = AppDriver.follow(d, ShopCarNextActivity.class);
        Intent buy = next.getIntent();
        assertTrue(buy.getBooleanExtra("isGoBuy", false));
        assertEquals("珍珠米  20斤", buy.getStringExtra("guige"));
        ShopCarMapBean bean = (ShopCarMapBean) buy.getSerializableExtra("singleBean");
        assertEquals("104", bean.getGoodsId());
        assertEquals("202", bean.getShopId());
        assertEquals(1, bean.getGoodsNum());
        AppDriver.waitFor(() -> AppDriver.texts(next.getWindow().getDecorView()).contains("东北大米"));

        // group buy: the list of open groups, joining one, and starting one
        GoodsDetailActivity g = open("102");
        // The group's time field is read as epoch milliseconds; adding 86400000 ms (24 hours) and
        // formatting it as HH:mm:ss gives the label the group list dialog must show.
        JsonObject group = AppDriver.server(s -> AppDriver.where(s.groups, x -> "102".equals(State.s(x, "goodsId"))).get(0));
        String left = "剩余" + new SimpleDateFormat("HH:mm:ss").format(group.get("time").getAsLong() + 86400000L);
        AppDriver.click(g, R.id.tv_click_see_single);
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.texts(list).contains(left));
        ((ViewGroup) ((RecyclerView) list.findViewById(R.id.rv_single_dialog_item)).getChildAt(0)).findViewById(R.id.bt_goods_single).performClick();
        // Joining the first group opens a confirm dialog naming who started it; confirming opens
        // checkout with isSingle set.
        AlertDialog join = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(join.getWindow().getDecorView()).contains("参与李丽拼单"));
        join.findViewById(R.id.bt_dialog_add_single).performClick();
        assertTrue(AppDriver.follow(g, ShopCarNextActivity.class).getIntent().getBooleanExtra("isSingle", false));

        // Starting a group goes through the spec popup and also reaches checkout with isSingle
        // set, carrying the picked spec and goods 102.
        AppDriver.click(g, R.id.bt_initiate_single);
        pickSpec("橙色", "5斤");
        Intent single = AppDriver.follow(g, ShopCarNextActivity.class).getIntent();
        assertTrue(single.getBooleanExtra("isSingle", false));
        assertEquals("橙色  5斤", single.getStringExtra("guige"));
        assertEquals("102", ((ShopCarMapBean) single.getSerializableExtra("singleBean")).getGoodsId());
    }

    /**
     * The chat icon is found by position: the third child of the first child of the content root's
     * first view.
     */
    static View chatIcon(GoodsDetailActivity d) {
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        return ((ViewGroup) root.getChildAt(0)).getChildAt(2);
    }

    /**
     * Waits for a log line containing "sendReq failed" as the sign that a share request was
     * issued, then clears the log so the next wait needs a new line.
     */
    static void waitForShareSent() {
        AppDriver.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains("sendReq failed")));
        ShadowLog.clear();
    }

    @Test
    public void shareGoodsAndShopAndChatWithShop() {
        AppDriver.startServer();
        // Chatting while logged out must ask for a login.
        chatIcon(open("101")).performClick();
        AppDriver.waitForToast("用户尚未登录，请登录");

        AppDriver.newUserSignedIn("1366", "买家");
        GoodsDetailActivity d = open("101");
        AppDriver.click(d, R.id.bt_share_goods);
        waitForShareSent();
        chatIcon(d).performClick();
        // Once logged in, the chat icon starts an intent with the conversation-list action.
        assertEquals(RongIM.CONVERSATION_LIST, Shadows.shadowOf(d).getNextStartedActivity().getAction());

        AppDriver.click(d, R.id.ll_shop_home);
        ShopHomeActivity shop = AppDriver.follow(d, ShopHomeActivity.class);
        AppDriver.waitFor(() -> AppDriver.text(shop, R.id.tv_shop_home_name).equals("鲜果园>"));
        AppDriver.click(shop, R.id.iv_share);
        waitForShareSent();
        // Sharing from the shop page must leave that page open.
        assertFalse(shop.isFinishing());
        AppDriver.click(shop, R.id.bt_shop_recommed);
        // After the recommend click the button must end up disabled.
        AppDriver.waitFor(() -> !shop.findViewById(R.id.bt_shop_recommed).isEnabled());
    }

    @Test
    public void shopPositionOnTheMap() {
        AppDriver.startServer();
        GoodsDetailActivity d = open("104");
        AppDriver.click(d, R.id.iv_shop_address);
        ShopAddressActivity map = AppDriver.follow(d, ShopAddressActivity.class);
        assertEquals("宿州市埇桥区淮海路12号", AppDriver.text(map, R.id.tv_shop_address_detail));
        // The map screen receives the shop's two coordinates as a float array, compared within
        // 0.0001.
        assertArrayEquals(new float[]{33.63f, 116.97f}, map.getIntent().getFloatArrayExtra("latlng"), 0.0001f);
    }
}
