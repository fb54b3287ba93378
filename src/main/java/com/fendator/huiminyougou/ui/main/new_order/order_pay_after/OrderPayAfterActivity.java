/*
 * Lets the user choose between refund-only and return-and-refund for one order, then opens the
 * matching next screen. onCreate registers with EventBus, reads the order passed as "shopOrder",
 * shows its items and checks refund-only by default. The two option rows keep their checkboxes
 * mutually exclusive. The next button forwards the same order to OnlyRefundActivity or
 * RefundsActivity, depending on which box is checked. A "closeRefunds" MessageEvent finishes this
 * screen, and onDestroy undoes the registration.
 */
package com.fendator.huiminyougou.ui.main.new_order.order_pay_after;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.OrderIndex;
import com.fendator.huiminyougou.ui.main.new_order.OrderDetailsAdapter;
import com.fendator.huiminyougou.ui.main.new_order.only_refund.OnlyRefundActivity;
import com.fendator.huiminyougou.ui.main.new_order.refunds.RefundsActivity;
import com.fendator.huiminyougou.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayAfterActivity extends BaseUIActivity {

    @BindView(R.id.rv_order_pay_after)
    RecyclerView mRvOrderPayAfter;
    @BindView(R.id.cb_order_pay_after_only_refund)
    CheckBox mCbOrderPayAfterOnlyRefund;
    @BindView(R.id.ll_order_after_only_refund)
    LinearLayout mLlOrderAfterOnlyRefund;
    @BindView(R.id.cb_order_pay_after_refunds)
    CheckBox mCbOrderPayAfterRefunds;
    @BindView(R.id.ll_order_after_refunds)
    LinearLayout mLlOrderAfterRefunds;
    @BindView(R.id.bt_order_after_next)
    Button mBtOrderAfterNext;
    /**
     * The order received through the Intent; it fills the list and is passed on unchanged to
     * whichever next screen is opened.
     */
    private OrderIndex.ResultBean.OrderCustomListBean orderCustomListBean;
    private boolean onlyRefndChecked;
    private OrderDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_after);
        // Registering first lets a closeRefunds event posted while this screen exists reach
        // closeThis; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitle("申请售后");
        ButterKnife.bind(this);

        Intent intent = getIntent();
        orderCustomListBean = (OrderIndex.ResultBean.OrderCustomListBean) intent.getSerializableExtra("shopOrder");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
        adapter = new OrderDetailsAdapter();
        mRvOrderPayAfter.setNestedScrollingEnabled(false);
        mRvOrderPayAfter.setLayoutManager(linearLayoutManager);
        mRvOrderPayAfter.setAdapter(adapter);

//        先初始化为仅退款类型的
        mCbOrderPayAfterOnlyRefund.setChecked(true);
        onlyRefndChecked = mCbOrderPayAfterOnlyRefund.isChecked();

        initData();
    }

    private void initData() {
        // Reads the items from the order taken from the Intent in onCreate, so it must run after
        // that extra is read.
        adapter.setData(orderCustomListBean.getOrderItemList(), 0);
    }

    @OnClick({R.id.ll_order_after_only_refund, R.id.ll_order_after_refunds, R.id.bt_order_after_next})
    public void onClick(View view) {
        switch (view.getId()) {
//            仅退款布局
            case R.id.ll_order_after_only_refund:
                // Each row click sets both boxes, so exactly one stays checked whatever the
                // earlier state; tapping this row after the other one moves the check back to
                // refund-only.
                mCbOrderPayAfterRefunds.setChecked(false);
                mCbOrderPayAfterOnlyRefund.setChecked(true);
                break;
//            退货退款布局
            case R.id.ll_order_after_refunds:
                mCbOrderPayAfterRefunds.setChecked(true);
                mCbOrderPayAfterOnlyRefund.setChecked(false);
                break;
//            申请售后 按钮
            case R.id.bt_order_after_next:
//                是仅退款
                if (mCbOrderPayAfterOnlyRefund.isChecked()) {
                    // The checkbox is read at click time, so the last row tapped decides; with
                    // refund-only unchecked the return-and-refund screen opens.
                    startActivity(new Intent(this, OnlyRefundActivity.class).putExtra("shopOrder", orderCustomListBean));
                } else { //这个是退货退款
                    startActivity(new Intent(this, RefundsActivity.class).putExtra("shopOrder", orderCustomListBean));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent event) {
        // Only the "closeRefunds" message finishes this screen; other MessageEvents are ignored.
        // ThreadMode.MAIN delivers the event on the main thread.
        if (event.getMassage().equals("closeRefunds")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery after destruction and drops the EventBus reference to
        // this activity.
        EventBus.getDefault().unregister(this);
    }
}
