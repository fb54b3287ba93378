/*
 * Login screen that offers three login routes: phone and password against the app server, QQ
 * through the Tencent SDK, and a WeChat authorization request. Its links open the SMS login,
 * agreement, registration and password reset screens. A successful server login posts a
 * "closeMain" event, stores the user through UserService, opens MainActivity and finishes this
 * activity. A QQ login runs login, then onActivityResult, then the listener, then loginByQQ. When
 * the server answers "NoUser", it continues into getUserInfo, which opens RegisterActivity
 * prefilled from the QQ profile. EventBus registration spans onCreate to onDestroy so other
 * screens can close this one.
 */
package com.fendator.huiminyougou.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.QQUserInfo;
import com.fendator.huiminyougou.dto.UserLogin;
import com.fendator.huiminyougou.qqapi.BaseUIListener;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseUIActivity {

    @BindView(R.id.tv_nav_title)
    TextView mTvNavTitle;
    @BindView(R.id.tv_login_register)
    TextView mTvLoginRegister;
    @BindView(R.id.tv_login_forget)
    TextView mTvLoginForget;
    @BindView(R.id.et_login_mobile)
    EditText mEtLoginMobile;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.tv_hide_protocol)
    TextView mTvHideProtocol;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_login_qq)
    ImageView mBtnLoginQq;
    @BindView(R.id.btn_login_weixin)
    ImageView mBtnLoginWeiXin;
    @BindView(R.id.btn_login_sms)
    ImageView mBtnLoginSms;
    @BindView(R.id.tv_user_protocol)
    TextView mTvUserProtocol;

    /**
     * Built in onCreate. Both login requests go through it.
     */
    private UserRequestService mUserRequestService;
    /**
     * Created in onCreate, then replaced with a new instance on every QQ button press in loginQQ.
     * The listener reads it when storing the token.
     */
    private Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy. Without it, finishLogin would
        // never receive the close event.
        EventBus.getDefault().register(this);
        setTitle("登录");
        setBackIcon(1);
        mUserRequestService = createRequestService(UserRequestService.class);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

    }

    /**
     * One handler covers every clickable view. Ids listed here but missing from the switch, such
     * as iv_nav_back, fall through with no action in this method.
     */
    @OnClick({R.id.iv_nav_back, R.id.btn_login, R.id.btn_login_qq, R.id.btn_login_weixin, R.id.btn_login_sms, R.id.tv_hide_protocol, R.id.tv_user_protocol, R.id.tv_login_register, R.id.tv_login_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String mobile = mEtLoginMobile.getText().toString();
                String password = mEtLoginPassword.getText().toString();
                // Empty fields stop the request with a toast. Only emptiness is checked, with no
                // format check on the mobile number.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(password)){
                    showToast("请输入密码");
                    return;
                }
                loginRequest(mobile,password);
                break;
            case R.id.btn_login_qq:
                loginQQ(view);
                break;
            case R.id.btn_login_weixin:
                // The WeChat branch only registers the app and sends an auth request with scope
                // snsapi_userinfo. Nothing in this class reads a reply to it.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
                api.registerApp("YOUR_WX_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);

                break;
            case R.id.btn_login_sms:
                startActivity(new Intent(LoginActivity.this, SmsLoginActivity.class));
                break;
            case R.id.tv_hide_protocol:
                startActivity(new Intent(LoginActivity.this, XieyiActivity.class));
                break;
            case R.id.tv_user_protocol:
                startActivity(new Intent(LoginActivity.this, XieyiActivity.class));
                break;
            case R.id.tv_login_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_login_forget:
                startActivity(new Intent(this, ResetPswActivity.class));
                break;
        }
    }

    /**
     * The progress indicator opened here is closed in onNext, onError and onComplete, so it is
     * dismissed whichever way the request ends.
     */
    private void loginRequest(String phone, String password){
        showProgress();
        mUserRequestService.userLogin(phone,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLogin>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserLogin value) {
                        closeProgress();
                        // The result is lowercased before the comparison, so "OK" counts as
                        // success. Any other text is shown to the user as the failure reason.
                        if(value.getResult().toLowerCase().equals("ok")){
                            showToast("登录成功");
                            MessageEvent closeEvent = new MessageEvent();
                            closeEvent.setMassage("closeMain");
                            EventBus.getDefault().post(closeEvent);
                            UserLogin.UserBean user = value.getUser();
                            // The typed password is stored on the returned user before saving, so
                            // saveUserLoginAndPwd receives both the login data and the password.
                            user.setPassword(password);
                            value.setUser(user);
                            UserService.saveUserLoginAndPwd(value);
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        }else {
                            closeProgress();
                            showToast(value.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show a generic error and log the exception under the
                        // "hmyg" tag.
                        closeProgress();
                        showNetworkError();
                        Log.e("hmyg",e.toString()+".................");
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });
    }


    /**
     * Another screen can close this one by posting a MessageEvent whose text is "closelogin", in
     * any letter case. It runs on the main thread because it calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLogin(MessageEvent event) {
        if (event.getMassage().equalsIgnoreCase("closelogin")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first handed to the Tencent SDK with the shared listener. Only request
        // codes 10100 and 11101 also go through handleResultData and the superclass call.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        if (requestCode == 10100 || requestCode == 11101) {
            Tencent.handleResultData(data, listener);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Read and reset in loginQQ to choose between a fresh login and logout followed by login.
     */
    boolean isServerSideLogin;

    /**
     * Shared by both mTencent.login calls and onActivityResult, so every QQ authorization result
     * lands in doComplete. It is a field, so it exists before onCreate runs.
     */
    IUiListener listener = new BaseUIListener(this) {
        @Override
        public void doComplete(JSONObject values) {
            try {
                String token = values.getString("access_token");
                String expires = values.getString("expires_in");
                String openId = values.getString("openid");
                // All three values must be non-empty before the token is stored and the server
                // login starts. A missing key makes getString throw, which the empty catch
                // absorbs, so the handler then does nothing.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                        && !TextUtils.isEmpty(openId)) {
                    mTencent.setAccessToken(token, expires);
                    mTencent.setOpenId(openId);
                    Log.v("mTencent", openId);
                    loginByQQ(openId);


                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Each press toggles the QQ state. Without a valid session it starts a login. With a session
     * from a server-side login it logs out and logs in again. With any other valid session it only
     * logs out.
     */
    public void loginQQ(View view) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", listener);
            isServerSideLogin = false;
            Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
        } else {
            if (isServerSideLogin) { // Server-Side 模式的登陆, 先退出，再进行SSO登陆
                mTencent.logout(this);
                mTencent.login(this, "all", listener);
                isServerSideLogin = false;
                Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
                return;
            }
            mTencent.logout(this);
        }
    }

    /**
     * Asks the app server for the account bound to this QQ openId. Unlike loginRequest, it shows
     * no progress indicator.
     */
    private void loginByQQ(String openId) {

        mUserRequestService.loginByQQ(openId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserLogin>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(UserLogin value) {
                // The match on "NoUser" is case-sensitive. That answer means no account exists
                // yet, so the flow moves on to the QQ profile and registration.
                if (value.getResult().equals("NoUser")) {
                    getUserInfo(openId);
                } else if (value != null) {
                    // Any other answer is treated as a successful login. The user is saved without
                    // a password, because none was typed.
                    showToast("登录成功");
                    MessageEvent closeEvent = new MessageEvent();
                    closeEvent.setMassage("closeMain");
                    EventBus.getDefault().post(closeEvent);
                    value.setUser(value.getUser());
                    UserService.saveUserLoginAndPwd(value);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "错误，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request failures only show a retry toast. Nothing is logged and no progress
                // indicator needs closing.
                Toast.makeText(LoginActivity.this, "错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        })
        ;
    }

    /**
     * Reads the QQ profile with the token stored in doComplete, so it depends on the listener
     * having set the access token and openId first.
     */
    public void getUserInfo(String openId) {

        QQToken qqToken = mTencent.getQQToken();
        UserInfo info = new UserInfo(getApplicationContext(), qqToken);
        info.getUserInfo(new BaseUIListener(this) {
            @Override
            public void doComplete(JSONObject values) {
                try {
                    // Shows the nickname and gender joined with no separator, as a quick toast
                    // before the profile is parsed.
                    Toast.makeText(getApplicationContext(), values.getString("nickname") + values.getString("gender"), Toast.LENGTH_SHORT).show();
                    Log.v("UserInfo", values.toString());

                    // Gson maps the raw profile JSON onto QQUserInfo, and only fields that match
                    // by name are filled.
                    QQUserInfo userInfo = new Gson().fromJson(values.toString(), QQUserInfo.class);
                    if (userInfo != null) {
                        // The sex extra comes from the gender text. Gender "男" gives sex 1, any
                        // other non-empty gender gives 2, and an empty gender also gives 2. Every
                        // branch passes the nickname and openId to RegisterActivity.
                        if (!TextUtils.isEmpty(userInfo.getGender())){
                            if (userInfo.getGender().equals("男")) {
                                startActivity(new Intent(LoginActivity.this, RegisterActivity.class)
                                        .putExtra("username", userInfo.getNickname())
                                        .putExtra("qqOpenId", openId).putExtra("sex", 1));
                            } else {
                                startActivity(new Intent(LoginActivity.this, RegisterActivity.class)
                                        .putExtra("username", userInfo.getNickname())
                                        .putExtra("qqOpenId", openId).putExtra("sex", 2));
                            }
                        }else {
                            startActivity(new Intent(LoginActivity.this, RegisterActivity.class)
                                    .putExtra("username", userInfo.getNickname())
                                    .putExtra("qqOpenId", openId).putExtra("sex", 2));
                        }

                    } else {
                        // When parsing yields no object, registration still opens with the openId
                        // and sex 1, but without a username extra.
                        startActivity(new Intent(LoginActivity.this, RegisterActivity.class)
                                .putExtra("qqOpenId", openId).putExtra("sex", 1));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
