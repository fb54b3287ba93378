/*
 * Builds each store home request from the shared Retrofit service and hands the resulting
 * Observable to one of four callbacks given at construction instead of returning it. getShopIndex
 * and queryShopByRecommend both report to shopHomeBack, so their receiver gets both kinds of
 * result through one callback. First-level category requests go to gradeBack and second-level ones
 * go to car2Back. queryShopgoodsByRecommend calls the same endpoint as queryShopByRecommend but
 * reports to the recommend callback. Retrofit's Observable sends nothing until it is subscribed.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.StoreIndex;
import com.fendator.huiminyougou.service.ShopRequestService;

import io.reactivex.Observable;

public class ShopHomeModelImple implements ShopHomeModel {
    private ShopHomeBack<StoreIndex> gradeBack;
    private ShopHomeBack<StoreIndex> car2Back;
    private ShopHomeBack<StoreIndex> shopHomeBack;
    private ShopHomeBack<StoreIndex> recomenndGoodsBeanShopHomeBack;

    /**
     * No null check is made. A null callback only fails, with a NullPointerException, when a
     * method that reports to it is called.
     */
    public ShopHomeModelImple(ShopHomeBack<StoreIndex> shopHomeBack, ShopHomeBack<StoreIndex> gradeBack, ShopHomeBack<StoreIndex> car2Back, ShopHomeBack<StoreIndex> recomenndGoodsBeanShopHomeBack) {
        this.shopHomeBack = shopHomeBack;
        this.gradeBack = gradeBack;
        this.car2Back = car2Back;
        this.recomenndGoodsBeanShopHomeBack = recomenndGoodsBeanShopHomeBack;
    }

    @Override
    public void getShopIndex(String areaId, int page, String shopId) {
        // A service proxy is created from the shared manager on every call, and none is cached
        // here.
        Observable<StoreIndex> shopHomeObservable = RetrofitManager.getInstance().create(ShopRequestService.class)
                .getShopIndex(areaId, page, shopId);
        shopHomeBack.result(shopHomeObservable);
    }

    @Override
    public void queryShopByRecommend(String areaId, int page, int pageNum) {
        Observable<StoreIndex> shopHomeObservable = RetrofitManager.getInstance().create(ShopRequestService.class)
                .queryShopByRecommend(areaId, page, pageNum);
        // This reports to the same callback as getShopIndex, so that callback cannot tell the two
        // results apart by source.
        shopHomeBack.result(shopHomeObservable);
    }

    @Override
    public void getGoodsAndCat2ByCat1Id(String shopId, String catId, int page) {
        Observable<StoreIndex> gradeObservable = RetrofitManager.getInstance().create(ShopRequestService.class)
                .getGoodsAndCat2ByCat1Id(shopId, catId, page);
        gradeBack.result(gradeObservable);
    }

    @Override
    public void getGoodsByCat2Id(String shopId, String catId, int page) {
        Observable<StoreIndex> car2Observable = RetrofitManager.getInstance().create(ShopRequestService.class)
                .getGoodsByCat2Id(shopId, catId, page);
        car2Back.result(car2Observable);
    }
    @Override
    public void queryShopgoodsByRecommend(String areaId, int page, int pageNum) {
        // The same service method as queryShopByRecommend is used; only the callback that receives
        // the Observable differs.
        Observable<StoreIndex> shopHomeObservable = RetrofitManager.getInstance().create(ShopRequestService.class)
                .queryShopByRecommend(areaId, page, pageNum);
        recomenndGoodsBeanShopHomeBack.result(shopHomeObservable);
    }
}
