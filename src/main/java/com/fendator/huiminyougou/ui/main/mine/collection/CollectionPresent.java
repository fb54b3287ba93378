/*
 * Loads a user's goods collection and shop collection and deletes goods collection entries,
 * handing each result to a CollectionView. createModel gives the model three callbacks, and each
 * one subscribes to the Observable it receives, running the request on the io scheduler and
 * delivering results on the Android main thread. Every subscription's Disposable goes to
 * view.onRequestSubscribe, and each request ends in onRequestComplete or onRequestError, so the
 * view can track and stop its loading state. The three public methods only forward the user id,
 * page or collection id to the model.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.CollectionGoods;
import com.fendator.huiminyougou.dto.ShopCollection;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CollectionPresent extends BaseContract.BasePresenter<CollectionView,CollectionModel> {
    @Override
    protected CollectionModel createModel() {
        // Arguments are positional: the goods-list callback, then the deletion callback, then the
        // shop-list callback.
        return new CollectionModelImple(new CollectionCallBack<CollectionGoods>() {
            @Override
            public void result(Observable<CollectionGoods> observable) {
                // subscribeOn(io) keeps the request off the main thread; observeOn(mainThread) is
                // needed because the view methods below touch the UI.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CollectionGoods>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Handing the Disposable to the view lets the view dispose of the
                                // request.
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(CollectionGoods collectionModel) {
                                // Only code 200 counts as success; any other code shows the
                                // server's msg text instead of updating the list.
                                if (collectionModel.getCode() == 200) {
                                    view.updateGoodsView(collectionModel);
                                }else {
                                    view.showMsg(collectionModel.getMsg());
                                }

                            }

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
        }, new CollectionCallBack<BasePojo>() {
            @Override
            public void result(Observable<BasePojo> observable) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BasePojo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(BasePojo basePojo) {
                                // Success is judged by the msg text rather than a code: "ok" in
                                // any letter case.
                                if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                                    view.deleteSuccess();
                                }else {
                                    // A reply other than "ok" is wrapped in an Exception so it
                                    // reaches the view through the same error path as a network
                                    // failure.
                                    view.onRequestError(new Exception("删除失败"));
                                }
                            }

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
        }, new CollectionCallBack<ShopCollection>() {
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
                            public void onNext(ShopCollection shopCollection) {
                                // Unlike the goods callback, no code is checked here; every reply
                                // reaches the view, which must handle error responses itself.
                                view.updateShopCollection(shopCollection);
                            }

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
        });
    }

    /**
     * 根据用户ID,获取用户的商品收藏
     *
     * @param userId
     */
    public void getCollectionGoodsByUserId(String userId,int page) {
        // The page is passed through unchanged; the result arrives later in updateGoodsView or
        // showMsg, not as a return value.
        model.getGoodsCollectionsByUserId(userId,page);
    }

    /**
     * 根据商品收藏ID和用户ID,删除对应的商品收藏
     *
     * @param userId
     * @param collectionId
     */
    public void deleteCollectionById(String userId, String collectionId) {
        // The outcome arrives later, in deleteSuccess or onRequestError.
        model.deleteGoodsCollectionById(userId, collectionId);
    }

    public void getShopCollectionById(String userId,int page) {
        // The result arrives later, through updateShopCollection.
        model.getShopCollectionById(userId,page);
    }
}
