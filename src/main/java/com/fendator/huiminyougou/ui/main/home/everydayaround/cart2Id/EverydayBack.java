/*
 * Receives an Observable built by the model, so the caller decides how to subscribe.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

import io.reactivex.Observable;

public interface EverydayBack<T> {
    void result(Observable<T> t);
}
