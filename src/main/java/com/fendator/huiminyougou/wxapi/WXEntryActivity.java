/*
 * Handles WeChat's sign-in callback as a chain of three network calls, each started from the
 * previous one's result: the token, then the profile, then the app's own login. Every call goes
 * through subscribe, which collects its subscription so that onDestroy can drop it. Any failed
 * call or refused sign-in ends the activity.
 */
package com.fendator.huiminyougou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.UserLogin;
import com.fendator.huiminyougou.dto.WXUserInfo;
import com.fendator.huiminyougou.dto.WeiXinLogin;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.user.RegisterActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's sign-in answer: the code is exchanged for a token and the user's profile, then
 * user/loginByWeiXin signs in, or RegisterActivity opens with "wxOpenId" for an unknown user.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    private IWXAPI api;
    private UserRequestService service;
    /**
     * Shared by every step so that onDestroy can cancel whichever request is still running.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = RetrofitManager.getInstance().create(UserRequestService.class);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // handleIntent reads the intent WeChat sent and calls onResp with the result.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity may be reused, so the new intent replaces the old one and is handled the
        // same way.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response moves on; a cancel, a denial or any other response type
        // just closes the activity.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getToken(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    private void getToken(String code) {
        subscribe(service.wxGetToken("http://api.weixin.qq.com/sns/oauth2/access_token", APP_ID, APP_SECRET, code, "authorization_code"),
                new Step<WeiXinLogin>() {
                    @Override
                    void next(WeiXinLogin token) {
                        // The token response also carries the openid, which identifies the user
                        // for the next two calls.
                        getUserInfo(token.getAccess_token(), token.getOpenid());
                    }
                });
    }

    private void getUserInfo(String token, final String openId) {
        subscribe(service.wxGetUserInfo("http://api.weixin.qq.com/sns/userinfo", token, openId),
                new Step<WXUserInfo>() {
                    @Override
                    void next(WXUserInfo info) {
                        login(openId, info);
                    }
                });
    }

    private void login(final String openId, final WXUserInfo info) {
        subscribe(service.loginByWeiXin(openId), new Step<UserLogin>() {
            @Override
            void next(UserLogin value) {
                // NoUser means the server has no account for this openid. WeChat sex 1 is passed
                // on as 1 and every other value, 0 included, as 2.
                if (value.getResult().equals("NoUser")) {
                    startActivity(new Intent(WXEntryActivity.this, RegisterActivity.class)
                            .putExtra("username", info.getNickname())
                            .putExtra("wxOpenId", openId)
                            .putExtra("sex", info.getSex() == 1 ? 1 : 2));
                } else {
                    Toast.makeText(WXEntryActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    // closeMain is posted before the new MainActivity is started, so that new
                    // instance cannot receive it.
                    MessageEvent closeEvent = new MessageEvent();
                    closeEvent.setMassage("closeMain");
                    EventBus.getDefault().post(closeEvent);
                    // The login is stored before MainActivity is started.
                    UserService.saveUserLoginAndPwd(value);
                    startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                }
                // Both branches close this activity once the next screen has been started.
                finish();
            }
        });
    }

    private <T> void subscribe(Observable<T> observable, final Step<T> step) {
        // Network work runs on the IO scheduler and callbacks run on the main thread, which Toast
        // and startActivity need.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(T t) {
                        step.next(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error at any of the three steps shows the same toast and ends the
                        // flow.
                        Toast.makeText(WXEntryActivity.this, "错误，请重试", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes pending requests, so no step's callback runs after the activity is gone.
        mCompositeDisposable.clear();
    }

    /**
     * A single-method callback that lets each step supply only its onNext handling; errors and
     * completion are handled once in subscribe.
     */
    private abstract static class Step<T> {
        abstract void next(T t);
    }
}
