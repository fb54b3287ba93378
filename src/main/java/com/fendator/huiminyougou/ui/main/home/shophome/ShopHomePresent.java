/*
 * Presenter for the shop home screen. Its public methods pass each request straight to the model,
 * and createModel builds that model with four result callbacks. When the model produces an
 * Observable of StoreIndex, the matching callback subscribes to it with the work on an IO thread
 * and delivery on the Android main thread. The outcome then goes to the view. Every callback
 * reports its Disposable, errors and completion through the same shared view methods and differs
 * only in which update method receives the data, so the view sees the lifecycle of every request
 * through one set of hooks.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.StoreIndex;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The view and model fields used below are inherited from BasePresenter; this class declares no
 * state of its own.
 */
public class ShopHomePresent extends BaseContract.BasePresenter<ShopHomeView, ShopHomeModel> {
    public ShopHomePresent() {
    }

    /**
     * 店铺首页数据
     *
     * @param storeId
     * @param directoryId
     * @param token
     */
    public void getShopIndex(String storeId, int directoryId, String token) {
        // Starts the request and returns at once. The StoreIndex arrives later through one of the
        // callbacks built in createModel, not as a return value.
        model.getShopIndex(storeId, directoryId, token);
    }

    /**
     * 根据cat1,商品列表
     *
     * @param token
     * @param id    一级分类 id
     * @param type
     */
    public void getGoodsAndCat2ByCat1Id(String token, String id, int type) {
        // Results come back asynchronously through the callbacks set up in createModel.
        model.getGoodsAndCat2ByCat1Id(token, id, type);
    }

    /**
     * 根据cat2获取商品列表
     *
     * @param token
     * @param id    根据 二级分类 ID 获取商品列表
     * @param type
     */
    public void getGoodsByCat2Id(String token, String id, int type) {
        // Results come back asynchronously through the callbacks set up in createModel.
        model.getGoodsByCat2Id(token, id, type);
    }

    /**
     * 精选推荐
     *
     * @param token
     * @param goodsType
     * @param groupBuyType
     */
    public void queryShopByRecommend(String token, int goodsType, int groupBuyType) {
        // Results come back asynchronously through the callbacks set up in createModel.
        model.queryShopByRecommend(token, goodsType, groupBuyType);
    }

    /**
     * 特价推荐
     *
     * @param token
     * @param goodsType
     * @param groupBuyType
     */
    public void queryShopSpecialRecommend(String token, int goodsType, int groupBuyType) {

    }

    /**
     * @param token
     * @param groupBuyType
     * @param bizType
     */
    public void queryShopGroupbuyRecommend(String token, int groupBuyType, int bizType) {
        // Passes groupBuyType and then bizType to the model's queryShopgoodsByRecommend, in the
        // order they were received.
        model.queryShopgoodsByRecommend(token, groupBuyType, bizType);
    }

    @Override
    protected ShopHomeModel createModel() {
        // The four callbacks are positional constructor arguments of ShopHomeModelImple, so
        // reordering them would hand results to a different view update method.
        return new ShopHomeModelImple(new ShopHomeBack<StoreIndex>() {
            /**
             * 获取店铺首页数据返回
             * @param observable
             */
            @Override
            public void result(Observable<StoreIndex> observable) {
                // subscribeOn moves the subscription, and with it the upstream request, to the IO
                // scheduler. observeOn delivers every callback below on the main thread, so the
                // view may touch widgets there.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<StoreIndex>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The Disposable goes to the view and is not kept here, so
                                // cancelling a request still in flight is left to the view.
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(StoreIndex o) {
                                view.updateShopIndex(o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // In RxJava, onError and onComplete are exclusive terminal events,
                                // so a failed request reaches onRequestError and showMsg but never
                                // onRequestComplete. getMessage may be null for a Throwable
                                // created without a message.
                                view.onRequestError(e);
                                view.showMsg(e.getMessage());

                            }

                            @Override
                            public void onComplete() {
                                // Runs only when the stream ends without error, after any onNext
                                // calls.
                                view.onRequestComplete();
                            }
                        });
            }
        }, new ShopHomeBack<StoreIndex>() {
            /**
             * 获取商品 排序
             * @param observable
             */
            @Override
            public void result(Observable<StoreIndex> observable) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<StoreIndex>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(StoreIndex o) {
                                // Wired the same way as the first callback, except that the data
                                // goes to updateShopGrade.
                                view.updateShopGrade(o);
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
        }, new ShopHomeBack<StoreIndex>() {
            /**
             * 根据二级分类获取商品
             * @param observable
             */
            @Override
            public void result(Observable<StoreIndex> observable) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<StoreIndex>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(StoreIndex o) {
                                // Wired the same way as the first callback, except that the data
                                // goes to updateShopCat2Id.
                                view.updateShopCat2Id(o);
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
        }, new ShopHomeBack<StoreIndex>() {
            @Override
            public void result(Observable<StoreIndex> observable) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<StoreIndex>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(StoreIndex storeIndex) {
                                // This fourth callback sends its data to updateGroupby; the rest
                                // of its wiring matches the others.
                                view.updateGroupby(storeIndex);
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
        });
    }

}
