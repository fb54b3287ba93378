/*
 * Pairs the city goods screen's view and presenter. The view receives request start, subscription,
 * error, category and goods results, and completion. The presenter requests goods by page, or by
 * category id at three levels.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods;

import com.fendator.huiminyougou.base.BasePresenter;
import com.fendator.huiminyougou.base.BaseView;
import com.fendator.huiminyougou.dto.WholeCity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CityGoodsContract {
    /**
     * Callbacks the presenter sends to the screen for each request.
     */
    interface View extends BaseView<Presenter> {
        void onRequestStart();

        void onRequestSubscribe(Disposable d);

        void onRequestError(Throwable e);

        void onCategoryListRespond(List<WholeCity.CategoryListBean> categoryListBeans);

        void onButlerCategoryListRespond(List<WholeCity.CategoryListBean> categoryListBeans);

        void onRecListRespond(WholeCity wholeCity);

        void onRequestComplete();

        void showMsg(String msg);
    }
    /**
     * Requests the screen asks the presenter for, by page number or by category id.
     */
    interface Presenter extends BasePresenter {
        void requestWholeCity(int page);

        void requestRecGoodsByCatId(String id,int page);

        void requestRecGoodsByCat2Id(String id);

        void requestRecGoodsByCat3Id(String id);
    }
}
