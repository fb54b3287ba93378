/*
 * Callback through which the model hands a request Observable, not yet subscribed, to the
 * presenter, which subscribes to it and so starts the request.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods;

import io.reactivex.Observable;

public interface SearchBack<T> {
    void result(Observable<T> goods);
}
