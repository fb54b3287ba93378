/*
 * Shows a payment screen where the user picks WeChat Pay or Alipay and pays for a membership or an
 * order. The screen closes after a 15-minute countdown or after a successful payment. onCreate
 * reads the amount, purchase kind and order or serial id from the intent extras. The pay button
 * sends one of six presenter requests, chosen by howPay, payType and serialId. Presenter results
 * come back through the PayWaitView callbacks, which start the WeChat helper or the Alipay flow;
 * Alipay runs on a worker thread, reports through mHandler on the main thread, and on success
 * posts a "closePay" EventBus event that finishes the screen.
 */
package com.fendator.huiminyougou.ui.paywait;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alipay.sdk.app.PayTask;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.ALiPurchaseMember;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.WXPurchaseMember;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.utils.WXPayUtils;
import com.fendator.huiminyougou.utils.alipay.AuthResult;
import com.fendator.huiminyougou.utils.alipay.PayResult;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 等待支付界面
 */
public class PayWaitActivity extends BaseUIActivity implements PayWaitView {

    @BindView(R.id.tv_pay_wait_completely)
    TextView mTvPayWaitCompletely;
    @BindView(R.id.tv_pay_wait_points)
    TextView mTvPayWaitPoints;
    @BindView(R.id.tv_pay_wait_ten_seconds)
    TextView mTvPayWaitTenSeconds;
    @BindView(R.id.tv_pay_wait_seconds)
    TextView mTvPayWaitSeconds;
    @BindView(R.id.cb_weixin_chat_pay)
    CheckBox mCbWeixinChatPay;
    @BindView(R.id.ll_wx_chat_pay)
    LinearLayout mLlWxChatPay;
    @BindView(R.id.cb_ali_pay)
    CheckBox mCbAliPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout mLlAliPay;
    @BindView(R.id.bt_pay)
    Button mBtPay;
    @BindView(R.id.cv_countdownViewTest2)
    CountdownView mCvCountdownViewTest2;
    private int payType; // 0; 微信 1; 支付宝
    /**
     * Created and attached in onCreate and detached in onDestroy; every pay request goes through
     * it.
     */
    private PayWaitPresent present;
    /**
     * Amount string from the "payMoney" extra; it is shown on the pay button and passed unchanged
     * to every one of the six requests.
     */
    private String money;
    private String purWays;
    private UserRequestService userRequestService;
    /**
     * 0 buys a membership and 1 pays an order, and 0 is the default when the extra is missing; any
     * other value makes the pay button do nothing.
     */
    private int howPay;
    private String orderId;
    /**
     * When non-empty, order payments use the serial requests instead of orderId.
     */
    private String serialId;

    /**
     * 支付宝支付业务：入参app_id
     */
    private static final String APPID = "YOUR_ALIPAY_APP_ID";

    /**
     * Values for Message.what, so mHandler can tell pay results from auth results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayWaitActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success posts "closePay", which this activity's own MessageFinsh
                        // subscriber receives to finish the screen.
                        MessageEvent event = new MessageEvent();
                        event.setMassage("closePay");
                        EventBus.getDefault().post(event);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayWaitActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Both outcomes show the auth code returned in the result.
                        Toast.makeText(PayWaitActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayWaitActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_wait);
        present = new PayWaitPresent();
        present.attachView(this);
        // Paired with the unregister in onDestroy; MessageFinsh only receives closePay while
        // registered.
        EventBus.getDefault().register(this);
        money = getIntent().getStringExtra("payMoney");
        purWays = getIntent().getStringExtra("purWays");
        howPay = getIntent().getIntExtra("howPay", 0);
        orderId = getIntent().getStringExtra("orderId");
        serialId = getIntent().getStringExtra("serialId");
        // WeChat stays selected until the user taps the Alipay row.
        payType = 0;
        // Binding must happen before mBtPay is used on the next line, otherwise the field is still
        // null.
        ButterKnife.bind(this);
        mBtPay.setText("确认支付" + money + "元");
        setTitle("支付");

        // 15 × 1000 × 60 = 900000 ms, a 15-minute payment window.
        mCvCountdownViewTest2.start(15 * 1000 * 60); // 毫秒
        mCvCountdownViewTest2.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_wx_chat_pay, R.id.ll_ali_pay, R.id.bt_pay})
    public void onClick(View view) {
        // Each row tap unchecks the other box and checks its own, so exactly one method is shown
        // as chosen, and payType records it.
        switch (view.getId()) {
            case R.id.ll_wx_chat_pay: {
                mCbAliPay.setChecked(false);
                mCbWeixinChatPay.setChecked(true);
                payType = 0;
                break;
            }
            case R.id.ll_ali_pay: {
                mCbWeixinChatPay.setChecked(false);
                mCbAliPay.setChecked(true);
                payType = 1;
                break;
            }
            case R.id.bt_pay: {
                // A logged-in user is required before any request, even though only membership
                // purchases send the user id.
                UserEntity user = UserService.getCurrentUser();
                if (user != null) {
                    String userId = user.getUserId();
                    switch (howPay) {
                        case 0: // 表示购买会员
                            if (payType == 0) {
                                present.WXPurchaseMember(userId, "购买会员", "WXPay", "APP", purWays, money);
                            }
                            if (payType == 1) {
                                present.AliPurchaseMember(userId, "购买会员", "Alipay", "APP", purWays, money);
                            }
                            break;
                        case 1: // 表示订单付款
                            // Example: howPay=1, payType=1 and an empty serialId call
                            // AliOrder(orderId, money, ...), and a non-empty serialId calls
                            // AliSerial instead.
                            if (payType == 0) {
                                if (TextUtils.isEmpty(serialId)) {
                                    present.WxOrder(orderId, money, "订单付款", "APP");
                                } else {
                                    present.Wxserial(serialId, money, "订单付款", "APP");
                                }
                            }
                            if (payType == 1) {
                                if (TextUtils.isEmpty(serialId)) {
                                    present.AliOrder(orderId, money, "订单付款");
                                } else {
                                    present.AliSerial(serialId, money, "订单付款");
                                }
                            }
                            break;
                    }
                } else {
                    showToast("用户尚未登录，请登录");
                }
                break;
            }
        }
    }

    @Override
    public void updateWxMemberView(WXPurchaseMember wxPurchaseMember) {
        // Proceeds only for a non-null response whose msg equals "ok" ignoring case; the WeChat
        // pay parameters are read from data.result and passed to the helper with this activity.
        if (wxPurchaseMember != null) {
            if (wxPurchaseMember.getMsg().equalsIgnoreCase("ok")) {
                WXPayUtils.getInstent().toWXPayNotSign(wxPurchaseMember.getData().getResult(), this);
            }
        }
    }

    @Override
    public void updateWxOrderView(WXPurchaseMember wxPurchaseMember) {
        // Unlike the member response, there is no msg check here, and the result is read from the
        // top level of the response.
        if (wxPurchaseMember != null) {
            WXPayUtils.getInstent().toWXPayNotSign(wxPurchaseMember.getResult(), this);
        }
    }

    @Override
    public void updateAliView(ALiPurchaseMember aLiPurchaseMember) {
        if (aLiPurchaseMember != null) {
            // An "ok" msg is required, and data.result is the order string passed to Alipay.
            if (aLiPurchaseMember.getMsg().equalsIgnoreCase("ok")) {
                String data = aLiPurchaseMember.getData().getResult();
                Alipay(data);
            }
        }
    }

    @Override
    public void onRequestSubscribe(Disposable disposable) {
        // Adds the request's subscription to the composite inherited from the base activity.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onRequestError(Throwable errorMsg) {
        // Errors are only printed, so the user gets no message from this path.
        errorMsg.printStackTrace();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter, stops the countdown so its end listener cannot fire after
        // destruction, and removes the EventBus registration made in onCreate.
        present.disAttachView();
        mCvCountdownViewTest2.stop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付宝支付业务
     *
     * @param data 服务端返回的订单信息
     */
    public void Alipay(final String data) {
        // With no app id configured, a warning dialog appears whose button closes the screen, and
        // no payment starts.
        if (TextUtils.isEmpty(APPID)) {
            new AlertDialog.Builder(this)
                    .setTitle("警告").setMessage("需要配置APPID")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {
                            finish();
                        }
                    }).show();
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, so it runs on its own thread; the
                // result map is then posted to mHandler under SDK_PAY_FLAG.
                PayTask alipay = new PayTask(PayWaitActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void MessageFinsh(MessageEvent event) {
        // A "closePay" event finishes this screen whether the handler above or any other code
        // posted it; other messages are ignored.
        if (event.getMassage().equalsIgnoreCase("closePay")) {
            finish();
        }
    }

}
