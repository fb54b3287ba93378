/*
 * Callbacks the presenter invokes: one receives the list response, the other asks the screen to
 * reload.
 */
package com.fendator.huiminyougou.ui.main.mine.address;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.Address;

public interface AddressManagerView extends BaseContract.BaseView{
    void updateView(Address address);

    void updateView();
}
