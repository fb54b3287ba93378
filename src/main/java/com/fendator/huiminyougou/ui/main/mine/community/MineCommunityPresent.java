/*
 * Presenter for a user's own community page: the three public methods pass the access token,
 * notice detail or post id to the model, and the model answers through the two callbacks built in
 * createModel. Each callback subscribes to the Observable it is handed, doing the work on the io
 * scheduler and delivering results on the Android main thread. The inherited view gets every
 * subscription, error and completion. MyCommunity data goes to updateView, while BasePojo replies
 * either refresh the list or show their message.
 */
package com.fendator.huiminyougou.ui.main.mine.community;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.MyCommunity;
import com.fendator.huiminyougou.ui.main.community.CommunityCallBack;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineCommunityPresent extends BaseContract.BasePresenter<MineCommunityView, MineCommunityModel> {
    public void getMineCommunityData(String accessToken) {
        model.getMineCommunityData(accessToken);
    }

    public void deleteNotice(String detail) {
        model.deleteNotice(detail);
    }

    public void deletePost(String postId) {
        model.deletePost(postId);
    }

    @Override
    protected MineCommunityModel createModel() {
        // The first callback carries the community data load; the resulting MyCommunity object
        // goes straight to the view.
        return new MineCommunityModelImple(new CommunityCallBack<MyCommunity>() {
            @Override
            public void result(Observable<MyCommunity> observable) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MyCommunity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The Disposable is handed to the view, so what happens to it
                                // later is the view's concern; the presenter keeps no reference.
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(MyCommunity pojo) {
                                view.updateView(pojo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are reported to the view before the stack trace is
                                // printed; onComplete does not follow an error, so the view must
                                // end its request state here as well.
                                view.onRequestError(e);
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                view.onRequestComplete();
                            }
                        });
            }

        }, new CommunityCallBack<BasePojo>() {
            @Override
            public void result(Observable<BasePojo> observable) {
                // The second callback handles BasePojo replies and uses the same threading and
                // lifecycle routing as the first one.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BasePojo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(BasePojo pojo) {
                                // Success is judged only by the message text, compared without
                                // regard to case: "ok" or "OK" triggers notifyDatasetChange, and
                                // any other message such as "failed" is shown to the user as it
                                // is.
                                if (pojo.getMsg().equalsIgnoreCase("ok")) {
                                    view.notifyDatasetChange();
                                } else {
                                    view.showMsg(pojo.getMsg());
                                }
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
