/*
 * Robolectric tests for the Mine tab's own community lists, the two photo viewers, feedback with
 * screenshots, avatar upload and the settings screen, all run against the stub server. Each test
 * starts the server and signs in a fresh user through AppDriver, then reaches screens through
 * Mine.fromTab on a launched MainActivity. Checks cover both the views and the rows in
 * StubServer.state() for that user. Image picking needs Mine.allowStorage before the tap that
 * opens the picker, and then Mine.pick answers the picker's result.
 */
package com.fendator.huiminyougou.mine;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.service.CommunityService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewActivity;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewStringActivity;
import com.fendator.huiminyougou.ui.main.community.HotPostDetail.HotPostDetailActivity;
import com.fendator.huiminyougou.ui.main.mine.MineFragment;
import com.fendator.huiminyougou.ui.main.mine.community.MineCommunityActivity;
import com.fendator.huiminyougou.ui.main.mine.community.fragment.MineCommunityNoticeFragment;
import com.fendator.huiminyougou.ui.main.mine.community.fragment.MineCommunityPostFragment;
import com.fendator.huiminyougou.ui.main.mine.feedback.FeedbackActivity;
import com.fendator.huiminyougou.ui.main.mine.icon.UpdateIconActivity;
import com.fendator.huiminyougou.ui.main.mine.setting.MineSettingActivity;
import com.fendator.huiminyougou.ui.main.mine.setting.UpdateNameActivity;
import com.fendator.huiminyougou.ui.user.ResetPswActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import server.State;
import server.StubServer;

/** My community and the photo viewers; feedback, avatar (through the picker and upload) and settings. */
@RunWith(RobolectricTestRunner.class)
public class CommunityProfileTest {

    /**
     * JUnit runs this after each test, even when an assertion has thrown, so AppDriver.leave is
     * always reached.
     */
    @After
    public void leave() {
        AppDriver.leave();
    }

    /**
     * Two distinct URLs, so a check can tell which image a viewer opened; IMG2 is the notice's
     * only image and the post's second image.
     */
    private static final String IMG1 = "http://www.shop.example/img/mine_a.png", IMG2 = "http://www.shop.example/img/mine_b.png";

    @Test
    public void postsAndNoticesShowOpenAndDelete() {
        AppDriver.startServer();
        // me[0] is the user id the server rows carry under "user"; the tests expect the shown name
        // to be the given name followed by me[1] from index 7.
        String[] me = AppDriver.newUserSignedIn("1345", "测试");
        // Created through the app's own Retrofit client, and blockingFirst waits for the reply so
        // the server holds the post before any screen loads.
        Mine.api(CommunityService.class).postHot(me[0], "我的帖子", "帖子内容", IMG1, IMG2, null).blockingFirst();
        Mine.api(CommunityService.class).Announcement(me[0], "我的公告", "公告内容", IMG2, null, null, "1").blockingFirst();
        MineCommunityActivity community = community();

        RecyclerView posts = list(community, MineCommunityPostFragment.class);
        View post = Mine.row(posts, 0);
        // The first post row must show the poster's name, the delete label and the title.
        assertTrue(AppDriver.texts(post).containsAll(java.util.Arrays.asList("测试" + me[1].substring(7), "删除", "我的帖子")));
        // The id comes from the user's first post in the server state, so opening the row must
        // pass that same id as the "postId" extra.
        String postId = State.s(Mine.of(StubServer.state().posts, me[0]).get(0), "id");
        assertEquals(postId, AppDriver.open(community, post, HotPostDetailActivity.class).getIntent().getStringExtra("postId"));

        // Delete first asks for confirmation; only the positive button sends it, and the list is
        // expected to empty itself afterwards.
        AppDriver.click(post.findViewById(R.id.tv_post_community_delete));
        assertEquals("是否确认删除", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        AppDriver.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitFor(() -> posts.getAdapter().getItemCount() == 0);

        ((ViewPager) community.findViewById(R.id.vp_mine_community_fragment)).setCurrentItem(1, false); // no drawing here to end a smooth scroll
        RecyclerView notices = list(community, MineCommunityNoticeFragment.class);
        View notice = Mine.row(notices, 0);
        assertTrue(AppDriver.texts(notice).containsAll(java.util.Arrays.asList("我的公告", "公告内容", "公告")));
        // The notice's images sit in a nested list inside the row, so the row's own list is
        // searched for its first image view.
        View image = Mine.row(notice.findViewById(R.id.rv_hot_notice_img), 0).findViewById(R.id.iv_house_keeper_service);
        // The string viewer gets the notice's image list, which here holds only IMG2.
        assertEquals("[" + IMG2 + "]", AppDriver.open(community, image, PhotoViewStringActivity.class).getIntent().getStringArrayListExtra("urlList").toString());
        AppDriver.click(notice.findViewById(R.id.tv_notice_community_delete));
        AppDriver.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitFor(() -> notices.getAdapter().getItemCount() == 0);
        // Both server lists must be empty for this user, which shows the deletes reached the
        // server and were not only removed from the screen.
        assertTrue(Mine.of(StubServer.state().posts, me[0]).isEmpty() && Mine.of(StubServer.state().notices, me[0]).isEmpty());
    }

    @Test
    public void viewersOpenAtTheTappedImageAndCloseOnTap() throws Exception {
        AppDriver.startServer();
        String[] me = AppDriver.newUserSignedIn("1345", "测试");
        Mine.api(CommunityService.class).postHot(me[0], "看图", "两张图", IMG1, IMG2, null).blockingFirst();
        MineCommunityActivity community = community();
        // Row 1 of the post's image list is the second image, so the viewer must open at page 1 of
        // 2 showing IMG2.
        View image = Mine.row(Mine.row(list(community, MineCommunityPostFragment.class), 0).findViewById(R.id.rv_hot_post_img), 1);
        PhotoViewStringActivity urls = AppDriver.open(community, image.findViewById(R.id.iv_house_keeper_service), PhotoViewStringActivity.class);
        // A chat message arrives while the viewer is open; tapShown then asserts the viewer has
        // not finished before it is tapped.
        RongIM.receiveMessageListener.onReceived(new Message(), 0);
        tapShown(urls, IMG2);

        MainActivity main = AppDriver.launch(MainActivity.class, null);
        FeedbackActivity feedback = Mine.fromTab(main, R.id.ll_mine_feedback, FeedbackActivity.class);
        RecyclerView shots = feedback.findViewById(R.id.rv_feedback_screen_shot);
        // Permission is granted before the tap, so the tap opens the picker directly.
        Mine.allowStorage();
        AppDriver.click(Mine.row(shots, 0).findViewById(R.id.rl_item_rv_feedback_screen_shot_root));
        Mine.pick(feedback, "view1", "view2");
        // With two screenshots picked, row 1 opens the Uri viewer, which must start on page 1 with
        // the file of view2.
        PhotoViewActivity uris = AppDriver.open(feedback, Mine.row(shots, 1).findViewById(R.id.rl_item_rv_feedback_screen_shot_root), PhotoViewActivity.class);
        tapShown(uris, Mine.file("view2"));
    }

    @Test
    public void feedbackWithTwoScreenshots() throws Exception {
        AppDriver.startServer();
        String[] me = AppDriver.newUserSignedIn("1345", "测试");
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        FeedbackActivity feedback = Mine.fromTab(main, R.id.ll_mine_feedback, FeedbackActivity.class);
        // The surrounding spaces are expected to be trimmed before sending, as the content check
        // on the server row shows.
        AppDriver.type(feedback, R.id.et_feedback_content, "  页面加载有点慢  ");
        RecyclerView shots = feedback.findViewById(R.id.rv_feedback_screen_shot);
        AppDriver.click(Mine.row(shots, 0).findViewById(R.id.rl_item_rv_feedback_screen_shot_root));
        // Storage access is asked for first, and the picker waits for it.
        for (Intent started; (started = Shadows.shadowOf(feedback).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        }
        // The second tap, after the grant, is what opens the picker that Mine.pick answers.
        Mine.allowStorage();
        AppDriver.click(Mine.row(shots, 0).findViewById(R.id.rl_item_rv_feedback_screen_shot_root));
        Mine.pick(feedback, "fb1", "fb2");
        // Two picks give three rows, so the screenshot list holds one more row than there are
        // images.
        AppDriver.waitFor(() -> shots.getAdapter().getItemCount() == 3);
        // Mine.shown returns the Uri Glide was given, so this compares against the cached file's
        // Uri.
        assertEquals(Mine.file("fb2"), Mine.shown(Mine.row(shots, 1).findViewById(R.id.iv_item_rv_feedback_screen_shot)));

        AppDriver.click(feedback, R.id.btn_feedback_ok);
        AppDriver.waitFor(feedback::isFinishing);
        assertEquals("页面加载有点慢", State.s(Mine.of(StubServer.state().feedbacks, me[0]).get(0), "content"));
        // Images are stored as one comma-separated string; each URL's last path segment must be a
        // key in the server's uploads.
        String[] urls = State.s(Mine.of(StubServer.state().feedbacks, me[0]).get(0), "images").split(",");
        assertTrue(urls.length == 2 && Mine.uploaded(urls[0]) && Mine.uploaded(urls[1]));
    }

    @Test
    public void newAvatarShowsOnTheMineTab() throws Exception {
        AppDriver.startServer();
        String[] me = AppDriver.newUserSignedIn("1345", "测试");
        ActivityController<MainActivity> main = AppDriver.start(MainActivity.class, null);
        UpdateIconActivity icon = Mine.fromTab(main.get(), R.id.iv_mine_icon, UpdateIconActivity.class);
        Mine.allowStorage();
        AppDriver.click(icon, R.id.bt_mine_icon_update);
        Mine.pick(icon, "avatar1");
        // Waits until the server has an image URL for the user and the local current user holds
        // the same one, so both sides are updated.
        AppDriver.waitFor(() -> Mine.userField(me[0], "imgUrl") != null && Mine.userField(me[0], "imgUrl").equals(UserService.getCurrentUser().getImageUrl()));
        String url = Mine.userField(me[0], "imgUrl");
        assertTrue(Mine.uploaded(url));
        // The upload screen shows the picked local file, while the Mine tab shows the server URL.
        assertEquals(Mine.file("avatar1"), Mine.shown(icon.findViewById(R.id.iv_mine_icon_update)));

        // The tab is expected to refresh from the current user on resume, which the pause and
        // resume trigger.
        main.pause().resume();
        assertEquals(url, Mine.shown(AppDriver.page(main.get(), MineFragment.class).findViewById(R.id.iv_mine_icon)));
    }

    @Test
    public void settingsCacheNicknameAndPassword() throws Exception {
        AppDriver.startServer();
        String[] me = AppDriver.newUserSignedIn("1345", "测试");
        // Writes 4096 zero bytes into the cache directory so the cache size label cannot read "0B"
        // before the clear.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin").toPath(), new byte[4096]);
        ActivityController<MainActivity> main = AppDriver.start(MainActivity.class, null);
        MineSettingActivity s = Mine.fromTab(main.get(), R.id.ll_mine_setting, MineSettingActivity.class);
        assertNotEquals("0B", AppDriver.text(s, R.id.tv_mine_setting_cache));
        AppDriver.click(s, R.id.rl_mine_setting_clear_cache);
        assertEquals("0B", AppDriver.text(s, R.id.tv_mine_setting_cache));

        String name = "新昵称" + me[1].substring(7);
        assertEquals("测试" + me[1].substring(7), AppDriver.text(s, R.id.username_name));
        UpdateNameActivity update = AppDriver.open(s, R.id.rl_mine_setting_username, UpdateNameActivity.class);
        // The name field's hint shows the current name.
        assertEquals("测试" + me[1].substring(7), ((EditText) update.findViewById(R.id.et_change_name)).getHint().toString());
        AppDriver.type(update, R.id.et_change_name, name);
        AppDriver.click(update, R.id.bt_save_name);
        AppDriver.waitFor(update::isFinishing);
        // The new name must reach the server row before the tab is checked.
        assertEquals(name, Mine.userField(me[0], "username"));
        main.pause().resume();
        assertEquals(name, AppDriver.text(AppDriver.page(main.get(), MineFragment.class).findViewById(R.id.tv_mine_username)));

        // The password row must lead to the reset screen.
        AppDriver.open(s, R.id.rl_mine_setting_password, ResetPswActivity.class);
    }

    /** The viewer shows page 1 of 2 with the expected image; a tap on it closes the viewer. */
    private static void tapShown(Activity viewer, Object expected) throws Exception {
        ViewPager pager = viewer.findViewById(R.id.vp_photo_view);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Page 1's fragment view holds the photo, and Mine.shown reads the model Glide was given
        // for it.
        View photo = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.pv_fragment_photo_view);
        assertEquals(expected, Mine.shown(photo));
        assertFalse(viewer.isFinishing());
        // A single tap on the photo must finish the viewer.
        AppDriver.click(photo);
        assertTrue(viewer.isFinishing());
    }

    /**
     * Expects a signed-in user; signed out, the same entry leads to LoginActivity, as MineTabTest
     * checks.
     */
    private static MineCommunityActivity community() {
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        return Mine.fromTab(main, R.id.ll_mine_community, MineCommunityActivity.class);
    }

    /**
     * Both community fragments use the same list id, so the fragment class picks which page's list
     * is returned.
     */
    private static RecyclerView list(MineCommunityActivity community, Class<? extends Fragment> tab) {
        return AppDriver.page(community, tab).findViewById(R.id.rv_community_mine_body);
    }

}
