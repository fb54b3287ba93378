package com.fendator.huiminyougou.housekeeper;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.home.SelectAddressActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Helpers of the housekeeper tests: the tab, the address picker. */
final class Screens {
    private Screens() {}

    /** Opens the app's main screen on the housekeeper tab. */
    static MainActivity openTab() {
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1);
        AppDriver.waitFor(() -> main.findViewById(R.id.rv_housekeepr_second) != null);
        return main;
    }

    /** Answers the address picker that {@code from} opened by choosing the saved address with that text. */
    static void pickAddress(Activity from, String text) {
        ShadowActivity.IntentForResult req = Shadows.shadowOf(from).getNextStartedActivityForResult();
        SelectAddressActivity pick = AppDriver.launch(SelectAddressActivity.class, req.intent);
        RecyclerView saved = pick.findViewById(R.id.rv_select_current_location);
        AppDriver.waitFor(() -> !AppDriver.rows(saved).isEmpty());
        AppDriver.row(saved, text).findViewById(R.id.cl_item_rv_address_manager_root).performClick();
        assertTrue(pick.isFinishing());
        Shadows.shadowOf(from).receiveResult(req.intent, Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
    }
}
