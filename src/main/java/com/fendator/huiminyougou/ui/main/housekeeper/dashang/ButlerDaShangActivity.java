/*
 * Lets a logged-in user send a tip of a typed amount to a butler, whose id comes from the
 * launching intent, paying by WeChat (payType 0, the default) or Alipay (payType 1). Tapping a
 * payment row toggles the two check boxes and payType. Tapping pay checks the amount and asks the
 * server for an order through userRequestService. An Alipay order string is run by PayTask on a
 * worker thread, whose result comes back to mHandler on the main thread and is shown as a toast; a
 * WeChat order is handed to WXPayUtils. The pay button stays disabled while a server request is
 * running.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.dashang;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.ALiPurchaseMember;
import com.fendator.huiminyougou.dto.WXPurchaseMember;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.utils.WXPayUtils;
import com.fendator.huiminyougou.utils.alipay.AuthResult;
import com.fendator.huiminyougou.utils.alipay.PayResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ButlerDaShangActivity extends BaseUIActivity {
    @BindView(R.id.et_dashang_money)
    EditText mEtDashangMoney;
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
    /**
     * Selected payment channel: 0 sends the tip through WeChat and 1 through Alipay; any other
     * value makes the pay button do nothing after validation.
     */
    private int payType;
    /**
     * Read once in onCreate from the "butlerId" intent extra and sent with every reward request;
     * it is null if the extra is absent.
     */
    private String butlerId;
    UserRequestService userRequestService;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2; only resultStatus decides
                    // which toast appears, and resultInfo is read but not shown.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ButlerDaShangActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ButlerDaShangActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Success needs both checks below to pass; the auth code is included in the toast
                // either way.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
                            "200")) {
                        Toast.makeText(ButlerDaShangActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ButlerDaShangActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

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
        setContentView(R.layout.activity_butler_da_shang);
        ButterKnife.bind(this);
        butlerId = getIntent().getStringExtra("butlerId");
        userRequestService = createRequestService(UserRequestService.class);
        // Matches the WeChat default; the check boxes are not set here, so their starting state
        // comes from the layout.
        payType = 0;
        setTitle("打赏");
    }

    @OnClick({R.id.ll_wx_chat_pay, R.id.ll_ali_pay, R.id.bt_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each row unchecks the other box before checking its own, so at most one channel
            // appears selected.
            case R.id.ll_wx_chat_pay:
                mCbAliPay.setChecked(false);
                mCbWeixinChatPay.setChecked(true);
                payType = 0;
                break;
            case R.id.ll_ali_pay:
                mCbWeixinChatPay.setChecked(false);
                mCbAliPay.setChecked(true);
                payType = 1;
                break;
            case R.id.bt_pay:
                // Login is checked before the amount, so a logged-out user never triggers a
                // request.
                UserEntity user = UserService.getCurrentUser();
                if (user == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }

                String userId = user.getUserId();
                String money = mEtDashangMoney.getText().toString().trim();
                float amount;
                try {
                    // A parse failure is mapped to 0 so that one check rejects empty, zero,
                    // negative and non-numeric input: "abc" throws and becomes 0, so the toast
                    // shows, while " 12.5 " trims to "12.5", parses to 12.5 and passes.
                    amount = TextUtils.isEmpty(money) ? 0 : Float.parseFloat(money);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if(TextUtils.isEmpty(money) || amount <= 0){
                    showToast("请输入正确的打赏金额");
                    return;
                }
                // The trimmed text, not the parsed float, is sent, so "12.50" reaches the server
                // exactly as typed.
                if(payType == 0){
                    wxRewardButler(userId, money);
                }
                if(payType == 1){
                    aliRewardButler(userId, money);
                }
                break;
        }
    }

    private void aliRewardButler(String userId, String money){
        // "Alipay" and "APP" are fixed channel arguments; the request runs on the IO scheduler and
        // its callbacks run on the main thread.
        userRequestService.aliRewardButler(userId, butlerId, "Alipay", money, "APP")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ALiPurchaseMember>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // Disabling here stops a second tap from starting a parallel order;
                        // onError and onComplete re-enable the button.
                        mBtPay.setEnabled(false);
                    }

                    @Override
                    public void onNext(ALiPurchaseMember alIpayDto) {
                        // The Alipay SDK starts only for a reply whose msg equals "ok", ignoring
                        // case; any other reply ends with no message once onComplete re-enables
                        // the button.
                        if(alIpayDto != null && alIpayDto.getMsg().equalsIgnoreCase("ok")){
                            Alipay(alIpayDto.getData().getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        e.printStackTrace();
                        mBtPay.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        mBtPay.setEnabled(true);
                    }
                });
    }

    /**
     * Same flow as aliRewardButler, with "WXPay" as the channel and the WeChat SDK in place of
     * PayTask.
     */
    private void wxRewardButler(String userId, String money){
        userRequestService.wxRewardButler(userId, butlerId, "WXPay", money, "APP")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXPurchaseMember>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBtPay.setEnabled(false);
                    }

                    @Override
                    public void onNext(WXPurchaseMember wxPayDto) {
                        if(wxPayDto != null && wxPayDto.getMsg().equalsIgnoreCase("ok")){
                            // The server result is passed whole to WXPayUtils together with this
                            // activity; this class never receives or shows the WeChat outcome.
                            WXPayUtils.getInstent().toWXPayNotSign(wxPayDto.getData().getResult(), ButlerDaShangActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBtPay.setEnabled(true);
                        showToast(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mBtPay.setEnabled(true);
                    }
                });
    }

    // 设置支付宝app_id
    private static final String APPID = "YOUR_ALIPAY_APP_ID";
    /**
     * msg.what codes that tag messages for mHandler, which switches on them.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * 支付宝支付
     */
    public void Alipay(final String orderInfo) {
        // With an empty APPID, a dialog asks for it to be configured and its confirm button closes
        // the activity, so no payment starts.
        if (TextUtils.isEmpty(APPID)) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                            finish();
                        }
                    }).show();
            return;
        }
        // 这里的orderInfo为后台返回的支付串
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ButlerDaShangActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread rather than the main one.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The raw result map is wrapped as is; the SDK_PAY_FLAG tag makes mHandler parse
                // it as a PayResult.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付，结果经 mHandler 返回主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
