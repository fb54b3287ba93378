/*
 * Checks the way into the app and its shell: the launcher screen finishes and starts MainActivity,
 * the five pages of its ViewPager follow both tab clicks and swipes, and only the second of two
 * back presses finishes the main screen. Each test calls AppDriver.startServer first, and the
 * After method destroys the screens it started.
 */
package com.fendator.huiminyougou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start and the shell: launcher to MainActivity, the five tabs, and leaving with two back presses. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    @Test
    public void startReachesMainAndTabsSwitch() {
        AppDriver.startServer();
        SplashActivity splash = AppDriver.launch(SplashActivity.class, null);
        // The launcher screen has already finished by the end of its setup; follow then launches
        // the MainActivity intent it started.
        assertTrue(splash.isFinishing());
        MainActivity main = AppDriver.follow(splash, MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // the tab bar: the views that call onTab...Click, in order
        ViewGroup bar = (ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1);
        // The order is shuffled so that each click must move the pager to a new page, e.g. from 0
        // to 4, then back to 1; a cell that is a group is clicked through its first child.
        int[] order = {4, 1, 3, 2, 0};
        for (int tab : order) {
            View cell = bar.getChildAt(tab);
            if (cell instanceof ViewGroup) cell = ((ViewGroup) cell).getChildAt(0);
            cell.performClick();
            assertEquals(tab, pager.getCurrentItem());
        }
        // swiping to a page marks its tab in the bar (red text through the binding)
        pager.setCurrentItem(2);
        TextView community = (TextView) bar.getChildAt(2);
        // The tab's colour changes after the page change, so the test waits for it; the first tab,
        // no longer current, must have the other colour.
        AppDriver.waitFor(() -> community.getCurrentTextColor() == 0xffe53935);
        assertEquals(0xff666666, ((TextView) bar.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        AppDriver.startServer();
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
