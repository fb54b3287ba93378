/*
 * Shows the ordered item read from the intent, collects a text review and picked pictures, and
 * posts them for the current user. onCreate fills the item card and wires the picture grid. The
 * grid's add tile either asks for storage permission or opens the picker, and its delete tile
 * removes a picture from selectImgUriList; onActivityResult appends picker results to that same
 * list. Submitting checks the text and the login, then disables the button. It either uploads the
 * pictures first and passes the upload's result string to requestEvaluate, or calls
 * requestEvaluate directly with an empty image string. The button stays disabled until a request
 * fails or the screen finishes.
 */
package com.fendator.huiminyougou.ui.main.new_order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.custom.PhotoPicker;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.OrderIndex;
import com.fendator.huiminyougou.service.OrderIndexService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.mine.feedback.FeedbackRecyclerViewAdapter;
import com.fendator.huiminyougou.utils.ImageUtils;
import com.fendator.huiminyougou.utils.huiminImg.ImageUpload;
import com.fendator.huiminyougou.utils.huiminImg.ImageUploadCallBack;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Reviews one item of an order (extras "orderBean" and "serialId") with text and pictures, sent
 * through order/commentOrder. Each of store, goods and service is marked good or bad.
 */
public class OrderEvaluateActivity extends BaseUIActivity {

    @BindView(R.id.ll_order_evaluate_store)
    LinearLayout mLlOrderEvaluateStore;
    @BindView(R.id.ll_order_evaluate_goods)
    LinearLayout mLlOrderEvaluateGoods;
    @BindView(R.id.ll_order_evaluate_service)
    LinearLayout mLlOrderEvaluateService;
    @BindView(R.id.et_feedback_content)
    EditText mEtFeedbackContent;
    @BindView(R.id.rv_feedback_screen_shot)
    RecyclerView mRvFeedbackScreenShot;
    @BindView(R.id.ll_order_evaluate_store_one)
    LinearLayout mLlOrderEvaluateStoreOne;
    @BindView(R.id.ll_order_evaluate_goods_one)
    LinearLayout mLlOrderEvaluateGoodsOne;
    @BindView(R.id.ll_order_evaluate_service_one)
    LinearLayout mLlOrderEvaluateServiceOne;
    @BindView(R.id.btn_feedback_ok)
    Button mBtnSavebackOk;
    @BindView(R.id.tv_order_evaluate_store)
    TextView mTvOrderEvaluateStore;
    @BindView(R.id.iv_order_evaluate_store)
    ImageView mIvOrderEvaluateStore;
    @BindView(R.id.tv_order_evaluate_goods)
    TextView mTvOrderEvaluateGoods;
    @BindView(R.id.iv_order_evaluate_goods)
    ImageView mIvOrderEvaluateGoods;
    @BindView(R.id.tv_order_evaluate_service)
    TextView mTvOrderEvaluateService;
    @BindView(R.id.iv_order_evaluate_service)
    ImageView mIvOrderEvaluateService;
    @BindView(R.id.tv_order_evaluate_store_one)
    TextView mTvOrderEvaluateStoreOne;
    @BindView(R.id.iv_order_evaluate_store_one)
    ImageView mIvOrderEvaluateStoreOne;
    @BindView(R.id.tv_order_evaluate_goods_one)
    TextView mTvOrderEvaluateGoodsOne;
    @BindView(R.id.iv_order_evaluate_goods_one)
    ImageView mIvOrderEvaluateGoodsOne;
    @BindView(R.id.tv_order_evaluate_service_one)
    TextView mTvOrderEvaluateServiceOne;
    @BindView(R.id.iv_order_evaluate_service_one)
    ImageView mIvOrderEvaluateServiceOne;
    @BindView(R.id.iv_order_detail)
    ImageView mIvOrderDetail;
    @BindView(R.id.tv_oreder_item_name)
    TextView mTvOrederItemName;
    @BindView(R.id.bt_order_pingjia)
    Button mBtOrderPingjia;
    @BindView(R.id.tv_oreder_item_price)
    TextView mTvOrederItemPrice;
    @BindView(R.id.tv_oreder_item_vip_price)
    TextView mTvOrederItemVipPrice;
    @BindView(R.id.tv_oreder_item_num)
    TextView mTvOrederItemNum;

    /**
     * Set in onCreate from the "orderBean" extra and read again for its goodsId when submitting,
     * so a missing extra fails at the first getter call in onCreate.
     */
    private OrderIndex.ResultBean.OrderCustomListBean.OrderItemListBean orderBean;
    private String serialId;
    /**
     * Filled only at submit time from the logged-in user, and read by requestEvaluate.
     */
    private String userId;
    private FeedbackRecyclerViewAdapter adapter;
    /**
     * Picked picture URIs in pick order; the grid adapter is handed this list after every change,
     * and its positions index straight into it.
     */
    private ArrayList<Uri> selectImgUriList = new ArrayList<>();
    /**
     * Both storage permissions must be held before the picker is opened.
     */
    private String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);
        setTitle("评价");
        orderBean = (OrderIndex.ResultBean.OrderCustomListBean.OrderItemListBean) getIntent().getSerializableExtra("orderBean");
        serialId = getIntent().getStringExtra("serialId");

        ImageUtils.load(mIvOrderDetail, orderBean.getImgUrl());
        mTvOrederItemName.setText(orderBean.getGoodsName());
        mTvOrederItemPrice.setText("￥" + orderBean.getPrice());
        mTvOrederItemVipPrice.setText("会员价￥" + orderBean.getHyPrice());
        mTvOrederItemNum.setText("X" + orderBean.getGoodsNum());
        mBtOrderPingjia.setVisibility(View.GONE);

        adapter = new FeedbackRecyclerViewAdapter();
        mRvFeedbackScreenShot.setLayoutManager(new GridLayoutManager(this, 4));
        mRvFeedbackScreenShot.setAdapter(adapter);
        adapter.setOnItemClickListener(new FeedbackRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isAddPic, boolean isDelete) {
                if (isAddPic) {
                    // Without both permissions this tap only requests them, with request code 293,
                    // and the picker does not open.
                    if (!EasyPermissions.hasPermissions(OrderEvaluateActivity.this, perms)) {
                        EasyPermissions.requestPermissions(OrderEvaluateActivity.this, "选择相册需要您允许读写权限", 293, perms);
                    } else {
                        PhotoPicker.start(OrderEvaluateActivity.this, 9);
                    }
                } else if (isDelete) {
                    // The position comes from the adapter and removes by index from
                    // selectImgUriList, so the two must stay in step; the whole list is handed
                    // over again afterwards.
                    selectImgUriList.remove(position);
                    adapter.setData(selectImgUriList);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is used, and it is appended to earlier picks rather than
        // replacing them, so picking twice keeps both sets.
        if (requestCode == PhotoPicker.REQUEST_CODE_PHOTO_PICKER && resultCode == RESULT_OK) {
            selectImgUriList.addAll(Matisse.obtainResult(data));
            adapter.setData(selectImgUriList);
        }
    }

    @OnClick({R.id.ll_order_evaluate_store, R.id.ll_order_evaluate_goods, R.id.ll_order_evaluate_service,
            R.id.ll_order_evaluate_store_one, R.id.ll_order_evaluate_goods_one, R.id.ll_order_evaluate_service_one, R.id.btn_feedback_ok})
    public void onClick(View view) {
        // Each category has two rows, and tapping one lights its own icon and dims its partner's,
        // so at most one icon of a pair is lit at a time.
        switch (view.getId()) {
            case R.id.ll_order_evaluate_store:
                mark(mIvOrderEvaluateStore, mIvOrderEvaluateStoreOne);
                break;
            case R.id.ll_order_evaluate_goods:
                mark(mIvOrderEvaluateGoods, mIvOrderEvaluateGoodsOne);
                break;
            case R.id.ll_order_evaluate_service:
                mark(mIvOrderEvaluateService, mIvOrderEvaluateServiceOne);
                break;
            case R.id.ll_order_evaluate_store_one:
                mark(mIvOrderEvaluateStoreOne, mIvOrderEvaluateStore);
                break;
            case R.id.ll_order_evaluate_goods_one:
                mark(mIvOrderEvaluateGoodsOne, mIvOrderEvaluateGoods);
                break;
            case R.id.ll_order_evaluate_service_one:
                mark(mIvOrderEvaluateServiceOne, mIvOrderEvaluateService);
                break;
            case R.id.btn_feedback_ok:
                String content = mEtFeedbackContent.getText().toString().trim();
                // Text that is empty or only whitespace trims to empty and is refused.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入评价内容");
                    return;
                }
                UserEntity user = UserService.getCurrentUser();
                // Both checks run before the button is disabled, so a refused submit leaves the
                // button usable.
                if (user == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                userId = user.getUserId();
                // Disabled before any upload starts, so a second tap cannot begin another submit;
                // it is enabled again by onNext on a non-ok reply and by onError.
                mBtnSavebackOk.setEnabled(false);
                if (selectImgUriList.size() > 0) {
                    // Pictures are uploaded first, and the single result string becomes the images
                    // value. The text is read again from the field when the callback runs, so
                    // edits made during the upload are what gets sent.
                    ImageUpload.updateIcon(selectImgUriList, mCompositeDisposable, new ImageUploadCallBack() {
                        @Override
                        public void result(String value) {
                            requestEvaluate(mEtFeedbackContent.getText().toString().trim(), value);
                        }
                    });
                } else {
                    // With no pictures, the images value sent is the empty string.
                    requestEvaluate(content, "");
                }
                break;
        }
    }

    /**
     * Gives on the lit drawable and off the plain one; repeating the call with the same pair
     * changes nothing.
     */
    private void mark(ImageView on, ImageView off) {
        on.setImageResource(R.drawable.collection);
        off.setImageResource(R.drawable.collection_normal);
    }

    private void requestEvaluate(String content, String images) {
        // This progress indicator is closed in onComplete or onError, never in onNext.
        showProgress();
        // The request is subscribed on the io scheduler and observed on the main thread, so every
        // callback below may touch views.
        createRequestService(OrderIndexService.class)
                .orderEvaluate(userId, serialId, content, images, orderBean.getGoodsId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasePojo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in mCompositeDisposable, the same set the picture upload is given.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BasePojo basePojo) {
                        // Success depends only on msg equalling "ok" in any letter case; any other
                        // msg becomes the toast text.
                        if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                            showToast("评价成功");
                            finish();
                        } else {
                            showToast(basePojo.getMsg());
                            mBtnSavebackOk.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure closes the progress, shows the generic
                        // network error and enables the button for another try.
                        closeProgress();
                        showNetworkError();
                        mBtnSavebackOk.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });
    }
}
