/*
 * The presenter forwards the view's two requests to a CommunityModelImple built in createModel.
 * That model gets two callbacks. Each callback subscribes to the Observable it is handed on the io
 * scheduler and delivers results on the Android main thread. Each reports subscription, data,
 * error and completion to the same shared view. Index results go to updateView whole, while notice
 * results are unwrapped to notice.getData().getResult() before they reach updateNoticeView.
 */
package com.fendator.huiminyougou.ui.main.community;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.CommunityIndex;
import com.fendator.huiminyougou.dto.Notice;
import com.fendator.huiminyougou.ui.main.community.communityfragment.CommunityModelImple;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommunityPresent extends BaseContract.BasePresenter<CommunityView, CommunityModel>{
    public CommunityPresent() {
    }

    public void requestCommunityIndex() {
        model.requestCommunityIndex();
    }

    public void getNoticeFromClassfyId(String classfyId) {
        model.getNoticeFromClassfyId(classfyId);
    }

    @Override
    protected CommunityModel createModel() {
        // The argument order follows the callbacks' type parameters: the CommunityIndex callback
        // comes first and the Notice callback second.
        return new CommunityModelImple(new CommunityCallBack<CommunityIndex>() {
            @Override
            public void result(Observable<CommunityIndex> result) {
                // subscribeOn runs the request on the io scheduler, and observeOn moves the
                // observer calls to the main thread, so the view's UI updates happen on that
                // thread.
                result.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommunityIndex>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Both the index and the notice subscriptions hand their own
                                // Disposable to the same view.
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(CommunityIndex communityIndex) {
                                view.updateView(communityIndex);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onComplete does not follow an error, so onRequestComplete is
                                // skipped then.
                                view.onRequestError(e);
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                view.onRequestComplete();
                            }
                        });
            }
        }, new CommunityCallBack<Notice>() {
            @Override
            public void result(Observable<Notice> result) {
                result.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Notice>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(Notice notice) {
                                // Only the nested result list reaches the view, not the Notice
                                // wrapper itself.
                                view.updateNoticeView(notice.getData().getResult());
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.onRequestError(e);
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                view.onRequestComplete();
                            }
                        });
            }
        });
    }
}
