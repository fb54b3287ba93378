/*
 * Tests the pay screen and the payment callbacks. Alipay's result comes from the static
 * PayTask.testPaid flag, which fails by default and is reset after every test. A WeChat answer is
 * delivered by sending a real opensdk message to the app's entry activity and launching the intent
 * that the send starts. Each payment test checks the pay record the server creates, the toast,
 * which screens finish, and the order status after the stub server marks the pay record paid. A
 * separate test advances the main looper to check that the countdown closes the screen.
 */
package com.fendator.huiminyougou.order;

import static com.fendator.huiminyougou.AppDriver.*;
import static com.fendator.huiminyougou.order.OrderFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.paywait.PayWaitActivity;
import com.fendator.huiminyougou.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.State;
import server.StubServer;

/** Paying an order: Alipay unpaid by default and paid when a test says so; WeChat's answers; the countdown. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * testPaid is static, so it must be cleared here or a paid answer would carry into later
     * tests.
     */
    @After
    public void unpaidAgain() {
        AppDriver.leave();
        PayTask.testPaid = false;
    }

    /** The pay orders the server created for this order or serial id. */
    static List<JsonObject> pays(String ref) {
        return server(s -> where(s.pays, p -> ref.equals(State.s(p, "ref"))));
    }

    /** A new signed-in user's pay screen for a pick-up order of 2 x 有机菠菜, as checkout (orderId) or the orders tab (serialId) opens it. */
    static PayWaitActivity payScreen(String[] u, String key, String serialId) {
        login(u[1], PWD);
        String id = key.equals("orderId") ? State.s(serial(serialId), "orderId") : serialId;
        return launch(PayWaitActivity.class, new Intent().putExtra("howPay", 1).putExtra(key, id).putExtra("payMoney", "13.0"));
    }

    @Test
    public void alipayAnswersUnpaidUnlessATestPays() {
        startServer();
        String[] u = newUser("1357", "买家");
        String serialId = placeOrder(u[0], "103", 2, null), orderId = State.s(serial(serialId), "orderId");
        PayWaitActivity pay = payScreen(u, "orderId", serialId);
        assertEquals("确认支付13.0元", text(pay, R.id.bt_pay));
        click(pay.findViewById(R.id.ll_ali_pay));
        // While testPaid is false, the pay attempt still creates a 13.0 pay record under the
        // orderId but must leave the screen open and the order at status 0.
        click(pay.findViewById(R.id.bt_pay));
        waitForToast("支付失败");
        assertEquals(13.0, State.d(pays(orderId).get(0), "amount"), 1e-9);
        assertFalse(pay.isFinishing());
        assertEquals(0, status(serialId));

        // The same button now gets a paid answer, so the screen finishes. Once the server marks
        // the pay record paid, the order shows status 1.
        PayTask.testPaid = true;
        click(pay.findViewById(R.id.bt_pay));
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertTrue(StubServer.markPaid(orderId));
        assertEquals(1, status(serialId));
    }

    @Test
    public void wechatPaysTheSerialAndItsAnswerActsLikeAlipays() {
        startServer();
        String[] u = newUser("1357", "买家");
        String serialId = placeOrder(u[0], "103", 2, null);
        PayWaitActivity pay = payScreen(u, "serialId", serialId);
        // WeChat is chosen by not tapping the Alipay row. The tap is awaited until the server has
        // exactly one pay record for the serial.
        click(pay.findViewById(R.id.bt_pay));
        waitFor(() -> pays(serialId).size() == 1);

        // A cancel answer toasts 支付失败 and closes only the entry activity, leaving the pay screen
        // open and the order unpaid.
        WXPayEntryActivity cancelled = launch(WXPayEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertFalse(pay.isFinishing());
        assertEquals(0, status(serialId));

        WXPayEntryActivity paid = launch(WXPayEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_OK));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isFinishing());
        assertTrue(pay.isFinishing());
        // The WeChat pay record is marked paid by its tradeNo rather than by the serial id.
        assertTrue(StubServer.markPaid(State.s(pays(serialId).get(0), "tradeNo")));
        assertEquals(1, status(serialId));
    }

    /** WeChat's answer to a pay request as the opensdk's channel delivers it to the app's entry activity. */
    static Intent wechatAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void countdownClosesThePayScreenAfterFifteenMinutes() {
        startServer();
        // No payMoney is given, and the order id is never resolved on the server. Only the timer
        // is under test.
        PayWaitActivity pay = launch(PayWaitActivity.class, new Intent().putExtra("howPay", 1).putExtra("orderId", "1"));
        // At 14 minutes the screen must still be open. A further 61 seconds, 15 min 1 s in all,
        // must close it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(14, TimeUnit.MINUTES);
        assertFalse(pay.isFinishing());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertTrue(pay.isFinishing());
    }
}
