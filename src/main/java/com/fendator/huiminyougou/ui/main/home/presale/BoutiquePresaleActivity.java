/*
 * Screen for presale goods: a banner, a list of presale items, a floating cart button and an
 * end-of-list label. onCreate binds views, builds two request services, registers with EventBus
 * and loads the item list. A banner tap opens a reservation dialog whose save sends a reservation
 * request. A row's button adds one unit of that item to the cart, and a tap on the row itself
 * opens the goods detail screen. Every request runs on the IO scheduler, delivers on the main
 * thread and adds its Disposable to mCompositeDisposable. An EventBus message can finish the
 * screen, and registration is undone in onDestroy.
 */
package com.fendator.huiminyougou.ui.main.home.presale;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BoutiquePresellIndex;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.BoutiquePresaleSevice;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;
import com.fendator.huiminyougou.ui.view.CreateUserDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BoutiquePresaleActivity extends BaseUIActivity {


    @BindView(R.id.iv_boutique_presale_banner)
    ImageView mIvBoutiquePresaleBanner;
    @BindView(R.id.rv_boutique_presale)
    RecyclerView mRvBoutiquePresale;
    @BindView(R.id.ft_shop_car)
    FloatingActionButton mFtShopCar;
    @BindView(R.id.tv_more_end)
    TextView mTvMoreEnd;

    /**
     * Service for the presale list and reservation calls. It is assigned in onCreate before
     * initData uses it.
     */
    private BoutiquePresaleSevice boutiquePresaleSevice;
    private BoutiquePresaleRecyclerViewAdapter mBoutiquePresaleRecyclerViewAdapter;
    /**
     * The dialog most recently opened from the banner. The reservation request's onComplete
     * cancels whichever dialog this holds at that moment.
     */
    private CreateUserDialog createUserDialog;
    /**
     * Save handler built in initEvent and passed to each new dialog. showDialog reads it, so
     * initEvent has to have run before the banner can open a usable dialog.
     */
    private CreateUserDialog.OnSaveClickListener listener;
    private ShopCartRequestService mCarRequestService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_boutique_presale);
        // Binding must follow setContentView, because the lookups search the window's views and
        // would fail on an empty layout.
        ButterKnife.bind(this);
        boutiquePresaleSevice = createRequestService(BoutiquePresaleSevice.class);
        mCarRequestService = createRequestService(ShopCartRequestService.class);
        setTitle("精品预售");
        // Registered here and unregistered in onDestroy, so closeThis receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);
        // The adapter is created and attached before initData, so the list result has a target. It
        // also exists before initEvent, which sets its row listener.
        mBoutiquePresaleRecyclerViewAdapter = new BoutiquePresaleRecyclerViewAdapter();
        mRvBoutiquePresale.setLayoutManager(new LinearLayoutManager(this));
        mRvBoutiquePresale.setAdapter(mBoutiquePresaleRecyclerViewAdapter);
        initData();
        initEvent();
    }

    private void initData() {
        // The progress indicator is closed in onComplete, or in onError on failure; on failure no
        // list is set.
        showProgress();
        boutiquePresaleSevice
                .getBoutiquePresellIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BoutiquePresellIndex>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(
                            BoutiquePresellIndex value) {
                        // A null or empty goods list hides the end label. The adapter still
                        // receives that list and shows zero rows, because its getItemCount treats
                        // null as empty.
                        if (value.getGoodsList() == null ||
                                value.getGoodsList().size() == 0) {
                            mTvMoreEnd.setVisibility(View.GONE);
                        }
                        mBoutiquePresaleRecyclerViewAdapter.setData(value.getGoodsList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        closeProgress();
                        showToast("网络异常，请检查网络设置");
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });
    }


    private void initEvent() {
        mIvBoutiquePresaleBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // Runs when the dialog's save is pressed, carrying the form values entered there.
        listener = new CreateUserDialog.OnSaveClickListener() {
            @Override
            public void saveClick(View view, String name, String sybmbol, String area, String area2,
                                  String phone) {
                final UserEntity currentUser = UserService.getCurrentUser();
                // Login is checked at save time. With no user, a toast is shown, no request is
                // made and the dialog stays open.
                if (currentUser == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = currentUser.getUserId();
                // The two area values reach createReserve in the order area2, then area, together
                // with the user id, name, symbol and phone.
                boutiquePresaleSevice
                        .createReserve(userId, name, sybmbol, area2, area, phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(ResponseBody value) {
                                try {
                                    String result = null;
                                    // The body is parsed as JSON and its "result" field is
                                    // compared to "ok", ignoring case. A missing field or a read
                                    // error is logged and shown as a failure toast.
                                    result = new JSONObject(value.string()).getString("result");
                                    if (result.equalsIgnoreCase("ok")) {
                                        showToast("成功");
                                    } else {
                                        showToast("失败,请重试!");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showToast("失败,请重试!");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    showToast("失败,请重试!");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                showToast("网络异常，请检查网络设置");
                            }

                            @Override
                            public void onComplete() {
                                System.out.println("结束");
                                // The dialog is cancelled only when the request completes. After
                                // onError it stays open.
                                createUserDialog.cancel();
                            }
                        });
            }
        };

        // Row callbacks: the button adds the item to the cart, and a tap on the row opens that
        // item's detail screen.
        mBoutiquePresaleRecyclerViewAdapter.setOnBoutClickListener(new
                                                                           BoutiquePresaleRecyclerViewAdapter.OnBoutClickListener() {
                                                                               @Override
                                                                               public void BtnClick(View v, int position, BoutiquePresellIndex
                                                                                       .GoodsListBean data) {
                                                                                   // Without a logged-in user, only a toast is shown
                                                                                   // and no cart request is sent.
                                                                                   UserEntity currentUser = UserService.getCurrentUser();
                                                                                   if (currentUser == null) {
                                                                                       showToast("用户尚未登录，请登录");
                                                                                       return;
                                                                                   }
                                                                                   String userId = currentUser.getUserId();
                                                                                   // Requests exactly one unit of the row's goodsId for
                                                                                   // the current user's cart.
                                                                                   mCarRequestService.cartAddCartItemMO(userId, data.getGoodsId(), 1)
                                                                                           .subscribeOn(Schedulers.io())
                                                                                           .observeOn(AndroidSchedulers.mainThread())
                                                                                           .subscribe(new Observer<JustResult>() {
                                                                                               @Override
                                                                                               public void onSubscribe(
                                                                                                       Disposable d) {
                                                                                                   mCompositeDisposable.add(d);
                                                                                               }

                                                                                               @Override
                                                                                               public void onNext(
                                                                                                       JustResult
                                                                                                               value) {
                                                                                                   // A null result counts as failure, as does any value
                                                                                                   // other than ok compared without case.
                                                                                                   if (value.getResult() != null &&
                                                                                                           value
                                                                                                                   .getResult()
                                                                                                                   .equalsIgnoreCase
                                                                                                                           ("ok")) {
                                                                                                       showToast("已预定,请尽快到购物车付款");
                                                                                                   } else {
                                                                                                       showToast
                                                                                                               ("失败请重新登录");
                                                                                                   }
                                                                                               }

                                                                                               @Override
                                                                                               public void onError(
                                                                                                       Throwable e) {
                                                                                                   e.printStackTrace();
                                                                                                   showToast("网络异常，请检查网络设置");
                                                                                               }

                                                                                               // Nothing to close here, because this request shows
                                                                                               // no progress indicator.
                                                                                               @Override
                                                                                               public void onComplete() {

                                                                                               }
                                                                                           });
                                                                               }

                                                                               @Override
                                                                               public void onRootClick(View v, int position, BoutiquePresellIndex.GoodsListBean data) {
                                                                                   // Passes the item's goodsId under the extra key
                                                                                   // "goodsId" for the detail screen to read.
                                                                                   startActivity(new Intent(BoutiquePresaleActivity.this,
                                                                                           GoodsDetailActivity.class).putExtra("goodsId",
                                                                                           data.getGoodsId()));
                                                                               }
                                                                           });
    }


    /**
     * Builds a new dialog on every call and overwrites the field, so only the latest dialog is the
     * one the reservation completion cancels.
     */
    public void showDialog() {
        createUserDialog = new CreateUserDialog(this, listener);
        createUserDialog.show();
    }


    /**
     * Reached through the binding's debounced click listener on the cart button. The switch
     * handles only that button's id.
     */
    @OnClick(R.id.ft_shop_car)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ft_shop_car:

                startActivity(new Intent(BoutiquePresaleActivity.this, ShopCarActivity.class));
                break;
        }
    }


    /**
     * Delivered on the main thread. Any event whose message equals closeMain, ignoring case,
     * finishes this screen; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent event) {
        if (event.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
    }


    /**
     * Unregistering stops EventBus from delivering to, or holding on to, this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
