/*
 * A callback that hands a model's pending Observable to the caller to subscribe to.
 */
package com.fendator.huiminyougou.ui.main.community;

import io.reactivex.Observable;

public interface CommunityCallBack<T> {
    void result(Observable<T> result);
}
