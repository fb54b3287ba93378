/*
 * Sits between SearchGoodsActivity and SearchGoodsModelImple. Each public method forwards to the
 * model, which returns a request Observable through the SearchBack callbacks built in createModel.
 * Those callbacks subscribe on the IO scheduler, observe on the Android main thread, and deliver
 * data, errors and completion to the view. The view and model fields used here are inherited from
 * BaseContract.BasePresenter.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.HotSearchRecord;
import com.fendator.huiminyougou.dto.SearchGoods;
import com.fendator.huiminyougou.dto.ShopCollection;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchGoodsPresent extends BaseContract.BasePresenter<SearchGoodsView, SearchGoodsModel> {
    public SearchGoodsPresent() {

    }

    /**
     * 获取全城所有商品
     *
     * @param keyWord  查询商品的关键字
     * @param i        查询的类型
     * @param location 地址数据
     */
    public void goodsWholeCity(String keyWord, int i, Double[] location) {
        model.goodsWholeCity(keyWord, i, location);
    }

    /**
     * 查询推荐商品
     */
    public void toQueryRecommend(String shopId, String goodsCollect) {
        // Passes its two arguments to the model in the same order; the results arrive at
        // view.updateSearchGoods.
        model.toQueryRecommend(shopId, goodsCollect);
    }

    /**
     * 商铺的查询
     *
     * @param shopId 商铺id
     */
    public void searchHotSearch(String shopId) {
        model.searchHotSearch(shopId);
    }

    /**
     * 全城商品的搜索
     */
    public void searchHotSearchWholeCity() {
        model.searchHotSearchWholeCity();
    }

    /**
     * 商铺的全城搜索
     */
    public void searchHotSearchWholeCityShop() {
        model.searchHotSearchWholeCityShop();
    }

    /**
     * 查询商铺
     *
     * @param keyWord
     */
    public void searchShopByKeywords(String keyWord) {
        model.searchShopByKeywords(keyWord);
    }

    /**
     * Builds the model with three callbacks, one per result type. All three wire the Observable
     * the same way, so the network call runs off the main thread while every view method runs on
     * it.
     */
    @Override
    protected SearchGoodsModel createModel() {
        return new SearchGoodsModelImple(new SearchBack<SearchGoods>() {
            @Override
            public void result(Observable<SearchGoods> observable) {
                // subscribeOn(io) runs the request on a background thread, and
                // observeOn(mainThread) moves each callback back to the UI thread, where the view
                // can touch widgets.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SearchGoods>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The Disposable goes to the view; SearchGoodsActivity adds it to
                                // its composite.
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(SearchGoods data) {
                                view.updateSearchGoods(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error is reported twice: logged through onRequestError and
                                // shown to the user through showMsg with the exception message.
                                view.onRequestError(e);
                                view.showMsg(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                view.onRequestComplete();
                            }
                        });
            }
        }, new SearchBack<HotSearchRecord>() {
            @Override
            public void result(Observable<HotSearchRecord> observable) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<HotSearchRecord>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(HotSearchRecord data) {
                                // The view decides whether to use the record; SearchGoodsActivity
                                // applies it only when the result is "ok".
                                view.updateHotSearch(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.onRequestError(e);
                                view.showMsg(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                view.onRequestComplete();
                            }
                        });
            }
        }, new SearchBack<ShopCollection>() {//查询商铺所需要的
            @Override
            public void result(Observable<ShopCollection> observable) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ShopCollection>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(ShopCollection data) {
                                view.updateSearchShop(data);
                            }

                            // Unlike the other two callbacks, a shop-search error is only passed
                            // to onRequestError and is not shown through showMsg.
                            @Override
                            public void onError(Throwable e) {
                                view.onRequestError(e);
                            }

                            @Override
                            public void onComplete() {
                                view.onRequestComplete();
                            }
                        });
            }
        }
        );
    }
}
