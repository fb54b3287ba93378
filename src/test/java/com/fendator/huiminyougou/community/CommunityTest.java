/*
 * Drives the app under Robolectric against a stub server to check the community screens. Each test
 * reaches the community tab through the splash and main screens, then compares what the lists and
 * detail screens show with the stub server's state, which is read while holding a lock on that
 * state object. Shared helpers find a bottom tab cell by its position in the layout, get a
 * fragment page's list, find a row by its text after scrolling it into view, and trigger a
 * pull-to-refresh by calling the listener directly. Tests that post use System.nanoTime suffixes
 * so their new topics and replies are unique.
 */
package com.fendator.huiminyougou.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.service.CommunityService;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewStringActivity;
import com.fendator.huiminyougou.ui.main.community.CommunityPost.CommunityPostActivity;
import com.fendator.huiminyougou.ui.main.community.HotPostDetail.HotPostDetailActivity;
import com.fendator.huiminyougou.ui.main.community.communityfragment.HotPostFragment;
import com.fendator.huiminyougou.ui.main.community.communityfragment.NoticeFragment;
import com.fendator.huiminyougou.ui.main.mine.community.MineCommunityActivity;
import com.fendator.huiminyougou.ui.main.mine.community.fragment.MineCommunityNoticeFragment;
import com.fendator.huiminyougou.ui.main.mine.community.fragment.MineCommunityPostFragment;
import com.fendator.huiminyougou.ui.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import server.State;
import server.StubServer;

/** The community tab: hot posts and notices, notices by class, post detail and reply, posting. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * Starts the stub server, follows the splash screen into MainActivity and selects the bottom
     * tab at index 2, which this class treats as the community tab. It returns only once both the
     * hot-post and the notice lists have an adapter, so callers can read item counts right away;
     * the wait is needed because either adapter may still be null when the tab opens.
     */
    static MainActivity openCommunity() {
        AppDriver.startServer();
        MainActivity main = AppDriver.follow(AppDriver.launch(SplashActivity.class, null), MainActivity.class);
        tab(main, 2);
        AppDriver.waitFor(() -> body(main, HotPostFragment.class).getAdapter() != null
                && body(main, NoticeFragment.class).getAdapter() != null);
        return main;
    }

    /**
     * Clicks a bottom tab by layout position rather than by id: the second child of the pager's
     * parent is taken as the tab bar and its child at the given index as the cell. When that cell
     * is itself a group, the click goes to its first child instead; index 4 is later used to reach
     * the screen holding the ll_mine_community entry.
     */
    static void tab(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.vp_main);
        View cell = ((ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1)).getChildAt(index);
        if (cell instanceof ViewGroup) cell = ((ViewGroup) cell).getChildAt(0);
        cell.performClick();
    }

    /**
     * Every community fragment page uses the same RecyclerView id for its list, so the fragment
     * class alone decides which page's list is returned.
     */
    static RecyclerView body(FragmentActivity a, Class<? extends Fragment> cls) {
        return AppDriver.page(a, cls).findViewById(R.id.rv_community_body);
    }

    /** The row of the list that shows the text (scrolled into view), or null. */
    static View row(RecyclerView rv, String text) {
        // Walks positions one at a time and re-reads the adapter on every round, because a reload
        // can replace it; the loop stops when the adapter is null or the position reaches its
        // count.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            final int pos = i;
            // a reload swaps the adapter and the list starts at the top again: scroll until shown
            AppDriver.waitFor(() -> {
                // The wait ends when the position is bound to a view holder, or when a reloaded,
                // shorter list no longer has that position at all; otherwise it scrolls there and
                // tries again.
                if (pos >= rv.getAdapter().getItemCount() || rv.findViewHolderForAdapterPosition(pos) != null) return true;
                rv.scrollToPosition(pos);
                return false;
            });
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            // A position that still has no view holder, such as one dropped by a shorter reloaded
            // list, ends the search with null instead of skipping ahead.
            if (vh == null) return null;
            // Matches when one of the texts collected from the row's view tree equals the given
            // text, so a row can be found by topic, author name or reply count.
            if (AppDriver.texts(vh.itemView).contains(text)) return vh.itemView;
        }
        return null;
    }

    /**
     * Waits until some row shows the text, which covers rows that arrive with a later reload, then
     * searches once more to return it, since the wait's condition cannot hand its result out.
     */
    static View waitForRow(RecyclerView rv, String text) {
        AppDriver.waitFor(() -> row(rv, text) != null);
        return row(rv, text);
    }

    /** The user's pull on the list: the spinner shows and the listener runs. */
    static SwipeRefreshLayout pull(View page) throws Exception {
        // setRefreshing(true) shows the spinner but does not call the listener, so the private
        // mListener field is read by reflection and invoked directly, as a real pull would do.
        // Callers then check that the listener's reload turns the spinner off again.
        SwipeRefreshLayout srl = page.findViewById(R.id.srf_refresh_community);
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        return srl;
    }

    /**
     * Reads a user's name from the stub server under the state's lock, so expected texts follow
     * the server data instead of fixed names.
     */
    static String name(String userId) {
        synchronized (StubServer.state()) {
            return State.s(StubServer.state().user(userId), "username");
        }
    }

    /**
     * Collects topics of notices or posts in server order under the state lock. A null classify
     * keeps every entry; otherwise only entries whose classify string equals it are kept, e.g.
     * serverTopics(true, "2") gives the notices the second class tab is expected to list.
     */
    static List<String> serverTopics(boolean notices, String classify) {
        List<String> out = new ArrayList<>();
        State s = StubServer.state();
        synchronized (s) {
            for (JsonObject p : notices ? s.notices : s.posts) {
                if (classify == null || classify.equals(State.s(p, "classify"))) out.add(State.s(p, "topic"));
            }
        }
        return out;
    }

    /**
     * Checks the two community tabs against the server, then a refresh that succeeds, a refresh
     * that fails, and opening a post image in the photo viewer.
     */
    @Test
    public void tabShowsHotPostsAndNoticesRefreshesAndOpensImages() throws Exception {
        MainActivity main = openCommunity();
        TabLayout tabs = main.findViewById(R.id.tl_community);
        assertEquals(2, tabs.getTabCount());
        assertEquals("热帖", tabs.getTabAt(0).getText().toString());
        assertEquals("公告", tabs.getTabAt(1).getText().toString());
        RecyclerView hot = body(main, HotPostFragment.class);
        RecyclerView notices = body(main, NoticeFragment.class);
        // Each list must show exactly as many rows as the server holds entries of its kind, with
        // no class filter applied.
        assertEquals(serverTopics(false, null).size(), hot.getAdapter().getItemCount());
        assertEquals(serverTopics(true, null).size(), notices.getAdapter().getItemCount());
        View market = row(hot, "小区周末跳蚤市场");
        // The reply count shown on post 501's row is worked out from the server's replies whose
        // post field is 501; the row must show that count and user 1001's name among its texts.
        int replies = 0;
        synchronized (StubServer.state()) {
            for (JsonObject r : StubServer.state().replies) if ("501".equals(State.s(r, "post"))) replies++;
        }
        assertTrue(AppDriver.texts(market).containsAll(Arrays.asList(name("1001"), "" + replies)));
        assertNotNull(row(notices, "端午节配送安排"));

        // another user posts; a pull on the hot list shows it, and the spinner stops
        String topic = "刷新帖" + System.nanoTime();
        // Posts straight through the Retrofit service as user 1002, outside the UI, and blocks
        // until the reply arrives, so only the pull can bring the new topic onto the screen.
        RetrofitManager.getInstance().create(CommunityService.class).postHot("1002", topic, "内容", "", "", "").blockingFirst();
        SwipeRefreshLayout srl = pull(AppDriver.page(main, HotPostFragment.class));
        View fresh = waitForRow(hot, topic);
        assertTrue(AppDriver.texts(fresh).contains(name("1002")));
        // Besides the new row appearing, the spinner must also stop once the reload is done.
        AppDriver.waitFor(() -> !srl.isRefreshing());

        // a failed pull on the notice list shows the error and stops its spinner too
        Field f = RetrofitManager.class.getDeclaredField("sRetrofit");
        f.setAccessible(true);
        Retrofit good = (Retrofit) f.get(null);
        f.set(null, good.newBuilder().baseUrl("http://localhost:9/app/").build());
        try {
            SwipeRefreshLayout nsrl = pull(AppDriver.page(main, NoticeFragment.class));
            AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().contains("localhost"));
            assertFalse(nsrl.isRefreshing());
        } finally {
            // Restored in finally so a failed assertion cannot leave later steps or tests with the
            // broken base URL.
            f.set(null, good);
        }

        // an image of a post opens the photo viewer on that image
        market = row(hot, "小区周末跳蚤市场");
        RecyclerView images = market.findViewById(R.id.rv_hot_post_img);
        assertEquals(2, images.getAdapter().getItemCount());
        // Waits until the second image cell is laid out before clicking it; clicking position 1 is
        // what lets the test check that the viewer opens on index 1 rather than on the first
        // image.
        AppDriver.waitFor(() -> images.findViewHolderForAdapterPosition(1) != null);
        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_house_keeper_service).performClick();
        PhotoViewStringActivity viewer = AppDriver.follow(main, PhotoViewStringActivity.class);
        ViewPager photos = viewer.findViewById(R.id.vp_photo_view);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());
        ArrayList<String> urls = viewer.getIntent().getStringArrayListExtra("urlList");
        synchronized (StubServer.state()) {
            JsonObject p = null;
            for (JsonObject x : StubServer.state().posts) if ("501".equals(State.s(x, "id"))) p = x;
            // The viewer's URL list must match post 501's url1 and url2 fields, in that order.
            assertEquals(Arrays.asList(State.s(p, "url1"), State.s(p, "url2")), urls);
        }
    }

    /**
     * Switching the notice class tab loads a new adapter; the test waits for the adapter object to
     * change, then checks that the list holds only the server's class-2 notices.
     */
    @Test
    public void classifyTabShowsThatClassOfNotices() {
        MainActivity main = openCommunity();
        View notice = AppDriver.page(main, NoticeFragment.class);
        RecyclerView tabs = notice.findViewById(R.id.rv_community_tab);
        assertEquals(Arrays.asList("公告", "须知"), AppDriver.texts(tabs));
        RecyclerView body = body(main, NoticeFragment.class);
        // Kept to detect the reload by identity, since the new adapter is a different object.
        RecyclerView.Adapter<?> index = body.getAdapter();
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.waitFor(() -> body.getAdapter() != index);
        List<String> second = serverTopics(true, "2");
        assertEquals(second.size(), body.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(row(body, "会员须知")).contains("须知"));
        // A notice of the first class must no longer be listed after the switch.
        assertEquals(null, row(body, "电梯检修通知"));
    }

    /**
     * Opens post 501's detail, checks its texts and first reply, then checks that a reply is
     * refused while logged out and accepted after login as the next floor number.
     */
    @Test
    public void postDetailRepliesAndAsksLoggedOutUserToLogIn() {
        MainActivity main = openCommunity();
        row(body(main, HotPostFragment.class), "小区周末跳蚤市场").performClick();
        HotPostDetailActivity detail = AppDriver.follow(main, HotPostDetailActivity.class);
        RecyclerView replies = detail.findViewById(R.id.rv_hot_post_detail_comment);
        AppDriver.waitFor(() -> replies.getAdapter().getItemCount() > 0);
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                "小区周末跳蚤市场", "本周六上午在中心广场，欢迎大家参加。", name("1001"), "1楼", "一定去！")));
        // The new reply must raise the count by exactly one and show floor before+1, e.g. 2
        // existing replies make the new one 3楼.
        int before = replies.getAdapter().getItemCount();

        EditText box = detail.findViewById(R.id.et_hot_post_comment_content);
        View send = detail.findViewById(R.id.bt_hot_post_comment);
        // The send button starts disabled; it is still clicked after the text is set.
        assertFalse(send.isEnabled());
        String text = "回复" + System.nanoTime();
        box.setText(text);
        send.performClick();
        // Read at once with no wait, so the logged-out refusal must be shown synchronously by the
        // click.
        assertEquals("用户尚未登录，请登录", ShadowToast.getTextOfLatestToast());

        AppDriver.login("13800000002", "12345678");
        // The text is still in the box, so this second click sends it, now as user 1002.
        send.performClick();
        AppDriver.waitFor(() -> replies.getAdapter().getItemCount() == before + 1);
        // After a successful send the box is emptied and the button disabled again.
        assertEquals("", box.getText().toString());
        assertFalse(send.isEnabled());
        View last = row(replies, text);
        assertTrue(AppDriver.texts(last).containsAll(Arrays.asList(name("1002"), (before + 1) + "楼")));
        synchronized (StubServer.state()) {
            // The newest stored reply is the last element; it must link post 501, user 1002 and
            // the sent text.
            JsonObject r = StubServer.state().replies.get(StubServer.state().replies.size() - 1);
            assertEquals(Arrays.asList("501", "1002", text), Arrays.asList(State.s(r, "post"), State.s(r, "user"), State.s(r, "content")));
        }
    }

    /**
     * Opens the community menu popup from the header icon, clicks the given item and checks the
     * popup has closed before following the CommunityPostActivity it started; the posting test
     * uses one item for a post and another for a notice.
     */
    static CommunityPostActivity popup(MainActivity main, int item) {
        main.findViewById(R.id.iv_community_me).performClick();
        PopupWindow pw = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        pw.getContentView().findViewById(item).performClick();
        assertFalse(pw.isShowing());
        return AppDriver.follow(main, CommunityPostActivity.class);
    }

    /**
     * Fills the topic and a content derived from it, saves, then waits until the activity is
     * finishing, which the tests take as the save having completed.
     */
    static void write(Activity a, String topic) {
        ((EditText) a.findViewById(R.id.et_community_post_topic)).setText(topic);
        ((EditText) a.findViewById(R.id.et_community_post_content)).setText("正文 " + topic);
        a.findViewById(R.id.bt_community_post_save).performClick();
        AppDriver.waitFor(a::isFinishing);
    }

    /**
     * Logged in as user 1001, writes one post and one class-2 notice, then finds each on the
     * server, in the community lists and on the Mine community screen.
     */
    @Test
    public void postAndNoticeShowInTheTabAndInMyCommunity() throws Exception {
        MainActivity main = openCommunity();
        AppDriver.login("13800000001", "12345678");
        String post = "新帖" + System.nanoTime(), notice = "新公告" + System.nanoTime();
        write(popup(main, R.id.tv_plan_sport), post);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        CommunityPostActivity a = popup(main, R.id.tv_mem_sport);
        Spinner classes = a.findViewById(R.id.sp_community_post_classify);
        assertEquals(View.VISIBLE, classes.getVisibility());
        // The class spinner is filled later, so selection waits until both classes are loaded;
        // setSelection(1) on an empty adapter would select nothing.
        AppDriver.waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 2);
        classes.setSelection(1);
        assertEquals("须知", classes.getSelectedItem());
        write(a, notice);

        synchronized (StubServer.state()) {
            // The newest post and notice are taken as the last elements of the server lists.
            JsonObject p = StubServer.state().posts.get(StubServer.state().posts.size() - 1);
            JsonObject n = StubServer.state().notices.get(StubServer.state().notices.size() - 1);
            assertEquals(Arrays.asList(post, "1001", "正文 " + post), Arrays.asList(State.s(p, "topic"), State.s(p, "user"), State.s(p, "content")));
            assertEquals(Arrays.asList(notice, "1001", "2"), Arrays.asList(State.s(n, "topic"), State.s(n, "user"), State.s(n, "classify")));
        }
        // The hot list needs a pull to show the new post; the notice list is reloaded by clicking
        // its second class tab instead.
        pull(AppDriver.page(main, HotPostFragment.class));
        assertTrue(AppDriver.texts(waitForRow(body(main, HotPostFragment.class), post)).contains(name("1001")));
        RecyclerView tabs = AppDriver.page(main, NoticeFragment.class).findViewById(R.id.rv_community_tab);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppDriver.texts(waitForRow(body(main, NoticeFragment.class), notice)).contains("须知"));

        tab(main, 4);
        main.findViewById(R.id.ll_mine_community).performClick();
        MineCommunityActivity mine = AppDriver.follow(main, MineCommunityActivity.class);
        waitForRow(AppDriver.page(mine, MineCommunityPostFragment.class).findViewById(R.id.rv_community_mine_body), post);
        ((ViewPager) mine.findViewById(R.id.vp_mine_community_fragment)).setCurrentItem(1);
        AppDriver.waitFor(() -> AppDriver.page(mine, MineCommunityNoticeFragment.class) != null);
        waitForRow(AppDriver.page(mine, MineCommunityNoticeFragment.class).findViewById(R.id.rv_community_mine_body), notice);
    }

    /**
     * A user notice shows the user block and the category label and hides the system block; a
     * system notice does the opposite and shows its class in the system category label instead.
     * The name is read from tv_hot_post_name in both cases.
     */
    static void assertBlock(View row, boolean user, String name, String classify) {
        assertEquals(user ? View.VISIBLE : View.GONE, row.findViewById(R.id.ll_user_notice).getVisibility());
        assertEquals(user ? View.GONE : View.VISIBLE, row.findViewById(R.id.ll_system_notice).getVisibility());
        assertEquals(user ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_notice_category).getVisibility());
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_hot_post_name)).getText().toString());
        assertEquals(classify, ((TextView) row.findViewById(user ? R.id.tv_notice_category : R.id.tv_notice_system_category)).getText().toString());
    }

    /**
     * A user notice and a system notice on the first class tab, then a system notice on the second
     * tab, must each show the matching block, name and class.
     */
    @Test
    public void noticeBlockFollowsPublicType() {
        MainActivity main = openCommunity();
        RecyclerView body = body(main, NoticeFragment.class);
        assertBlock(row(body, "电梯检修通知"), true, name("1002"), "公告");
        assertBlock(row(body, "端午节配送安排"), false, "青禾管理员", "公告");
        RecyclerView tabs = AppDriver.page(main, NoticeFragment.class).findViewById(R.id.rv_community_tab);
        RecyclerView.Adapter<?> index = body.getAdapter();
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.waitFor(() -> body.getAdapter() != index);
        assertBlock(row(body, "会员须知"), false, "会民管理员", "须知");
    }

    /**
     * Registers a user with an empty name through the services, posts as that user and expects the
     * hot list row to show the anonymous label.
     */
    @Test
    public void posterWithoutNameShowsAsAnonymous() {
        AppDriver.startServer();
        // Builds a phone from the clock: the remainder is added to 100000000, e.g. a remainder of
        // 12345678 gives 112345678 and the phone 139112345678.
        String phone = "139" + (System.nanoTime() % 100000000L + 100000000L);
        UserRequestService users = RetrofitManager.getInstance().create(UserRequestService.class);
        users.userSendMsg(phone).blockingFirst();
        String code = StubServer.smsCode(phone);
        // The first argument, the name, is left empty; the new user's id is taken from the
        // register reply so the post below is made as that user.
        String id = users.userRegister("", "pw123456", "pw123456", code, phone, "0", null, null).blockingFirst().getUser().getId();
        String topic = "无名帖" + System.nanoTime();
        RetrofitManager.getInstance().create(CommunityService.class).postHot(id, topic, "内容", "", "", "").blockingFirst();
        // The community screen opens only after the post exists, so its first load already
        // contains the new row.
        MainActivity main = openCommunity();
        View row = row(body(main, HotPostFragment.class), topic);
        assertEquals("匿名用户", ((TextView) row.findViewById(R.id.tv_hot_post_name)).getText().toString());
    }
}
