/*
 * Drives the butler-history, tipping and butler-message screens end to end against the stub
 * server, checking both what the screens show and what the server state records. Each test starts
 * the server, logs in where needed and reaches a screen through the housekeeper tab or a direct
 * launch. Assertions on server data read StubServer.state() inside a block synchronized on that
 * object. The helpers find rows by their text, trace reward payments and build a WeChat payment
 * answer. PayTask.testPaid is static, so the Alipay test sets it and resets it in a finally block.
 */
package com.fendator.huiminyougou.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.IM.MyConversionListActivity;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterClickActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CulterSelectTimeActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.dashang.ButlerDaShangActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.evaluate.ButlerEvaluaueActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.historycallbutler.HistoryCallButlerActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.systemmessage.SystemMessageListActivity;
import com.fendator.huiminyougou.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.State;
import server.StubServer;

/** Call history (call again, tip, evaluate), tipping a butler, and the butler messages. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * Clicks the history entry on the tab, follows the started activity, and returns only once a
     * row containing content has been bound, since the list fills asynchronously.
     */
    private static HistoryCallButlerActivity openHistory(MainActivity main, String content) {
        main.findViewById(R.id.ll_fragment_call_of_history).performClick();
        HistoryCallButlerActivity history = AppDriver.follow(main, HistoryCallButlerActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_history_call_butler);
        AppDriver.waitFor(() -> AppDriver.rowTexts(rows).toString().contains(content));
        return history;
    }

    /**
     * Looked up fresh on every use rather than kept, since a RecyclerView can rebind its row views
     * after its data changes.
     */
    private static View row(HistoryCallButlerActivity history, String content) {
        return AppDriver.row(history.findViewById(R.id.rv_history_call_butler), content);
    }

    /** The newest reward payment the server holds. */
    private static JsonObject lastReward() {
        // Reads under the state's own monitor, as every state read in these tests does, so the
        // pays list cannot change mid-scan.
        synchronized (StubServer.state()) {
            JsonObject last = null;
            // Later matches overwrite earlier ones, so the last reward in list order wins; the
            // result is null when there is none, and callers compare results by identity.
            for (JsonObject p : StubServer.state().pays) if (p.get("kind").getAsString().equals("reward")) last = p;
            return last;
        }
    }

    /** Taps a view bound by ButterKnife, whose clicks count once a frame. */
    private static void tap(View v) {
        // The always-true wait still gives the looper a turn, so this click lands in a later frame
        // than any tap just before it.
        AppDriver.waitFor(() -> true);
        v.performClick();
    }

    /** The answer that WeChat hands to the app's WXPayEntryActivity after a payment. */
    private static Intent weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        // toBundle writes the response fields, errCode included, into the bundle that becomes the
        // intent's extras.
        resp.toBundle(b);
        String content = "weixin://sendresp";
        return new Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
    }

    @Test
    public void historyCallsAgainTipsAndEvaluates() {
        AppDriver.startServer();
        HistoryCallButlerActivity nobody = AppDriver.launch(HistoryCallButlerActivity.class, null);
        // Launching without a session shows the login toast instead of loading the history.
        assertEquals("用户尚未登录，请登录", ShadowToast.getTextOfLatestToast());
        Dialog spinner = ShadowDialog.getLatestDialog();
        // The loading dialog either never appeared or was already closed.
        assertTrue(spinner == null || !spinner.isShowing());

        AppDriver.login("13800000001", "12345678");
        // A suffix in 0..99999 from nanoTime lets this call's row be told apart from seeded rows;
        // id is declared in the same statement and assigned under the lock.
        String content = "通下水道" + System.nanoTime() % 100000, id;
        synchronized (StubServer.state()) {
            // Seeded with comment 0, so the evaluate button starts enabled, with butler 402 and
            // address 301, which the intent checks below expect.
            id = StubServer.state().id();
            StubServer.state().calls.add(State.o("id", id, "user", "1001", "butler", "402", "address", "301", "time", "2019-06-01 10:00:00",
                    "content", content, "comment", 0));
        }
        MainActivity main = Screens.openTab();
        HistoryCallButlerActivity history = openHistory(main, content);
        assertTrue(AppDriver.texts(row(history, content)).containsAll(java.util.Arrays.asList("刘管家", "2019-06-01 10:00:00")));

        row(history, content).findViewById(R.id.bt_call_butler_once).performClick();
        CallBulterClickActivity again = AppDriver.follow(history, CallBulterClickActivity.class);
        ((EditText) again.findViewById(R.id.et_service_context)).setText("再通一次");
        again.findViewById(R.id.ll_address_cutover).performClick();
        Screens.pickAddress(again, "1号楼101");
        again.findViewById(R.id.bt_select_callbulter_time).performClick();
        CulterSelectTimeActivity select = AppDriver.follow(again, CulterSelectTimeActivity.class);
        // Both extras are joined with "/" so one assertion checks the butler and address ids
        // carried over from the seeded call.
        assertEquals("402/301", select.getIntent().getStringExtra("bulterId") + "/" + select.getIntent().getStringExtra("addressId"));

        row(history, content).findViewById(R.id.bt_call_butler_dashang).performClick();
        assertEquals("402", AppDriver.follow(history, ButlerDaShangActivity.class).getIntent().getStringExtra("butlerId"));

        assertTrue(row(history, content).findViewById(R.id.bt_call_butler_pingjia).isEnabled());
        row(history, content).findViewById(R.id.bt_call_butler_pingjia).performClick();
        ButlerEvaluaueActivity evaluate = AppDriver.follow(history, ButlerEvaluaueActivity.class);
        ((EditText) evaluate.findViewById(R.id.et_butler_evaluate_content)).setText("很专业");
        evaluate.findViewById(R.id.bt_butler_evaluate_save).performClick();
        AppDriver.waitForToast("评价成功");
        // After a successful evaluation the row's evaluate button turns disabled, which marks the
        // reload as finished.
        AppDriver.waitFor(() -> !row(history, content).findViewById(R.id.bt_call_butler_pingjia).isEnabled());
        synchronized (StubServer.state()) {
            State s = StubServer.state();
            // The call's comment flag moves from 0 to 1.
            for (JsonObject c : s.calls) if (c.get("id").getAsString().equals(id)) assertEquals(1, c.get("comment").getAsInt());
            // The newest review is at the end of the list.
            JsonObject review = s.butlerComments.get(s.butlerComments.size() - 1);
            assertEquals("402/1001/很专业", review.get("butler").getAsString() + "/" + review.get("user").getAsString() + "/" + review.get("content").getAsString());
        }
    }

    @Test
    public void tippingAButlerThroughWeChatAndAlipay() {
        AppDriver.startServer();
        AppDriver.login("13800000001", "12345678");
        MainActivity main = Screens.openTab();
        HistoryCallButlerActivity history = openHistory(main, "厨房保洁");
        row(history, "厨房保洁").findViewById(R.id.bt_call_butler_dashang).performClick();
        ButlerDaShangActivity tip = AppDriver.follow(history, ButlerDaShangActivity.class);
        EditText money = tip.findViewById(R.id.et_dashang_money);
        // Snapshot of the newest reward, so the rejected tip below can be shown to add none by
        // identity.
        JsonObject before = lastReward();
        money.setText("0");
        tap(tip.findViewById(R.id.bt_pay));
        assertEquals("请输入正确的打赏金额", ShadowToast.getTextOfLatestToast());
        // The amount 0 is refused before any request, so the newest reward is still the same
        // object.
        assertTrue(before == lastReward());

        money.setText("5");
        tap(tip.findViewById(R.id.bt_pay));
        // Waits for a new reward and for the pay button to be enabled again, so the request has
        // finished.
        AppDriver.waitFor(() -> lastReward() != before && tip.findViewById(R.id.bt_pay).isEnabled());
        JsonObject wx = lastReward();
        // The 5 yuan tip is recorded for user 1001 and stays unpaid until the server marks it
        // paid.
        assertEquals("1001/5.0/false", wx.get("user").getAsString() + "/" + wx.get("amount").getAsDouble() + "/" + wx.get("paid").getAsBoolean());
        assertTrue(StubServer.markPaid(wx.get("tradeNo").getAsString()));
        // errCode 0 is the success answer, after which the entry activity toasts and finishes.
        WXPayEntryActivity answer = AppDriver.launch(WXPayEntryActivity.class, weChatAnswer(0));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
        synchronized (StubServer.state()) {
            List<JsonObject> rewards = StubServer.state().rewards;
            // The paid reward names butler 401, the butler of the row used here.
            assertEquals("401", rewards.get(rewards.size() - 1).get("butlerId").getAsString());
        }

        // Switches the payment method to Alipay before the next tap.
        tap(tip.findViewById(R.id.ll_ali_pay));
        money.setText("3");
        tap(tip.findViewById(R.id.bt_pay));
        AppDriver.waitForToast("支付失败");
        // The failed Alipay attempt still records a 3 yuan unpaid reward for the same butler.
        assertEquals("3.0/false/401", lastReward().get("amount").getAsDouble() + "/" + lastReward().get("paid").getAsBoolean() + "/"
                + lastReward().get("butlerId").getAsString());
        PayTask.testPaid = true;
        try {
            tap(tip.findViewById(R.id.bt_pay));
            AppDriver.waitForToast("支付成功");
        } finally {
            // Reset in finally because the flag is static and would otherwise leak into later
            // tests.
            PayTask.testPaid = false;
        }
    }

    @Test
    public void butlerMessagesListTheUsersButlers() {
        AppDriver.startServer();
        AppDriver.login("13800000001", "12345678");
        // Expected names: the distinct butlers on user 1001's calls, in first-seen order.
        List<String> butlers = new ArrayList<>();
        synchronized (StubServer.state()) {
            State s = StubServer.state();
            for (JsonObject c : s.calls) {
                if (!c.get("user").getAsString().equals("1001")) continue;
                for (JsonObject b : s.butlers) {
                    String name = b.get("name").getAsString();
                    // JsonElement equality compares values and kinds, so ids must have the same
                    // JSON type in calls and butlers to match.
                    if (b.get("id").equals(c.get("butler")) && !butlers.contains(name)) butlers.add(name);
                }
            }
        }
        MainActivity main = Screens.openTab();
        main.findViewById(R.id.ll_fragment_system_information).performClick();
        SystemMessageListActivity messages = AppDriver.follow(main, SystemMessageListActivity.class);
        RecyclerView rows = messages.findViewById(R.id.rv_system_msg);
        // The message list shows one row per distinct butler.
        AppDriver.waitFor(() -> AppDriver.rows(rows).size() == butlers.size());
        for (String name : butlers) AppDriver.row(rows, name);
        // The tip button on a message row opens the conversation list rather than the tip screen.
        AppDriver.row(rows, "张管家").findViewById(R.id.bt_system_dashang).performClick();
        AppDriver.follow(messages, MyConversionListActivity.class);
    }
}
