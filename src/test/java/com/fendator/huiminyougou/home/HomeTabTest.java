/*
 * Exercises MainActivity's home tab against the stub server: the location permission request that
 * gates the index load, where each index cell and banner leads, how the fix's coordinates reach
 * the server, the home page's button grid and the cached index on a later start. Permissions are
 * granted or denied through the Robolectric application shadow, around the launch or after it.
 * Each tap is checked by Home.assertOpened against the intent the screen started. The stub
 * location system property is set and cleared inside try and finally, so it only reaches its own
 * test.
 */
package com.fendator.huiminyougou.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.config.HostConfig;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.home.HomeFragment;
import com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodsActivity;
import com.fendator.huiminyougou.ui.main.home.dailyspecial.DailySpecialActivity;
import com.fendator.huiminyougou.ui.main.home.everydayaround.EveryDayAroundActivity;
import com.fendator.huiminyougou.ui.main.home.familyarea.FamilyAreaActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.groupbuy.GroupBuyActivity;
import com.fendator.huiminyougou.ui.main.home.nearshop.NearShopActivity;
import com.fendator.huiminyougou.ui.main.home.presale.BoutiquePresaleActivity;
import com.fendator.huiminyougou.ui.main.home.recommend.BoutiqueRecommendActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.SearchGoodsActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.home.shopsales.ShopSalesActivity;
import com.fendator.huiminyougou.ui.main.home.supervalue.SuperValueActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The home tab: the index of the location fix, its cells, the cached index, the button grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @After
    public void leave() {
        AppDriver.leave();
    }
    /**
     * Both location permissions, granted or denied together.
     */
    private static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void grantOnFirstRequestLoadsTheIndexWhoseCellsOpenWhatTheyName() {
        AppDriver.startServer();
        // Launched directly rather than through Home.open, so no permission is granted yet and the
        // app's request stays pending.
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        TextView address = main.findViewById(R.id.tv_address_home);
        RecyclerView special = main.findViewById(R.id.rv_special_price);
        // The pending request's code and permissions are replayed to the activity once the shadow
        // grants them.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        // Nothing loads before the grant.
        assertEquals(0, special.getAdapter().getItemCount());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so both permissions arrive as
        // allowed, as if the user accepted the dialog.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        // Eleven special-price cells: ten goods and a trailing more cell, whose rl_more view is
        // checked as shown at index 10.
        AppDriver.waitFor(() -> special.getAdapter().getItemCount() == 11);
        assertEquals("安徽省宿州市埇桥区人民路88号", address.getText().toString());

        RecyclerView types = main.findViewById(R.id.rv_shop_type);
        assertEquals("[[生鲜超市], [粮油店], [家政公司], [日用百货], [附近好店]]", AppDriver.rowTexts(types).toString());
        assertEquals("[[生鲜果蔬], [粮油副食], [家居日用]]", AppDriver.rowTexts(main.findViewById(R.id.rv_famil_top)).toString());
        assertEquals("[[母婴用品], [家政服务], [酒水饮料], [个护美妆]]", AppDriver.rowTexts(main.findViewById(R.id.rv_famil_b)).toString());
        RecyclerView group = main.findViewById(R.id.rv_tody_groupbuy);
        // Group-buy rows show only the two prices; index 10 is again the more cell.
        assertEquals(Arrays.asList("¥ 19.9", "¥ 25.0"), AppDriver.texts(AppDriver.rows(group).get(0)));
        assertTrue(AppDriver.rows(group).get(10).findViewById(R.id.rl_more).isShown());
        assertEquals(Arrays.asList("水果", "¥ 13.8", "¥ 18.0"), AppDriver.texts(AppDriver.rows(special).get(0)));
        assertTrue(AppDriver.rows(special).get(10).findViewById(R.id.rl_more).isShown());

        // page() returns the banner's first page; each tap below is checked against the extra the
        // started screen receives.
        page(main, R.id.banner_home).performClick();
        Home.assertOpened(main, ShopHomeActivity.class, "shopId", "204");
        page(main, R.id.banner_recommed_goods).performClick();
        Home.assertOpened(main, GoodsDetailActivity.class, "goodsId", "101");
        AppDriver.row(main.findViewById(R.id.rv_famil_b), "酒水饮料").performClick();
        Home.assertOpened(main, FamilyAreaActivity.class, "id", "6");
        AppDriver.rows(group).get(0).performClick();
        Home.assertOpened(main, GoodsDetailActivity.class, "goodsId", "102");
        AppDriver.rows(group).get(10).performClick();
        // A null key makes assertOpened check only the started class.
        Home.assertOpened(main, GroupBuyActivity.class, null, null);
        AppDriver.row(types, "粮油店").performClick();
        Home.assertOpened(main, NearShopActivity.class, "typeid", "2");
        AppDriver.row(types, "附近好店").performClick();
        Home.assertOpened(main, NearShopActivity.class, "type", "附近好店");
        AppDriver.rows(main.findViewById(R.id.rv_real_cheap)).get(0).performClick();
        Home.assertOpened(main, GoodsDetailActivity.class, "goodsId", "104");
        AppDriver.rows(main.findViewById(R.id.rv_recommed_goods)).get(1).performClick();
        Home.assertOpened(main, GoodsDetailActivity.class, "goodsId", "106");
        AppDriver.rows(special).get(1).performClick();
        Home.assertOpened(main, DailySpecialActivity.class, "name", "蔬菜");
        AppDriver.rows(special).get(10).performClick();
        // The more cell of the specials passes no name, which assertOpened checks by expecting a
        // null extra.
        Home.assertOpened(main, DailySpecialActivity.class, "name", null);

        // the next start shows the cached index at once, before any fix (location now refused)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        MainActivity again = AppDriver.launch(MainActivity.class, null);
        // Read straight after launch with no wait, so the cached items must already be bound.
        assertEquals(11, ((RecyclerView) again.findViewById(R.id.rv_special_price)).getAdapter().getItemCount());
        assertEquals("[[生鲜果蔬], [粮油副食], [家居日用]]", AppDriver.rowTexts(again.findViewById(R.id.rv_famil_top)).toString());
        assertFalse(AppDriver.texts(again.findViewById(R.id.ll_top)).contains("安徽省宿州市埇桥区人民路88号"));
    }

    @Test
    public void theLocationReachesIndexAsLatitudeThenLongitude() {
        AppDriver.startServer();
        // Fields are latitude, longitude, then the address parts; the assertion below checks the
        // first two arrive in that order.
        System.setProperty("stub.location", "33.6300,116.9700,安徽省,宿州市,埇桥区,淮海路,12号");
        try {
            MainActivity main = Home.open();
            assertArrayEquals(new Double[]{33.63, 116.97}, HostConfig.getLatlng());
            page(main, R.id.banner_home).performClick();
            // A different fix gets a different index: the banner's first page now opens shop 202
            // instead of the 204 of the first test.
            Home.assertOpened(main, ShopHomeActivity.class, "shopId", "202");
        } finally {
            // Cleared in finally so the stub location cannot leak into later tests.
            System.clearProperty("stub.location");
        }
    }

    @Test
    public void eachButtonOpensItsScreen() {
        AppDriver.startServer();
        MainActivity main = Home.open();
        // Pairs of a home-page view id and the screen its tap must start; several ids lead to the
        // same screen.
        Object[][] buttons = {
                {R.id.ft_shop_car, ShopCarActivity.class}, {R.id.ll_findmore_re, BoutiqueRecommendActivity.class},
                {R.id.ll_home_jingpintuijian, BoutiqueRecommendActivity.class}, {R.id.ll_moregoods_real, SuperValueActivity.class},
                {R.id.ll_home_chaozhiliangfan, SuperValueActivity.class}, {R.id.ll_home_pingdantuangou, GroupBuyActivity.class},
                {R.id.ll_home_tiantiantejia, DailySpecialActivity.class}, {R.id.ll_home_xiaoshoupaihang, ShopSalesActivity.class},
                {R.id.ll_home_jingpinyushou, BoutiquePresaleActivity.class}, {R.id.iv_caonima, SearchGoodsActivity.class},
                {R.id.tv_shop_search, SearchGoodsActivity.class}, {R.id.ll_home_search_goods, SearchGoodsActivity.class},
                {R.id.ll_home_qinqingzhuanqu, FamilyAreaActivity.class}, {R.id.ll_home_chaojihuiyuan, NearShopActivity.class},
                {R.id.ll_home_meiriguangguang, EveryDayAroundActivity.class}, {R.id.ll_home_quanchengshangpin, CityGoodsActivity.class}};
        // The home page's root view, in which each button id is looked up.
        View home = AppDriver.page(main, HomeFragment.class);
        for (Object[] b : buttons) {
            AppDriver.waitFor(() -> true); // the taps are debounced until the main looper runs
            home.findViewById((Integer) b[0]).performClick();
            // Only the started class is checked, not its extras.
            Home.assertOpened(main, (Class<?>) b[1], null, null);
        }
        // 超级会员: no extras, the shops of the screen's own type
        AppDriver.waitFor(() -> true);
        // Opened once more to check the screen itself: with no extras its title and shop list
        // follow its own type, 日用百货, and the single shop listed shows 婴儿奶粉 among its goods.
        NearShopActivity shops = AppDriver.open(main, main.findViewById(R.id.ll_home_chaojihuiyuan), NearShopActivity.class);
        assertEquals("日用百货", ((TextView) shops.findViewById(R.id.tv_nav_title)).getText().toString());
        RecyclerView list = shops.findViewById(R.id.rv_near_shop);
        Home.waitRows(list, 1);
        assertTrue(AppDriver.texts(AppDriver.row(list, "惠民百货")).contains("婴儿奶粉"));
    }

    /**
     * Returns a banner's first page: the banner's first child is its pager, and the pager's first
     * child is the page the tests tap.
     */
    private static View page(MainActivity main, int banner) {
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(banner)).getChildAt(0);
        return pager.getChildAt(0);
    }
}
