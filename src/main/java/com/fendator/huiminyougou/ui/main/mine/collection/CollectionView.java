/*
 * Callbacks a presenter uses to push a goods list, a shop list and deletion success into a screen,
 * on top of the base view's request hooks.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.CollectionGoods;
import com.fendator.huiminyougou.dto.ShopCollection;

public interface CollectionView extends BaseContract.BaseView {
    void updateGoodsView(CollectionGoods collectionModel);

    void deleteSuccess();

    void updateShopCollection(ShopCollection shopCollection);
}
