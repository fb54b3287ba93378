/*
 * Presenter contract with two lifecycle calls, start and destroy, and no state.
 */
package com.fendator.huiminyougou.base;

public interface BasePresenter {
    void start();

    void destroy();
}
