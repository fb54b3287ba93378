/*
 * Shows a daily-special screen: a strip of categories above a vertical list of goods. Both are
 * fetched through DailySpecialRequestService on io threads, and the results are handled on the
 * main thread. onCreate wires views, adapters and listeners, then calls requestDailyCategory to
 * load the categories and an initial goods list. Picking a category calls requestDailyGoods. The
 * more icon switches the strip between a one-row horizontal list and a five-column grid. Goods
 * rows open the detail screen or add one unit to the logged-in user's cart. Every subscription
 * goes into mCompositeDisposable. The activity also listens on EventBus for a close message from
 * onCreate until onDestroy.
 */
package com.fendator.huiminyougou.ui.main.home.dailyspecial;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.fendator.huiminyougou.dto.ShopCarMapBean;
import com.fendator.huiminyougou.service.DailySpecialRequestService;
import com.fendator.huiminyougou.service.ShopCartRequestService;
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

/**
 * 天天特价
 */
public class DailySpecialActivity extends BaseUIActivity {

    @BindView(R.id.rv_daily_special_category)
    RecyclerView mRvDailySpecialCategory;
    @BindView(R.id.rv_daily_special_goods)
    RecyclerView mRvDailySpecialGoods;
    @BindView(R.id.ft_shop_car)
    FloatingActionButton mFtShopCar;
    @BindView(R.id.iv_group_buy_rv_more)
    ImageView mIvGroupBuyRvMore;
    /**
     * The horizontal manager for the collapsed strip; it is kept in a field so that category
     * clicks, requestDailyGoods and the toggle can scroll it or reinstate it.
     */
    private LinearLayoutManager linearLayoutManager;
    private DailySpecialCategoryRecyclerViewAdapter categoryRecyclerViewAdapter;
    private DailySpecialGoodsRecyclerViewAdapter goodsRecyclerViewAdapter;
    private DailySpecialRequestService mDailySpecialRequestService;
    private ShopCartRequestService mCarRequestService;
    /**
     * A five-column vertical grid, used while the category list is expanded.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * True while the grid is shown and the goods list is hidden.
     */
    private boolean showAll=false;
    /**
     * Category id from the launching intent; it may be null.
     */
    private String id;
    /**
     * Category name from the launching intent; when non-empty, it selects which category to focus
     * once the categories arrive.
     */
    private String name;
    /**
     * The index of the category that matched name.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_special);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so closeThis receives events in between.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        setTitle("天天特价");
        mCarRequestService = createRequestService(ShopCartRequestService.class);
        mDailySpecialRequestService = createRequestService(DailySpecialRequestService.class);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRvDailySpecialCategory.setLayoutManager(linearLayoutManager);
        categoryRecyclerViewAdapter = new DailySpecialCategoryRecyclerViewAdapter();
        mRvDailySpecialCategory.setAdapter(categoryRecyclerViewAdapter);
        categoryRecyclerViewAdapter.setOnItemClickListener(new DailySpecialCategoryRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String categoryId, DailySpecial.CategoryListBean categoryListBean) {
                // Fetches that category's goods and scrolls the tapped category to the start of
                // the strip with zero offset.
                requestDailyGoods(categoryId);
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });



        LinearLayoutManager mRvDailySpecialGoodsLayoutManager = new LinearLayoutManager(this);
        mRvDailySpecialGoodsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDailySpecialGoods.setLayoutManager(mRvDailySpecialGoodsLayoutManager);
        goodsRecyclerViewAdapter = new DailySpecialGoodsRecyclerViewAdapter();
        mRvDailySpecialGoods.setAdapter(goodsRecyclerViewAdapter);
        goodsRecyclerViewAdapter.setOnItemClickListener(new DailySpecialGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String goodsId, DailySpecial.GoodsListBean goodsListBean) {

                // Copies the image url, hy price, name and price into a ShopCarMapBean, which
                // travels with the intent next to goodsId and an isSpecialOffer flag of true.
                ShopCarMapBean shopCarMapBean = new ShopCarMapBean();
                shopCarMapBean.setImageUrl(goodsListBean.getImgUrl());
                shopCarMapBean.setHyprice(goodsListBean.getHyPrice());
                shopCarMapBean.setGoodsName(goodsListBean.getGoodsName());
                shopCarMapBean.setPrice(goodsListBean.getPrice());

                //特价传递bean
                startActivity(new Intent(DailySpecialActivity.this, GoodsDetailActivity.class)
                        .putExtra("goodsId", goodsId)
                        .putExtra("isSpecialOffer", true)
                        .putExtra("goodsBean", shopCarMapBean));
            }

            @Override
            public void onAddShopCar(View view, String goodsId) {
                UserEntity userEntity = UserService.getCurrentUser();
                // With no logged-in user, no request is sent; a login toast is the only response.
                if (userEntity == null) {
                    showToast("用户尚未登录，请登录");
                } else {
                    String userId = userEntity.getUserId();
                    // Each tap adds exactly one unit.
                    int quantity = 1;
                    mCarRequestService.cartAddCartItemMO(userId, goodsId, quantity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<JustResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(JustResult result) {
                                    // Counts as success only when result is non-null and equals ok
                                    // in any case; anything else, including null, shows the
                                    // re-login toast.
                                    if(result.getResult()!=null&&result.getResult().equalsIgnoreCase("ok")){
                                        showToast("已加入购物车");
                                    }else{
                                        showToast("失败请重新登录");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Network or parse failures show a network toast, and nothing
                                    // is retried.
                                    e.printStackTrace();
                                    showToast("网络异常，请检查网络设置");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        });
        // The category request starts only after both adapters and listeners are in place, so its
        // callback finds them ready.
        requestDailyCategory();
    }

    private void requestDailyCategory() {
        // The progress indicator is closed in onError or onComplete.
        showProgress();
        mDailySpecialRequestService.dailySpecialGetCatAndGoods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DailySpecial>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(DailySpecial dailySpecial) {
                        // The result is lowercased, so ok matches in any case. Any other result
                        // leaves both lists unchanged.
                        if (dailySpecial.getResult().toLowerCase().equals("ok")) {
                            categoryRecyclerViewAdapter.setData(dailySpecial.getCategoryList());
                            // Looks for the first category whose name equals the intent's name
                            // exactly, case included. For example, a match at the third entry sets
                            // position to 2, scrolls index 2 to the start, focuses it, and
                            // requests goods.
                            if (!TextUtils.isEmpty(name)) {
                                for (int i = 0; i < dailySpecial.getCategoryList().size(); i++) {
                                    if (dailySpecial.getCategoryList().get(i).getName().equals(name)) {
                                        position = i;
                                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                                        categoryRecyclerViewAdapter.setFocusPosition(position);
                                        // The goods request uses the intent's id, not the matched
                                        // category's own id.
                                        requestDailyGoods(id);
                                        break;
                                    }
                                }
                            }
                            // Fills the goods list from this combined response right away. If a
                            // category matched, the later requestDailyGoods result arrives in a
                            // separate main-thread callback and replaces it.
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

    private void requestDailyGoods(String id) {
        // The progress indicator is shown here and closed in onError or onComplete.
        showProgress();
        mDailySpecialRequestService.dailySpecialGetGoodsByCatId(id)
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
                            // On success the goods are replaced and the screen returns to its
                            // collapsed state: the same four steps as the toggle's else branch.
                            goodsRecyclerViewAdapter.setData(dailySpecial.getGoodsList());
                            showAll = false;
                            mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_bottom_white);
                            mRvDailySpecialCategory.setLayoutManager(linearLayoutManager);
                            mRvDailySpecialGoods.setVisibility(View.VISIBLE);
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

    /**
     * The _ViewBinding class wires clicks from both views here.
     */
    @OnClick({R.id.ft_shop_car, R.id.iv_group_buy_rv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ft_shop_car:
                //购物车
                startActivity(new Intent(DailySpecialActivity.this, ShopCarActivity.class));
                break;
            case R.id.iv_group_buy_rv_more:
                // Starting collapsed, a first tap sets showAll to true, shows the up arrow and the
                // five-column grid, and hides the goods. A second tap reverses all of this.
                showAll=!showAll;
                if(showAll){
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_top_white);
                    mRvDailySpecialCategory.setLayoutManager(gridLayoutManager);
                    mRvDailySpecialGoods.setVisibility(View.GONE);
                }else{
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_bottom_white);
                    mRvDailySpecialCategory.setLayoutManager(linearLayoutManager);
                    mRvDailySpecialGoods.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent event) {
        // Finishes the activity on a closeMain message, matched in any case; other messages are
        // ignored.
        if (event.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on, EventBus no longer delivers events to this activity.
        EventBus.getDefault().unregister(this);
    }

}
