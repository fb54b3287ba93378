/*
 * Shows one shop's profile. onCreate reads the "shopId" extra. If it is non-empty, initData asks
 * ShopRequestService for the shop detail on an io thread and hands the result to updateView on the
 * main thread, which fills the bound name, address, bulletin, hours and picture views. The
 * subscription is kept in the inherited mCompositeDisposable. From onCreate until onDestroy the
 * activity stays registered with the default EventBus, so a "closeMain" MessageEvent finishes it.
 */
package com.fendator.huiminyougou.ui.main.home.shophome.shopDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.ShopDetail;
import com.fendator.huiminyougou.service.ShopRequestService;
import com.fendator.huiminyougou.utils.ImageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailActivity extends BaseUIActivity {

    @BindView(R.id.iv_shop_pic)
    ImageView mIvShopPic;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.tv_shop_business_hours)
    TextView mTvShopBusinessHours;
    @BindView(R.id.tv_shop_bulletin)
    TextView mTvShopBulletin;

    private ShopRequestService requestService;
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        // Binding must come before initData, because updateView writes into these bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        shopId = getIntent().getStringExtra("shopId");
        setTitle("商家简介");
        requestService = createRequestService(ShopRequestService.class);

        // With a missing or empty extra no request is made and the views keep their layout
        // contents.
        if (!TextUtils.isEmpty(shopId)) {
            showProgress();
            initData();
        }
    }

    /**
     * Runs on the main thread, and the match ignores case, so "CLOSEMAIN" also finishes the
     * activity; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent event){
        if(event.getMassage().equalsIgnoreCase("closeMain")){
            finish();
        }

    }
    private void initData() {
        requestService.queryShopDetil(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the composite inherited from BaseUIActivity,
                        // alongside the activity's other requests.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ShopDetail shopDetail) {
                        updateView(shopDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the exception message is shown as a toast and the progress is
                        // closed, leaving the views as they were.
                        e.printStackTrace();
                        showToast(e.getMessage());
                        closeProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The progress is closed here on completion, not in onNext.
                        closeProgress();
                    }
                });
    }

    private void updateView(ShopDetail shopDetail) {
        mTvShopName.setText(shopDetail.getShop().getStore_name());
        mTvShopAddress.setText("地址: " + shopDetail.getShop().getStore_address());
        mTvShopBulletin.setText("公告: " + shopDetail.getShop().getRemark());
        // Begin and end are joined with a dash, so a begin of "08:00" and an end of "22:00" show
        // as "08:00-22:00" after the label.
        mTvShopBusinessHours.setText("营业时间: " + shopDetail.getShop().getBeginTime() + "-" + shopDetail.getShop().getEndTime());
        // Only the first image is used, and only when the list is non-empty and its URL is
        // non-empty; otherwise the picture keeps its layout image.
        if (!shopDetail.getShop().getImage().isEmpty()
                && !TextUtils.isEmpty(shopDetail.getShop().getImage().get(0).getImg_url())) {
            ImageUtils.loadCircle(mIvShopPic, shopDetail.getShop().getImage().get(0).getImg_url());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops holding a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
