/*
 * Generic view contract whose only call hands the view its presenter.
 */
package com.fendator.huiminyougou.base;

public interface BaseView<P> {
    void setPresenter(P presenter);
}
