/*
 * Shows the goods of the category whose id arrives in the "cityCart2Id" intent extra, with a
 * horizontal strip of sub-categories above a vertical goods list. onCreate binds the views,
 * attaches an EverydayAroundPresent to this activity, wires both adapters, and then initData shows
 * progress and asks the presenter for the cart2Id data. Results come back through the
 * EverydayAroundView callbacks: updateCategroyView, updateGoodsView, onRequestSubscribe,
 * onRequestError and onRequestComplete. Tapping a sub-category asks for goods by cart3Id, tapping
 * a goods row opens GoodsDetailActivity, and the add-to-cart button calls the cart service
 * directly. Every subscription goes into mCompositeDisposable, and the presenter is detached in
 * onDestroy.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.EveryDayRoundBean;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EverydayAroundCart2IdActivity extends BaseUIActivity implements EverydayAroundView {

    @BindView(R.id.rv_daily_special_category)
    RecyclerView mRvDailySpecialCategory;

    @BindView(R.id.rv_daily_special_goods)
    RecyclerView mRvDailySpecialGoods;

    @BindView(R.id.ft_shop_car)
    FloatingActionButton mFtShopCar;
    @BindView(R.id.iv_group_buy_rv_more)
    ImageView mIvGroupBuyRvMore;
    /**
     * Read once in onCreate from the "cityCart2Id" extra and passed unchanged to the presenter; it
     * is null if the extra is absent.
     */
    private String cart2Id;

    private EverydayAroundPresent present;

    private ShopCartRequestService mCarRequestService;

    private EverydayAroundCart2IdCategroyRecyclerViewAdapter everydayAroundCart2IdCategroyRecyclerViewAdapter;
    private EverydayAroundCart2IdGoodsRecyclerViewAdapter everydayAroundCart2IdGoodsRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_special);
        // Must run after setContentView so the @BindView fields are looked up in the inflated
        // layout; until then all four are null.
        ButterKnife.bind(this);
        cart2Id = getIntent().getStringExtra("cityCart2Id");

        present = new EverydayAroundPresent();
        // Attached before initData so callbacks from the first request have a view to reach.
        present.attachView(this);
        mCarRequestService = createRequestService(ShopCartRequestService.class);
        // This layout has a "more" arrow, which this screen hides.
        mIvGroupBuyRvMore.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvDailySpecialCategory.setLayoutManager(linearLayoutManager);
        everydayAroundCart2IdCategroyRecyclerViewAdapter=new EverydayAroundCart2IdCategroyRecyclerViewAdapter();
        mRvDailySpecialCategory.setAdapter(everydayAroundCart2IdCategroyRecyclerViewAdapter);
        everydayAroundCart2IdCategroyRecyclerViewAdapter.setOnItemClickListener(new EverydayAroundCart2IdCategroyRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String cart3Id, EveryDayRoundBean.ResultBean.CategoryListBean.GradeBean bean) {
                // Loads the goods of the tapped sub-category, then scrolls that chip to the left
                // edge of the strip with offset 0.
                present.requestByCart3Id(cart3Id);
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        LinearLayoutManager manager1=new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDailySpecialGoods.setLayoutManager(manager1);
        everydayAroundCart2IdGoodsRecyclerViewAdapter=new EverydayAroundCart2IdGoodsRecyclerViewAdapter();
        mRvDailySpecialGoods.setAdapter(everydayAroundCart2IdGoodsRecyclerViewAdapter);
        everydayAroundCart2IdGoodsRecyclerViewAdapter.setOnItemClickListener(new EverydayAroundCart2IdGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String goodsId, EveryDayRoundBean.ResultBean.GoodsListBean bean) {
                startActivity(new Intent(EverydayAroundCart2IdActivity.this, GoodsDetailActivity.class)
                        .putExtra("goodsId",goodsId));
            }

            @Override
            public void onAddShopCar(View view, String goodsId) {
                // Without a logged-in user no request is sent, only a toast.
                UserEntity currentuser = UserService.getCurrentUser();
                if (currentuser==null){
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = currentuser.getUserId();
                // Adds a quantity of 1 of goodsId. The request runs on the io scheduler and is
                // observed on the main thread, so the toasts below can touch the UI.
                mCarRequestService.cartAddCartItemMO(userId,goodsId,1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JustResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Tracked with the screen's other subscriptions in the same
                                // composite.
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(JustResult justResult) {
                                // Only a result equal to "ok", ignoring case (so "OK" also
                                // passes), counts as success; a null or any other value shows the
                                // failure toast.
                                if (justResult.getResult()==null||!justResult.getResult().equalsIgnoreCase("ok")){
                                    showToast("失败请重新登录");
                                    return;
                                }
                                showToast("已加入购物车");
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        initData();
    }

    /**
     * The progress shown here is closed by onRequestComplete or onRequestError.
     */
    private void initData() {
        showProgress();
        present.requestByCart2Id(cart2Id);
    }

    @Override
    public void updateCategroyView(List<EveryDayRoundBean.ResultBean.CategoryListBean> resultBeans) {
        // On a null or empty list the title and the strip keep their current content.
        if (resultBeans == null || resultBeans.size() == 0){
            return;
        }
        // Only the first category is used: its name becomes the title and its grade list fills the
        // sub-category strip, and any further entries are ignored.
        setTitle(resultBeans.get(0).getName());
        everydayAroundCart2IdCategroyRecyclerViewAdapter.setData(resultBeans.get(0).getGrade());
    }

    @Override
    public void updateGoodsView(List<EveryDayRoundBean.ResultBean.GoodsListBean> beans) {
        // A null or empty result clears the goods on screen, for example after switching
        // to a cart3Id that has no goods.
        if (beans == null){
            beans = new ArrayList<>();
        }
        everydayAroundCart2IdGoodsRecyclerViewAdapter.setData(beans);
    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        // Presenter subscriptions join the same composite as the add-to-cart requests.
        mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable e) {
        // On failure the progress is closed and the title shows a network-error text, while the
        // lists keep what they already showed.
        e.printStackTrace();
        closeProgress();
        setTitle("网络错误");
    }

    @Override
    public void onRequestComplete() {
        closeProgress();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter once the screen is destroyed.
        present.disAttachView();
    }
}
