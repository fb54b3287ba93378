/*
 * Builds the two community requests from the shared Retrofit instance and hands each unsubscribed
 * Observable to the callback given for it. The index request goes to the first callback, and the
 * notice-by-classify request goes to the second. Nothing is subscribed here, so the callback
 * decides when the request runs and on which thread.
 */
package com.fendator.huiminyougou.ui.main.community.communityfragment;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.CommunityIndex;
import com.fendator.huiminyougou.dto.Notice;
import com.fendator.huiminyougou.service.CommunityService;
import com.fendator.huiminyougou.ui.main.community.CommunityCallBack;
import com.fendator.huiminyougou.ui.main.community.CommunityModel;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class CommunityModelImple implements CommunityModel {

    private CommunityCallBack<CommunityIndex> communityCallBack;
    private CommunityCallBack<Notice> publicNoticeCallBack;

    public CommunityModelImple(CommunityCallBack<CommunityIndex> communityCallBack,
                               CommunityCallBack<Notice> publicNoticeCallBack) {
        this.communityCallBack = communityCallBack;
        this.publicNoticeCallBack = publicNoticeCallBack;
    }

    @Override
    public void requestCommunityIndex() {
        Retrofit mRetrofit = RetrofitManager.getInstance();
        CommunityService service = mRetrofit.create(CommunityService.class);
        Observable<CommunityIndex> communityIndex = service.getCommunityIndex();
        // The callback receives the Observable, not a result: no network call happens until
        // something subscribes to it.
        communityCallBack.result(communityIndex);
    }

    @Override
    public void getNoticeFromClassfyId(String id) {
        Retrofit mRetrofit = RetrofitManager.getInstance();
        CommunityService service = mRetrofit.create(CommunityService.class);
        Observable<Notice> noticeListFromClassId = service.getNoticeFromClassfyId(id);
        // The classify id is passed through as given.
        publicNoticeCallBack.result(noticeListFromClassId);
    }
}
