/*
 * Hands an RxJava Observable of results to the receiver.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import io.reactivex.Observable;

public interface CallBulterCallBack<T> {

    public void result(Observable<T> callBulterIndex);

}
