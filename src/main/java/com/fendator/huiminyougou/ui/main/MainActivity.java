/*
 * Hosts the app's five main tabs in a ViewPager and keeps the pager and the bound MainModel's tab
 * index in step, whether the user swipes or taps a tab. It also connects to RongIM with the stored
 * user's token, refreshes the saved login record from the server on each resume, and reacts to
 * EventBus messages that close the screen or show and hide the unread-message dot. All setup in
 * onCreate runs only when a stored switch is not "open". Otherwise no layout, model or request
 * service is created, and onResume then skips its refresh because mUserRequestService stays null.
 * getUserInfoByNet supplies RongIM with other users' names and avatars by fetching them
 * asynchronously and pushing them into RongIM's cache.
 */
package com.fendator.huiminyougou.ui.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.custom.MyFragmentPageAdapter;
import com.fendator.huiminyougou.databinding.ActivityMainBinding;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.UserInfoLocal;
import com.fendator.huiminyougou.dto.UserLogin;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.community.CommunityFragment;
import com.fendator.huiminyougou.ui.main.home.HomeFragment;
import com.fendator.huiminyougou.ui.main.housekeeper.HousekeeperFragment;
import com.fendator.huiminyougou.ui.main.mine.MineFragment;
import com.fendator.huiminyougou.ui.main.new_order.OrderFragment;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.utils.Sha1Util;
import com.fendator.huiminyougou.utils.SpTools;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity   {

    /**
     * Data-binding model holding the selected tab index; swipes (onPageSelected) and tab clicks
     * (changeTab) both write it.
     */
    private MainModel mMainModel;
    private ActivityMainBinding mViewDataBinding;
    private ViewPager mViewPager;
    /**
     * Time in ms of the last back press that showed the exit prompt; it starts at 0, so the first
     * press always prompts.
     */
    private long exitTime;
    /**
     * Unread-message dot, shown or hidden only by messages handled in closeThis.
     */
    private ImageView mIvRemind;

    /**
     * Collects the subscriptions from onResume and getUserInfoByNet so onDestroy can cancel
     * requests still in flight.
     */
    private CompositeDisposable mCompositeDisposable;
    private UserRequestService mUserRequestService;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads a stored switch that defaults to "close"; everything below runs only when its
        // value isn't "open".
        String appSwitch=SpTools.getString(MainActivity.this,"1107899780","close");
        if(!appSwitch.equals("open")){
            mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
            mViewPager=findViewById(R.id.vp_main);
            mIvRemind=findViewById(R.id.iv_message_remind);
            mMainModel=new MainModel();
            mViewDataBinding.setModel(mMainModel);
            // Must exist before any request starts, because every observer adds its Disposable to
            // it in onSubscribe.
            mCompositeDisposable=new CompositeDisposable();
            mUserRequestService= RetrofitManager.getInstance().create(UserRequestService.class);
            // Registration lets closeThis receive messages; onDestroy removes it.
            EventBus.getDefault().register(this);

            HomeFragment tab1=new HomeFragment();
            HousekeeperFragment tab2=new HousekeeperFragment();
            CommunityFragment tab3=new CommunityFragment();
            OrderFragment tab4=new OrderFragment();
            MineFragment tab5=new MineFragment();
            // The list index is the pager position, so the order here fixes the indexes used by
            // changeTab and the onTab...Click handlers (0 home through 4 mine).
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(tab1);
            fragments.add(tab2);
            fragments.add(tab3);
            fragments.add(tab4);
            fragments.add(tab5);
            // Posts a "closelogin" message for other subscribers right after this activity has
            // registered.
            MessageEvent messageEvent=new MessageEvent();
            messageEvent.setMassage("closelogin");
            EventBus.getDefault().post(messageEvent);
            MyFragmentPageAdapter pageAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(),fragments);

            mViewPager.setAdapter(pageAdapter);
            // With five pages, a limit of 4 keeps every tab's fragment alive once created, so
            // switching tabs never rebuilds them.
            mViewPager.setOffscreenPageLimit(4);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {}

                @Override
                public void onPageSelected(int i) {
                    // Keeps the model in step when the user swipes, as changeTab does for clicks.
                    mMainModel.setMainTabPosition(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {}
            });
            // Opens on the home tab, updating the model as well as the pager.
            changeTab(0);

            initIM();
        }
    }

    /**
     * Connects to RongIM only when a current user exists and holds a non-null token; otherwise it
     * does nothing. On success it registers the current user's own profile and installs a provider
     * that resolves other users through getUserInfoByNet.
     */
    private void initIM() {
        UserEntity user = UserService.getCurrentUser();
        String token = null;
        if (user != null) {
            token = user.getRcToken();
        }
        if (token != null&&!token.equalsIgnoreCase(null)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // On a rejected token the stored token is cleared and saved, so the next
                    // initIM call skips connecting instead of retrying it.
                    Toast.makeText(MainActivity.this, "账户身份已过期", Toast.LENGTH_SHORT).show();
                    UserEntity currentUser = UserService.getCurrentUser();
                    if (currentUser!=null) {
                        currentUser.setRcToken(null);
                        UserService.saveUserEntity(currentUser);
                    }
                }

                @Override
                public void onSuccess(String s) {
                    // Uses the user read before connecting rather than looking the user up again.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(user.getUserId(), user.getUsername(), Uri.parse(user.getImageUrl())));
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                    // The second argument turns on RongIM's user-info caching, and
                    // getUserInfoByNet fills that cache through refreshUserInfoCache.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String s) {
                            // The call returns null at once; the real profile arrives later as a
                            // cache refresh.
                            return MainActivity.this.getUserInfoByNet(s);
                        }
                    }, true);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Toast.makeText(MainActivity.this, "网络错误,请重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "logout" extra sent to this running instance opens LoginActivity and closes this
        // screen; any other key, or none, is ignored.
        if (intent != null) {
            String key = intent.getStringExtra("key");
            if (key!=null){
                if (key.equals("logout")){
                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the saved login record on every resume, but only when a phone number is stored
        // and onCreate built the service; a failed request leaves the saved record as it was.
        String currentUserPhone = UserService.getCurrentUserPhone();
        if (currentUserPhone!=null&&mUserRequestService!=null){
            mUserRequestService.userGetUserByPhone(currentUserPhone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserLogin>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(UserLogin userLogin) {
                            UserService.saveUserLogin(userLogin);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing cancels pending requests so their callbacks don't run against a destroyed
        // activity.
        if (mCompositeDisposable!=null) {
            mCompositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each tab handler passes its tab's fixed pager index, matching the fragment order built in
     * onCreate.
     */
    public void onTabHomeClick(View view) {
        changeTab(0);
    }

    public void onTabHousekeeperClick(View view) {
        changeTab(1);
    }

    public void onTabIndexClick(View view) {
        changeTab(2);
    }

    public void onTabOrderClick(View view) {
        changeTab(3);
    }

    public void onTabMineClick(View view) {
        changeTab(4);
    }

    /**
     * Updates the model before moving the pager; false jumps without a scroll animation. If the
     * page actually changes, onPageSelected writes the same value again.
     */
    private void changeTab(int position) {
        mMainModel.setMainTabPosition(position);
        mViewPager.setCurrentItem(position,false);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at t=10000 prompts and stores
        // 10000; a press at 11500 gives 1500, not over 2000, so finish runs; a press at 12500
        // would give 2500, prompt again and restart the timer.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis();
            Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    /**
     * Runs on the main thread for every MessageEvent. Messages are matched ignoring case:
     * "closeMain" finishes the activity, "GONEPOINT" hides the dot and "hasNewMsg" shows it; any
     * other message does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent messageEvent) {
        if (messageEvent.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
        if (messageEvent.getMassage().equalsIgnoreCase("GONEPOINT")) {
            //隐藏提示点
            mIvRemind.setVisibility(View.GONE);
        }
        if (messageEvent.getMassage().equalsIgnoreCase("hasNewMsg")) {
            mIvRemind.setVisibility(View.VISIBLE);
        }
    }

    private UserInfo userInfo;

    private Object userInfoByNet;

    /**
     * Builds a signed request for one user: a random nonce, a timestamp and a signature that is
     * the hex SHA-1 of the app secret, nonce and timestamp joined in that order, sent with the app
     * key and uid. It returns null straight away; the response is handled later in onNext, which
     * puts the profile into RongIM's cache.
     */
    public UserInfo getUserInfoByNet(final String uid){
        UserRequestService userRequestService= RetrofitManager.getInstance().create(UserRequestService.class);
        String nonceStr= Sha1Util.getNonceStr();
        String curTime=Sha1Util.getTimeStamp();
        String signStr=getResources().getString(R.string.app_secret)+nonceStr+curTime;
        String signature=Sha1Util.hexSHA1(signStr);
        userRequestService.getUserInfoByNet("http://api.cn.ronghub.com/user/info.json",getString(R.string.rc_appkey),nonceStr,curTime,signature,"application/x-www-form-urlencoded",uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoLocal>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(UserInfoLocal localInfo) {
                        UserInfo fetchedInfo;
                        // An empty name is replaced by a fixed placeholder, so the cache entry
                        // still has a display name; the portrait URI is used either way.
                        if (TextUtils.isEmpty(localInfo.getUserName())) {
                                fetchedInfo = new UserInfo(uid, "未命名", Uri.parse(localInfo.getUserPortrait()));
                        }else{
                            fetchedInfo = new UserInfo(uid, localInfo.getUserName(), Uri.parse(localInfo.getUserPortrait()));
                        }
                        RongIM.getInstance().refreshUserInfoCache(fetchedInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is cached, so RongIM keeps whatever it already held
                        // for this uid.
                        e.printStackTrace();
                        userInfo=null;
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        return null;
    }
}
