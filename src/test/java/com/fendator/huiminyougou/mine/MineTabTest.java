/*
 * Robolectric tests for the Mine tab: its signed-out and signed-in states, the unread-message dot,
 * About and the user agreement, and buying super membership. Signed-in state comes either from
 * AppDriver.login with fixed accounts (the 13800000002 account has server id "1002") or from a
 * fresh user. The purchase test drives the real pay screens and switches the PayTask.testPaid flag
 * to choose the Alipay outcome, then checks the server's user row and the local current user.
 * Badge drawables are checked by the resource id each drawable was created from.
 */
package com.fendator.huiminyougou.mine;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.IM.MyConversionListActivity;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.mine.BuyMemberActivity;
import com.fendator.huiminyougou.ui.main.mine.MineFragment;
import com.fendator.huiminyougou.ui.main.mine.SuperMemberActivity;
import com.fendator.huiminyougou.ui.main.mine.about.AboutActivity;
import com.fendator.huiminyougou.ui.paywait.PayWaitActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.ui.user.XieyiActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import server.State;
import server.StubServer;

/** The Mine tab: signed out and in, the message centre, About and the agreement; super member and buying it. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    @Test
    public void signedOutAsksForLoginSignedInShowsUserBadgeAndCounts() throws Exception {
        AppDriver.startServer();
        ActivityController<MainActivity> started = AppDriver.start(MainActivity.class, null);
        MainActivity main = started.get();
        View tab = AppDriver.page(main, MineFragment.class);
        assertEquals("请登录", AppDriver.text(tab.findViewById(R.id.tv_mine_username)));
        assertEquals(View.GONE, tab.findViewById(R.id.iv_mine_member).getVisibility());
        // Eleven entries, each of which must send a signed-out user to LoginActivity.
        int[] entries = {R.id.iv_mine_icon, R.id.tv_mine_username, R.id.iv_mine_message, R.id.ll_goods_collect, R.id.ll_shop_collect,
                R.id.ll_mine_address, R.id.ll_mine_message, R.id.ll_mine_feedback, R.id.ll_mine_setting, R.id.ll_mine_about, R.id.ll_mine_community};
        for (int id : entries) Mine.fromTab(main, id, LoginActivity.class);

        AppDriver.login("13800000002", "12345678");
        // The same tab view is reused, so the badge only changes when the resume refreshes it.
        started.pause().resume();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_mine_member).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_vip).getVisibility());
        // A fresh MainActivity loads the counts for the signed-in user.
        View in = AppDriver.page(AppDriver.launch(MainActivity.class, null), MineFragment.class);
        int[] count = new int[2];
        // Counts the server's collections by type, with type 0 for goods and 1 for shops; for
        // example, two goods and one shop give "2" and "1". Any other type value would index past
        // the array.
        Mine.of(StubServer.state().collections, "1002").forEach(c -> count[State.n(c, "type")]++);
        AppDriver.waitFor(() -> AppDriver.text(in.findViewById(R.id.tv_collect_goods_num)).equals("" + count[0]));
        assertEquals("" + count[1], AppDriver.text(in.findViewById(R.id.tv_collect_shop_num)));
        assertEquals(Mine.userField("1002", "username"), AppDriver.text(in.findViewById(R.id.tv_mine_username)));
        assertEquals("http://www.shop.example/img/u1002.png", Mine.shown(in.findViewById(R.id.iv_mine_icon)));
        assertEquals(View.VISIBLE, in.findViewById(R.id.iv_vip).getVisibility());
        // A member sees the renewal badge; a user who is not a member gets add_super, as
        // assertBadge checks.
        assertEquals(R.drawable.renewal_super, Shadows.shadowOf(((ImageView) in.findViewById(R.id.iv_mine_member)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void messageShowsDotAndCentreClearsIt() throws Exception {
        AppDriver.startServer();
        AppDriver.login("13800000001", "12345678");
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        View dot = AppDriver.page(main, MineFragment.class).findViewById(R.id.iv_message_remind);
        assertEquals(View.GONE, dot.getVisibility());
        // The callback runs off the main thread, so the dot only shows once the app posts the
        // change back, which the waitFor allows for.
        receiveOnImThread();
        AppDriver.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        AppDriver.click(AppDriver.page(main, MineFragment.class).findViewById(R.id.ll_mine_message));
        // The dot clears on the tap itself, before the message centre opens.
        assertEquals(View.GONE, dot.getVisibility());
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // The started intent is resolved through the package manager, so the check holds however
        // the intent names its target.
        assertEquals(MyConversionListActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name);
        MyConversionListActivity list = AppDriver.launch(MyConversionListActivity.class, next);
        assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("消息中心"));
        // After teardown, a further message and a looper run must not throw.
        AppDriver.leave();
        receiveOnImThread();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A chat message arrives; the IM library calls back on its own thread. */
    private static void receiveOnImThread() throws Exception {
        // get() blocks until the listener returns and rethrows anything it threw, wrapped in an
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> RongIM.receiveMessageListener.onReceived(new Message(), 0)).get();
    }

    @Test
    public void aboutAndAgreementShowTheirText() {
        AppDriver.startServer();
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        // Signed out, About leads to login, and the agreement is reached from there.
        LoginActivity login = Mine.fromTab(main, R.id.ll_mine_about, LoginActivity.class);
        XieyiActivity xieyi = AppDriver.open(login, R.id.tv_user_protocol, XieyiActivity.class);
        assertTrue(String.join("", AppDriver.texts(xieyi.getWindow().getDecorView())).contains("注册即表示您已阅读并同意本协议"));

        AppDriver.login("13800000001", "12345678");
        main = AppDriver.launch(MainActivity.class, null);
        AboutActivity about = Mine.fromTab(main, R.id.ll_mine_about, AboutActivity.class);
        // The whole text of the About screen, in view order.
        assertEquals("[关于我们, 商城, 本地商品、社区服务与管家上门服务]", AppDriver.texts(about.getWindow().getDecorView()).toString());
    }

    @Test
    public void buyHalfYearUnpaidThenPaid() throws Exception {
        AppDriver.startServer();
        String[] me = AppDriver.newUserSignedIn("1345", "测试");
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        SuperMemberActivity member = Mine.fromTab(main, R.id.iv_mine_member, SuperMemberActivity.class);
        // Waits for the loading dialog to close before reading the member state.
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A user who is not a member has the details hidden and an "open" button.
        assertEquals(View.GONE, member.findViewById(R.id.ll_member_detail).getVisibility());
        assertEquals("开通会员", AppDriver.text(member, R.id.bt_pay_member));

        BuyMemberActivity buy = AppDriver.open(member, R.id.bt_pay_member, BuyMemberActivity.class);
        AppDriver.click(buy, R.id.rl_three_member);
        // The price label follows the chosen plan: 149 for three months, 259 for half a year.
        assertEquals("149元/三月", AppDriver.text(buy, R.id.tv_buy_member_price));
        AppDriver.click(buy, R.id.rl_six_member);
        assertEquals("259元/半年", AppDriver.text(buy, R.id.tv_buy_member_price));
        PayWaitActivity wait = AppDriver.open(buy, R.id.btn_buy_member_ok, PayWaitActivity.class);
        assertEquals("HALFYEAR", wait.getIntent().getStringExtra("purWays"));
        assertEquals("确认支付259元", AppDriver.text(wait, R.id.bt_pay));
        AppDriver.click(wait, R.id.ll_ali_pay);

        // With testPaid false, payment fails: a toast, the degree stays "0" and the pay screen
        // stays open.
        AppDriver.click(wait, R.id.bt_pay);
        AppDriver.waitForToast("支付失败");
        assertEquals("0", Mine.userField(me[0], "degree"));
        assertFalse(wait.isFinishing());

        // Set inside try and reset in finally, so later tests see false even when a check here
        // fails.
        PayTask.testPaid = true;
        try {
            int before = memberPays(me[0]).size();
            wait.findViewById(R.id.bt_pay).performClick();
            // Polls up to 1000 times at 10 ms, about ten seconds, for a new member pay row to
            // appear.
            for (int i = 0; i < 1000 && memberPays(me[0]).size() == before; i++) Thread.sleep(10);
            // Alipay tells the backend before the app hears the answer (the looper has not run yet).
            assertTrue(StubServer.markPaid(State.s(memberPays(me[0]).get(before), "tradeNo")));
            AppDriver.waitForToast("支付成功");
        } finally {
            PayTask.testPaid = false;
        }
        // Success closes both the pay screen and the plan screen.
        assertTrue(wait.isFinishing() && buy.isFinishing());
        assertEquals("1", Mine.userField(me[0], "degree"));
        // The detail line is the purchase time and the expiry time joined by "-".
        String dates = Mine.userField(me[0], "purchaseTime") + "-" + Mine.userField(me[0], "expirationTime");
        AppDriver.waitFor(() -> dates.equals(AppDriver.text(member, R.id.tv_member_detail)));
        assertEquals(View.VISIBLE, member.findViewById(R.id.ll_member_detail).getVisibility());
        assertEquals("会员续费", AppDriver.text(member, R.id.bt_pay_member));
        assertEquals(1, (int) UserService.getCurrentUser().getDegree());
    }

    @Test
    public void localDegreeFollowsTheServersAnswer() {
        AppDriver.startServer();
        String[] me = AppDriver.newUserSignedIn("1345", "测试");
        // The order goes straight through the API; the server alone is then marked paid, so the
        // local degree is still 0.
        Mine.api(UserRequestService.class).aLiPurchaseMember(me[0], "购买会员", "Alipay", "APP", "QUARTER", "149").blockingFirst();
        StubServer.markPaid(me[0]);
        assertEquals(0, (int) UserService.getCurrentUser().getDegree());

        SuperMemberActivity member = AppDriver.launch(SuperMemberActivity.class, null);
        // Opening the member screen fetches the user and raises the local degree to 1.
        AppDriver.waitFor(() -> "会员续费".equals(AppDriver.text(member, R.id.bt_pay_member)));
        assertEquals(1, (int) UserService.getCurrentUser().getDegree());
        assertBadge(R.drawable.renewal_super, View.VISIBLE);

        // Holds the state object's monitor while removing the user row.
        synchronized (StubServer.state()) {
            StubServer.state().users.remove(StubServer.state().user(me[0]));
        }
        SuperMemberActivity gone = AppDriver.launch(SuperMemberActivity.class, null);
        // With the user row gone, the next fetch drops the local degree back to 0.
        AppDriver.waitFor(() -> UserService.getCurrentUser().getDegree() == 0);
        assertEquals(View.GONE, gone.findViewById(R.id.ll_member_detail).getVisibility());
        assertBadge(R.drawable.add_super, View.GONE);
    }

    /** The Mine tab, opened afresh, shows the badge for the local degree. */
    private static void assertBadge(int badge, int vip) {
        View tab = AppDriver.page(AppDriver.launch(MainActivity.class, null), MineFragment.class);
        assertEquals(badge, Shadows.shadowOf(((ImageView) tab.findViewById(R.id.iv_mine_member)).getDrawable()).getCreatedFromResId());
        assertEquals(vip, tab.findViewById(R.id.iv_vip).getVisibility());
    }

    /**
     * Only pay rows of kind "member" belong to membership purchases.
     */
    private static List<com.google.gson.JsonObject> memberPays(String userId) {
        return Mine.of(StubServer.state().pays, userId).stream().filter(p -> "member".equals(State.s(p, "kind"))).collect(Collectors.toList());
    }
}
