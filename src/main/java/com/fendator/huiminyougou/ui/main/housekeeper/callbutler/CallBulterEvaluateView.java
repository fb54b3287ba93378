/*
 * Contract the evaluation screen implements to receive a loaded ButlerEvaluate, besides the base
 * view callbacks.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.ButlerEvaluate;

public interface CallBulterEvaluateView extends BaseContract.BaseView {
    void updateView(ButlerEvaluate butlerEvaluate);
}
