/*
 * Model contract for this screen family: one request takes a user id and a butler id, the other
 * loads a butler's evaluations.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import com.fendator.huiminyougou.base.BaseContract;

public interface CallBulterModel extends BaseContract.BaseModel {
    void requestCallBulter(String uid, String butlerId);

    void requestGetCallButlerEvaluate(String butlerId);
}
