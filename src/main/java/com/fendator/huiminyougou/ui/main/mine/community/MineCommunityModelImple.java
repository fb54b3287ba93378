/*
 * Builds Retrofit request Observables for the user's community data and for deletions, and passes
 * each one straight to a callback that subscribes to it. The model itself neither subscribes nor
 * keeps results, so threading and result handling belong to whoever supplied the callbacks.
 */
package com.fendator.huiminyougou.ui.main.mine.community;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.MyCommunity;
import com.fendator.huiminyougou.service.CommunityService;
import com.fendator.huiminyougou.ui.main.community.CommunityCallBack;

import io.reactivex.Observable;

public class MineCommunityModelImple implements MineCommunityModel {

    private CommunityCallBack<MyCommunity> callBack;

    /**
     * Shared by deleteNotice and deletePost, so the receiver cannot tell which kind of delete a
     * reply belongs to.
     */
    private CommunityCallBack<BasePojo> deleteCallBack;

    public MineCommunityModelImple(CommunityCallBack<MyCommunity> callBack,CommunityCallBack<BasePojo> deleteCallBack) {
        this.callBack = callBack;
        this.deleteCallBack = deleteCallBack;
    }

    @Override
    public void getMineCommunityData(String id) {
        Observable<MyCommunity> communityObservable = RetrofitManager.getInstance()
                .create(CommunityService.class)
                .getMyCommunity(id);
        // With Retrofit's Rx adapter, no request is sent until the callback subscribes to this
        // Observable.
        callBack.result(communityObservable);
    }

    @Override
    public void deleteNotice(String id) {
        Observable<BasePojo> observable = RetrofitManager.getInstance()
                .create(CommunityService.class)
                .deleteByPublicId(id);
        deleteCallBack.result(observable);
    }

    @Override
    public void deletePost(String id) {
        Observable<BasePojo> deleteByPostId = RetrofitManager.getInstance().create(CommunityService.class).deleteByPostId(id);
        deleteCallBack.result(deleteByPostId);
    }
}
