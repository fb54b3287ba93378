/*
 * Pairs a view interface, typed to its presenter through BaseView, with a presenter interface;
 * neither adds methods.
 */
package com.fendator.huiminyougou.ui.main.index;

import com.fendator.huiminyougou.base.BasePresenter;
import com.fendator.huiminyougou.base.BaseView;

public interface IndexContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {


    }
}
