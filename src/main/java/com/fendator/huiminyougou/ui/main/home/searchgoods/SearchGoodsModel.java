/*
 * Data-layer operations the presenter calls: goods search with location, recommended goods, hot
 * terms for a shop, for citywide goods and for citywide shops, and shop lookup by keyword.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods;

import com.fendator.huiminyougou.base.BaseContract;

public interface SearchGoodsModel extends BaseContract.BaseModel {
    void goodsWholeCity(String goodsOfShopType, int type, Double[] location);
    void toQueryRecommend(String userId, String goodsCollected);
    void searchHotSearch(String shopId);//商铺查询
    void searchHotSearchWholeCity();//全城搜索
    void searchHotSearchWholeCityShop();//搜索商铺
    void searchShopByKeywords(String keyWord);

}
