/*
 * Drives the housekeeper flow of calling a butler against the stub server: the butler list ordered
 * by the fix or a chosen address, the call form through the content, address and time screens, the
 * history that shows a sent call, and a butler's reviews. Tests open the housekeeper tab through
 * Screens.openTab and sign in with AppDriver.login before opening the butler list. Each screen is
 * followed from the one that started it. The server state is read inside synchronized blocks on
 * StubServer.state(), and the date and time pickers are driven as real dialogs taken from
 * ShadowDialog.
 */
package com.fendator.huiminyougou.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.CallBulterIndex;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterAdapter;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterClickActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterEvaluateActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CulterSelectTimeActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.historycallbutler.HistoryCallButlerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** Butlers near me, calling one (content, address, time) and a butler's reviews. */
@RunWith(RobolectricTestRunner.class)
public class CallButlerTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * Taps the summon button on the tab, follows the started screen and waits for its three
     * butlers.
     */
    private static CallBulterActivity openButlers(MainActivity main) {
        main.findViewById(R.id.ll_fragment_summon_butler).performClick();
        CallBulterActivity call = AppDriver.follow(main, CallBulterActivity.class);
        AppDriver.waitFor(() -> AppDriver.rows(call.findViewById(R.id.rcv_call_bulter)).size() == 3);
        return call;
    }

    private static int badge(View row) {
        // The resource id the level icon's drawable was created from, read through the Robolectric
        // shadow so a badge can be compared with R.drawable ids.
        return Shadows.shadowOf(((ImageView) row.findViewById(R.id.iv_call_bulter_level)).getDrawable()).getCreatedFromResId();
    }

    /** Picks 2019-05-01 09:05 in the date and time pickers that the time field opens. */
    private static void pickTime(CulterSelectTimeActivity select) {
        // The time field opens a date picker first, taken as the latest dialog.
        select.findViewById(R.id.et_select_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 4 is May: 2019-05-01.
        date.updateDate(2019, 4, 1);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the time picker, which then becomes the latest dialog.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // Once the picked time is written the field's text ends in :00, as in 09:05:00.
        AppDriver.waitFor(() -> ((TextView) select.findViewById(R.id.et_select_time)).getText().toString().endsWith(":00"));
    }

    private static int calls() {
        // Reads the call count under the state's lock, the same object every read of server state
        // in this class synchronizes on.
        synchronized (StubServer.state()) {
            return StubServer.state().calls.size();
        }
    }

    @Test
    public void butlersNearTheFixAndNearAChosenAddress() {
        AppDriver.startServer();
        // A fix at which 陈管家 is the nearest butler.
        System.setProperty("stub.location", "33.6600,117.0000,安徽省,宿州市,埇桥区,人民路,88号");
        try {
            MainActivity main = Screens.openTab();
            AppDriver.login("13800000001", "12345678");
            CallBulterActivity call = openButlers(main);
            RecyclerView list = call.findViewById(R.id.rcv_call_bulter);
            // With this fix 陈管家 comes first; after another address is picked below, 张管家 does.
            assertEquals("陈管家", AppDriver.texts(AppDriver.rows(list).get(0)).get(0));
            // Counts the stored reviews of butler 401, the id that 张管家's review screen passes on,
            // to build the expected review count text.
            int comments = 0;
            synchronized (StubServer.state()) {
                for (JsonObject c : StubServer.state().butlerComments) if (c.get("butler").getAsString().equals("401")) comments++;
            }
            View zhang = AppDriver.row(list, "张管家");
            assertEquals("[张管家, " + comments + "人已评, 13900000001, 用心服务每一天, 查看评价, 召唤]", AppDriver.texts(zhang).toString());
            // This butler's level maps to the gools badge.
            assertEquals(R.drawable.gools, badge(zhang));
            // The head portrait loads asynchronously, so the wait polls until a bitmap is set.
            AppDriver.waitFor(() -> ((ImageView) zhang.findViewById(R.id.iv_call_bulter_head_portrait)).getDrawable() instanceof BitmapDrawable);

            call.findViewById(R.id.ll_home_select_address).performClick();
            Screens.pickAddress(call, "5号楼302");
            assertEquals("5号楼302", ((TextView) call.findViewById(R.id.tv_call_butler_address)).getText().toString());
            // Choosing an address reorders the list by that address, putting 张管家 first.
            AppDriver.waitFor(() -> AppDriver.texts(AppDriver.rows(list).get(0)).get(0).equals("张管家"));
        } finally {
            System.clearProperty("stub.location");
        }
    }

    @Test
    public void callingAButlerSendsTheCallAndTheHistoryShowsIt() {
        AppDriver.startServer();
        MainActivity main = Screens.openTab();
        AppDriver.login("13800000001", "12345678");
        CallBulterActivity call = openButlers(main);
        call.findViewById(R.id.ll_home_select_address).performClick();
        Screens.pickAddress(call, "5号楼302");
        AppDriver.row(call.findViewById(R.id.rcv_call_bulter), "刘管家").findViewById(R.id.bt_call_bulter_call).performClick();
        CallBulterClickActivity click = AppDriver.follow(call, CallBulterClickActivity.class);
        // A near-unique content text lets the history row of this call be found among calls made
        // earlier.
        String content = "擦窗户" + System.nanoTime() % 100000;
        ((EditText) click.findViewById(R.id.et_service_context)).setText(content);
        click.findViewById(R.id.bt_select_callbulter_time).performClick();
        CulterSelectTimeActivity select = AppDriver.follow(click, CulterSelectTimeActivity.class);
        pickTime(select);
        assertEquals("服务时间为: 2019-05-01 09:05:00", ((TextView) select.findViewById(R.id.et_select_time)).getText().toString());
        select.findViewById(R.id.bt_save_culter_call).performClick();
        AppDriver.waitForToast("召唤成功");
        // A successful save finishes both the time screen and the call form.
        assertTrue(select.isFinishing());
        assertTrue(click.isFinishing());
        synchronized (StubServer.state()) {
            List<JsonObject> all = StubServer.state().calls;
            // The call just sent is the last one in the server's list.
            JsonObject last = all.get(all.size() - 1);
            assertEquals(content, last.get("content").getAsString());
            // The stored user, butler, address and time joined with slashes; butler 402 is the 刘管家
            // row that was tapped.
            assertEquals("1001/402/302/2019-05-01 09:05:00", last.get("user").getAsString() + "/" + last.get("butler").getAsString()
                    + "/" + last.get("address").getAsString() + "/" + last.get("time").getAsString());
        }

        main.findViewById(R.id.ll_fragment_call_of_history).performClick();
        HistoryCallButlerActivity history = AppDriver.follow(main, HistoryCallButlerActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_history_call_butler);
        // The history list loads asynchronously and must show at least one row before its rows are
        // searched.
        AppDriver.waitFor(() -> !AppDriver.rows(rows).isEmpty());
        List<String> row = AppDriver.texts(AppDriver.row(rows, content));
        assertTrue(row.toString(), row.contains("刘管家") && row.contains("2019-05-01 09:05:00"));
    }

    @Test
    public void reviewsShowImagesAndRepliesOrTheEmptyState() {
        AppDriver.startServer();
        MainActivity main = Screens.openTab();
        AppDriver.login("13800000001", "12345678");
        CallBulterActivity call = openButlers(main);
        AppDriver.row(call.findViewById(R.id.rcv_call_bulter), "张管家").findViewById(R.id.bt_call_bulter_lookOver).performClick();
        CallBulterEvaluateActivity reviews = AppDriver.follow(call, CallBulterEvaluateActivity.class);
        RecyclerView list = reviews.findViewById(R.id.rv_evaluate);
        // 张管家 has at least two reviews, one with a butler reply and one without.
        AppDriver.waitFor(() -> AppDriver.rows(list).size() >= 2);
        View praised = AppDriver.row(list, "服务很周到");
        assertTrue(AppDriver.texts(praised).toString(), AppDriver.texts(praised).contains("管家回复:感谢您的认可"));
        // A review with images shows its first image view.
        assertEquals(View.VISIBLE, praised.findViewById(R.id.iv_add_pic1).getVisibility());
        assertFalse(AppDriver.texts(AppDriver.row(list, "准时到达")).toString().contains("管家回复"));
        // The butler's motto appears in the review screen's header.
        assertTrue(AppDriver.texts(reviews.getWindow().getDecorView()).contains("用心服务每一天"));
        reviews.findViewById(R.id.bt_evaluate_call_bulter).performClick();
        // The review button starts the next screen with the butler bean; its id must be 401.
        Intent next = Shadows.shadowOf(reviews).getNextStartedActivity();
        assertEquals("401", ((CallBulterIndex.ButlerListBean) next.getSerializableExtra("butlerListBean")).getButlerId());

        AppDriver.row(call.findViewById(R.id.rcv_call_bulter), "陈管家").findViewById(R.id.bt_call_bulter_lookOver).performClick();
        CallBulterEvaluateActivity none = AppDriver.follow(call, CallBulterEvaluateActivity.class);
        // 陈管家 has no reviews, so the empty-state text shows and the list is gone.
        AppDriver.waitFor(() -> none.findViewById(R.id.tv_noresult_evalute).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.rv_evaluate).getVisibility());
    }

    @Test
    public void levelBadgeFollowsTheLevel() {
        AppDriver.startServer();
        // Four beans with levels 0, 1, 2 and -1, parsed with Gson as the app receives them.
        List<CallBulterIndex.ButlerListBean> beans = new Gson().fromJson("[{\"butlername\":\"a\",\"level\":0},{\"butlername\":\"b\",\"level\":1},"
                + "{\"butlername\":\"c\",\"level\":2},{\"butlername\":\"d\",\"level\":-1}]", new TypeToken<List<CallBulterIndex.ButlerListBean>>() {}.getType());
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The adapter is bound to a bare RecyclerView, so its rows are built without any activity.
        CallBulterAdapter adapter = new CallBulterAdapter();
        rv.setAdapter(adapter);
        adapter.setData(beans);
        List<View> rows = AppDriver.rows(rv);
        // Level 0 maps to copper, 1 to silver, 2 to gools, and -1 falls to gools as well.
        int[] want = {R.drawable.copper, R.drawable.silver, R.drawable.gools, R.drawable.gools};
        for (int i = 0; i < want.length; i++) assertEquals(want[i], badge(rows.get(i)));

        // The review screen's header shows the badge of the bean it is given: level 1 gives
        // silver.
        CallBulterEvaluateActivity header = AppDriver.launch(CallBulterEvaluateActivity.class,
                new Intent().putExtra("butlerListBean", beans.get(1)));
        assertEquals(R.drawable.silver, Shadows.shadowOf(((ImageView) header.findViewById(R.id.iv_call_bulter_level)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aCallNeedsContentAddressTimeAndAUser() {
        AppDriver.startServer();
        AppDriver.login("13800000001", "12345678");
        // Call count before the attempts, compared at the end to prove none reached the server.
        int before = calls();
        // Launched directly with a butler id; the loop after it drains activities started during
        // launch, so the later null check only sees starts caused by the button.
        CallBulterClickActivity click = AppDriver.launch(CallBulterClickActivity.class, new Intent().putExtra("butlerId", "403"));
        while (Shadows.shadowOf(click).getNextStartedActivity() != null) continue;
        ((EditText) click.findViewById(R.id.et_service_context)).setText("   ");
        click.findViewById(R.id.bt_select_callbulter_time).performClick();
        // Content of only spaces is refused with the same toast as empty content.
        assertEquals("请输入正确的服务内容和地址", ShadowToast.getTextOfLatestToast());
        ((EditText) click.findViewById(R.id.et_service_context)).setText("修水管");
        ShadowToast.reset();
        click.findViewById(R.id.bt_select_callbulter_time).performClick();
        // Content alone still fails while no address has been picked, and no screen starts.
        assertEquals("请输入正确的服务内容和地址", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(click).getNextStartedActivity());

        click.findViewById(R.id.ll_address_cutover).performClick();
        Screens.pickAddress(click, "1号楼101");
        // With content and an address, the button opens the time screen.
        click.findViewById(R.id.bt_select_callbulter_time).performClick();
        CulterSelectTimeActivity select = AppDriver.follow(click, CulterSelectTimeActivity.class);
        ShadowToast.reset();
        // Saving before a time is picked shows no toast and keeps the screen open.
        select.findViewById(R.id.bt_save_culter_call).performClick();
        AppDriver.waitFor(() -> true);
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(select.isFinishing());

        // Signs out after the time screen opened, so only the save itself meets the missing user.
        com.fendator.huiminyougou.service.UserService.logout();
        pickTime(select);
        select.findViewById(R.id.bt_save_culter_call).performClick();
        // The save is refused with the sign-in toast, and the server's call count stays as before.
        assertEquals("用户尚未登录，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(before, calls());
    }
}
