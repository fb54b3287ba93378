/*
 * Lets a user reset the login password with a phone number, an SMS verification code and a new
 * password typed twice. The SMS button sends a code request and starts a 60-second countdown that
 * locks the button and saves the remaining seconds under the cache key COUNT_DOWN_SECONDS.
 * onCreate reads that key so a later visit resumes the lock. The confirm button checks the four
 * fields in order and sends the update request. On success it stops the countdown, removes the
 * cached seconds and the current user's stored record, opens LoginActivity, posts a
 * closeMineSetting event and finishes.
 */
package com.fendator.huiminyougou.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.CacheService;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ResetPswActivity extends BaseUIActivity {
    @BindView(R.id.et_reset_psw_phone)
    EditText mEtResetPswPhone;
    @BindView(R.id.et_reset_psw_code)
    EditText mEtResetPswCode;
    @BindView(R.id.btn_reset_psw_sms)
    Button mBtnResetPswSms;
    @BindView(R.id.et_reset_psw_password)
    EditText mEtResetPswPassword;
    @BindView(R.id.et_reset_psw_confirm_password)
    EditText mEtResetPswConfirmPassword;
    @BindView(R.id.btn_reset_psw_ok)
    Button mBtnResetPswOk;
    private UserRequestService mUserRequestService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_psw);
        ButterKnife.bind(this);
        setTitle("修改登录密码");
        // Must exist before any click reaches smsRequest or resetPswRequest, since both call
        // through it.
        mUserRequestService = createRequestService(UserRequestService.class);

        //开始计时
        String time = CacheService.get("COUNT_DOWN_SECONDS");
        // Resumes a countdown left running by an earlier visit, so the SMS button stays locked for
        // the remaining time. A missing value or "0" means there is nothing to wait for. Example:
        // a cached "42" restarts at 42 and unlocks after the tick that shows 0. Integer.valueOf
        // throws if the cached text is not an integer.
        if (time != null && !time.equals("0")) {
            startCountDown(Integer.valueOf(time));
        }


    }

    /**
     * Both buttons are routed here, and the clicked view's id chooses the branch.
     */
    @OnClick({R.id.btn_reset_psw_sms, R.id.btn_reset_psw_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_psw_sms:
                String phone = mEtResetPswPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                smsRequest(phone);
                // The countdown starts at once, without waiting for the request's result, so the
                // button locks even when sending fails.
                startCountDown(60);
                break;
            case R.id.btn_reset_psw_ok:
                String phoneNumber = mEtResetPswPhone.getText().toString();
                String code = mEtResetPswCode.getText().toString();
                String pwd = mEtResetPswPassword.getText().toString();
                String confirm = mEtResetPswConfirmPassword.getText().toString();
                // Checks run in field order and stop at the first failure, so each click shows at
                // most one toast.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                // The length bounds are inclusive: 8 and 16 characters pass, while 7 or 17 are
                // rejected.
                if (pwd.length() > 16 || pwd.length() < 8) {
                    showToast("请输入8-16位密码");
                    return;
                }
                // This runs after the length check, so a mismatch is only reported for a password
                // that is otherwise valid.
                if (!confirm.equals(pwd)) {
                    showToast("确认密码不同");
                    return;
                }
                // Both passwords are passed, but the check above makes them equal here.
                resetPswRequest(phoneNumber, code, pwd, confirm);
                break;
        }

    }

    //短信发送网络请求
    private void smsRequest(String phone) {
        // The progress indicator is closed in onError or onComplete, not in onNext.
        showProgress();
        mUserRequestService.userSendMsg(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JustResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JustResult justResult) {
                        // Any result other than "ok", in any letter case and including null, is
                        // shown as the server's own text.
                        if (justResult.getResult() == null || !justResult.getResult().toLowerCase().equals("ok")) {
                            showToast(justResult.getResult());
                        } else {
                            showToast("发送成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                        showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });

    }

    /**
     * Counts down from countDown to 0 once per second on the main thread, and each tick updates
     * the button label and the cache. interval emits 0, 1, 2 and so on, map turns tick n into
     * countDown - n, and take(countDown + 1) stops after 0. With 60 that gives 61 values, from 60
     * down to 0, followed by completion.
     */
    private void startCountDown(int countDown) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long sec) throws Exception {
                        return countDown - sec.intValue();
                    }
                })
                .take(countDown + 1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mBtnResetPswSms.setClickable(false);
                        mBtnResetPswSms.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        mBtnResetPswSms.setTextColor(getResources().getColor(R.color.colorFontMain));
                    }
                })
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        mBtnResetPswSms.setText("重新获取(" + integer + "s)");
                        // Saving every remaining value lets onCreate resume from it. The last
                        // value written is "0", which onCreate treats as finished.
                        CacheService.set("COUNT_DOWN_SECONDS", String.valueOf(integer));

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBtnResetPswSms.setClickable(true);
                        mBtnResetPswSms.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        mBtnResetPswSms.setTextColor(getResources().getColor(R.color.colorWhite));
                        mBtnResetPswSms.setText("获取验证码");

                    }

                    @Override
                    public void onComplete() {
                        // Undoes what doOnSubscribe set: the button becomes clickable again and
                        // gets back its colours and its original label.
                        mBtnResetPswSms.setClickable(true);
                        mBtnResetPswSms.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        mBtnResetPswSms.setTextColor(getResources().getColor(R.color.colorWhite));
                        mBtnResetPswSms.setText("获取验证码");

                    }
                });
    }

    //修改密码网络请求
    private void resetPswRequest(String mobile, String msgcode, String pwd1, String pwd2) {

        // The call passes the phone, then the confirmed password, then the SMS code. No progress
        // indicator is shown for this request.
        mUserRequestService.updatePassword(mobile, pwd2, msgcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasePojo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BasePojo basePojo) {
                        if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                            // Clearing first disposes the running countdown, so no later tick can
                            // write COUNT_DOWN_SECONDS back after the delete below.
                            mCompositeDisposable.clear();
                            CacheService.delete("COUNT_DOWN_SECONDS");
                            // The stored user is only removed when UserService reports a current
                            // phone.
                            String phone = UserService.getCurrentUserPhone();
                            if (phone != null) {
                                UserService.clearUserByPhone(phone);
                            }
                            startActivity(new Intent(ResetPswActivity.this, LoginActivity.class));
                            MessageEvent event = new MessageEvent();
                            event.setMassage("closeMineSetting");
                            // Posted before finish() for any subscriber that handles the
                            // closeMineSetting message.
                            EventBus.getDefault().post(event);
                            finish();

                        } else {
                            showToast(basePojo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request, whatever its cause, shows the same retry
                        // toast.
                        showToast("修改失败,请重试");

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
