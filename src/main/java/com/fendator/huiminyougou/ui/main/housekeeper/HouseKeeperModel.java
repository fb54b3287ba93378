/*
 * Model contract with one call that starts loading the housekeeper index.
 */
package com.fendator.huiminyougou.ui.main.housekeeper;

import com.fendator.huiminyougou.base.BaseContract;

public interface HouseKeeperModel extends BaseContract.BaseModel {
    void requestHouseIndex();
}
