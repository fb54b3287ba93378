/*
 * Shows the value-pack screen: a category tab strip, a product list for the chosen category, and a
 * cart shortcut. onCreate must run initView before initData and initEvent, because those two use
 * the request services, adapters and layout managers that initView creates. initData loads the
 * tabs and the first product list in one request, and a tab click calls initMoreData to replace
 * the product list for that category. The showAll flag, the tab adapter's flag and the layout
 * manager on the tab list are kept in step by both click handlers. An EventBus subscription lets a
 * "closeMain" message finish the screen, and onDestroy removes it.
 */
package com.fendator.huiminyougou.ui.main.home.supervalue;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.GroupBuyIndex;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.SuperValueService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.groupbuy.GroupBuyTabAdapter;
import com.fendator.huiminyougou.ui.main.home.groupbuy.GroupHotMaketAdapter;
import com.fendator.huiminyougou.ui.main.home.groupbuy.GroupMoreAdapter;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperValueActivity extends BaseUIActivity implements View.OnClickListener {

    private RecyclerView mRvGroupBuyTab;
    private ImageView mIvGroupBuyRvMore;
    private RecyclerView mRvHotMarket;
    private RecyclerView mRvMoreGroupBuy;
    private FloatingActionButton mFtShopCar;

    /**
     * True while the tab list is expanded into the five-column grid and the product list is
     * hidden, and false for the single-row strip. Every change must also be passed to
     * groupBuyTabadapter.setIsShowAll.
     */
    private boolean showAll = false;

    /**
     * Both managers are created once in initView and swapped onto mRvGroupBuyTab when toggling.
     * verticalManager actually lays the tabs out in one horizontal row, and it is the one scrolled
     * to a clicked tab.
     */
    private RecyclerView.LayoutManager gridLayoutManager;
    private LinearLayoutManager verticalManager;
    private GroupBuyTabAdapter groupBuyTabadapter;
    private GroupHotMaketAdapter maketAdapter;
    private GroupMoreAdapter groupMoreAdapter;
    private SuperValueService superValueService;
    private ShopCartRequestService mCarRequestService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy);
        setTitle("超值量贩");
        // Registered here and unregistered in onDestroy, so closeThis receives messages only while
        // the activity exists.
        EventBus.getDefault().register(this);
        initView();

        initData();

        initEvent();

    }

    /**
     * 订阅事件
     *
     * @param messageEvent EventBus的消息发送对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent messageEvent) {
        // The comparison ignores case, and any other message is ignored.
        if (messageEvent.getMassage().equalsIgnoreCase("closeMain"))
            this.finish();
    }

    private void initData() {
        // The progress shown here is closed in either onError or onComplete, so it stays up until
        // the request ends.
        showProgress();
        superValueService.getGroupBuyTab()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupBuyIndex>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GroupBuyIndex groupBuyIndex) {
                        // Only a msg of "ok" fills the adapters. Any other reply leaves both lists
                        // empty, though onComplete still hides the progress.
                        if (groupBuyIndex.getMsg().equalsIgnoreCase("ok")) {
                            groupBuyTabadapter.setIsShowAll(showAll);
                            // Tabs come from the Cat2SB list and the product grid from the share
                            // bill list of the same response.
                            groupBuyTabadapter.setData(groupBuyIndex.getData().getResult().getCat2SBList());
                            groupMoreAdapter.setData(groupBuyIndex.getData().getResult().getShareBillList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                        showToast("网络异常，请检查网络设置");
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });
    }

    private void initEvent() {
        groupBuyTabadapter.setOnItemClickListener(new GroupBuyTabAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String catId, GroupBuyIndex.ResultBean.Cat2SBListBean listBean) {
                // Fetches this category's products first. The collapse below only changes the
                // layout and does not wait for that result.
                initMoreData(catId);
                // If the grid was open, picking a tab collapses it back to the single row and
                // shows the product list again, the same as the else branch of the more toggle.
                if (showAll) {
                    showAll = !showAll;
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_bottom_white);
                    mRvGroupBuyTab.setLayoutManager(verticalManager);
                    mRvMoreGroupBuy.setVisibility(View.VISIBLE);
                    groupBuyTabadapter.setIsShowAll(showAll);
                }
                // Puts the clicked tab at the start of the row with zero offset. This runs after
                // any collapse, so the row manager is the one attached.
                verticalManager.scrollToPositionWithOffset(position, 0);
            }
        });
        mIvGroupBuyRvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips first, so the branch below describes the new state: true means expand to
                // the grid and hide the products.
                showAll = !showAll;
                if (showAll) {
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_top_white);
                    mRvGroupBuyTab.setLayoutManager(gridLayoutManager);
                    mRvMoreGroupBuy.setVisibility(View.GONE);

                } else {
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_bottom_white);
                    mRvGroupBuyTab.setLayoutManager(verticalManager);
                    mRvMoreGroupBuy.setVisibility(View.VISIBLE);
                }
                // Called in both branches so the adapter's rendering follows the flag.
                groupBuyTabadapter.setIsShowAll(showAll);
            }
        });

        groupMoreAdapter.setOnItemClickListener(new GroupMoreAdapter.OnItemClickListener() {
            @Override
            public void onGoodsClick(View view, int position, GroupBuyIndex.ResultBean.ShareBillListBean listBean) {
                // The detail screen reads the product under the "goodsId" extra.
                startActivity(new Intent(SuperValueActivity.this, GoodsDetailActivity.class)
                        .putExtra("goodsId", listBean.getGoodsId()));

            }

            @Override
            public void onAddShopCarClick(View view, int position, GroupBuyIndex.ResultBean.ShareBillListBean listBean) {
                UserEntity currentUser = UserService.getCurrentUser();
                // Without a logged-in user no request is made, and the toast is the only feedback.
                if (currentUser == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = currentUser.getUserId();

                // Adds a quantity of 1 of this product to the user's cart on each tap.
                mCarRequestService.cartAddCartItemMO(userId, listBean.getGoodsId(), 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JustResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(JustResult justResult) {
                                // A null result counts as failure instead of throwing. Any result
                                // other than "ok" (ignoring case) asks the user to log in again.
                                if (justResult.getResult() != null && justResult.getResult().equalsIgnoreCase("ok")) {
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

    private void initMoreData(String catId) {
        superValueService.getSbByCatId(catId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupBuyIndex>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GroupBuyIndex groupBuyIndex) {
                        // Replaces the whole product list with the category's items. Unlike
                        // initData, the msg field is not checked here.
                        groupMoreAdapter.setData(groupBuyIndex.getData().getResult().getShareBillList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast("网络异常，请检查网络设置");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("加载结束");
                        // Hides the progress at the end of this request too.
                        closeProgress();
                    }
                });
    }

    private void initView() {
        // The services are created here, before any request, because initData and initEvent use
        // them.
        superValueService = createRequestService(SuperValueService.class);
        mCarRequestService = createRequestService(ShopCartRequestService.class);
        mRvGroupBuyTab = (RecyclerView) findViewById(R.id.rv_group_buy_tab);
        mIvGroupBuyRvMore = (ImageView) findViewById(R.id.iv_group_buy_rv_more);
        mRvHotMarket = (RecyclerView) findViewById(R.id.rv_hot_market);
        mRvMoreGroupBuy = (RecyclerView) findViewById(R.id.rv_more_group_buy);

        // Expanded tabs use five columns and collapsed tabs a single horizontal row. The row
        // manager is attached first, so the screen starts collapsed with showAll false.
        gridLayoutManager = new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false);
        verticalManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvGroupBuyTab.setLayoutManager(verticalManager);
        groupBuyTabadapter = new GroupBuyTabAdapter();
        mRvGroupBuyTab.setAdapter(groupBuyTabadapter);

        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two RecyclerViews at once.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false);
        mRvHotMarket.setLayoutManager(gridLayoutManager2);
        maketAdapter = new GroupHotMaketAdapter();
        mRvHotMarket.setAdapter(maketAdapter);

        // Products are shown two per row.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        mRvMoreGroupBuy.setLayoutManager(gridLayoutManager3);
        groupMoreAdapter = new GroupMoreAdapter();
        mRvMoreGroupBuy.setAdapter(groupMoreAdapter);
        mFtShopCar = (FloatingActionButton) findViewById(R.id.ft_shop_car);
        mFtShopCar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the cart button is routed through this listener.
        switch (v.getId()) {
            case R.id.ft_shop_car:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate. Without it EventBus would keep a reference to the
        // destroyed activity and still deliver messages to it.
        EventBus.getDefault().unregister(this);
    }
}
