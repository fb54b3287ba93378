/*
 * Checks the housekeeper tab on the main screen: the category grid, the goods screen a category
 * opens and how its grades filter the goods, and the tab entries that need a signed-in user.
 * Logged out, each entry only starts the login screen; after login, the introduction lists its
 * images and leads to membership and to calling a butler.
 */
package com.fendator.huiminyougou.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.ButlerServiceIntroduce.ButlerServiceActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.bulterServiceView.ButlerServiceGrandeActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterActivity;
import com.fendator.huiminyougou.ui.main.mine.BuyMemberActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The housekeeper tab: service categories and their goods, the entries that need a user, the introduction. */
@RunWith(RobolectricTestRunner.class)
public class HousekeeperTabTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void leave() {
        AppDriver.leave();
    }

    @Test
    public void categoriesOpenTheirGoodsAndGradesNarrowThem() {
        AppDriver.startServer();
        MainActivity main = Screens.openTab();
        RecyclerView grid = main.findViewById(R.id.rv_housekeepr_second);
        // The grid fills asynchronously; the server offers exactly two categories.
        AppDriver.waitFor(() -> AppDriver.rows(grid).size() == 2);
        assertEquals("[[保洁], [维修]]", AppDriver.rowTexts(grid).toString());
        AppDriver.row(grid, "保洁").performClick();
        ButlerServiceGrandeActivity grande = AppDriver.follow(main, ButlerServiceGrandeActivity.class);
        assertTrue(AppDriver.texts(grande.getWindow().getDecorView()).contains("保洁"));
        RecyclerView goods = grande.findViewById(R.id.rv_daily_special_goods);
        RecyclerView grades = grande.findViewById(R.id.rv_daily_special_category);
        AppDriver.waitFor(() -> AppDriver.rows(goods).size() == 2);
        assertEquals("[[日常保洁], [深度保洁]]", AppDriver.rowTexts(grades).toString());
        // A goods row shows its title and two prices, in this order.
        assertEquals("[全屋深度保洁, ¥259.0, ¥299.0]", AppDriver.texts(AppDriver.row(goods, "全屋深度保洁")).toString());
        AppDriver.row(grades, "深度保洁").performClick();
        // Choosing a grade reloads goods, leaving the single deep-cleaning item.
        AppDriver.waitFor(() -> AppDriver.rows(goods).size() == 1);
        AppDriver.row(goods, "全屋深度保洁").performClick();
        // The goods id travels to the detail screen as a string extra.
        assertEquals("109", AppDriver.follow(grande, GoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void entriesNeedAUserAndTheIntroductionLeadsOn() {
        AppDriver.startServer();
        MainActivity main = Screens.openTab();
        int[] entries = {R.id.iv_house_keeper, R.id.ll_fragment_system_information, R.id.ll_fragment_summon_butler, R.id.ll_fragment_call_of_history};
        // Each logged-out click starts the login screen; getNextStartedActivity consumes one
        // started intent per click, so each assertion sees only its own click.
        for (int id : entries) {
            main.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        AppDriver.login("13800000001", "12345678");
        main.findViewById(R.id.iv_house_keeper).performClick();
        ButlerServiceActivity intro = AppDriver.follow(main, ButlerServiceActivity.class);
        RecyclerView images = intro.findViewById(R.id.rv_house_keeper_service);
        // The adapter count, not the attached rows, holds all 19 images.
        assertEquals(19, images.getAdapter().getItemCount());
        // Each item view is a bare ImageView, so the row itself is cast.
        ImageView first = (ImageView) AppDriver.rows(images).get(0);
        assertEquals(R.drawable.service_01, Shadows.shadowOf(first.getDrawable()).getCreatedFromResId());
        intro.findViewById(R.id.iv_house_keeper_service_first).performClick();
        AppDriver.follow(intro, BuyMemberActivity.class);
        intro.findViewById(R.id.bt_house_keeper_service_call).performClick();
        AppDriver.follow(intro, CallBulterActivity.class);
    }
}
