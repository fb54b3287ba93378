/*
 * Shows the results of a search chosen by the searchType extra. A value of 2 lists shops that
 * match the keyword, 0 lists goods across the city near the HostConfig coordinates and loads them
 * page by page, and any other value queries recommendations for the given shopId. The activity
 * acts as the SearchGoodsView for a SearchGoodsPresent, which reports results through
 * updateSearchGoods or updateSearchShop and reports each request's progress through
 * onRequestSubscribe, onRequestError and onRequestComplete. A tap opens a goods detail or a shop
 * home, or adds a goods item to the cart through ShopCartRequestService, and a closeMain message
 * on EventBus finishes the activity.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods.result;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.config.HostConfig;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.HotSearchRecord;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.SearchGoods;
import com.fendator.huiminyougou.dto.ShopCollection;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.SearchGoodsPresent;
import com.fendator.huiminyougou.ui.main.home.searchgoods.SearchGoodsView;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.mine.collection.ShopCollectionAdaper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGoodsResultActivity extends BaseUIActivity implements SearchGoodsView {
    private SearchGoodsPresent present;
    private String searchText;
    private int searchType;
    private String shopId;
    /**
     * This holds the last page number the server confirmed. Load-more asks for the page after it,
     * and updateSearchGoods moves it forward.
     */
    private int currentPage = 1;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_home_search_goods)
    LinearLayout mLlHomeSearchGoods;
    @BindView(R.id.rv_search_goods_result)
    LoadMoreRecyclerView mRvSearchGoodsResult;
    private SearchGoodsResultRecyclerViewAdapter resultRecyclerViewAdapter;
    private ShopCollectionAdaper shopCollectionAdaper;
    @BindView(R.id.tv_search_item)
    TextView mTvSearchItem;
    private ShopCartRequestService mCarRequestService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves searchType at 0, which is the whole-city goods search.
        searchType = getIntent().getIntExtra("searchType", 0);
        searchText = getIntent().getStringExtra("searchText");
        shopId = getIntent().getStringExtra("shopId");
        mCarRequestService = createRequestService(ShopCartRequestService.class);
        present = new SearchGoodsPresent();
        present.attachView(this);
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_search_goods_result);
        // Binding has to happen before the RecyclerView and TextView fields are used below,
        // because they are null until then.
        ButterKnife.bind(this);
        hiddenTitle();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSearchGoodsResult.setLayoutManager(layoutManager);
        resultRecyclerViewAdapter = new SearchGoodsResultRecyclerViewAdapter();
        shopCollectionAdaper = new ShopCollectionAdaper();
        // Both adapters are always created so that initEvent can set listeners on each, but only
        // the one for this search type is attached.
        if (searchType == 2) {
            mRvSearchGoodsResult.setAdapter(shopCollectionAdaper);
        } else {
            mRvSearchGoodsResult.setAdapter(resultRecyclerViewAdapter);
        }
        initData();
        initEvent();
    }

    private void initEvent() {
        resultRecyclerViewAdapter.setOnItemClickListener(new SearchGoodsResultRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String goodsId, SearchGoods.ListBean listBean) {
                //点击跳转到商品详页
                startActivity(new Intent(SearchGoodsResultActivity.this, GoodsDetailActivity.class).putExtra("goodsId", goodsId));
            }

            @Override
            public void onAddShopCar(View view, String goodsId) {
                //加入购物车
                UserEntity userEntity = UserService.getCurrentUser();
                if (userEntity == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String id = userEntity.getUserId();


                // The item is added with a quantity of 1 for the logged-in user's id, the request
                // runs on an io thread, and its result is handled on the main thread.
                mCarRequestService.cartAddCartItemMO(id, goodsId, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JustResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The subscription is kept in the same composite as the
                                // presenter's requests from onRequestSubscribe.
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(JustResult justResult) {
                                // Only a result of ok, in any letter case, counts as success; a
                                // null or any other result shows the re-login message.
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

        shopCollectionAdaper.setShopCollectionListener(new ShopCollectionAdaper.shopCollectionListenerr() {
            @Override
            public void shopOnclick(List<ShopCollection.ResultBean.ShopListBean> shopList, String shopId, int pos) {
                // The name and icon come from the entry at pos in the list that the adapter passes
                // back.
                startActivity(new Intent(SearchGoodsResultActivity.this, ShopHomeActivity.class).putExtra("shopId", shopId).
                        putExtra("shopName", shopList.get(pos).getShopName()).putExtra("shopIcon", shopList.get(pos).getShopUrl()));
            }


        });
    }

    private void initData() {
        mTvSearchItem.setText(searchText);
        // The progress indicator opened here is closed by onRequestComplete or onRequestError.
        showProgress();
        if (searchType == 2) {
            present.searchShopByKeywords(searchText);
        } else {
            Double[] latlng = HostConfig.getLatlng();
            if (searchType == 0) {
                present.goodsWholeCity(searchText, currentPage, latlng);
                // Only the whole-city search pages its results; the shop and recommendation
                // searches set no load-more listener.
                mRvSearchGoodsResult.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        //进行分页
                        // The next page is requested without advancing the counter. updateSearchGoods
                        // then sets it to the page number the server reports.
                        present.goodsWholeCity(searchText, currentPage + 1, latlng);
                    }
                });
            } else {
                present.toQueryRecommend(searchText, shopId);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_home_search_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Posts a clearEt MessageEvent on EventBus, then finishes this screen.
            case R.id.ll_home_search_goods:
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMassage("clearEt");
                EventBus.getDefault().post(messageEvent);
                finish();
                break;
        }
    }

    @Override
    public void updateSearchGoods(SearchGoods searchGoods) {
        if (searchGoods.getResult() != null && searchGoods.getResult().equalsIgnoreCase("ok")) {
            resultRecyclerViewAdapter.setData(searchGoods.getList());
            // For example, with a pageCount of 3, the first reply reports page 1, so currentPage
            // becomes 1 and load-more asks for 2. The reply for page 2 sets currentPage to 2, and
            // the next load-more asks for 3. The reply for page 3 is not below 3, so the empty
            // listener below replaces the paging one.
            if (searchGoods.getPageInfo() != null && searchGoods.getPageInfo().getCurrentPage() < searchGoods.getPageInfo().getPageCount()) {
                currentPage = searchGoods.getPageInfo().getCurrentPage();
            } else {
                // no more pages: stop further load-more requests
                mRvSearchGoodsResult.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {

                    }
                });
            }
        } else {
            // Any result other than ok, including null, shows a hint to try another keyword.
            showMsg("没有数据,换个关键字继续搜索");
        }
    }

    @Override
    public void updateSearchShop(ShopCollection shopCollection) {
        shopCollectionAdaper.clear();
        shopCollectionAdaper.setData(shopCollection.getData().getResult().getShopList(), this);
    }

    @Override
    public void updateHotSearch(HotSearchRecord hotSearchRecord) {

    }

    @Override
    public void onRequestSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onRequestError(Throwable throwable) {
        // The progress indicator is closed, but the user sees no message on failure.
        throwable.printStackTrace();
        closeProgress();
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
        // Undoes the attachView and EventBus registration done in onCreate.
        present.disAttachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent messageEvent) {
        // Finishes only on closeMain, compared without regard to letter case; other messages, such
        // as clearEt, are ignored here.
        if (messageEvent.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
    }
}
