/*
 * Walks the account screens against the stub server: registering, resetting a password while
 * logged out and from the settings, refreshing the stored user on resume, logging out, and a push
 * notification that starts the app. The tests check results through the messages shown, through
 * the server's records read by phone with Screens.server, and through UserService and the local
 * user table.
 */
package com.fendator.huiminyougou.account;

import static com.fendator.huiminyougou.AppDriver.click;
import static com.fendator.huiminyougou.AppDriver.type;
import static com.fendator.huiminyougou.account.Screens.clickFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.config.DatabaseSession;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.mine.setting.MineSettingActivity;
import com.fendator.huiminyougou.ui.splash.SplashActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.ui.user.RegisterActivity;
import com.fendator.huiminyougou.ui.user.ResetPswActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Register, reset password (logged out and from the settings), refresh and logout, an opened push. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    @Test
    public void registerChecksInOrderThenNewAccountLogsIn() {
        AppDriver.startServer();
        LoginActivity login = Screens.loginFromMine();
        click(login, R.id.tv_login_register);
        RegisterActivity reg = AppDriver.follow(login, RegisterActivity.class);
        // Each press of the register button with a field still wrong must answer with the message
        // for the first such field, in the order nickname, phone, password, password length,
        // matching confirmation, code.
        clickFor(reg, R.id.btn_register_ok, "请输入昵称");
        type(reg, R.id.et_register_nickname, "新用户");
        clickFor(reg, R.id.btn_register_ok, "请输入手机号码");
        String phone = AppDriver.newPhone("1398");
        type(reg, R.id.et_register_phone, phone);
        clickFor(reg, R.id.btn_register_ok, "请输入密码");
        // Seven and seventeen characters both fall outside the 8 to 16 the message names, so both
        // ends of the range are rejected.
        type(reg, R.id.et_register_psw, "1234567");
        clickFor(reg, R.id.btn_register_ok, "请输入8-16位密码");
        type(reg, R.id.et_register_psw, "12345678901234567");
        clickFor(reg, R.id.btn_register_ok, "请输入8-16位密码");
        type(reg, R.id.et_register_psw, "newpass12");
        type(reg, R.id.et_register_confirm_psw, "newpass13");
        clickFor(reg, R.id.btn_register_ok, "两次输入密码需要一致");
        type(reg, R.id.et_register_confirm_psw, "newpass12");
        clickFor(reg, R.id.btn_register_ok, "请输入验证码");
        // No code has been sent yet, so after all these refusals the server must hold no user for
        // the phone.
        assertNull(Screens.server(phone, "id"));

        type(reg, R.id.et_register_phone, phone);
        clickFor(reg, R.id.btn_register_sms, "发送成功");
        type(reg, R.id.et_register_code, "000000");
        // The server refuses a wrong code with "验证码错误", while the code it sent stays usable for
        // the next try.
        clickFor(reg, R.id.btn_register_ok, "验证码错误");
        // the countdown goes on after a failed register
        String shown = AppDriver.text(reg, R.id.btn_register_sms);
        // Comparing with the label read just after the failure catches the next tick rather than
        // any fixed text.
        AppDriver.waitFor(() -> !shown.equals(AppDriver.text(reg, R.id.btn_register_sms)));
        type(reg, R.id.et_register_code, StubServer.smsCode(phone));
        clickFor(reg, R.id.btn_register_ok, "注册成功");
        // The server's record holds what the form sent: the nickname, the password as typed, and
        // sex "0" with no sex chosen on the form.
        assertEquals("新用户", Screens.server(phone, "username"));
        assertEquals("newpass12", Screens.server(phone, "password"));
        assertEquals("0", Screens.server(phone, "sex"));
        // A successful register starts LoginActivity, and the new password signs in at once.
        login = AppDriver.follow(reg, LoginActivity.class);
        type(login, R.id.et_login_mobile, phone);
        type(login, R.id.et_login_password, "newpass12");
        clickFor(login, R.id.btn_login, "登录成功");
        assertEquals(phone, UserService.getCurrentUserPhone());
    }

    /** Fills the reset screen with a fresh code and submits it; LoginActivity follows. */
    private static LoginActivity reset(ResetPswActivity reset, String phone, String password) {
        type(reset, R.id.et_reset_psw_phone, phone);
        clickFor(reset, R.id.btn_reset_psw_sms, "发送成功");
        // Read after the send, StubServer.smsCode gives the code the server has just issued for
        // this phone.
        type(reset, R.id.et_reset_psw_code, StubServer.smsCode(phone));
        type(reset, R.id.et_reset_psw_password, password);
        type(reset, R.id.et_reset_psw_confirm_password, password);
        click(reset, R.id.btn_reset_psw_ok);
        // Here a successful reset shows as the screen finishing, not as a message.
        AppDriver.waitFor(reset::isFinishing);
        return AppDriver.follow(reset, LoginActivity.class);
    }

    private static void loginFails(LoginActivity login, String phone, String password) {
        type(login, R.id.et_login_mobile, phone);
        type(login, R.id.et_login_password, password);
        clickFor(login, R.id.btn_login, "手机号或密码错误");
    }

    @Test
    public void resetPasswordWhileLoggedOut() {
        AppDriver.startServer();
        String phone = Screens.newUser("忘记密码", "oldpass12");
        // Logging out first makes the reset run for a user who is not signed in.
        UserService.logout();
        LoginActivity login = Screens.loginFromMine();
        click(login, R.id.tv_login_forget);
        login = reset(AppDriver.follow(login, ResetPswActivity.class), phone, "newpass34");
        assertEquals("newpass34", Screens.server(phone, "password"));
        // The old password must now fail and the new one pass, so the server kept only the new
        // one.
        loginFails(login, phone, "oldpass12");
        AppDriver.login(phone, "newpass34");
    }

    @Test
    public void resetPasswordFromSettings() {
        AppDriver.startServer();
        String phone = Screens.newUser("改密码", "oldpass56");
        AppDriver.login(phone, "oldpass56");
        MainActivity main = Screens.mainOnMineTab();
        click(main, R.id.ll_mine_setting);
        MineSettingActivity settings = AppDriver.follow(main, MineSettingActivity.class);
        click(settings, R.id.rl_mine_setting_password);
        LoginActivity login = reset(AppDriver.follow(settings, ResetPswActivity.class), phone, "newpass78");
        // A reset from the settings ends the session: the settings screen finishes, no current
        // user remains and the local user table no longer holds the phone.
        assertTrue(settings.isFinishing());
        assertNull(UserService.getCurrentUser());
        assertNull(DatabaseSession.get().mUserDao().findByPhone(phone));
        loginFails(login, phone, "oldpass56");
        AppDriver.login(phone, "newpass78");
    }

    @Test
    public void resumeRefreshesStoredUserAndLogoutLandsOnLogin() {
        AppDriver.startServer();
        String phone = Screens.newUser("旧名字", "refresh12");
        AppDriver.login(phone, "refresh12");
        // Renames the user on the server under its lock, so the new name can reach the app only
        // through a fresh load.
        synchronized (StubServer.state()) {
            Screens.user(phone).addProperty("username", "新名字");
        }
        ActivityController<MainActivity> controller = Screens.start();
        MainActivity main = controller.get();
        AppDriver.waitFor(() -> "新名字".equals(UserService.getCurrentUser().getUsername()));
        // The refresh replaces the name but the stored password must stay the one used at sign-in.
        assertEquals("refresh12", UserService.getCurrentUser().getPassword());

        // Switches to the mine tab directly, with a null view, to reach the settings entry.
        main.onTabMineClick(null);
        click(main, R.id.ll_mine_setting);
        MineSettingActivity settings = AppDriver.follow(main, MineSettingActivity.class);
        click(settings, R.id.btn_mine_setting_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("你确认要退出吗？"));
        // Confirming the dialog logs out: no current user and no local record remain, while the
        // server account stays.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> UserService.getCurrentUser() == null);
        assertNull(DatabaseSession.get().mUserDao().findByPhone(phone));

        // The settings screen asks MainActivity to handle the logout through the extra "key" set
        // to "logout"; delivering that intent to the running controller makes the main screen
        // finish and start LoginActivity.
        Intent toMain = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals("logout", toMain.getStringExtra("key"));
        controller.newIntent(toMain);
        assertTrue(main.isFinishing());
        AppDriver.follow(main, LoginActivity.class);
        assertNotNull(Screens.server(phone, "id"));
    }

    @Test
    public void openedPushStartsTheAppWithItsBundle() {
        AppDriver.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // A notification-opened broadcast as the push library sends it, with an alert and a JSON
        // extra, aimed at this app's package.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.ALERT", "新的订单消息")
                .putExtra("cn.jpush.android.EXTRA", "{\"orderId\":\"42\"}");
        app.sendBroadcast(push);
        // Idling the looper lets the app's receiver handle the broadcast before the started intent
        // is read.
        AppDriver.waitFor(() -> true);
        Intent start = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        // The receiver starts the launcher screen as a new task with clear-top and passes the
        // alert on.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, start.getFlags());
        assertEquals("新的订单消息", start.getStringExtra("cn.jpush.android.ALERT"));
        MainActivity main = AppDriver.follow(AppDriver.launch(SplashActivity.class, start), MainActivity.class);
        // The launcher screen hands the push's extra on to MainActivity unchanged.
        assertEquals("{\"orderId\":\"42\"}", main.getIntent().getStringExtra("cn.jpush.android.EXTRA"));
    }
}
