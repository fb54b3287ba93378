/*
 * Registration screen. onCreate prefills the nickname and sex from the starting Intent, tracks the
 * chosen sex in a field through the two radio buttons, and resumes any SMS code countdown left in
 * CacheService. onViewClicked routes the three buttons: the SMS button calls smsRequest and starts
 * a 60-second countdown, the OK button validates the form and calls registerRequest, and the
 * protocol link opens the protocol page. Both requests run on the io scheduler and report back on
 * the main thread, and every subscription, including the countdown, is added to
 * mCompositeDisposable. The countdown writes each remaining second to CacheService, and a
 * successful registration stops it and deletes that entry before moving to LoginActivity.
 */
package com.fendator.huiminyougou.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.UserLogin;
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

//注册界面 验证码/userSendMsg，注册/userRegister
public class RegisterActivity extends BaseUIActivity {

    @BindView(R.id.et_register_nickname)
    EditText mEtRegisterNickname;//昵称
    @BindView(R.id.rb_register_nan)
    RadioButton mRbRegisterNan;//男
    @BindView(R.id.rb_register_nv)
    RadioButton mRbRegisterNv;//女
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;//手机号
    @BindView(R.id.et_register_code)
    EditText mEtRegisterCode;//手机验证码
    @BindView(R.id.et_register_psw)
    EditText mEtRegisterPsw;//注册密码
    @BindView(R.id.et_register_confirm_psw)
    EditText mEtRegisterConfirmPsw;//注册确认密码
    @BindView(R.id.btn_register_ok)
    Button mBtnRegisterOk;//完成按钮
    @BindView(R.id.btn_register_sms)
    Button mBtnRegisterSms;//获取验证码按钮
    @BindView(R.id.tv_user_protocol)
    TextView mTvUserProtocol;//注册协议按钮
    private UserRequestService mUserRequestService;
    /**
     * The value sent as the sex parameter: 0 while 男 is checked, 1 while 女 is checked.
     */
    private int sex;
    /**
     * Both open ids come from the Intent and go to userRegister unchanged. Either is null when its
     * extra is absent.
     */
    private String wxOpenId;//微信openid
    private String qqOpenId;//QQ openid
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle("注册");
        Intent data = getIntent();

        String nickName = data.getStringExtra("username");
        // A missing extra defaults to 1, which takes the first branch below.
        int sex = data.getIntExtra("sex",1);
        this.wxOpenId = data.getStringExtra("wxOpenId");
        this.qqOpenId = data.getStringExtra("qqOpenId");
        if(!TextUtils.isEmpty(nickName)){
            mEtRegisterNickname.setText(nickName);;
        }
        // The local sex shadows the field, so this.sex is needed to write the field. The value is
        // mapped, not copied: an extra of 1 gives this.sex 0 with 男 checked, and any other value,
        // such as 2, gives this.sex 1 with 女 checked.
        if(sex == 1){
            this.sex = 0;
            mRbRegisterNan.setChecked(true);
            mRbRegisterNv.setChecked(false);
        }else{
            this.sex = 1;
            mRbRegisterNan.setChecked(false);
            mRbRegisterNv.setChecked(true);
        }
        mUserRequestService = createRequestService(UserRequestService.class);
        // The listeners are attached after the initial check state is set, so they react only to
        // later taps. Each one changes sex only when its own button becomes checked.
        mRbRegisterNan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true){
                    RegisterActivity.this.sex = 0;
                }
            }
        });
        mRbRegisterNv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true){
                    RegisterActivity.this.sex = 1;
                }
            }
        });

        // Resumes a countdown left by an earlier instance of the screen. A cached "37" restarts it
        // from 37 seconds, while null or "0" means no countdown was running.
        String count_down = CacheService.get("COUNT_DOWN_SECONDS");
        if(count_down != null && !count_down.equals("0")){
            startCountDown(Integer.valueOf(count_down));
        }
    }

    /**
     * Called through the binding's click listeners for these three ids. The switch separates them
     * by view id.
     */
    @OnClick({R.id.btn_register_ok, R.id.btn_register_sms, R.id.tv_user_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_sms://点击获取验证码，检查手机号，进行发送验证码请求发送验证码
                String phone = mEtRegisterPhone.getText().toString();
                // A code is requested only for non-empty input of exactly 11 characters. Only the
                // length is checked, so any 11-character text passes.
                if(!TextUtils.isEmpty(phone) && phone.length() == 11){
                    smsRequest(phone);
                    // The countdown starts right away, whether or not the request later succeeds,
                    // and locks the button for 60 seconds.
                    startCountDown(60);
                }else{
                    showToast("请输入手机号");
                }
                break;

            case R.id.btn_register_ok://点击完成按钮检查输入完成，进行注册请求
                String nickName = mEtRegisterNickname.getText().toString();
                String flag = mEtRegisterPhone.getText().toString();
                String pwd = mEtRegisterPsw.getText().toString();
                String confirmPwd = mEtRegisterConfirmPsw.getText().toString();
                String phoneCode = mEtRegisterCode.getText().toString();

                // Checks run in this order, and only the first failing one shows a toast. For
                // example, a form with an empty nickname and an empty password reports only the
                // nickname.
                if(TextUtils.isEmpty(nickName)){
                    showToast("请输入昵称");
                }else if(TextUtils.isEmpty(flag)){
                    showToast("请输入手机号码");
                }else if(TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                }else if(pwd.length() < 8 || pwd.length() > 16){
                    showToast("请输入8-16位密码");
                }else if(!confirmPwd.equals(pwd)){
                    showToast("两次输入密码需要一致");
                }else if(TextUtils.isEmpty(phoneCode)){
                    showToast("请输入验证码");
                }else {
                    // Both the password and its confirmation are sent, and sex goes as "0" or "1".
                    registerRequest(nickName,pwd,confirmPwd,phoneCode,flag,String.valueOf(sex),wxOpenId,qqOpenId);
                }
                break;

            case R.id.tv_user_protocol://点击注册协议打开协议页面
                Intent intent = new Intent(this, XieyiActivity.class);
                startActivity(intent);
                break;
        }
    }

    //获取手机验证码网络请求
    private void smsRequest(String flag){
        // The progress shown here is closed by whichever of onNext, onError or onComplete runs.
        showProgress();

        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // showToast and the progress calls can touch the UI.
        mUserRequestService.userSendMsg(flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JustResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the container lets a later
                        // mCompositeDisposable.clear() cancel it.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JustResult result) {
                        closeProgress();
                        // Success is a result of "ok" in any letter case, such as "OK". Any other
                        // text is shown to the user as the message.
                        if(result.getResult() != null && result.getResult().toLowerCase().equals("ok")){
                            showToast("发送成功");
                        }else{
                            showToast(result.getResult());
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

    //注册网络请求
    private void registerRequest(String nickName,String pwd,String confim_pwd,String code,String flag,String sex,String wxOpenId,String qqOpenId){
        showProgress();

        // Same threading as smsRequest: the network call runs on io and the callbacks run on the
        // main thread.
        mUserRequestService.userRegister(nickName,pwd,confim_pwd,code,flag,sex,wxOpenId,qqOpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLogin>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserLogin result) {
                        closeProgress();
                        if(result.getResult() != null && result.getResult().toLowerCase().equals("ok")){
                            showToast("注册成功");
                            // The returned login data is stored through UserService before the
                            // screen moves on.
                            UserService.saveUserLogin(result);
                            // Clearing also disposes the countdown, since it sits in the same
                            // container. Doing this before the delete keeps the countdown's onNext
                            // from writing COUNT_DOWN_SECONDS back after the entry is removed.
                            mCompositeDisposable.clear();
                            CacheService.delete("COUNT_DOWN_SECONDS");//注册完成，清除缓存的倒计时

                            // This activity is not finished here, so it stays on the back stack
                            // under LoginActivity.
                            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }else{
                            showToast(result.getResult());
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
     * Counts down from time to 0, showing the seconds on the SMS button and caching them so
     * onCreate can resume the countdown.
     */
    private void startCountDown(int time) {

        // Ticks 0, 1, 2 and so on start immediately and arrive one second apart. interval emits on
        // its own scheduler, so observeOn brings each tick back to the main thread.
        Observable.interval(0,1,TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        // Tick n becomes the remaining seconds: with time 60, tick 0 gives 60 and
                        // tick 60 gives 0.
                        return time - aLong.intValue();
                    }
                })
                .take(time + 1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                        // Caching every value lets a new instance resume the countdown. After the
                        // final item the cache holds "0", which onCreate treats as no countdown.
                        CacheService.set("COUNT_DOWN_SECONDS",String.valueOf(integer));//倒计时缓存
                    }

                    // Both terminal paths restore the button's clickability, colours and text.
                    // Disposal through clear() calls neither of them, so in that case the button
                    // keeps its locked look.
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

}
