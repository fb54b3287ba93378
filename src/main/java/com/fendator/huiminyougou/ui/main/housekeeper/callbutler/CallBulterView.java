/*
 * Contract for the call-butler screen: it receives the loaded CallBulterIndex besides the base
 * view callbacks.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.CallBulterIndex;

public interface CallBulterView extends BaseContract.BaseView {
    void updateView(CallBulterIndex callBulterIndex);
}
