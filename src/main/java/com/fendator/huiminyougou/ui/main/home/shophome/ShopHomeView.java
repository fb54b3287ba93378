/*
 * Declares the screen callbacks through which the shop home presenter delivers StoreIndex results,
 * on the main thread.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.StoreIndex;

public interface ShopHomeView extends BaseContract.BaseView {
    void updateShopIndex(StoreIndex storeIndex);
    void updateShopGrade(StoreIndex costGrade);
    void updateShopCat2Id(StoreIndex  shopCat2Id);
    void updatespecial(StoreIndex  special);
    void updateGroupby(StoreIndex groupbuy);
}
