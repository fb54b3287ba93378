/*
 * Builds the paged category request through the shared Retrofit service and passes the Observable
 * to the callback given at construction, which handles subscription and threading.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.ShopTypeIndex;
import com.fendator.huiminyougou.service.ShopRequestService;

import io.reactivex.Observable;

public class NearShopModelImple implements NearShopModel {

    /**
     * Receives each built request; the presenter supplies it in createModel.
     */
    private NearCallBack<ShopTypeIndex> callBack;

    public NearShopModelImple(NearCallBack<ShopTypeIndex> callBack) {
        this.callBack = callBack;
    }



    @Override
    public void getShopListByAddressType(String longitude, String latitude,String typeId,int page) {
        Observable<ShopTypeIndex> shopListByAddressType = RetrofitManager.getInstance().create(ShopRequestService.class).getShopListByAddressType(longitude, latitude, typeId, page);
        callBack.result(shopListByAddressType);
    }
}
