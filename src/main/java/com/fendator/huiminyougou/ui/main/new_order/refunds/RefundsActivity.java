/*
 * Shows the order's items and total price, and sends a refund request through
 * OrderRefundPresenter, which answers through the OnlyRefundView methods here. onCreate attaches
 * this view to the presenter before anything can be tapped, and onDestroy detaches it. A tap
 * disables the next button and sends the order id, the serial id, the trimmed reason and an empty
 * last value. The button is enabled again in onRequestError or onRequestComplete.
 */
package com.fendator.huiminyougou.ui.main.new_order.refunds;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.OrderIndex;
import com.fendator.huiminyougou.dto.OrderRefund;
import com.fendator.huiminyougou.ui.main.new_order.OrderDetailsAdapter;
import com.fendator.huiminyougou.ui.main.new_order.only_refund.OnlyRefundView;
import com.fendator.huiminyougou.ui.main.new_order.only_refund.OrderRefundPresenter;
import com.fendator.huiminyougou.ui.main.new_order.only_refund.RefundSuccessActivity;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Return-and-refund request (refund type "1") for the order in "shopOrder", with the reason typed
 * by the user. On success the refund detail opens and "closeRefunds" closes the after-sale screens.
 */
public class RefundsActivity extends BaseUIActivity implements View.OnClickListener, OnlyRefundView {
    private OrderIndex.ResultBean.OrderCustomListBean orderCustomListBean;
    private OrderRefundPresenter presenter;
    private EditText mEtRefundsExplanation;
    private Button mBtRefundsNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refunds);
        setTitle("退货退款");
        // Must be present, since its items, total and ids are read at once here and again on each
        // tap.
        orderCustomListBean = (OrderIndex.ResultBean.OrderCustomListBean) getIntent().getSerializableExtra("shopOrder");
        presenter = new OrderRefundPresenter();
        presenter.attachView(this);

        RecyclerView rvRefunds = (RecyclerView) findViewById(R.id.rv_refunds);
        rvRefunds.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        OrderDetailsAdapter adapter = new OrderDetailsAdapter();
        rvRefunds.setAdapter(adapter);
        adapter.setData(orderCustomListBean.getOrderItemList(), 0);
        ((TextView) findViewById(R.id.tv_refunds_total_price)).setText("￥" + orderCustomListBean.getTotalPrice());
        mEtRefundsExplanation = (EditText) findViewById(R.id.et_refunds_explanation);
        mBtRefundsNext = (Button) findViewById(R.id.bt_refunds_next);
        mBtRefundsNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the next button is given this listener, so every click here is a submit. It is
        // disabled first so that a quick second tap cannot send a duplicate request; the reason is
        // not checked, and an empty one is sent as it is.
        mBtRefundsNext.setEnabled(false);
        presenter.request(orderCustomListBean.getOrderId(), orderCustomListBean.getSerialId(), "1",
                mEtRefundsExplanation.getText().toString().trim(), "");
    }

    @Override
    public void update(OrderRefund orderRefund) {
        // A msg of "ok" in any letter case means success; anything else shows a fixed failure
        // toast rather than the server's message.
        if (orderRefund.getMsg().equalsIgnoreCase("ok")) {
            startActivity(new Intent(this, RefundSuccessActivity.class).putExtra("serialId", orderCustomListBean.getSerialId()));
            EventBus.getDefault().post(new MessageEvent("closeRefunds"));
            finish();
        } else {
            showToast("申请退款失败");
        }
    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        // The request's subscription joins the base activity's shared mCompositeDisposable.
        mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable e) {
        mBtRefundsNext.setEnabled(true);
    }

    @Override
    public void onRequestComplete() {
        mBtRefundsNext.setEnabled(true);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter that was attached in onCreate.
        presenter.disAttachView();
    }
}
