package com.fendator.huiminyougou.account;

import android.Manifest;
import android.app.Activity;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.splash.SplashActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.ui.user.RegisterActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.State;
import server.StubServer;

/** Shared steps of the account tests: clicking for a toast, reaching screens from the start, registering. */
final class Screens {
    private Screens() {}

    /** Clicks the view and waits for the toast the click leads to. */
    static void clickFor(Activity a, int id, String toast) {
        ShadowToast.reset();
        AppDriver.click(a, id);
        AppDriver.waitForToast(toast);
    }

    /** The app's start, the user allowing the location: SplashActivity, then MainActivity (kept for new intents). */
    static ActivityController<MainActivity> start() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = AppDriver.launch(SplashActivity.class, null);
        return AppDriver.start(MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /** The app's start up to the Mine tab. */
    static MainActivity mainOnMineTab() {
        MainActivity main = start().get();
        main.onTabMineClick(null);
        return main;
    }

    /** Start -> Mine tab -> a click while logged out opens LoginActivity. */
    static LoginActivity loginFromMine() {
        MainActivity main = mainOnMineTab();
        AppDriver.click(main, R.id.tv_mine_username);
        return AppDriver.follow(main, LoginActivity.class);
    }

    /** The server's user with the phone (read it inside synchronized (StubServer.state())). */
    static JsonObject user(String phone) {
        for (JsonObject u : StubServer.state().users) if (phone.equals(State.s(u, "phone"))) return u;
        return null;
    }

    static String server(String phone, String field) {
        return AppDriver.server(s -> State.s(user(phone), field));
    }

    /** Fills the rest of the register screen (nickname as given or prefilled), gets the code and registers. */
    static void register(RegisterActivity reg, String phone, String password) {
        AppDriver.type(reg, R.id.et_register_phone, phone);
        clickFor(reg, R.id.btn_register_sms, "发送成功");
        AppDriver.type(reg, R.id.et_register_psw, password);
        AppDriver.type(reg, R.id.et_register_confirm_psw, password);
        AppDriver.type(reg, R.id.et_register_code, StubServer.smsCode(phone));
        clickFor(reg, R.id.btn_register_ok, "注册成功");
    }

    /** A new user, registered through LoginActivity's register link. */
    static String newUser(String name, String password) {
        LoginActivity login = AppDriver.launch(LoginActivity.class, null);
        AppDriver.click(login, R.id.tv_login_register);
        RegisterActivity reg = AppDriver.follow(login, RegisterActivity.class);
        AppDriver.type(reg, R.id.et_register_nickname, name);
        String phone = AppDriver.newPhone("1398");
        register(reg, phone, password);
        return phone;
    }
}
