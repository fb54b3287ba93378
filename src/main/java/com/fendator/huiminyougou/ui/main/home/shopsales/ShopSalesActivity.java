/*
 * Runs a sales ranking screen with a horizontal category strip above a vertical goods list.
 * onCreate sets up both lists and their click listeners, then requestDailyCategory fills the
 * categories and an initial goods list from one response. Tapping a category loads its goods
 * through requestDailyGoods. The showAll flag, shared by the arrow click and the category
 * listener, switches the strip between a horizontal list and a five-column grid, hiding the goods
 * list while the grid shows. Goods can open a detail screen or be added to the logged-in user's
 * cart one at a time.
 */
package com.fendator.huiminyougou.ui.main.home.shopsales;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.DailySpecial;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.ShopSalesService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopSalesActivity extends BaseUIActivity {

    @BindView(R.id.rv_daily_special_category)
    RecyclerView mRvDailySpecialCategory;
    @BindView(R.id.rv_daily_special_goods)
    RecyclerView mRvDailySpecialGoods;
    @BindView(R.id.ft_shop_car)
    FloatingActionButton mFtShopCar;
    @BindView(R.id.iv_group_buy_rv_more)
    ImageView mIvGroupBuyRvMore;

    private ShopSalesService shopSalesService;

    private ShopCartRequestService mCarRequestService;//添加购物车时所用到的service
    /**
     * Kept as a field so the same manager can be put back on the category list after the grid, and
     * used to scroll a tapped category to the start.
     */
    private LinearLayoutManager linearLayoutManager;

    private ShopSalesGoodsRecyclerViewAdapter goodsRecyclerViewAdapter;
    private ShopSalesCategoryRecyclerViewAdapter categoryRecyclerViewAdapter;
    /**
     * A vertical grid of five columns, created once and reused each time the category list is
     * expanded.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * True while the categories show as a grid and the goods list is hidden; starts false,
     * matching the horizontal layout set in onCreate.
     */
    private boolean showAll = false;

    /**
     * Runs on the main thread; only a "closeMain" message, in any case, finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent event){
        if(event.getMassage().equalsIgnoreCase("closeMain")){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_special);
        ButterKnife.bind(this);
        setTitle("排行榜");
        shopSalesService = createRequestService(ShopSalesService.class);
        mCarRequestService = createRequestService(ShopCartRequestService.class);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvDailySpecialCategory.setLayoutManager(linearLayoutManager);
        categoryRecyclerViewAdapter = new ShopSalesCategoryRecyclerViewAdapter();
        mRvDailySpecialCategory.setAdapter(categoryRecyclerViewAdapter);
        categoryRecyclerViewAdapter.setOnItemClickListener(new ShopSalesCategoryRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String goodsId, DailySpecial.Category2ListBean category2ListBean) {
                showProgress();
                // A category tapped while the grid is open first collapses it, as the arrow's else
                // branch does, so the goods list is visible for the new results.
                if (showAll) {
                    showAll = !showAll;
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_bottom_white);
                    mRvDailySpecialCategory.setLayoutManager(linearLayoutManager);
                    mRvDailySpecialGoods.setVisibility(View.VISIBLE);
                }
                // An offset of 0 puts the tapped item at the start, so tapping position 3 makes
                // that category the first visible one.
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
                // The id the category adapter passes as goodsId is what getSalesGoods is queried
                // with.
                requestDailyGoods(goodsId);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDailySpecialGoods.setLayoutManager(manager);
        goodsRecyclerViewAdapter = new ShopSalesGoodsRecyclerViewAdapter();
        mRvDailySpecialGoods.setAdapter(goodsRecyclerViewAdapter);
        goodsRecyclerViewAdapter.setOnItemClickListener(new ShopSalesGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String goodsId, DailySpecial.GoodsListBean goodsListBean) {
                // Opens the goods detail screen, passing the tapped item's id as the "goodsId"
                // extra.
                startActivity(new Intent(ShopSalesActivity.this, GoodsDetailActivity.class).putExtra("goodsId", goodsId));
            }

            @Override
            public void onAddShopCar(View view, String goodsId) {
                // Without a current user only a login toast is shown and no request is sent.
                UserEntity userEntity = UserService.getCurrentUser();
                if (userEntity == null) {
                    showToast("用户尚未登录，请登录");
                } else {
                    String userId = userEntity.getUserId();
                    // Each tap adds a quantity of 1 for this user and goods id.
                    mCarRequestService.cartAddCartItemMO(userId, goodsId, 1).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<JustResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(JustResult justResult) {
                                    // Only a result of "ok", in any case, counts as success; a
                                    // null or other result shows the toast asking the user to log
                                    // in again.
                                    if (justResult.getResult() != null && justResult.getResult().equalsIgnoreCase("ok"))
                                        showToast("已加入购物车");
                                    else
                                        showToast("失败请重新登录");

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    // Any failure gives the same network toast; this request never
                                    // showed progress, so there is none to close.
                                    showToast("网络异常，请检查网络设置");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

            }
        });
        // Called last, after both adapters and listeners exist, so the response has somewhere to
        // go.
        requestDailyCategory();
    }

    private void requestDailyCategory() {
        showProgress();
        shopSalesService.getSalesIndex().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DailySpecial>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(DailySpecial dailySpecial) {
                        // A result other than "ok" leaves both adapters as they were; the progress
                        // still closes in onComplete.
                        if (dailySpecial.getResult().toLowerCase().equals("ok")) {
                            // Both lists come from this one response, so the goods list is filled
                            // before any category is tapped.
                            categoryRecyclerViewAdapter.setData(dailySpecial.getCategory2List());
                            goodsRecyclerViewAdapter.setData(dailySpecial.getGoodsList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                        showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });
    }

    private void requestDailyGoods(String goodsId) {
        showProgress();
        shopSalesService.getSalesGoods(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DailySpecial>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(DailySpecial dailySpecial) {
                        if (dailySpecial.getResult().toLowerCase().equals("ok")) {
                            // The flag is turned on only here and never in requestDailyCategory,
                            // so it marks category results apart from the initial list.
                            goodsRecyclerViewAdapter.setShowTv(true);
                            goodsRecyclerViewAdapter.setData(dailySpecial.getGoodsList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress closes and a network error is shown; the goods
                        // list keeps its previous items.
                        closeProgress();
                        showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });
    }

    @OnClick({R.id.ft_shop_car, R.id.iv_group_buy_rv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            //购物车
            case R.id.ft_shop_car:
                startActivity(new Intent(ShopSalesActivity.this, ShopCarActivity.class));
                break;
            //类别
            case R.id.iv_group_buy_rv_more:
                // Each tap flips the flag: the first shows the grid and hides the goods, the
                // second restores the horizontal list and the goods.
                showAll = !showAll;
                if (showAll) {
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_top_white);
                    // Swapping the layout manager keeps the same adapter and data, so the
                    // categories are only laid out again.
                    mRvDailySpecialCategory.setLayoutManager(gridLayoutManager);
                    mRvDailySpecialGoods.setVisibility(View.GONE);
                } else {
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_bottom_white);
                    mRvDailySpecialCategory.setLayoutManager(linearLayoutManager);
                    mRvDailySpecialGoods.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus releases the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
