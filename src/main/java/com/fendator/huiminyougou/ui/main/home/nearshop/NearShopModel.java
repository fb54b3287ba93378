/*
 * Contract for fetching one page of shops in a category near a longitude and latitude.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import com.fendator.huiminyougou.base.BaseContract;

public interface NearShopModel extends BaseContract.BaseModel {

    void getShopListByAddressType(String longitude, String latitude,String typeId,int page);
}
