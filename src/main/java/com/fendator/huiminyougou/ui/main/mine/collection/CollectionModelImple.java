/*
 * Implements the collection requests by building an Observable for each through the service from
 * RetrofitManager. Each Observable is handed, unsubscribed, to the callback given for that kind of
 * result. No subscription, threading or error handling happens here; the receiving callback owns
 * all of that.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.CollectionGoods;
import com.fendator.huiminyougou.dto.ShopCollection;
import com.fendator.huiminyougou.service.CollectionService;

import io.reactivex.Observable;

public class CollectionModelImple implements CollectionModel {

    private CollectionCallBack<CollectionGoods> mCallBack;
    private CollectionCallBack<BasePojo> collectionCallBack;
    private CollectionCallBack<ShopCollection> shopCollectionCallback;

    /**
     * Each callback serves one request type; passing null for one makes its matching method throw
     * NullPointerException when called.
     */
    public CollectionModelImple( CollectionCallBack<CollectionGoods> callBack,CollectionCallBack<BasePojo> deleteCallBack,CollectionCallBack<ShopCollection> shopCollectionCallback) {
        this.mCallBack = callBack;
        collectionCallBack = deleteCallBack;
        this.shopCollectionCallback = shopCollectionCallback;
    }

    @Override
    public void getGoodsCollectionsByUserId(String userId, int pageNum) {
        // A new service object is requested from RetrofitManager on every call rather than kept in
        // a field.
        Observable<CollectionGoods> observable = RetrofitManager.getInstance()
                .create(CollectionService.class)
                .getGoodsCollectionsByUserId(userId,pageNum);
        mCallBack.result(observable);
    }

    @Override
    public void deleteGoodsCollectionById(String userId, String collectionId) {
        // The delete result arrives as a plain BasePojo through the delete callback, separate from
        // both list callbacks.
        Observable<BasePojo> observable = RetrofitManager.getInstance()
                .create(CollectionService.class)
                .cancelCollect(userId, collectionId);
        collectionCallBack.result(observable);
    }

    @Override
    public void getShopCollectionById(String userId, int pageNum) {
        Observable<ShopCollection> observable = RetrofitManager.getInstance()
                .create(CollectionService.class)
                .getShopsCollectionsByUserId(userId,pageNum);
        shopCollectionCallback.result(observable);
    }
}
