/*
 * Hands a request Observable from the model to the presenter, which subscribes to it and handles
 * the response.
 */
package com.fendator.huiminyougou.ui.main.mine.address;

import io.reactivex.Observable;

public interface AddressCallBack<T> {
    void result(Observable<T> basePojoObservable);
}
