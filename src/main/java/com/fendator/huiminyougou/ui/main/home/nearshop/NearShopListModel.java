/*
 * Contract for fetching the unpaged nearby-shop list for a longitude and a latitude.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import com.fendator.huiminyougou.base.BaseContract;

public interface NearShopListModel extends BaseContract.BaseModel {

    void getNearShopListByAddress(String longitude, String latitude);
}
