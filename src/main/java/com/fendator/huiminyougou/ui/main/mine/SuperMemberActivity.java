/*
 * Shows the logged-in user's super-member status and keeps the locally saved user's degree in step
 * with it. initData runs on every onResume and again when a "closePay" event arrives on EventBus;
 * it requests the member detail on an IO thread and updates the views on the main thread. A vip
 * answer shows the detail row with purchase and expiration times and relabels the pay button.
 * onCreate registers with EventBus and onDestroy unregisters.
 */
package com.fendator.huiminyougou.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.MemberDetail;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 超级会员主页
 *
 */
public class SuperMemberActivity extends BaseUIActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, which must run after setContentView
     * so the ids exist.
     */
    @BindView(R.id.tv_member_detail)
    TextView mTvMemberDetail;
    @BindView(R.id.ll_member_detail)
    LinearLayout mLlMemberDetail;
    @BindView(R.id.bt_pay_member)
    Button mBtPayMember;
    private UserRequestService requestService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_member);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; MessageFinsh only receives events while
        // registered.
        EventBus.getDefault().register(this);
        requestService = createRequestService(UserRequestService.class);
        setTitle("超级会员");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the status whenever the screen returns to the
        // foreground.
        initData();
    }


    private void initData() {
        final UserEntity user = UserService.getCurrentUser();
        // With no logged-in user it shows a toast and returns without a request, leaving the views
        // as the layout set them.
        if (user == null) {
            showToast("您还没有登录呢");
            return;
        }
        String userId = user.getUserId();
        requestService.getMemberDetail(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgress();
                        // The subscription goes into the base class's mCompositeDisposable.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MemberDetail memberDetail) {
                        // Both checks ignore case: msg "OK" passes, and isVip must be the string
                        // "true"; a msg of "ok" with isVip "false" changes no view and leaves the
                        // saved degree as it is.
                        if (memberDetail.getMsg().equalsIgnoreCase("ok")) {
                            MemberDetail.ResultBean result = memberDetail.getData().getResult();
                            if (result.getIsVip().equalsIgnoreCase("true")) {
                                mLlMemberDetail.setVisibility(View.VISIBLE);
                                // Shows purchase time, a hyphen, then expiration time.
                                mTvMemberDetail.setText(result.getMemberInfo().getPurchaseTime() + "-" + result.getMemberInfo().getExpirationTime());
                                mBtPayMember.setText("会员续费");
                                // Only degree 0 is raised to 1 and saved; any other stored degree
                                // is left alone.
                                if (user.getDegree() == 0) {
                                    user.setDegree(1);
                                    UserService.saveUserEntity(user);
                                }
                            }
                        }else {
                            // Any msg other than "ok" lowers a stored degree of 1 to 0 and saves
                            // it.
                            if (user.getDegree() == 1) {
                                user.setDegree(0);
                                UserService.saveUserEntity(user);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress shown in onSubscribe is closed here or in onComplete;
                        // onNext does not close it.
                        closeProgress();
                        showToast(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });
    }

    /**
     * Starts BuyMemberActivity without asking for a result; the status is refreshed later through
     * onResume or the "closePay" event.
     */
    public void btnOpenMemberClick(View view) {
        Intent intent = new Intent(this, BuyMemberActivity.class);
        startActivity(intent);
    }

    //操作事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageFinsh(MessageEvent event) {
        // Only a "closePay" message, matched ignoring case, reloads; ThreadMode.MAIN runs initData
        // on the main thread so it can touch the views.
        if (event.getMassage().equalsIgnoreCase("closePay")) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
