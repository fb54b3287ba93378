/*
 * Shows the details of one refund request, identified by the "serialId" Intent extra, and lets the
 * user revoke it. onCreate reads the extras, binds the views, hides both action buttons when
 * "isRefund" is true, then calls initData. initData sets up the item list and fetches the refund
 * detail on an IO thread, then fills the adapter and text views on the main thread. The cancel
 * click sends a revoke request for the same serialId. Both requests register their Disposable with
 * mCompositeDisposable, which is inherited from BaseUIActivity.
 */
package com.fendator.huiminyougou.ui.main.new_order.only_refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.RefundDetial;
import com.fendator.huiminyougou.service.OrderIndexService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RefundSuccessActivity extends BaseUIActivity {

    @BindView(R.id.bt_refund_success_update)
    Button mBtRefundSuccessUpdate;
    @BindView(R.id.bt_refund_success_cancel)
    Button mBtRefundSuccessCancel;
    @BindView(R.id.rv_refund_success)
    RecyclerView mRvRefundSuccess;
    @BindView(R.id.tv_refund_success_refund_type)
    TextView mTvRefundSuccessRefundType;
    @BindView(R.id.tv_refund_success_refund_money)
    TextView mTvRefundSuccessRefundMoney;
    @BindView(R.id.tv_refund_success_refund_explanation)
    TextView mTvRefundSuccessRefundExplanation;
    @BindView(R.id.tv_refund_success_refund_time)
    TextView mTvRefundSuccessRefundTime;
    /**
     * Read from the launching Intent and sent unchanged to both the detail request and the revoke
     * request; it is null if the extra is absent.
     */
    private String serialId;
    /**
     * When true, the update and cancel buttons are hidden; it defaults to false when the extra is
     * missing.
     */
    private boolean isRefund;
    /**
     * Holds the refunded item list; it is created in initData before the request starts, so onNext
     * can always call setData on it.
     */
    private OrderRefundDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_success);
        Intent intent = getIntent();
        serialId = intent.getStringExtra("serialId");
        isRefund = intent.getBooleanExtra("isRefund", false);

        setTitle("退款详情");
        // Binding must follow setContentView, because views are looked up in the inflated layout,
        // and must precede the visibility check below, which uses the button fields.
        ButterKnife.bind(this);
        if (isRefund) {
            mBtRefundSuccessCancel.setVisibility(View.GONE);
            mBtRefundSuccessUpdate.setVisibility(View.GONE);
        }
        // Runs after binding because it configures mRvRefundSuccess and later writes to the bound
        // TextViews.
        initData();
    }

    private void initData() {
        //退款商品列表
        LinearLayoutManager managerOrderRefundDetailRefundList = new LinearLayoutManager

                (this, RecyclerView.VERTICAL, false);
        mRvRefundSuccess.setLayoutManager(managerOrderRefundDetailRefundList);
        // Turns off nested scrolling for the list, so it does not dispatch nested scroll events to
        // a scrolling parent.
        mRvRefundSuccess.setNestedScrollingEnabled(false);
        adapter = new OrderRefundDetailAdapter();
        mRvRefundSuccess.setAdapter(adapter);
        // The request is made on the IO scheduler and its result is delivered on the main thread,
        // which onNext needs because it writes to views.
        RetrofitManager.getInstance().create(OrderIndexService.class).getOrderRefundDetail(serialId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RefundDetial>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the subscription to the shared composite lets it be handled
                        // together with the activity's other requests.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull RefundDetial refundDetial) {
                        // Only a msg equal to "ok" in any letter case updates the screen; any
                        // other msg leaves every view as it was and shows nothing.
                        if (refundDetial.getMsg().equalsIgnoreCase("ok")) {
                            adapter.setData(refundDetial.getData().getResult().getRefundItemList());
                            // Refund type 0 selects the refund-only label; every other value, for
                            // example 1, selects the return-and-refund label.
                            if (refundDetial.getData().getResult().getRefundType() == 0) {
                                mTvRefundSuccessRefundType.setText("退款类型:" + "仅退款");
                            } else {
                                mTvRefundSuccessRefundType.setText("退款类型:" + "退货退款");
                            }
                            // String concatenation appends whatever getRefundMoney returns, in its
                            // string form, after the label.
                            mTvRefundSuccessRefundMoney.setText("退款金额:" + refundDetial.getData().getResult().getRefundMoney());
                            mTvRefundSuccessRefundTime.setText(refundDetial.getData().getResult().getRefundTime());
                            mTvRefundSuccessRefundExplanation.setText(refundDetial.getData().getResult().getRefundReason());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the stack trace is printed and the exception message is shown
                        // as a toast; the views keep their layout defaults.
                        e.printStackTrace();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("加载结束");
                    }
                });
    }

    @OnClick({R.id.bt_refund_success_update, R.id.bt_refund_success_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_refund_success_cancel:
//                点击取消按钮撤销此次退款申请
                RetrofitManager.getInstance().create(OrderIndexService.class).
                        orderRevokeRefund(serialId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BasePojo>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(@NonNull BasePojo basePojo) {
                                // On "ok" the cancel button is disabled, so the revoke cannot be
                                // sent again from this screen; on any other msg it stays enabled,
                                // so the user can retry.
                                if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                                    showToast("撤销成功");
                                    mBtRefundSuccessCancel.setEnabled(false);
                                } else {
                                    showToast("撤销失败");
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                showToast(e.getMessage());
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                System.out.println("加载完成");
                            }
                        });
                break;
        }
    }
}
