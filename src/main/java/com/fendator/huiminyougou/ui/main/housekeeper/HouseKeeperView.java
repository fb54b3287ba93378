/*
 * View contract for the housekeeper screen, adding one method that receives the loaded index.
 */
package com.fendator.huiminyougou.ui.main.housekeeper;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.HouseKeeperIndex;

public interface HouseKeeperView extends BaseContract.BaseView {
    void updateView(HouseKeeperIndex houseKeeperIndex);
}
