/*
 * Receives an unsubscribed Observable so the receiver controls when the request runs.
 */
package com.fendator.huiminyougou.ui.paywait;

import io.reactivex.Observable;

/**
 * 回调接口
 */
public interface PayWaitCallBack<T> {
    public void result(Observable<T> observable);
}
