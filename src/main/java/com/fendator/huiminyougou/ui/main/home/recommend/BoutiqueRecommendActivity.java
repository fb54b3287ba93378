/*
 * Shows recommended goods for one category at a time: a strip of category tabs, a single promo
 * banner and a vertical list of goods. On create it sets up the views and adapters, then one
 * request fills the tabs, the first goods list and the banner. Tapping a tab reloads only the
 * goods list for that category id, and any category request still running is disposed first. An
 * arrow button switches the tab strip between a one-row horizontal list and a five-column grid,
 * and hides the goods list while the grid is open. Goods rows open the detail screen or add one
 * unit to the cart for the logged-in user, and the screen finishes when a "closeMain" message
 * arrives on the default event bus.
 */
package com.fendator.huiminyougou.ui.main.home.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.AdeverBannerList;
import com.fendator.huiminyougou.dto.ButlerRecommend;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.ButlerRecommendService;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.utils.ImageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoutiqueRecommendActivity extends BaseUIActivity implements View.OnClickListener {


    private ImageView mIvGroupBuyRvMore;
    private RecyclerView mRvButlerRecommendTab;
    private ImageView mIvBoutiquePresaleBanner;
    private RecyclerView mRvBoutiquePresale;
    /**
     * True while the tab strip shows the five-column grid. The arrow button flips it and a tab tap
     * sets it back to false; it decides which layout manager is attached and whether the goods
     * list is visible.
     */
    private boolean showAll = false;//是否展开全部分类
    /**
     * Built once in initView and swapped with linearManager, so each mode reuses the same manager
     * instance.
     */
    private RecyclerView.LayoutManager gridLayoutManager;
    private ButlerRecommendService butlerRecommendService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boutique_recommend);
        // Registered before anything else so closeThis can receive events for the whole life of
        // the screen. It is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // initView must run first because initData and initEvent use the services and adapters it
        // creates; in another order they would hit null fields.
        initView();
        setTitle("精品推荐");
        initData();
        initEvent();



    }
    private RecommendTabAdapter recommendTabAdapter;
    private LinearLayoutManager linearManager;

    private ButlerRecommendRecRecyclerViewAdapter recommendRecRecyclerViewAdapter;
    /**
     * The latest category goods request. It is kept so that a new tab tap can cancel the earlier
     * one; otherwise a slower earlier response could overwrite the list for the newer tab.
     */
    private Disposable mMoreDataDisposable;
    /**
     * 事件
     */
    private void initEvent() {
        recommendTabAdapter.setOnItemClickListener(new RecommendTabAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String id, ButlerRecommend.Cat2ListBean cat2SBListBean) {
                // The goods load starts before the strip collapses, so the new list begins loading
                // even while the grid is still open.
                initMoreData(id);
                if (showAll) {
                    // This always sets the flag to false here and repeats the collapse branch of
                    // onClick: down arrow, horizontal manager, goods list shown again.
                    showAll =! showAll ;
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_bottom_white);
                    mRvButlerRecommendTab.setLayoutManager(linearManager);
                    mRvBoutiquePresale.setVisibility(View.VISIBLE);
                }
                // This runs after the manager switch, so it scrolls the horizontal strip and puts
                // the tapped tab at its left edge (offset 0). For example, tapping index 7 in the
                // grid leaves tab 7 first in the row.
                linearManager.scrollToPositionWithOffset(position, 0);
            }
        });
        recommendRecRecyclerViewAdapter.setOnItemClickListener(new ButlerRecommendRecRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onRootClick(View view, int position, String id, ButlerRecommend.HotSaleRecBean hotSaleRecBean) {
                startActivity(new Intent(BoutiqueRecommendActivity.this, GoodsDetailActivity.class).putExtra("goodsId",id));
            }

            @Override
            public void onShopCarClick(View view, int position, String id, final ButlerRecommend.HotSaleRecBean hotSaleRecBean) {
                // A null user means nobody is logged in, so no request is sent.
                UserEntity user = UserService.getCurrentUser();
                if (user ==null){
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = user.getUserId();
                // Adds quantity 1 of the tapped goods id. The work runs on the io scheduler and
                // the result comes back on the main thread so toasts can be shown. The disposable
                // goes into the composite inherited from the base activity.
                mCarRequestService.cartAddCartItemMO(userId,id,1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JustResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(JustResult result) {
                                // Only a non-null result equal to "ok", ignoring case, counts as
                                // success; any other value shows the re-login toast.
                                if (result.getResult()!=null&&result.getResult().equalsIgnoreCase("ok")){
                                    showToast("已加入购物车");
                                }else {
                                    showToast("失败请重新登录");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request, for example one with no network, only shows a
                                // toast; the cart is not retried.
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
     * Replaces the goods list with the goods of one category. The category tabs and the banner
     * stay as they are.
     */
    private void initMoreData(String cat2Id) {
        //加载这个分类下的商品
        if (mMoreDataDisposable != null) {
            mMoreDataDisposable.dispose();
        }
        // The progress indicator is closed again in onError or onComplete.
        showProgress();
        butlerRecommendService.getBulterRecommedsGoods(cat2Id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ButlerRecommend>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in its own field so the next call can dispose it, and also added to
                        // the shared composite.
                        mMoreDataDisposable = d;
                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(ButlerRecommend butlerRecommend) {
                        // The whole list is replaced by the response's hot-sale list, without
                        // checking the result field as initData does.
                        recommendRecRecyclerViewAdapter.setData(butlerRecommend.getHotSaleRec());
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                        e.printStackTrace();
                        showToast("网络异常，请检查网络设置");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("加载结束");
                        closeProgress();
                    }
                });
    }
    /**
     * Loads the first screen in one request: the category tabs, the initial goods list and the
     * banner.
     */
    private void initData() {
        showProgress();
        butlerRecommendService.getButlerRecommend().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ButlerRecommend>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(final ButlerRecommend butlerRecommend) {
                        // The lists and banner are filled only when the result is "ok", ignoring
                        // case. Any other result leaves the screen empty, and onComplete still
                        // closes the progress indicator.
                        if (butlerRecommend.getResult().equalsIgnoreCase("ok")){
                            recommendTabAdapter.setData(butlerRecommend.getCat2List());
                            recommendRecRecyclerViewAdapter.setData(butlerRecommend.getHotSaleRec());

                            // Only the first image is used. With a null or empty image list the
                            // banner gets no picture and no click listener.
                            if (butlerRecommend.getImageList()!=null&& butlerRecommend.getImageList().size()>0){
                                final AdeverBannerList adeverBannerList = butlerRecommend.getImageList().get(0);
                                ImageUtils.load(BoutiqueRecommendActivity.this,mIvBoutiquePresaleBanner,adeverBannerList.getImgPath());
                                mIvBoutiquePresaleBanner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //点击链接
                                        if (adeverBannerList.getType()==1){

                                            //商家
                                            startActivity(new Intent(BoutiqueRecommendActivity.this,ShopHomeActivity.class).putExtra("shopId", adeverBannerList.getUrl()));
                                        }else if (adeverBannerList.getType() ==2){
                                            //商品
                                            startActivity(new Intent(BoutiqueRecommendActivity.this,GoodsDetailActivity.class).putExtra("goodsId", adeverBannerList.getUrl()));
                                        }

                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                        e.printStackTrace();
                        showToast("网络异常，请检查网络设置");
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });

    }

    /**
     * Created in initView and used only by the cart button handler.
     */
    private ShopCartRequestService mCarRequestService;
    private void initView() {
        mCarRequestService = createRequestService(ShopCartRequestService.class);
        butlerRecommendService = createRequestService(ButlerRecommendService.class);

        mIvGroupBuyRvMore = findViewById(R.id.iv_group_buy_rv_more);
        mIvGroupBuyRvMore.setOnClickListener(this);
        mRvButlerRecommendTab = findViewById(R.id.rv_butler_recommend_tab);
        mIvBoutiquePresaleBanner = findViewById(R.id.iv_boutique_presale_banner);
        mRvBoutiquePresale = findViewById(R.id.rv_boutique_presale);
         // Five columns, so 12 categories fill rows of 5, 5 and 2.
         gridLayoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
         linearManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // The strip starts in the horizontal one-row mode, which matches showAll being false.
        mRvButlerRecommendTab.setLayoutManager(linearManager);
        recommendTabAdapter = new RecommendTabAdapter();
        mRvButlerRecommendTab.setAdapter(recommendTabAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mRvBoutiquePresale.setLayoutManager(linearLayoutManager);
        recommendRecRecyclerViewAdapter = new ButlerRecommendRecRecyclerViewAdapter();
        mRvBoutiquePresale.setAdapter(recommendRecRecyclerViewAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_group_buy_rv_more:
                // The flag is flipped first, and the branch below applies the mode it now names.
                showAll = !showAll;
                if (showAll) {
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_top_white);
                    mRvButlerRecommendTab.setLayoutManager(gridLayoutManager);
                    // GONE rather than INVISIBLE, so the grid can use the space of the hidden
                    // goods list.
                    mRvBoutiquePresale.setVisibility(View.GONE);
                } else {
                    mIvGroupBuyRvMore.setImageResource(R.drawable.arrow_bottom_white);
                    mRvButlerRecommendTab.setLayoutManager(linearManager);
                    mRvBoutiquePresale.setVisibility(View.VISIBLE);
                }
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent messageEvent) {
        // Only the message "closeMain", ignoring case, closes this screen; other messages are
        // ignored.
        if (messageEvent.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
