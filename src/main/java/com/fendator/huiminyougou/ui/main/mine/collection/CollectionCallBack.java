/*
 * Hands a model's request Observable to a caller, which decides how to subscribe.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import io.reactivex.Observable;

public interface CollectionCallBack<T> {
     void result(Observable<T> collectionGoods);

}
