/*
 * View side of the near-shop screen, which is handed a ShopTypeIndex to redraw itself from.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.ShopTypeIndex;

public interface NearShopView extends BaseContract.BaseView {
    void updateView(ShopTypeIndex shopTypeIndex);
}
