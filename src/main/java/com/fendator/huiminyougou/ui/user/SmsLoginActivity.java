/*
 * Logs a user in with a phone number and an SMS verification code. The SMS button checks for an
 * 11-character number, requests a code and starts a 60-second countdown. The countdown locks the
 * button and writes the remaining seconds to COUNT_DOWN_SECONDS, the same cache key
 * ResetPswActivity reads; this screen writes it but never reads it. The login button sends the
 * number and code without checking them. On an "ok" result it posts a closeMain event, saves the
 * returned login data, opens MainActivity and finishes.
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
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.UserLogin;
import com.fendator.huiminyougou.service.CacheService;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SmsLoginActivity extends BaseUIActivity {
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.btn_register_sms)
    Button mBtnRegisterSms;
    @BindView(R.id.et_register_code)
    EditText mEtRegisterCode;
    @BindView(R.id.bt_next_sms)
    Button mBtNextSms;
    private UserRequestService userRequestService;
    /**
     * This is set only when the SMS button passes validation. The login button uses it, and falls
     * back to the field's current text while it is null, as it is until a code is requested here.
     */
    private String phone1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);
        ButterKnife.bind(this);
        // Must be created before either click handler can send a request.
        userRequestService = createRequestService(UserRequestService.class);
        setTitle("短信登录");

    }


    private void SmsLogin(String number, String code) {
        userRequestService.userLoginByphone(number, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLogin>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserLogin userLogin) {
                        // Any result other than "ok", ignoring case, is shown as the server's
                        // text, and the screen stays open for another attempt.
                        if (userLogin.getResult().toLowerCase().equals("ok")) {
                            showToast("登录成功");
                            MessageEvent event = new MessageEvent();
                            event.setMassage("closeMain");
                            // The closeMain event is posted before the user is saved and before
                            // MainActivity is started.
                            EventBus.getDefault().post(event);
                            // Stores the returned login record through UserService before the main
                            // screen opens.
                            UserService.saveUserLoginAndPwd(userLogin);
                            startActivity(new Intent(SmsLoginActivity.this, MainActivity.class));
                            finish();
                        } else {
                            closeProgress();
                            showToast(userLogin.getResult());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                        e.printStackTrace();
                        // Shows the exception's own message, unlike the SMS request, which shows
                        // the generic network error.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();

                    }
                });
    }

    //短信发送网络请求
    private void SmsRequest(String phone) {
        showProgress();
        userRequestService.userSendMsg(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JustResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JustResult justResult) {
                        // Closing the indicator here as well as in onComplete hides it as soon as
                        // the result arrives.
                        closeProgress();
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
     * Same countdown as in ResetPswActivity. For 60, ticks 0 to 60 become labels 60 down to 0, and
     * then onComplete unlocks the button.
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
                        // Runs at subscription, so the button is locked before the first label
                        // update.
                        mBtnRegisterSms.setClickable(false);
                        mBtnRegisterSms.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        mBtnRegisterSms.setTextColor(getResources().getColor(R.color.colorFontMain));
                    }
                })
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        mBtnRegisterSms.setText("重新获取(" + integer + "s)");
                        // Shares this key with ResetPswActivity, so a countdown started here can
                        // make that screen start out locked.
                        CacheService.set("COUNT_DOWN_SECONDS", String.valueOf(integer));

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBtnRegisterSms.setClickable(true);
                        mBtnRegisterSms.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        mBtnRegisterSms.setTextColor(getResources().getColor(R.color.colorWhite));
                        mBtnRegisterSms.setText("获取验证码");

                    }

                    @Override
                    public void onComplete() {
                        mBtnRegisterSms.setClickable(true);
                        mBtnRegisterSms.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        mBtnRegisterSms.setTextColor(getResources().getColor(R.color.colorWhite));
                        mBtnRegisterSms.setText("获取验证码");

                    }
                });
    }

    @OnClick({R.id.btn_register_sms, R.id.bt_next_sms})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register_sms:
                // phone1 is assigned before the check. A rejected number, such as a 10-digit one,
                // therefore stays in phone1 and is what the login button sends later.
                phone1 = mEtRegisterPhone.getText().toString().trim();
                // Requires exactly 11 characters after trimming. The same toast covers both empty
                // input and the wrong length.
                if (TextUtils.isEmpty(phone1) || phone1.length() != 11) {
                    showToast("请输入手机号");
                    return;
                }
                SmsRequest(phone1);
                startCountDown(60);
                break;
            case R.id.bt_next_sms:
                String code = mEtRegisterCode.getText().toString().trim();
                // Once the SMS button has been pressed, phone1 takes priority over later edits to
                // the field.
                String number = phone1 != null ? phone1 : mEtRegisterPhone.getText().toString().trim();
                // Neither the number nor the code is checked for emptiness here; the server's
                // reply decides.
                SmsLogin(number,code);

                break;
        }
    }
}
