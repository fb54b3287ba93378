/*
 * Model contract: two category-based goods requests plus a call to stop location tracking.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

import com.fendator.huiminyougou.base.BaseContract;

public interface EverydayAroundModel extends BaseContract.BaseModel {
    void requestByCart2Id(String categoryId);
    void requestByCart3Id(String catrtId);
    void stopLocation();
}
