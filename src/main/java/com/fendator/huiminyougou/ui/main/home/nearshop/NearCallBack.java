/*
 * Lets a model hand its built request Observable back to the presenter that subscribes to it.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import io.reactivex.Observable;

public interface NearCallBack<T> {
    void result(Observable<T> observable);
}
