/*
 * Declares the three collection requests: a paged goods list, deleting one goods collection and a
 * paged shop list.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import com.fendator.huiminyougou.base.BaseContract;

public interface CollectionModel extends BaseContract.BaseModel {
     void getGoodsCollectionsByUserId(String userId, int pageNum);

     void deleteGoodsCollectionById(String userId, String collectionId);

     void getShopCollectionById(String userId, int pageNum);
}
