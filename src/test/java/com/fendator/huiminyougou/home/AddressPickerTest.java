/*
 * Drives the address picker that the home page opens for a result, and opens three screens with no
 * caller. The picker first lists the user's saved addresses, then nearby places, then keyword
 * results. Picking a result finishes it with code 10 and hands the pick back to the home page. The
 * second test launches CategoriesActivity, EmptyActivity and ChoseAddressActivity directly and
 * checks that the last one lists the signed-in user's address.
 */
package com.fendator.huiminyougou.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.config.HostConfig;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.home.CategoriesActivity;
import com.fendator.huiminyougou.ui.main.home.ChoseAddressActivity;
import com.fendator.huiminyougou.ui.main.home.HomeFragment;
import com.fendator.huiminyougou.ui.main.home.SelectAddressActivity;
import com.fendator.huiminyougou.ui.splash.EmptyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import server.State;

/** The address picker that home opens, and the screens that nothing starts. */
@RunWith(RobolectricTestRunner.class)
public class AddressPickerTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    @Test
    public void savedNearbyAndSearchedPlacesAndThePickReturnsToHome() {
        AppDriver.startServer();
        AppDriver.login("13800000001", "12345678");
        MainActivity main = Home.open();
        View home = AppDriver.page(main, HomeFragment.class);
        home.findViewById(R.id.ll_home_select_address).performClick();
        // Captures the request the home page made, so the picker can be run with its exact intent
        // and the result delivered back.
        ShadowActivity.IntentForResult req = Shadows.shadowOf(main).getNextStartedActivityForResult();
        // The picker is launched directly from the captured request intent.
        SelectAddressActivity pick = AppDriver.launch(SelectAddressActivity.class, req.intent);

        // Counts the server's saved addresses for user 1001. The saved list must show that many
        // rows.
        int saved = AppDriver.server(s -> (int) s.addresses.stream().filter(a -> "1001".equals(State.s(a, "user"))).count());
        RecyclerView mine = pick.findViewById(R.id.rv_select_current_location);
        Home.waitRows(mine, saved);
        AppDriver.row(mine, "5号楼302");
        // nearby: the nearest places around the fix, nearest first
        pick.findViewById(R.id.ll_locate_the_current_location).performClick();
        RecyclerView near = pick.findViewById(R.id.rv_select_nearpoi);
        // Exactly three places come back around the position.
        Home.waitRows(near, 3);
        assertEquals("[[汴河小区, 埇桥区银河路24号], [银河小区, 埇桥区人民路10号], [东方花园小区, 埇桥区胜利路17号]]", AppDriver.rowTexts(near).toString());

        EditText keyword = pick.findViewById(R.id.et_address_select);
        RecyclerView found = pick.findViewById(R.id.rv_search_incity);
        // A blank keyword is refused with a toast before any search.
        keyword.setText("  ");
        pick.findViewById(R.id.bt_address_select).performClick();
        AppDriver.waitForToast("请输入内容后搜索");
        keyword.setText("机场");
        pick.findViewById(R.id.bt_address_select).performClick();
        AppDriver.waitForToast("没有搜索您您输入的内容");
        // A search with no hits leaves the results list hidden.
        assertFalse(found.isShown());
        keyword.setText("医院");
        pick.findViewById(R.id.bt_address_select).performClick();
        AppDriver.waitFor(() -> found.isShown());
        // Tapping the name of a found place is what picks it.
        AppDriver.row(found, "市立医院").findViewById(R.id.tv_item_rv_address_name).performClick();
        assertTrue(pick.isFinishing());
        // The picker finishes with result code 10, which the home page receives below.
        assertEquals(10, Shadows.shadowOf(pick).getResultCode());

        // The result is delivered to MainActivity with the same intent and code.
        Shadows.shadowOf(main).receiveResult(req.intent, 10, Shadows.shadowOf(pick).getResultIntent());
        assertEquals("市立医院", ((TextView) home.findViewById(R.id.tv_address_home)).getText().toString());
        // The pick also sets the app-wide position to that place's coordinates.
        assertArrayEquals(new Double[]{33.6415, 116.9731}, HostConfig.getLatlng());
        // the index of that place: its nearest shop leads the shop banner
        AppDriver.waitFor(() -> {
            ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_home)).getChildAt(0)).getChildAt(0).performClick();
            // The click repeats inside the wait because the banner fills only after the index for
            // the new position arrives.
            return "201".equals(Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("shopId"));
        });
    }

    @Test
    public void screensThatNothingStartsOpen() {
        AppDriver.startServer();
        // These two screens must open without an intent or a signed-in user.
        AppDriver.launch(CategoriesActivity.class, null);
        AppDriver.launch(EmptyActivity.class, null);
        AppDriver.login("13800000002", "12345678");
        // Opened after signing in as a second user, whose saved address is listed.
        ChoseAddressActivity chose = AppDriver.launch(ChoseAddressActivity.class, new Intent());
        RecyclerView list = chose.findViewById(R.id.rv_select_current_location);
        AppDriver.waitFor(() -> !AppDriver.rows(list).isEmpty());
        AppDriver.row(list, "8号楼201");
        // This screen keeps the add-address button hidden.
        assertFalse(chose.findViewById(R.id.btn_add_address).isShown());
    }
}
