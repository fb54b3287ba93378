/*
 * Drives the home grid's browsing screens in Robolectric against the stub server, tapping real
 * views and checking the rows each list shows and the goods id each tapped row passes on. Each
 * test starts the server and opens the home tab through Home.open, so the index of the location
 * fix is loaded first. It then opens one screen by a tap and follows it from there. Home.waitRows
 * and AppDriver.waitFor poll until asynchronous loads land before any row is read. Row texts are
 * compared as the toString of nested lists, so both the order of rows and the order of texts
 * within a row matter.
 */
package com.fendator.huiminyougou.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.home.HomeFragment;
import com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodCart3Id.CityCart3IdDetailActivity;
import com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodsActivity;
import com.fendator.huiminyougou.ui.main.home.dailyspecial.DailySpecialActivity;
import com.fendator.huiminyougou.ui.main.home.everydayaround.EveryDayAroundActivity;
import com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id.EverydayAroundCart2IdActivity;
import com.fendator.huiminyougou.ui.main.home.familyarea.FamilyAreaActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.shopsales.ShopSalesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The browsing screens of the home grid: whole city, daily specials, sales ranking, everyday around, family area. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Shared teardown through AppDriver.leave, run after each test whatever its outcome.
     */
    @After
    public void leave() {
        AppDriver.leave();
    }

    @Test
    public void wholeCityCategoriesGradesAndThirdLevel() {
        AppDriver.startServer();
        MainActivity main = Home.open();
        // Whole-city goods opens from the home page's button; its three lists are the categories,
        // the second-level grades of the selected category and that category's goods.
        CityGoodsActivity city = AppDriver.open(main, AppDriver.page(main, HomeFragment.class).findViewById(R.id.ll_home_quanchengshangpin), CityGoodsActivity.class);
        RecyclerView cats = city.findViewById(R.id.rv_city_goods_category), grades = city.findViewById(R.id.rv_city_goods_grade),
                goods = city.findViewById(R.id.rv_city_goods_rec_by_cat);
        // Waiting on the goods rows first makes the counts below read a loaded screen rather than
        // empty lists.
        Home.waitRows(goods, 10);
        assertEquals(7, AppDriver.rows(cats).size());
        assertEquals("[[水果], [蔬菜]]", AppDriver.rowTexts(grades).toString());
        // Picking another category reloads both the goods and the grades; the wait keys on one of
        // the new category's goods appearing, because the list changes content as well as size.
        AppDriver.row(cats, "个护美妆").performClick();
        AppDriver.waitFor(() -> AppDriver.rowTexts(goods).toString().contains("保湿面霜"));
        assertEquals("[[保湿面霜, 69.0, 89.0], [洗发水, 29.9, 39.0], [口红, 99.0, 129.0], [身体乳, 45.0, 59.0], [沐浴露, 26.9, 35.0], [眼影盘, 89.0, 119.0]]", AppDriver.rowTexts(goods).toString());
        assertEquals("[[护肤], [洗护], [彩妆]]", AppDriver.rowTexts(grades).toString());
        AppDriver.row(goods, "口红").performClick();
        // The detail screen must receive the tapped row's id as the goodsId string extra.
        Home.assertOpened(city, GoodsDetailActivity.class, "goodsId", "121");

        // Back to the first category, so the grades list again holds 水果, the row that opens the
        // third level.
        AppDriver.row(cats, "生鲜果蔬").performClick();
        CityCart3IdDetailActivity third = AppDriver.open(city, AppDriver.row(grades, "水果"), CityCart3IdDetailActivity.class);
        RecyclerView strip = third.findViewById(R.id.rv_daily_special_category), list = third.findViewById(R.id.rv_daily_special_goods);
        // The grade's list first shows four goods; picking the 柑橘 tab below narrows it to two.
        Home.waitRows(list, 4);
        // The grade's name must appear somewhere on the third-level screen, so all texts of the
        // whole window are searched.
        assertTrue(AppDriver.texts(third.getWindow().getDecorView()).contains("水果"));
        assertEquals("[[苹果], [柑橘]]", AppDriver.rowTexts(strip).toString());
        AppDriver.row(strip, "柑橘").performClick();
        Home.waitRows(list, 2);
        // Third-level rows show prices with a ¥ sign, unlike the whole-city rows checked above.
        assertEquals("[赣南脐橙, ¥19.9, ¥25.0]", AppDriver.texts(AppDriver.rows(list).get(0)).toString());
        AppDriver.row(list, "砂糖橘").performClick();
        Home.assertOpened(third, GoodsDetailActivity.class, "goodsId", "114");
    }

    @Test
    public void dailySpecialsOfTheTappedCategoryAndTheArrowTogglesAfterAPick() {
        AppDriver.startServer();
        MainActivity main = Home.open();
        RecyclerView special = main.findViewById(R.id.rv_special_price);
        // Opens from the second row of the home tab's specials list; the screen starts on that
        // row's category, with ten category tabs and a single goods row.
        DailySpecialActivity daily = AppDriver.open(main, AppDriver.rows(special).get(1), DailySpecialActivity.class);
        RecyclerView cats = daily.findViewById(R.id.rv_daily_special_category), goods = daily.findViewById(R.id.rv_daily_special_goods);
        AppDriver.waitFor(() -> AppDriver.rowTexts(cats).size() == 10 && AppDriver.rowTexts(goods).size() == 1);
        AppDriver.row(goods, "有机菠菜");
        View arrow = daily.findViewById(R.id.iv_group_buy_rv_more);
        // The arrow expands the category strip into a grid and hides the goods until a category is
        // picked.
        arrow.performClick();
        // An always-true wait only lets queued main-looper work run before the state is read.
        AppDriver.waitFor(() -> true);
        assertTrue(cats.getLayoutManager() instanceof GridLayoutManager);
        assertFalse(goods.isShown());
        // Picking a category shows the goods again; the wait polls until they are visible.
        AppDriver.row(cats, "清洁").performClick();
        AppDriver.waitFor(goods::isShown);
        AppDriver.row(goods, "薰衣草洗衣液").performClick();
        Home.assertOpened(daily, GoodsDetailActivity.class, "goodsId", "107");
        // A second arrow tap after the pick hides the goods once more, which is the toggle the
        // test checks.
        arrow.performClick();
        AppDriver.waitFor(() -> true);
        assertFalse(goods.isShown());
    }

    @Test
    public void salesRankingShowsHowManySold() {
        AppDriver.startServer();
        MainActivity main = Home.open();
        // Sales ranking rows carry the rank, the name, the sold count and two prices; the
        // more-than-three wait avoids fixing the length of the unfiltered list.
        ShopSalesActivity sales = AppDriver.open(main, AppDriver.page(main, HomeFragment.class).findViewById(R.id.ll_home_xiaoshoupaihang), ShopSalesActivity.class);
        RecyclerView cats = sales.findViewById(R.id.rv_daily_special_category), goods = sales.findViewById(R.id.rv_daily_special_goods);
        AppDriver.waitFor(() -> AppDriver.rows(goods).size() > 3);
        List<String> first = AppDriver.texts(AppDriver.rows(goods).get(0));
        assertEquals("[1, 东北大米, 已售210, ¥49.0, ¥59.0]", first.toString());
        // Filtering to 水果 leaves four rows, and the rank counts within the filter: its second row
        // is ranked 2.
        AppDriver.row(cats, "水果").performClick();
        Home.waitRows(goods, 4);
        assertEquals("[2, 红富士苹果, 已售120, ¥9.9, ¥12.8]", AppDriver.texts(AppDriver.rows(goods).get(1)).toString());
    }

    @Test
    public void everydayAroundNearTheFixAndItsSecondLevel() {
        AppDriver.startServer();
        MainActivity main = Home.open();
        // Everyday around lists classifications, special areas and recommended goods ordered from
        // the location fix.
        EveryDayAroundActivity around = AppDriver.open(main, AppDriver.page(main, HomeFragment.class).findViewById(R.id.ll_home_meiriguangguang), EveryDayAroundActivity.class);
        RecyclerView classify = around.findViewById(R.id.rv_every_day_around_classify), rec = around.findViewById(R.id.rv_every_day_around_recommend);
        // The classification list must reach ten rows before the other lists are read.
        Home.waitRows(classify, 10);
        assertEquals(4, AppDriver.rows(around.findViewById(R.id.rv_every_day_around_zhuanqu)).size());
        // the nearest shop's goods first
        assertEquals("婴儿奶粉", AppDriver.texts(AppDriver.rows(rec).get(0)).get(0));
        AppDriver.rows(rec).get(0).performClick();
        Home.assertOpened(around, GoodsDetailActivity.class, "goodsId", "115");
        // The second level opens from a classification row and lists four goods, narrowed to two
        // by the 苹果 tab.
        EverydayAroundCart2IdActivity second = AppDriver.open(around, AppDriver.row(classify, "水果"), EverydayAroundCart2IdActivity.class);
        RecyclerView strip = second.findViewById(R.id.rv_daily_special_category), list = second.findViewById(R.id.rv_daily_special_goods);
        Home.waitRows(list, 4);
        assertEquals("[[苹果], [柑橘]]", AppDriver.rowTexts(strip).toString());
        AppDriver.row(strip, "苹果").performClick();
        Home.waitRows(list, 2);
        AppDriver.row(list, "冰糖心苹果").performClick();
        Home.assertOpened(second, GoodsDetailActivity.class, "goodsId", "112");
    }

    /**
     * Runs under a fixed 360 by 640 dp screen configuration, the only test here that sets one.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void familyCellOpensItsCategoryAndItsPagesEndAtTheLast() {
        AppDriver.startServer();
        // Adds goods to the category the family cell opens, before the home tab loads, so its list
        // needs more than one load to show them all.
        AppDriver.moreGoods("119", 6);
        MainActivity main = Home.open();
        FamilyAreaActivity family = AppDriver.open(main, AppDriver.row(main.findViewById(R.id.rv_famil_b), "个护美妆"), FamilyAreaActivity.class);
        RecyclerView grades = family.findViewById(R.id.rv_family_area_grade);
        LoadMoreRecyclerView goods = family.findViewById(R.id.rv_family_area_goods);
        // Grades are matched exactly, so the tapped cell's category must reach the screen.
        AppDriver.waitFor(() -> AppDriver.rowTexts(grades).toString().equals("[[护肤], [洗护], [彩妆]]"));
        Home.waitRows(goods, 10);
        assertEquals("[保湿面霜, ¥69.0, ¥89.0]", AppDriver.texts(AppDriver.rows(goods).get(0)).toString());
        // The first scroll to the end loads the next page: ten rows become twelve.
        AppDriver.scrollToEnd(goods);
        Home.waitRows(goods, 12);
        // A second scroll past the last page must load nothing, leaving the count at twelve.
        AppDriver.scrollToEnd(goods);
        AppDriver.waitFor(() -> true);
        assertEquals(12, AppDriver.rows(goods).size());
        // a second level of the opened category
        AppDriver.row(grades, "洗护").performClick();
        // A grade narrows the list to its two goods; the wait compares the whole text, so a stale
        // row left from the paged list would fail it.
        AppDriver.waitFor(() -> AppDriver.rowTexts(goods).toString().equals("[[洗发水, ¥29.9, ¥39.0], [沐浴露, ¥26.9, ¥35.0]]"));
        AppDriver.row(goods, "沐浴露").performClick();
        Home.assertOpened(family, GoodsDetailActivity.class, "goodsId", "127");
    }
}
