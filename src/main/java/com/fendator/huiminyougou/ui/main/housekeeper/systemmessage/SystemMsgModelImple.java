/*
 * Builds Retrofit-backed Observables for the two message requests and passes each to the callback
 * matching its result type instead of subscribing. The presenter supplies both callbacks and does
 * the subscribing.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.systemmessage;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.SystemMessage;
import com.fendator.huiminyougou.dto.SystemMsgList;
import com.fendator.huiminyougou.service.HouseKeeperService;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterCallBack;

import io.reactivex.Observable;

public class SystemMsgModelImple implements SystemMsgModel {

    private CallBulterCallBack<SystemMessage> back;
    private CallBulterCallBack<SystemMsgList> callBack;

    public SystemMsgModelImple(CallBulterCallBack<SystemMessage> back, CallBulterCallBack<SystemMsgList> callBack) {
        this.back = back;
        this.callBack = callBack;
    }

    @Override
    public void requestGetMsg(String userId, String msgId) {
        // Creating the Observable sends nothing; the HTTP call starts only when the callback
        // subscribes to it.
        Observable<SystemMessage> observable = RetrofitManager.getInstance()
                .create(HouseKeeperService.class)
                .getSystemMessage(userId, msgId);
        back.result(observable);
    }

    @Override
    public void requestGetMsgList(String userId) {
        Observable<SystemMsgList> observable = RetrofitManager.getInstance()
                .create(HouseKeeperService.class)
                .getSystemMessageList(userId);
        // The list callback, not this model, decides the schedulers and where the results go.
        callBack.result(observable);
    }
}
