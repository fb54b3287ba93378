package com.fendator.huiminyougou.housekeeper;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.home.SelectAddressActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the housekeeper tests: the tab, list rows, the address picker. */
final class Screens {
    private Screens() {}

    /** Opens the app's main screen on the housekeeper tab. */
    static MainActivity openTab() {
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1);
        AppDriver.waitFor(() -> main.findViewById(R.id.rv_housekeepr_second) != null);
        return main;
    }

    /** The row views of a list, laid out on a tall area so that all show. */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The first row with a text that contains the given text. */
    static View row(RecyclerView rv, String text) {
        for (View v : rows(rv)) {
            for (String t : AppDriver.texts(v)) if (t.contains(text)) return v;
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(rv));
    }

    static List<List<String>> rowTexts(RecyclerView rv) {
        List<List<String>> out = new ArrayList<>();
        for (View v : rows(rv)) out.add(AppDriver.texts(v));
        return out;
    }

    /** Answers the address picker that {@code from} opened by choosing the saved address with that text. */
    static void pickAddress(Activity from, String text) {
        ShadowActivity.IntentForResult req = Shadows.shadowOf(from).getNextStartedActivityForResult();
        SelectAddressActivity pick = AppDriver.launch(SelectAddressActivity.class, req.intent);
        RecyclerView saved = pick.findViewById(R.id.rv_select_current_location);
        AppDriver.waitFor(() -> !rows(saved).isEmpty());
        row(saved, text).findViewById(R.id.cl_item_rv_address_manager_root).performClick();
        assertTrue(pick.isFinishing());
        Shadows.shadowOf(from).receiveResult(req.intent, Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
    }
}
