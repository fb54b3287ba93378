/*
 * Checks that an SMS countdown started on one screen goes on in the register and reset screens
 * opened after it. The seconds left sit in CacheService under COUNT_DOWN_SECONDS: the test clears
 * that value, watches it tick and then expects the new screens to show the count.
 */
package com.fendator.huiminyougou.account;

import static com.fendator.huiminyougou.AppDriver.click;
import static com.fendator.huiminyougou.AppDriver.type;
import static com.fendator.huiminyougou.account.Screens.clickFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.service.CacheService;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.ui.user.RegisterActivity;
import com.fendator.huiminyougou.ui.user.ResetPswActivity;
import com.fendator.huiminyougou.ui.user.SmsLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rule the SMS jobs rest on: the countdown outlives its screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * Waits until the label starts with "重新获取(", then keeps only its digits, so "重新获取(57s)" gives
     * 57; anything from 1 to 59 shows a running count, and the button must not take clicks
     * meanwhile.
     */
    private static void assertCountingOn(Button button) {
        AppDriver.waitFor(() -> button.getText().toString().startsWith("重新获取("));
        int left = Integer.parseInt(button.getText().toString().replaceAll("\\D", ""));
        assertTrue(button.getText().toString(), left > 0 && left < 60);
        assertFalse(button.isClickable());
    }

    @Test
    public void smsCountdownCarriesOverToTheNextScreen() {
        AppDriver.startServer();
        LoginActivity login = Screens.loginFromMine();
        // Zero seconds left clears any count an earlier test stored, so the register screen opened
        // next must show "获取验证码" and take clicks.
        CacheService.set("COUNT_DOWN_SECONDS", "0");
        click(login, R.id.tv_login_register);
        Button idle = AppDriver.follow(login, RegisterActivity.class).findViewById(R.id.btn_register_sms);
        assertEquals("获取验证码", idle.getText().toString());
        assertTrue(idle.isClickable());

        click(login, R.id.btn_login_sms);
        SmsLoginActivity sms = AppDriver.follow(login, SmsLoginActivity.class);
        type(sms, R.id.et_register_phone, "13800000001");
        clickFor(sms, R.id.btn_register_sms, "发送成功");
        // Waiting for "59" makes sure the count has ticked once into the cache before the SMS
        // screen finishes.
        AppDriver.waitFor(() -> "59".equals(CacheService.get("COUNT_DOWN_SECONDS")));
        sms.finish();

        // Both screens open after the sending screen is gone, so a running count on them can only
        // come from the stored seconds.
        click(login, R.id.tv_login_register);
        assertCountingOn(AppDriver.follow(login, RegisterActivity.class).findViewById(R.id.btn_register_sms));
        click(login, R.id.tv_login_forget);
        assertCountingOn(AppDriver.follow(login, ResetPswActivity.class).findViewById(R.id.btn_reset_psw_sms));
    }
}
