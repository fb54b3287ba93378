/*
 * Callback that receives an Observable of results typed by T.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import io.reactivex.Observable;

public interface ShopHomeBack<T> {
    void result(Observable<T> t);
}
