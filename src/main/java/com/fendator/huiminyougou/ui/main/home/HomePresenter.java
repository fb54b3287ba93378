/*
 * Loads the home index data and hands it to the home view. The constructor registers itself with
 * the view and builds the Retrofit request service. It then shows any index cached under
 * "HOME_INDEX" at once, so the screen has content before the network replies. requestGoodsIndex
 * fetches fresh data off the main thread, saves it under the same key and passes it to the view on
 * the main thread.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.content.Context;

import com.fendator.huiminyougou.config.BaseHttpObserver;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.IndexBean;
import com.fendator.huiminyougou.service.CacheService;
import com.fendator.huiminyougou.service.GoodsRequestService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter implements HomeContract.Presenter {
    private static final String TAG = "HomePresenter";

    private Context mContext;

    private HomeContract.View mView;

    private GoodsRequestService mGoodsRequestService;

    public HomePresenter(Context context, HomeContract.View view){
        this.mContext = context;
        this.mView = view;
        this.mView.setPresenter(this);
        mGoodsRequestService = RetrofitManager.getInstance().create(GoodsRequestService.class);
        IndexBean indexBean = CacheService.get("HOME_INDEX", IndexBean.class);
        if(indexBean!=null){
            mView.onGoodsIndexRespond(indexBean);
        }
    }

    @Override
    public void destroy() {
        this.mContext = null;
    }

    @Override
    public void start() {

    }

    @Override
    public void requestGoodsIndex(Double[] position, int page) {
        mView.onRequestStart();
        // position holds longitude at index 0 and latitude at index 1, e.g. {116.4, 39.9} sends
        // latitude "39.9" and longitude "116.4". An array with fewer than two elements throws.
        String latitude = String.valueOf(position[1]); //纬度
        String longitude = String.valueOf(position[0]);   //经度

        mGoodsRequestService
                .HomeIndex(latitude,longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<IndexBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the Disposable to the view so the subscription can be disposed from the
                // view's side.
                mView.onRequestSubscribe(d);
            }

            @Override
            public void onSuccess(String msg, IndexBean data) {
                //把data缓存起来
                CacheService.set("HOME_INDEX",data);
                // Cached before the view is updated, so the next presenter built shows this data
                // at once.
                mView.onGoodsIndexRespond(data);
                mView.onRequestComplete();
            }

            @Override
            public void onFailure(String msg) {
                mView.showMsg(msg);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                mView.onRequestError(throwable);
            }
        });
    }
}
