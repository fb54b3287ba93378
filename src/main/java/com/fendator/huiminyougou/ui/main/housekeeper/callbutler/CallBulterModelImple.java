/*
 * Builds Retrofit Observables for HouseKeeperService calls and passes each one, not yet
 * subscribed, to the callback given at construction. No request runs until that callback
 * subscribes. Both presenters create their own instance with their own callback.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.ButlerEvaluate;
import com.fendator.huiminyougou.dto.CallBulterIndex;
import com.fendator.huiminyougou.service.HouseKeeperService;

import io.reactivex.Observable;

public class CallBulterModelImple implements CallBulterModel {
    /**
     * This is a raw type, so it accepts Observables of either result type. The callback's element
     * type must match the request it triggers.
     */
    private CallBulterCallBack back ;

    public CallBulterModelImple(CallBulterCallBack back) {
        this.back = back;
    }

    @Override
    public void requestCallBulter(String uid, String butlerId) {
        Observable<CallBulterIndex> observable = RetrofitManager.getInstance()
                .create(HouseKeeperService.class)
                .getCallBulter(uid, butlerId);
        back.result(observable);

    }

    @Override
    public void requestGetCallButlerEvaluate(String butlerId) {
        Observable<ButlerEvaluate> observable = RetrofitManager.getInstance()
                .create(HouseKeeperService.class)
                .getButlerEvaluate(butlerId);
        back.result(observable);

    }

}
