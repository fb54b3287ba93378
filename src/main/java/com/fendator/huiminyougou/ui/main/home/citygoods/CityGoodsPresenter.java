/*
 * Fetches city-wide category data and recommended goods through a Retrofit service and forwards
 * the results to the bound view. Each of the four request methods does the same steps: read the
 * current address from the held context, tell the view the request is starting, run the call on
 * the IO scheduler, and deliver every callback on the Android main thread. The view receives each
 * Disposable in onSubscribe, so cancelling a running request is up to the view. The methods differ
 * in which view callbacks a successful response fires. Only the whole-city and second-level
 * requests refresh the category list, and only the second-level request also fires
 * onButlerCategoryListRespond.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods;

import android.content.Context;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.WholeCity;
import com.fendator.huiminyougou.service.WholeCityRequestService;
import com.fendator.huiminyougou.utils.LocationUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CityGoodsPresenter implements CityGoodsContract.Presenter {


    /**
     * destroy nulls this field, so a request issued after destroy hands null to
     * LocationUtils.getAddress.
     */
    private Context mContext;
    private WholeCityRequestService mWholeCityRequestService;
    private CityGoodsContract.View mView;


    public CityGoodsPresenter(Context context, CityGoodsContract.View view) {
        mContext = context;
        mView = view;
        // The presenter registers itself with the view during construction, so the view can call
        // back into it as soon as the presenter exists.
        mView.setPresenter(this);
        // One service proxy is built per presenter from the shared RetrofitManager instance and
        // reused by every request method.
        mWholeCityRequestService = RetrofitManager.getInstance().create(WholeCityRequestService.class);
    }

    @Override
    public void destroy() {
        // Only the context is released. The view reference stays, so callbacks of a request that
        // is still running can still reach the view.
        mContext = null;
    }

    @Override
    public void requestWholeCity(int isNearBy) {

        String location = LocationUtils.getAddress(mContext);

               // This runs on the caller's thread before the call is even built, so the view can
               // show progress before any network work starts.
               mView.onRequestStart();
        mWholeCityRequestService.wholeCityGetCatAndGoods(location,isNearBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WholeCity>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.onRequestSubscribe(d);
                    }

                    @Override
                    public void onNext(WholeCity wholeCity) {
                        // The result is lowercased before comparing, so "OK", "Ok" and "ok" all
                        // count as success.
                        if(wholeCity.getResult().toLowerCase().equals("ok")){
                            mView.onCategoryListRespond(wholeCity.getCategoryList());
                            mView.onRecListRespond(wholeCity);
                        }else{
                            // Any other result shows a generic load-error message; onComplete
                            // still follows.
                            mView.showMsg("加载异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        mView.onRequestComplete();
                    }
                });

    }

    @Override
    public void requestRecGoodsByCatId(String cat1id, int isNearby) {

        String location = LocationUtils.getAddress(mContext);

        mView.onRequestStart();

        mWholeCityRequestService.wholeCityGetRecGoodsByCat1Id(cat1id,location,isNearby)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WholeCity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.onRequestSubscribe(d);
                    }

                    @Override
                    public void onNext(WholeCity wholeCity) {

                        // Unlike requestWholeCity, a non-ok result here is dropped without any
                        // message, and on success only the recommended list is refreshed.
                        if(wholeCity.getResult().toLowerCase().equals("ok")){
                            mView.onRecListRespond(wholeCity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onRequestError(e);
                    }

                    @Override
                    public void onComplete() {

                        mView.onRequestComplete();
                    }
                });
    }

    @Override
    public void requestRecGoodsByCat2Id(String cat2id) {

        String location = LocationUtils.getAddress(mContext);

        mView.onRequestStart();
        mWholeCityRequestService.wholeCityGetRecGoodsByCat2Id(cat2id,location)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WholeCity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.onRequestSubscribe(d);
                    }

                    @Override
                    public void onNext(WholeCity wholeCity) {
                        // A null response is ignored and onComplete still runs afterwards.
                        if(wholeCity == null)return;

                        // equalsIgnoreCase gives the same case-insensitive test as the lowercase
                        // comparison above.
                        if(wholeCity.getResult().equalsIgnoreCase("ok")){
                            // The same category list goes to both the regular and the butler
                            // category callbacks, before the recommended list is sent.
                            mView.onCategoryListRespond(wholeCity.getCategoryList());
                            mView.onButlerCategoryListRespond(wholeCity.getCategoryList());
                            mView.onRecListRespond(wholeCity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        mView.onRequestComplete();
                    }
                });
    }

    @Override
    public void requestRecGoodsByCat3Id(String cat3id) {

        String location = LocationUtils.getAddress(mContext);

        mView.onRequestStart();

        mWholeCityRequestService.wholeCityGetRecGoodsByCat3Id(cat3id,location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WholeCity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.onRequestSubscribe(d);
                    }

                    @Override
                    public void onNext(WholeCity wholeCity) {
                        if(wholeCity == null)return;

                        // The result string is also null-checked here, so a response without a
                        // result is ignored instead of being compared.
                        if(wholeCity.getResult()!=null&&wholeCity.getResult().equalsIgnoreCase("ok")){
                            mView.onRecListRespond(wholeCity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        mView.onRequestComplete();
                    }
                });
    }

    /**
     * Does nothing; a request only happens when the view calls one of the request methods.
     */
    @Override
    public void start() {

    }
}
