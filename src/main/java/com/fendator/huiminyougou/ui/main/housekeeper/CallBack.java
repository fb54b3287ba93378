/*
 * Hands a built but not yet subscribed housekeeper index request back to its caller.
 */
package com.fendator.huiminyougou.ui.main.housekeeper;

import com.fendator.huiminyougou.dto.HouseKeeperIndex;

import io.reactivex.Observable;

public interface CallBack {
    void onResult(Observable<HouseKeeperIndex> observable);
}
