/*
 * Declares the store home requests: the store index, recommended goods, goods with second-level
 * categories for a first-level id, and goods for a second-level id. Each method returns nothing,
 * so results must reach callers another way.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import com.fendator.huiminyougou.base.BaseContract;

public interface ShopHomeModel extends BaseContract.BaseModel {
    void getShopIndex(String areaId, int page, String shopId);

    /**
     * 热销商品
     */
    void queryShopByRecommend(String areaId, int page, int pageNum);

    /**
     * 某个一级列表详情（某个二级列表+某个二级列表数据）
     */
    void getGoodsAndCat2ByCat1Id(String shopId, String catId, int page);

    /**
     * 根据二级列表id获取列表数据
     */
    void getGoodsByCat2Id(String shopId, String catId, int page);
    /**
     * 热销商品
     */
    void queryShopgoodsByRecommend(String areaId, int page, int pageNum);
}
