/*
 * Defines the contract between the home screen's view and presenter. The presenter's
 * requestGoodsIndex takes a location array and a type and starts the request. The view receives
 * start, subscription, error and completion callbacks and messages, and gets the IndexBean result
 * through onGoodsIndexRespond.
 */
package com.fendator.huiminyougou.ui.main.home;

import com.fendator.huiminyougou.base.BasePresenter;
import com.fendator.huiminyougou.base.BaseView;
import com.fendator.huiminyougou.dto.IndexBean;

import io.reactivex.disposables.Disposable;

public interface HomeContract {
    interface View extends BaseView<Presenter> {

        /**
         * 请求开始
         */
        void onRequestStart();

        /**
         * 请求依赖
         */
        void onRequestSubscribe(Disposable d);

        /**
         * 请求错误
         */
        void onRequestError(Throwable exception);

        /**
         * 请求完成
         */
        void onRequestComplete();

        /**
         * 展示信息，常用来展示Toast
         */
        void showMsg(String text);

        /**
         * 服务返回数据钩子方法
         */
        void onGoodsIndexRespond(IndexBean indexBean);


    }

    interface Presenter extends BasePresenter {
        /**
         * 发起请求
         */
        void requestGoodsIndex(Double[] location,int type);

    }





}
