/*
 * Builds the nearby-shop request, with no category and no page, through the shared Retrofit
 * service and passes the Observable to the callback given at construction. The callback's
 * subscriber performs the call and chooses the threads.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.ShopTypeIndex;
import com.fendator.huiminyougou.service.ShopRequestService;

import io.reactivex.Observable;

public class NearShopModelListImple  implements NearShopListModel {

    private NearCallBack<ShopTypeIndex> callBack;

    public NearShopModelListImple(NearCallBack<ShopTypeIndex> callBack) {
        this.callBack = callBack;
    }



    @Override
    public void getNearShopListByAddress(String longitude, String latitude) {
        // Returns the same ShopTypeIndex type as the paged request, so both presenters can feed
        // NearShopView.updateView.
        Observable<ShopTypeIndex> nearShopListByAddress = RetrofitManager.getInstance().create(ShopRequestService.class).getNearShopListByAddress(longitude, latitude);
        callBack.result(nearShopListByAddress);
    }
}
