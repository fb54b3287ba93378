/*
 * Shows the refund-only screen for one order passed in by intent, lists its items and total, and
 * lets the user pick refund reasons in a bottom popup. The popup's save button turns the checked
 * reasons into the explanation string. The next button sends that string through
 * OrderRefundPresenter, which calls update with the server reply. On an ok reply the screen opens
 * the success page and posts a closeRefunds event, which this activity and any other registered
 * subscriber answer by finishing. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.fendator.huiminyougou.ui.main.new_order.only_refund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.OrderIndex;
import com.fendator.huiminyougou.dto.OrderRefund;
import com.fendator.huiminyougou.ui.main.new_order.OrderDetailsAdapter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlyRefundActivity extends BaseUIActivity implements View.OnClickListener, OnlyRefundView {
    private OrderDetailsAdapter adapter;
    /**
     * The order being refunded, read from the shopOrder extra; it supplies the items, total price,
     * order id and serial id.
     */
    private OrderIndex.ResultBean.OrderCustomListBean orderCustomListBean;
    private RecyclerView mRvOrderPayAfter;
    private TextView mTvOrderAfterOnlyRefundTotalPrice;


    private LinearLayout mLlOrderAfterOnlyRefund;
    private TextView mTvOrderOnlyRefundStatue;
    private ImageView mTvOrderRefundStatue;
    private LinearLayout mLlOrderAfterOnlyRefundExplanation;
    private Button mBtOrderAfterNext;
    private PopupWindow mPopWindow;
    private CheckBox mCbPopupImageDoesNotMatch;
    private LinearLayout mLlPopupImageDoesNotMatch;
    private CheckBox mCbPopupBatchNumberDoesNotMatch;
    private Button mBtOrderSave;
    private LinearLayout mLlPopupBatchNumberDoesNotMatch;
    private CheckBox mCbPopupProductQuality;
    private LinearLayout mLlPopupProductQuality;
    private CheckBox mCbPopupFake;
    private LinearLayout mLlPopupFake;
    private CheckBox mCbPopupDeliveryIssue;
    private LinearLayout mLlPopupDeliveryIssue;
    private RelativeLayout mRlRootRefund;
    /**
     * Shadow flags for the reason checkboxes. A row click flips its flag and pushes it into the
     * box, so each flag starts equal to its box's state, read at the end of initPopupWindow.
     */
    private boolean mCbPopupImageDoesNotMatchChecked;
    private boolean mCbPopupBatchNumberDoesNotMatchChecked;
    private boolean mCbPopupProductQualityChecked;
    private boolean mCbPopupFakeChecked;
    private boolean mCbPopupDeliveryIssueChecked;
    /**
     * Comma-joined reason labels sent as the refund description. It stays empty until the popup's
     * save button is pressed, even though one reason starts checked.
     */
    private String explanation = "";
    private TextView mTvPopupImageDoesNotMatch;
    private TextView mTvPopupBatchNumberDoesNotMatch;
    private TextView mTvPopupProductQuality;
    private TextView mTvPopupFake;
    private TextView mTvPopupDeliveryIssue;
    private OrderRefundPresenter presenter;
    private View contentView;
    private CheckBox mCbPopupWrong;
    private boolean mCbPopupWrongChecked;
    private LinearLayout mLlPopupWrong;
    private TextView mTvWrong;
    /**
     * Maps each reason checkbox to its label text, captured once when the popup is built;
     * splicingString reads labels from here, not from the views.
     */
    private Map<CheckBox, String> checkBoxes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_refund);
        // Registered so closeThis can receive the closeRefunds event, including the one this
        // screen posts itself; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setTitle("仅退款");
        // The caller must pass the order under shopOrder; initData reads it without a null check.
        orderCustomListBean = (OrderIndex.ResultBean.OrderCustomListBean) getIntent().getSerializableExtra("shopOrder");
        presenter = new OrderRefundPresenter();
        // The presenter's observer calls back into this activity through OnlyRefundView for every
        // reply.
        presenter.attachView(this);
        initView();
        initData();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the presenter attach and the EventBus registration made in onCreate.
        presenter.disAttachView();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Fills the item list through OrderDetailsAdapter and shows the order total with a yuan
        // sign prefix.
        adapter.setData(orderCustomListBean.getOrderItemList(), 0);
        mTvOrderAfterOnlyRefundTotalPrice.setText("￥" + orderCustomListBean.getTotalPrice());

    }

    private void initView() {
        mRlRootRefund = (RelativeLayout) findViewById(R.id.rl_root_refund);
        mRvOrderPayAfter = (RecyclerView) findViewById(R.id.rv_order_pay_after_only);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvOrderPayAfter.setLayoutManager(layoutManager);
        adapter = new OrderDetailsAdapter();
        mRvOrderPayAfter.setAdapter(adapter);
        mTvOrderOnlyRefundStatue = (TextView) findViewById(R.id.tv_order_only_refund_statue);
        mTvOrderRefundStatue = (ImageView) findViewById(R.id.tv_order_refund_statue);
        mTvOrderRefundStatue.setOnClickListener(this);
        mLlOrderAfterOnlyRefund = (LinearLayout) findViewById(R.id.ll_order_after_only_refund);
        mLlOrderAfterOnlyRefundExplanation = (LinearLayout) findViewById(R.id.ll_order_after_only_refund_explanation);
        mTvOrderAfterOnlyRefundTotalPrice = (TextView) findViewById(R.id.tv_order_after_only_refund_total_price);
        mLlOrderAfterOnlyRefundExplanation.setOnClickListener(this);
        mBtOrderAfterNext = (Button) findViewById(R.id.bt_order_after_next);
        mBtOrderAfterNext.setOnClickListener(this);
        // The popup and its reasons are built once and reused each time it opens, so checked
        // reasons persist between openings.
        initPopupWindow();
    }

    private void initPopupWindow() {
        contentView = LayoutInflater.from(OnlyRefundActivity.this).inflate(R.layout.popup_layout_only_refund, null);
        // The popup is sized to its content; the final true makes it focusable so it takes key
        // input such as back.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        checkBoxes = new HashMap<>();
        mCbPopupImageDoesNotMatch = (CheckBox) contentView.findViewById(R.id.cb_popup_image_does_not_match);
        mTvPopupImageDoesNotMatch = (TextView) contentView.findViewById(R.id.tv_popup_image_does_not_match);
        // Each label is copied from its TextView now; later changes to that TextView are not seen
        // by splicingString.
        checkBoxes.put(mCbPopupImageDoesNotMatch, ""+mTvPopupImageDoesNotMatch.getText().toString());
        mLlPopupImageDoesNotMatch = (LinearLayout) contentView.findViewById(R.id.ll_popup_image_does_not_match);
        mCbPopupBatchNumberDoesNotMatch = (CheckBox) contentView.findViewById(R.id.cb_popup_batch_number_does_not_match);
        mTvPopupBatchNumberDoesNotMatch = (TextView) contentView.findViewById(R.id.tv_popup_batch_number_does_not_match);
        checkBoxes.put(mCbPopupBatchNumberDoesNotMatch, ""+mTvPopupBatchNumberDoesNotMatch.getText().toString());
        mLlPopupBatchNumberDoesNotMatch = (LinearLayout) contentView.findViewById(R.id.ll_popup_batch_number_does_not_match);
        mCbPopupProductQuality = (CheckBox) contentView.findViewById(R.id.cb_popup_product_quality);
        mTvPopupProductQuality = (TextView) contentView.findViewById(R.id.tv_popup_product_quality);
        checkBoxes.put(mCbPopupProductQuality, ""+ mTvPopupProductQuality.getText().toString());
        mLlPopupProductQuality = (LinearLayout) contentView.findViewById(R.id.ll_popup_product_quality);
        mCbPopupFake = (CheckBox) contentView.findViewById(R.id.cb_popup_fake);
        mTvPopupFake =(TextView)  contentView.findViewById(R.id.tv_popup_fake);
        checkBoxes.put(mCbPopupFake, ""+mTvPopupFake.getText().toString());

        mLlPopupFake = (LinearLayout) contentView.findViewById(R.id.ll_popup_fake);
        mCbPopupDeliveryIssue = (CheckBox) contentView.findViewById(R.id.cb_popup_delivery_issue);
        mTvPopupDeliveryIssue=(TextView) contentView.findViewById(R.id.tv_popup_delivery_issue);
        checkBoxes.put(mCbPopupDeliveryIssue, ""+mTvPopupDeliveryIssue.getText().toString());

        mLlPopupDeliveryIssue = (LinearLayout) contentView.findViewById(R.id.ll_popup_delivery_issue);
        mCbPopupWrong = (CheckBox) contentView.findViewById(R.id.cb_popup_wrong);
        mTvWrong = (TextView) contentView.findViewById(R.id.tv_wrong);
        checkBoxes.put(mCbPopupWrong, ""+mTvWrong.getText().toString());

        mLlPopupWrong = (LinearLayout) contentView.findViewById(R.id.ll_popup_wrong);
        mBtOrderSave = (Button) contentView.findViewById(R.id.bt_order_popup_only_refund);
        // Default reason, checked from the start but not part of explanation until save is
        // pressed.
        mCbPopupImageDoesNotMatch.setChecked(true);
        mLlPopupImageDoesNotMatch.setOnClickListener(this);
        mLlPopupBatchNumberDoesNotMatch.setOnClickListener(this);
        mLlPopupFake.setOnClickListener(this);
        mLlPopupProductQuality.setOnClickListener(this);
        mLlPopupWrong.setOnClickListener(this);
        mLlPopupDeliveryIssue.setOnClickListener(this);
        mBtOrderSave.setOnClickListener(this);
        // The flags are read after the setChecked above, so the image-mismatch flag starts true
        // and the others match the layout's initial state.
        mCbPopupImageDoesNotMatchChecked = mCbPopupImageDoesNotMatch.isChecked();
        mCbPopupDeliveryIssueChecked = mCbPopupDeliveryIssue.isChecked();
        mCbPopupBatchNumberDoesNotMatchChecked = mCbPopupBatchNumberDoesNotMatch.isChecked();
        mCbPopupProductQualityChecked = mCbPopupProductQuality.isChecked();
        mCbPopupFakeChecked = mCbPopupFake.isChecked();
        mCbPopupWrongChecked=mCbPopupWrong.isChecked();
    }

    /**
     * One listener serves both the screen and the popup and dispatches on view id, so a new
     * clickable view needs setOnClickListener(this) and a case here.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_order_refund_statue:
                showStatueDialog();
                break;
            case R.id.bt_order_after_next:
                // Sends the order id, serial id, status "0", the current explanation and an empty
                // picture list; the status picked in the dialog is not read here.
                presenter.request(orderCustomListBean.getOrderId(), orderCustomListBean.getSerialId(), "0", explanation, "");
                System.out.println(explanation);
                break;
            case R.id.bt_order_popup_only_refund:
                // Save rebuilds explanation from the current boxes, replacing any earlier value,
                // then closes the popup.
                explanation = splicingString();
                mPopWindow.dismiss();
                break;
            // Each row click flips its flag and applies it to the box: image-mismatch starts true,
            // the first click unchecks it and the second rechecks it.
            case R.id.ll_popup_image_does_not_match:
                mCbPopupImageDoesNotMatchChecked = !mCbPopupImageDoesNotMatchChecked;
                mCbPopupImageDoesNotMatch.setChecked(mCbPopupImageDoesNotMatchChecked);
                break;
            case R.id.ll_popup_batch_number_does_not_match:
                mCbPopupBatchNumberDoesNotMatchChecked = !mCbPopupBatchNumberDoesNotMatchChecked;
                mCbPopupBatchNumberDoesNotMatch.setChecked(mCbPopupBatchNumberDoesNotMatchChecked);
                break;
            case R.id.ll_popup_fake:
                mCbPopupFakeChecked = !mCbPopupFakeChecked;
                mCbPopupFake.setChecked(mCbPopupFakeChecked);
                break;
            case R.id.ll_popup_product_quality:
                mCbPopupProductQualityChecked = !mCbPopupProductQualityChecked;
                mCbPopupProductQuality.setChecked(mCbPopupProductQualityChecked);
                break;
            case R.id.ll_popup_delivery_issue:
                mCbPopupDeliveryIssueChecked = !mCbPopupDeliveryIssueChecked;
                mCbPopupDeliveryIssue.setChecked(mCbPopupDeliveryIssueChecked);
                break;
            case R.id.ll_popup_wrong:
                mCbPopupWrongChecked = !mCbPopupWrongChecked;
                mCbPopupWrong.setChecked(mCbPopupWrongChecked);
                break;
            case R.id.ll_order_after_only_refund_explanation:
                showPopupWindow();
                break;
        }
    }

    /**
     * Single-choice dialog of three fixed status labels with the first preselected; a pick only
     * replaces the status text and closes the dialog.
     */
    private void showStatueDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OnlyRefundActivity.this);
        builder.setTitle("商品状态");
        final String[] items = new String[]{"已签收", "未签收", "其他"};

        builder.setSingleChoiceItems(items, 0, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvOrderOnlyRefundStatue.setText(items[which]);
                Toast.makeText(OnlyRefundActivity.this, "您选择了" + items[which], Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showPopupWindow() {

        // Anchored to the root layout at the bottom with no offset.
        mPopWindow.showAtLocation(mRlRootRefund, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Joins the labels of all checked boxes, each followed by a comma. With labels A and B checked
     * the result is "A,B,", and with none checked it is empty. The order follows HashMap
     * iteration, not the on-screen order.
     */
    private String splicingString() {

        Iterator iter = checkBoxes.keySet().iterator();
        StringBuilder builder= new StringBuilder();

        while (iter.hasNext()){
            CheckBox checkBox = (CheckBox) iter.next();
            if (checkBox.isChecked()){

               builder.append(checkBoxes.get(checkBox)+",");

            }
        }
        return  builder.toString();

    }

    /**
     * Called by the presenter on the main thread; only a msg equal to ok, ignoring case, counts as
     * success.
     */
    @Override
    public void update(OrderRefund orderRefund) {
        if (orderRefund.getMsg().equalsIgnoreCase("ok")) {
            // startActivity comes first so the success page is already launched when the event
            // below finishes this screen.
            Intent intent=new Intent(OnlyRefundActivity.this, RefundSuccessActivity.class).putExtra("serialId", orderCustomListBean.getSerialId());
           startActivity(intent);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setMassage("closeRefunds");
            // Delivered to every registered subscriber, this activity included, whose closeThis
            // calls finish.
            EventBus.getDefault().post(messageEvent);
        } else {
            Toast.makeText(this, "申请退款失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        // Adds the request's subscription to mCompositeDisposable inherited from BaseUIActivity.
        mCompositeDisposable.add(d);
    }

    /**
     * Errors are only printed here; the presenter also passes their message to showMsg.
     */
    @Override
    public void onRequestError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onRequestComplete() {
        System.out.println("加载结束");
    }

    @Override
    public void showMsg(String text) {
        showToast(text);
    }

    /**
     * Runs on the main thread; it finishes this screen for any closeRefunds event, posted here or
     * elsewhere, and ignores other messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent event) {
        if (event.getMassage().equals("closeRefunds")) {
            finish();
        }

    }

}
