/*
 * Runs the group-buy screen: it sets up three lists, loads the category strip and the listing grid
 * from GroupBuyRequestService, and wires the click handlers. The showAll flag is shared by the
 * arrow toggle, the category click handler and GroupBuyTabAdapter. It switches the category strip
 * between a one-row horizontal list and a five-column grid, and hides the listing grid while the
 * strip is expanded. Picking a category reloads the listing grid through initMoreData. Tapping a
 * listing opens GoodsDetailActivity, and its cart icon adds one unit for the logged-in user. Every
 * request's Disposable goes into mCompositeDisposable, and EventBus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.fendator.huiminyougou.ui.main.home.groupbuy;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.GroupBuyIndex;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.ShopCarMapBean;
import com.fendator.huiminyougou.service.GroupBuyRequestService;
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

public class GroupBuyActivity extends BaseUIActivity implements View.OnClickListener {
    private RecyclerView mRvGroupBuyTab;
    private ImageView mIvGroupBuyRvMore;
    private RecyclerView mRvHotMarket;
    private RecyclerView mRvMoreGroupBuy;
    private FloatingActionButton mFtShopCar;
    /**
     * Five-column grid for the category strip, swapped onto mRvGroupBuyTab while showAll is true;
     * created once in initView and reused on every toggle.
     */
    private RecyclerView.LayoutManager gridLayoutManager;
    /**
     * Despite its name, initView builds this as a HORIZONTAL LinearLayoutManager, so it gives the
     * single-row strip; it is also used to scroll the chosen tab into view.
     */
    private LinearLayoutManager verticalManager;
    /**
     * True while the category strip is shown as a grid and the listing grid is hidden; starts
     * false, which matches the horizontal layout initView sets first.
     */
    private boolean showAll=false;
    private GroupBuyRequestService requestService;
    private ShopCartRequestService mCarRequestService;
    private GroupBuyTabAdapter groupBuyTabadapter;
    private GroupHotMaketAdapter maketAdapter;
    private GroupMoreAdapter groupMoreAdapter;
    private TextView mTvTage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData and initEvent, because it creates the request services
        // and adapters that both use; calling them earlier would hit null fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy);
        EventBus.getDefault().register(this);
        setTitle("拼单团购");
        initView();
        initData();
        initEvent();
    }

    /**
     * One response fills both the category strip and the listing grid, and the progress indicator
     * is closed on completion or on error.
     */
    private void initData() {
        showProgress();
       requestService.getGroupBuyTab()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<GroupBuyIndex>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                      // Added to the inherited mCompositeDisposable so this request is held
                      // alongside the screen's other subscriptions.
                      mCompositeDisposable.add(d);
                   }

                   @Override
                   public void onNext(GroupBuyIndex groupBuyIndex) {
                        // Adapters are filled only when msg equals "ok" ignoring case; any other
                        // msg leaves them with their previous data, and the progress still closes
                        // in onComplete.
                        if (groupBuyIndex.getMsg().equalsIgnoreCase("ok")){
                            // Passes the current toggle state to the tab adapter before it
                            // receives its data.
                            groupBuyTabadapter.setIsShowAll(showAll);
                            groupBuyTabadapter.setData(groupBuyIndex.getData().getResult().getCat2SBList());
                            groupMoreAdapter.setData(groupBuyIndex.getData().getResult().getShareBillList());
                        }

                   }

                   @Override
                   public void onError(Throwable e) {
                            showToast("网络异常，请检查网络设置");
                       e.printStackTrace();
                       closeProgress();
                   }

                   @Override
                   public void onComplete() {
                        closeProgress();
                   }
               });
    }

    private void initEvent() {
        // After a tab is tapped, the listings for that category are requested. If the strip was
        // expanded, it collapses back to the horizontal row and the listing grid shows again. The
        // strip then scrolls so the tapped tab sits at the left edge, e.g. tapping item 7 in the
        // grid collapses it and calls scrollToPositionWithOffset(7, 0).
        groupBuyTabadapter.setOnItemClickListener(new GroupBuyTabAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int i, String catId, GroupBuyIndex.ResultBean.Cat2SBListBean bean) {
                initMoreData(catId);
                if (showAll){
                    showAll=!showAll;
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_bottom_white);
                    mRvGroupBuyTab.setLayoutManager(verticalManager);
                    mRvMoreGroupBuy.setVisibility(View.VISIBLE);
                }
                verticalManager.scrollToPositionWithOffset(i,0);
            }
        });
        // Flips showAll. When true, the arrow points up, the strip becomes the five-column grid
        // and the listing grid is hidden. When false, every step is reversed. The adapter is told
        // the new state either way.
        mIvGroupBuyRvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAll=!showAll;
                if (showAll){
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_top_white);
                    mRvGroupBuyTab.setLayoutManager(gridLayoutManager);
                    mRvMoreGroupBuy.setVisibility(View.GONE);
                }else {
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_bottom_white);
                    mRvGroupBuyTab.setLayoutManager(verticalManager);
                    mRvMoreGroupBuy.setVisibility(View.VISIBLE);
                }
                groupBuyTabadapter.setIsShowAll(showAll);
            }
        });
        groupMoreAdapter.setOnItemClickListener(new GroupMoreAdapter.OnItemClickListener() {
            @Override
            public void onGoodsClick(View view, int pos, GroupBuyIndex.ResultBean.ShareBillListBean bean) {
                // Only image, member price, name and price are copied into the bean handed to the
                // detail screen, together with goodsId and isSingle=true as extras.
                ShopCarMapBean shopCarBean = new ShopCarMapBean();
                shopCarBean.setImageUrl(bean.getImgUrl());
                shopCarBean.setHyprice(bean.getHyPrice());
                shopCarBean.setGoodsName(bean.getGoodsName());
                shopCarBean.setPrice(bean.getPrice());
                startActivity(new Intent(GroupBuyActivity.this, GoodsDetailActivity.class)
                        .putExtra("goodsId", bean.getGoodsId())
                        .putExtra("isSingle",true)
                        .putExtra("goodsBean",shopCarBean));
            }

            @Override
            public void onAddShopCarClick(View view, int pos, GroupBuyIndex.ResultBean.ShareBillListBean bean) {
                // A null current user stops here with a login prompt and sends no request.
                UserEntity user = UserService.getCurrentUser();
                if (user == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = user.getUserId();
                // Always adds a quantity of 1 for the tapped goods id.
                mCarRequestService.cartAddCartItemMO(userId, bean.getGoodsId(), 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JustResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(JustResult m) {
                                // Success needs a non-null result equal to "ok" ignoring case; a
                                // null result counts as a failure and shows the re-login message.
                                if (m.getResult() != null && m.getResult().equalsIgnoreCase("ok")) {
                                    showToast("已加入购物车");
                                } else {
                                    showToast("失败请重新登录");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                showToast("网络异常，请检查网络设置");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 更新详情
     * @param catId
     */
    private void initMoreData(String catId) {
        // Replaces only the listing grid's data and leaves the category strip untouched. Unlike
        // initData, it does not check msg before using the response.
        showProgress();
        requestService.getSbByCatId(catId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupBuyIndex>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GroupBuyIndex groupBuyIndex) {
                        groupMoreAdapter.setData(groupBuyIndex.getData().getResult().getShareBillList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast("网络异常，请检查网络设置");
                        closeProgress();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("加载结束");
                        closeProgress();
                    }
                });
    }

    private void initView() {
        // The services are created here, before any view is looked up, so they exist by the time
        // initData and initEvent run.
        requestService = createRequestService(GroupBuyRequestService.class);
        mCarRequestService = createRequestService(ShopCartRequestService.class);
        mRvGroupBuyTab = (RecyclerView) findViewById(R.id.rv_group_buy_tab);
        mIvGroupBuyRvMore = (ImageView) findViewById(R.id.iv_group_buy_rv_more);
        mRvHotMarket = (RecyclerView) findViewById(R.id.rv_hot_market);
        mRvMoreGroupBuy = (RecyclerView) findViewById(R.id.rv_more_group_buy);
        mFtShopCar = (FloatingActionButton)findViewById(R.id.ft_shop_car);
        mFtShopCar.setOnClickListener(this);
        mTvTage = (TextView)findViewById(R.id.tv_tage);
        // The tag text is always hidden on this screen.
        mTvTage.setVisibility(View.GONE);

        gridLayoutManager = new GridLayoutManager(this,5,GridLayoutManager.VERTICAL,false);
        verticalManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        mRvGroupBuyTab.setLayoutManager(verticalManager);
        groupBuyTabadapter = new GroupBuyTabAdapter();
        mRvGroupBuyTab.setAdapter(groupBuyTabadapter);
        // The hot-market list gets its own five-column grid, separate from gridLayoutManager,
        // because one LayoutManager cannot serve two RecyclerViews.
        GridLayoutManager manager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRvHotMarket.setLayoutManager(manager);
        maketAdapter = new GroupHotMaketAdapter();
        mRvHotMarket.setAdapter(maketAdapter);
        // Listings are laid out two per row.
        GridLayoutManager manager1 = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mRvMoreGroupBuy.setLayoutManager(manager1);
        groupMoreAdapter = new GroupMoreAdapter();
        mRvMoreGroupBuy.setAdapter(groupMoreAdapter);

    }

    @Override
    public void onClick(View v) {
        // Only the floating cart button is registered with this listener, so its id is the only
        // case handled.
        switch (v.getId()){
            case R.id.ft_shop_car:
                startActivity(new Intent(GroupBuyActivity.this,ShopCarActivity.class));
                break;
        }
    }



    /**
     * Runs on the main thread so finish() is called from the UI thread; a "closeMain" message
     * (matched case-insensitively) closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent event) {
        if (event.getMassage().equalsIgnoreCase("closeMain")) {
            GroupBuyActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer delivers to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
