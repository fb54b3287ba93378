/*
 * Result callbacks that the presenter calls on the main thread, one per result type, added to the
 * request lifecycle and showMsg methods inherited from BaseContract.BaseView.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.HotSearchRecord;
import com.fendator.huiminyougou.dto.SearchGoods;
import com.fendator.huiminyougou.dto.ShopCollection;

public interface SearchGoodsView extends BaseContract.BaseView {
    void updateSearchGoods(SearchGoods data);
    void updateHotSearch(HotSearchRecord data);
    void updateSearchShop(ShopCollection data);
}
