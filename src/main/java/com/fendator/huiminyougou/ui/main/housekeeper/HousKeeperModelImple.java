/*
 * Builds the housekeeper index request through RetrofitManager and passes the Observable to the
 * CallBack given at construction, so the caller picks the threads and subscribes.
 */
package com.fendator.huiminyougou.ui.main.housekeeper;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.HouseKeeperIndex;
import com.fendator.huiminyougou.service.HouseKeeperService;

import io.reactivex.Observable;

public class HousKeeperModelImple implements HouseKeeperModel {
    private CallBack back;

    public HousKeeperModelImple(CallBack back) {
        this.back = back;
    }

    @Override
    public void requestHouseIndex() {
        Observable<HouseKeeperIndex> houseKeeperIndex = RetrofitManager.getInstance()
                .create(HouseKeeperService.class)
                .getHouseKeeperIndex();
        // Subscribing is left entirely to the callback.
        back.onResult(houseKeeperIndex);
    }

}
