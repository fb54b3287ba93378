/*
 * Signs in through each way the login screen offers: password, SMS code, QQ and WeChat. Each test
 * provokes the refusals first and then checks the signed-in phone through UserService. The QQ test
 * drives its outcome through Tencent.testIdentity and testProfile and clears them in finally; the
 * WeChat test delivers the answer through MMessageActV2 with a code the stub server has been
 * given.
 */
package com.fendator.huiminyougou.account;

import static com.fendator.huiminyougou.AppDriver.click;
import static com.fendator.huiminyougou.AppDriver.type;
import static com.fendator.huiminyougou.account.Screens.clickFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.ui.user.RegisterActivity;
import com.fendator.huiminyougou.ui.user.SmsLoginActivity;
import com.fendator.huiminyougou.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.State;
import server.StubServer;

/** Signing in: password, SMS code, QQ (stand-in) and WeChat (served opensdk, sign-in service on the stub server). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * Opens the mine tab directly, with a null view, and reads the name it shows for the signed-in
     * user.
     */
    private static String mineName(MainActivity main) {
        main.onTabMineClick(null);
        return ((TextView) main.findViewById(R.id.tv_mine_username)).getText().toString();
    }

    @Test
    public void passwordLoginChecksThenSignsIn() {
        AppDriver.startServer();
        LoginActivity login = Screens.loginFromMine();
        // The checks run in order: empty phone, then empty password, then a wrong password that
        // the server refuses and that leaves nobody signed in.
        clickFor(login, R.id.btn_login, "请输入手机号");
        type(login, R.id.et_login_mobile, "13800000001");
        clickFor(login, R.id.btn_login, "请输入密码");
        type(login, R.id.et_login_password, "wrong-password");
        clickFor(login, R.id.btn_login, "手机号或密码错误");
        assertNull(UserService.getCurrentUser());

        type(login, R.id.et_login_password, "12345678");
        clickFor(login, R.id.btn_login, "登录成功");
        assertTrue(login.isFinishing());
        MainActivity main = AppDriver.follow(login, MainActivity.class);
        assertEquals("王小明", mineName(main));
        assertEquals("13800000001", UserService.getCurrentUserPhone());
        // The local user keeps the password typed at login.
        assertEquals("12345678", UserService.getCurrentUser().getPassword());
    }

    @Test
    public void smsLoginSendsCodeCountsDownAndSignsIn() {
        AppDriver.startServer();
        LoginActivity login = Screens.loginFromMine();
        click(login, R.id.btn_login_sms);
        SmsLoginActivity sms = AppDriver.follow(login, SmsLoginActivity.class);
        // Ten digits are refused before any send, with the same message as for an empty phone.
        type(sms, R.id.et_register_phone, "1380000000");
        clickFor(sms, R.id.btn_register_sms, "请输入手机号");

        type(sms, R.id.et_register_phone, "13800000002");
        clickFor(sms, R.id.btn_register_sms, "发送成功");
        Button send = sms.findViewById(R.id.btn_register_sms);
        // The label may already have ticked once when it is read, so both 60 and 59 are accepted.
        AppDriver.waitFor(() -> send.getText().toString().matches("重新获取\\((60|59)s\\)"));
        assertFalse(send.isClickable());

        String code = StubServer.smsCode("13800000002");
        // Picks a code sure to differ from the one issued: "222222" when the server chose
        // "111111", else "111111".
        type(sms, R.id.et_register_code, code.equals("111111") ? "222222" : "111111");
        clickFor(sms, R.id.bt_next_sms, "验证码错误");
        type(sms, R.id.et_register_code, code);
        clickFor(sms, R.id.bt_next_sms, "登录成功");
        assertEquals("李丽", mineName(AppDriver.follow(sms, MainActivity.class)));
        assertEquals("13800000002", UserService.getCurrentUserPhone());
        // A successful sign-in uses up the code, so the server no longer holds one for the phone.
        assertNull(StubServer.smsCode("13800000002"));
    }

    /**
     * Builds a JSONObject from key, value pairs; an odd count of arguments makes the last key read
     * past the array and throw.
     */
    private static JSONObject json(String... kv) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }

    @Test
    public void qqSignInCancelledKnownAndNew() throws Exception {
        AppDriver.startServer();
        try {
            LoginActivity login = Screens.loginFromMine();
            ShadowToast.reset();
            // With no identity set, the QQ button ends quietly: no toast, no screen started and
            // nobody signed in.
            click(login, R.id.btn_login_qq);
            AppDriver.waitFor(() -> true);
            assertEquals(0, ShadowToast.shownToastCount());
            assertNull(Shadows.shadowOf(login).getNextStartedActivity());
            assertNull(UserService.getCurrentUser());

            // The stub server knows this openid, and signing in with it gives the account with
            // phone 13800000001.
            Tencent.testIdentity = json("access_token", "t1", "expires_in", "7776000", "openid", "qq-openid-1");
            clickFor(login, R.id.btn_login_qq, "登录成功");
            AppDriver.follow(login, MainActivity.class);
            assertEquals("13800000001", UserService.getCurrentUserPhone());

            // A nanoTime-based openid is unknown to the server, so the app opens the register
            // screen filled from the profile.
            String openId = "qq-new-" + System.nanoTime();
            Tencent.testIdentity = json("access_token", "t2", "expires_in", "7776000", "openid", openId);
            Tencent.testProfile = json("nickname", "QQ小红", "gender", "女");
            login = AppDriver.launch(LoginActivity.class, null);
            // The toast joins nickname and gender; the register form takes the nickname and checks
            // the female choice.
            clickFor(login, R.id.btn_login_qq, "QQ小红女");
            RegisterActivity reg = AppDriver.follow(login, RegisterActivity.class);
            assertEquals("QQ小红", ((EditText) reg.findViewById(R.id.et_register_nickname)).getText().toString());
            assertTrue(((RadioButton) reg.findViewById(R.id.rb_register_nv)).isChecked());
            String phone = AppDriver.newPhone("1398");
            Screens.register(reg, phone, "qqpass123");
            assertEquals(openId, Screens.server(phone, "qqOpenId"));
            // After registering, the server links the account to the openid and stores sex "1" for
            // the female choice.
            assertEquals("1", Screens.server(phone, "sex"));

            login = AppDriver.follow(reg, LoginActivity.class);
            // The same identity now matches the new account and signs it in at once.
            clickFor(login, R.id.btn_login_qq, "登录成功");
            assertEquals(phone, UserService.getCurrentUserPhone());
        } finally {
            // Clearing the statics keeps this identity from reaching later tests in the same JVM.
            Tencent.testIdentity = null;
            Tencent.testProfile = null;
        }
    }

    /** What the WeChat app does after the user agrees: its service issues a code, and the app delivers the answer. */
    private static WXEntryActivity weChatAnswers(String openId, String nickname) {
        // Stores the code on the stub server with the profile it gives, under the state's lock, so
        // that the app's exchange of the code finds it.
        String code = "code-" + System.nanoTime();
        synchronized (StubServer.state()) {
            StubServer.state().wxCodes.put(code, State.o("openid", openId, "nickname", nickname, "sex", 1));
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        // The response goes into a bundle in the SDK's own form, with the token key added beside
        // it; MMessageActV2.send then starts WXEntryActivity, which Robolectric only records, so
        // the recorded intent is launched here.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        args.launchMode = 1;
        MMessageActV2.send(app, args);
        Intent answer = Shadows.shadowOf(app).getNextStartedActivity();
        return AppDriver.launch(WXEntryActivity.class, answer);
    }

    @Test
    public void weChatSignInNewThenKnown() {
        AppDriver.startServer();
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Screens.loginFromMine();
        // Clearing earlier starts makes the next one read the WeChat request the button sends.
        Shadows.shadowOf(app).clearNextStartedActivities();
        click(login, R.id.btn_login_weixin);
        Intent req = Shadows.shadowOf(app).getNextStartedActivity();
        // The request must go to the WeChat app package and ask for the user-info scope.
        assertEquals("com.tencent.mm", req.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", req.getStringExtra("_wxapi_sendauth_req_scope"));

        String openId = "wx-new-" + System.nanoTime();
        WXEntryActivity entry = weChatAnswers(openId, "微信用户");
        // A new openid makes the entry screen finish and start RegisterActivity filled with the
        // WeChat nickname.
        AppDriver.waitFor(entry::isFinishing);
        RegisterActivity reg = AppDriver.follow(entry, RegisterActivity.class);
        assertEquals("微信用户", ((EditText) reg.findViewById(R.id.et_register_nickname)).getText().toString());
        String phone = AppDriver.newPhone("1398");
        Screens.register(reg, phone, "wxpass123");
        assertEquals(openId, Screens.server(phone, "wxOpenId"));

        // Toasts are cleared so that the wait below sees the toast of this second answer; the same
        // openid now signs in.
        ShadowToast.reset();
        entry = weChatAnswers(openId, "微信用户");
        AppDriver.waitForToast("登录成功");
        AppDriver.follow(entry, MainActivity.class);
        assertEquals(phone, UserService.getCurrentUserPhone());
    }
}
