/*
 * Shows one shop's storefront: a header with the shop's name, icon, background and collect
 * (favourite) star, and two horizontal strips of featured goods. Below them is a goods list that
 * can be filtered by first- and second-level category or switched by tabs. Shop parameters come
 * from a deep-link URI or intent extras, and an empty shopId skips all loading. Paged listings go
 * through ShopHomePresent, whose results return via the ShopHomeView callbacks. Each listing mode
 * installs its own load-more listener, and all of them share the `current` page counter. The
 * featured strips, the cart add, the collect call and the WeChat mini-program share make their own
 * requests outside the presenter.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.config.HostConfig;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.RecomenndGoodsBean;
import com.fendator.huiminyougou.dto.StoreIndex;
import com.fendator.huiminyougou.service.GoodsRequestService;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.SearchGoodsActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.shopDetail.ShopDetailActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;
import com.fendator.huiminyougou.utils.ImageUtils;
import com.fendator.huiminyougou.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the ShopHomeView for ShopHomePresent: it is attached in onCreate and detached in
 * onDestroy, so presenter callbacks land here only while the activity is alive.
 */
public class ShopHomeActivity extends BaseUIActivity implements ShopHomeView {

    @BindView(R.id.iv_family_area_back)
    ImageView ivFamilyAreaBack;
    @BindView(R.id.tv_family_area_search)
    TextView tvFamilyAreaSearch;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_shop_fbg)
    ImageView ivShopFbg;
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_shop_home_name)
    TextView tvShopHomeName;
    @BindView(R.id.bt_shop_category)
    TextView mBtShopCategory;
    @BindView(R.id.bt_shop_recommed)
    TextView mBtShopShare;
    @BindView(R.id.rv_shop_home_category)
    RecyclerView mRvShopHomeCategory;
    @BindView(R.id.rv_shop_home_grade)
    RecyclerView mRvShopHomeGrade;
    @BindView(R.id.rv_shop_home_goods)
    LoadMoreRecyclerView mRvShopHomeGoods;
    @BindView(R.id.bt_shop_forward)
    TextView mBtShopForward;
    /**
     * Presenter for the shop index, category, second-level category and tab listings; every paged
     * result comes back through the update* methods below.
     */
    private ShopHomePresent present;
    private ShopHomeGradeRecyclerViewAdapter gradeRecyclerViewAdapter;
    private ShopHomeGoodsRecyclerViewAdapter goodsRecyclerViewAdapter;
    private ShopHomeCategoryRecyclerViewAdapter categoryAdapter;
    /**
     * Page counter shared by every listing mode. Category clicks reset it to 1 and tab switches
     * reset it to 0, load-more listeners advance it, and the update* callbacks may overwrite it
     * with the server's currentPage.
     */
    private int current = 1;
    private ShopCartRequestService mCarRequestService;
    /**
     * Shop identity taken from the launch intent; shopId is sent with every request and with the
     * share path, and an empty shopId suppresses all loading.
     */
    private String shopId;
    private String shopName;
    private String shopIcon;
    private GoodsRequestService mGoodsRequestService;
    /**
     * Not a plain "is collected" flag: selectPentagram draws the icon from it and then inverts it,
     * so after each draw it holds the state the next toggle will show.
     */
    private boolean isCollection = false;
    /**
     * Stays null when no user is logged in; that null is still passed to getShopIndex.
     */
    private String userId;

    @BindView(R.id.iv_collection_goods)
    ImageView ivCollectionGoods;
    @BindView(R.id.tv_shop_collect_num)
    TextView tvShopCollectNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_widget);
        // The presenter must exist and be attached before initData, which issues the first
        // getShopIndex request.
        present = new ShopHomePresent();
        mCarRequestService = createRequestService(ShopCartRequestService.class);
        present.attachView(this);
        // An ACTION_VIEW launch reads shopId, shopName and shopIcon from the URI query string, and
        // any other launch reads intent extras with the same keys. If the URI is null, all three
        // stay null.
        Intent intent = getIntent();
        // 通过链接打开时从 uri 取参数
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                shopId = uri.getQueryParameter("shopId");
                shopName = uri.getQueryParameter("shopName");
                shopIcon = uri.getQueryParameter("shopIcon");
            }
        } else {
            shopId = getIntent().getStringExtra("shopId");
            shopName = getIntent().getStringExtra("shopName");
            shopIcon = getIntent().getStringExtra("shopIcon");
        }
        // Registers for EventBus so closeThis can finish this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mGoodsRequestService = createRequestService(GoodsRequestService.class);
        // Views must be bound before initView and the callbacks touch them, otherwise every
        // @BindView field is still null.
        ButterKnife.bind(this);
        hiddenTitle();
        // Order matters: initView creates the adapters, initEvent attaches listeners to them, and
        // initData may change the star icon and starts the first page request.
        initView();
        initData();
        initEvent();
        // The two featured-goods strips load only for a known shop; their callbacks use adapters
        // that initView has already created.
        if (!TextUtils.isEmpty(shopId)) {
            getrecommnd();
            getspecial();
        }
    }


    /**
     * Wires the click handlers. Category and second-level clicks restart paging and replace the
     * load-more listener so later pages stay on the tapped category. Goods clicks open the detail
     * screen, and the add-to-cart button posts a single item.
     */
    private void initEvent() {
        categoryAdapter.setOnItemClickListener(new ShopHomeCategoryRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, final StoreIndex.ResultBean.CategoryOneListBean gradeOneBean) {
                // Clears the old goods before page 1 of the new first-level category arrives, and
                // resets the second-level focus and scroll to the top.
                goodsRecyclerViewAdapter.clearList();
                //请求的页数
                current = 1;
                present.getGoodsAndCat2ByCat1Id(gradeOneBean.getId(), shopId, current);
                gradeRecyclerViewAdapter.setFocusPosition(0);
                mRvShopHomeGoods.scrollToPosition(0);
                //设置加载更多
                mRvShopHomeGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The listener captures the tapped category bean, so each load-more asks
                        // for the next page of that same category (1, then 2, 3, ...).
                        current++;
                        present.getGoodsAndCat2ByCat1Id(gradeOneBean.getId(), shopId, current);
                    }
                });
            }
        });


        // The second-level category click works like the first-level one but calls
        // getGoodsByCat2Id, which fills only the goods list through updateShopCat2Id.
        gradeRecyclerViewAdapter.setOnItemClickListener(new ShopHomeGradeRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, final StoreIndex.ResultBean.CategoryTwoListBean gradeTwoListBean) {
                goodsRecyclerViewAdapter.clearList();
                current = 1;
                present.getGoodsByCat2Id(gradeTwoListBean.getId(), shopId, current);
                mRvShopHomeGoods.scrollToPosition(0);
                //设置一个加载更多的
                mRvShopHomeGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Pre-increments the shared counter, so the first load-more after a click
                        // requests page 2.
                        current++;
                        present.getGoodsByCat2Id(gradeTwoListBean.getId(), shopId, current);
                    }
                });
            }
        });
        // Tapping a goods row opens GoodsDetailActivity with that goods id.
        goodsRecyclerViewAdapter.setOnItemClickListener(new ShopHomeGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String goodsId) {
                startActivity(new Intent(ShopHomeActivity.this, GoodsDetailActivity.class).putExtra("goodsId", goodsId));
            }
        });
        // The add-to-cart button adds quantity 1 for the logged-in user; without a user it only
        // shows a login prompt and sends nothing.
        goodsRecyclerViewAdapter.setOnGoodsNumChangedListener(new ShopHomeGoodsRecyclerViewAdapter.OnGoodsNumChangedListener() {
            @Override
            public void onAddShopCar(String goodsId) {
                //判断用户是否登陆
                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = currentUser.getUserId();
                // Runs the request on the IO scheduler and delivers the result on the main thread
                // so toasts can be shown. The disposable goes into the shared composite.
                mCarRequestService
                        .cartAddCartItemMO(userId, goodsId, 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JustResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(JustResult justResult) {
                                try {
                                    // Only a result string equal to "ok" (any case) counts as
                                    // success; a null result or any other value shows the re-login
                                    // toast.
                                    if (justResult.getResult() != null && justResult.getResult().equalsIgnoreCase("ok")) {
                                        showToast("已加入购物车");
                                    } else {
                                        showToast("失败请重新登录");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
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
        // Both featured strips open the goods detail screen for the tapped item, just like rows of
        // the main goods list.
        shopRecommendAdapter.setShopRecommendOnClick(new ShopRecommendAdapter.ShopRecommendOnClick() {
            @Override
            public void recommendImgClick(View view, int position, String goodsId) {
                startActivity(new Intent(ShopHomeActivity.this, GoodsDetailActivity.class).putExtra("goodsId", goodsId));
            }
        });
        shopSpecialAdapter.setShopRecommendOnClick(new ShopSpecialAdapter.ShopRecommendOnClick() {
            @Override
            public void recommendImgClick(View view, int position, String goodsId) {
                startActivity(new Intent(ShopHomeActivity.this, GoodsDetailActivity.class).putExtra("goodsId", goodsId));
            }
        });

    }

    /**
     * recList is filled only from the first updateShopIndex result and kept afterwards; bannerList
     * is not assigned here.
     */
    private List<StoreIndex.ResultBean.RecListBean> recList;
    private List<StoreIndex.ResultBean.BannerListBean> bannerList;

    /**
     * Fetches the first featured strip. It posts shopId with recommend "3" to the
     * grade/param/recommend endpoint through a fresh OkHttpClient, outside the presenter.
     */
    private void getrecommnd() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("shopId", shopId);//键值对
        formBody.add("recommend", "3");
        // The URL is the configured domain plus a fixed path, and the same endpoint serves
        // getspecial with a different recommend value.
        Request request = new Request.Builder().url(HostConfig.getDomain() + "grade/param/recommend").post(formBody.build()).build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the call off the main thread, so the callback cannot touch views directly.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // response.body().string() reads and closes the body, so only the failure branch
                // needs an explicit close.
                if (response.isSuccessful()) {
                    // Gson parsing happens on the OkHttp thread; only the view updates are posted
                    // to the UI thread.
                    final RecomenndGoodsBean bean = new Gson().fromJson(response.body().string(), RecomenndGoodsBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty goods list hides the strip's header image imgTg, and the
                            // adapter still receives the empty list.
                            if (bean.getData().getGoodsList().size() == 0) {
                                imgTg.setVisibility(View.GONE);
                            }
                            shopRecommendAdapter.setData(bean.getData().getGoodsList());
                        }
                    });

                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Adapters for the two horizontal featured strips: recommend "3" goes to rvShophomeGb and
     * recommend "8" goes to rvShophomeTj.
     */
    private ShopRecommendAdapter shopRecommendAdapter;
    private ShopSpecialAdapter shopSpecialAdapter;
    @BindView(R.id.rv_shophome_gb)
    RecyclerView rvShophomeGb;
    @BindView(R.id.img_tg)
    ImageView imgTg;

    /**
     * Same request as getrecommnd with recommend "8", filling the second strip and hiding imgTj
     * when it comes back empty.
     */
    private void getspecial() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("shopId", shopId);//键值对
        formBody.add("recommend", "8");
        Request request = new Request.Builder().url(HostConfig.getDomain() + "grade/param/recommend").post(formBody.build()).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // No else branch here, so an unsuccessful response is not explicitly closed in
                // this method.
                if (response.isSuccessful()) {
                    final RecomenndGoodsBean groupResultBean = new Gson().fromJson(response.body().string(), RecomenndGoodsBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (groupResultBean.getData().getGoodsList().size() == 0) {
                                imgTj.setVisibility(View.GONE);
                            }
                            shopSpecialAdapter.setData(groupResultBean.getData().getGoodsList());

                        }
                    });

                }
            }
        });
    }

    /**
     * Detaches the presenter and unregisters EventBus so late results and close events no longer
     * reach this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        present.disAttachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the default "category" listing. With a logged-in user it remembers userId for the
     * index request. Without one it forces the empty star icon before the first page is requested.
     */
    private void initData() {
        if (!TextUtils.isEmpty(shopId)) {
            //判断用户是否登陆
            UserEntity userEntity = UserService.getCurrentUser();
            if (userEntity != null) {
                userId = userEntity.getUserId();

            } else {
                // Setting false and then drawing shows the uncollected icon and leaves
                // isCollection true, ready for the next toggle.
                isCollection = false;
                selectPentagram();
            }
            // current is 1 here, so the first index request asks for page 1.
            present.getShopIndex(shopId, current, userId);
            //设置一个加载更多的
            mRvShopHomeGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Each scroll to the end asks for the next index page; updateShopIndex may
                    // replace this listener with a no-op once the last page arrives.
                    current++;
                    present.getShopIndex(shopId, current,userId);
                }
            });
        }
    }

    /**
     * Starts in the "category" tab: its button is disabled to mark it selected, while the other
     * three stay enabled and all three lists are visible.
     */
    private void initView() {
        mBtShopCategory.setEnabled(false);
        mBtShopShare.setEnabled(true);
        mBtShopForward.setEnabled(true);
        mBtShopSpecial.setEnabled(true);
        mRvShopHomeCategory.setVisibility(View.VISIBLE);
        mRvShopHomeGrade.setVisibility(View.VISIBLE);
        mRvShopHomeGoods.setVisibility(View.VISIBLE);

        // 横向排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Both featured strips scroll horizontally; their adapters are kept in fields so the
        // network callbacks can fill them.
        rvShophomeGb.setLayoutManager(layoutManager);
        shopRecommendAdapter = new ShopRecommendAdapter();
        rvShophomeGb.setAdapter(shopRecommendAdapter);
        // 横向排列
        rvShophomeTj.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shopSpecialAdapter = new ShopSpecialAdapter();
        rvShophomeTj.setAdapter(shopSpecialAdapter);
        //第一级分类
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The first-level categories scroll vertically, the second-level categories horizontally,
        // and the goods list vertically with load-more support.
        mRvShopHomeCategory.setLayoutManager(manager1);
        categoryAdapter = new ShopHomeCategoryRecyclerViewAdapter();
        mRvShopHomeCategory.setAdapter(categoryAdapter);
        //第二级分类
        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvShopHomeGrade.setLayoutManager(manager2);
        gradeRecyclerViewAdapter = new ShopHomeGradeRecyclerViewAdapter();
        mRvShopHomeGrade.setAdapter(gradeRecyclerViewAdapter);
        //显示商品信息
        LinearLayoutManager manager3 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvShopHomeGoods.setLayoutManager(manager3);
        goodsRecyclerViewAdapter = new ShopHomeGoodsRecyclerViewAdapter();
        mRvShopHomeGoods.setAdapter(goodsRecyclerViewAdapter);


    }

    /**
     * Receives a shop index page. It sets the star only when isCollected is non-null (1 means
     * collected). It also stores the shop image URL for sharing, fills the header, and hands the
     * category and goods lists to the adapters.
     */
    @Override
    public void updateShopIndex(StoreIndex storeIndex) {
        // With isCollected 1 the flag is set true and drawn, so the filled icon shows and the flag
        // flips to false, making the next successful collect call show the empty icon.
        if (storeIndex.getData().getResult().getIsCollected() != null) {
            if (storeIndex.getData().getResult().getIsCollected() == 1) {
                isCollection = true;
                selectPentagram();
            } else {
                isCollection = false;
                selectPentagram();
            }
        }
        if (recList == null) {
            recList = storeIndex.getData().getResult().getRecList();
            List<StoreIndex.ResultBean.RecListBean> results = recList;
        }
        // imgurl is set only here, so sharing before this result arrives has no image URL to
        // download.
        if (storeIndex.getData().getResult().getShopInfo() != null) {
            imgurl = storeIndex.getData().getResult().getShopInfo().getImgUrl();
            // Shows the shop username with a trailing ">" as a hint that the name opens
            // ShopDetailActivity.
            tvShopHomeName.setText(storeIndex.getData().getResult().getShopInfo().getUsername() + ">");
            ImageUtils.load(ivShopIcon, storeIndex.getData().getResult().getShopInfo().getImgUrl());
        }
        if (storeIndex.getData().getResult().getIndexBgImg() != null) {
            ImageUtils.load(ivShopFbg, storeIndex.getData().getResult().getIndexBgImg());
        }
        // All three adapters take their lists from the same response, so each index page also
        // refreshes the category and second-level lists.
        categoryAdapter.setData(storeIndex.getData().getResult().getCategoryOneList());
        gradeRecyclerViewAdapter.setData(storeIndex.getData().getResult().getCategoryTwoList());
        goodsRecyclerViewAdapter.setData(storeIndex.getData().getResult().getGoodsList());
        // Paging rule: if the server page is before the last one, current follows it so the next
        // load-more asks for current + 1. For example, currentPage 2 of pageCount 3 gives current
        // = 2 and the next request is page 3. On the last page the load-more listener becomes a
        // no-op, and it stays that way until a category or tab click installs a new listener.
        if (storeIndex.getData().getResult() != null && storeIndex.getData().getResult().getPageInfo() != null &&
                storeIndex.getData().getResult().getPageInfo().getCurrentPage() < storeIndex.getData().getResult().getPageInfo().getPageCount()) {
            current = storeIndex.getData().getResult().getPageInfo().getCurrentPage();
        } else {
            mRvShopHomeGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    return;
                }
            });
        }

    }


    /**
     * Result of a first-level category click: it refreshes the second-level list and goods and
     * applies the same paging rule as updateShopIndex. A missing data or result object is ignored
     * without touching the UI.
     */
    @Override
    public void updateShopGrade(StoreIndex storeIndex) {
        if (storeIndex.getData() == null || storeIndex.getData().getResult() == null) {
            return;
        }
        gradeRecyclerViewAdapter.setData(storeIndex.getData().getResult().getCategoryTwoList());
        goodsRecyclerViewAdapter.setData(storeIndex.getData().getResult().getGoodsList());
        // A null pageInfo also takes the else branch and disables load-more.
        if (storeIndex.getData().getResult().getPageInfo() != null && storeIndex.getData().getResult().getPageInfo().getCurrentPage() < storeIndex.getData().getResult().getPageInfo().getPageCount()) {
            current = storeIndex.getData().getResult().getPageInfo().getCurrentPage();
        } else {
            mRvShopHomeGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    return;
                }
            });
        }
    }

    /**
     * Result of a second-level category click: only the goods list changes, and the categories
     * stay as they were.
     */
    @Override
    public void updateShopCat2Id(StoreIndex storeIndex) {
        if (storeIndex.getData() == null || storeIndex.getData().getResult() == null) {
            return;
        }
        // Same paging rule: page 1 of 4 sets current to 1 and the next load-more asks for page 2,
        // while page 4 of 4 turns load-more into a no-op.
        goodsRecyclerViewAdapter.setData(storeIndex.getData().getResult().getGoodsList());
        if (storeIndex.getData().getResult().getPageInfo() != null && storeIndex.getData().getResult().getPageInfo().getCurrentPage() < storeIndex.getData().getResult().getPageInfo().getPageCount()) {
            current = storeIndex.getData().getResult().getPageInfo().getCurrentPage();
        } else {
            mRvShopHomeGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    return;
                }
            });
        }
    }

    /**
     * Every presenter request shows the progress indicator on subscribe and hides it on error or
     * completion; the disposable joins the activity's composite.
     */
    @Override
    public void onRequestSubscribe(Disposable d) {
        showProgress();
        mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable e) {
        e.printStackTrace();
        closeProgress();
    }

    @Override
    public void onRequestComplete() {
        closeProgress();
    }

    @Override
    public void showMsg(String s) {
        showToast(s);
    }

    @Override
    public void updateGroupby(StoreIndex storeIndex) {

    }

    @Override
    public void updatespecial(StoreIndex storeIndex) {

    }
    @BindView(R.id.rv_shophome_tj)
    RecyclerView rvShophomeTj;
    @BindView(R.id.img_tj)
    ImageView imgTj;
    @BindView(R.id.bt_shop_chaozhi)
    TextView mBtShopSpecial;
    @BindView(R.id.ft_shop_car)
    FloatingActionButton ftShopCar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    private NestedScrollView scrollView;

    private int btStatus = 0;

    /**
     * A single handler for the header buttons, the four tab buttons, the cart button and the
     * collect star. The tab buttons go through selectEnable.
     */
    @OnClick({R.id.bt_shop_chaozhi, R.id.ft_shop_car, R.id.iv_collection_goods, R.id.bt_shop_category, R.id.bt_shop_forward, R.id.bt_shop_recommed, R.id.iv_share, R.id.iv_family_area_back, R.id.tv_shop_home_name, R.id.tv_family_area_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_family_area_back:
                finish();
                break;
            case R.id.tv_shop_home_name:
                startActivity(new Intent(this, ShopDetailActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.tv_family_area_search:
                startActivity(new Intent(this, SearchGoodsActivity.class).putExtra("searchType", 1).putExtra("shopId", shopId));
                break;
            case R.id.iv_share:
                // The image download runs on a background thread because Android does not allow
                // network I/O on the main thread; the share itself is posted back to the UI
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the download fails or does not decode, getBitmap returns null or
                            // throws, and in both cases no share is sent.
                            final Bitmap loaded = getBitmap(imgurl);
                            //图片加载出来后再分享
                            if (loaded != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Keeps the downloaded image in the bitmap field before
                                        // sharing; showShare may recycle it.
                                        bitmap = loaded;
                                        showShare(shopId,shopName,imgurl,bitmap);
                                    }
                                });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.bt_shop_category:
                selectEnable(R.id.bt_shop_category);
                break;
            case R.id.bt_shop_recommed:
                selectEnable(R.id.bt_shop_recommed);
                break;
            case R.id.bt_shop_forward:
                selectEnable(R.id.bt_shop_forward);
                break;
            case R.id.bt_shop_chaozhi:
                selectEnable(R.id.bt_shop_chaozhi);
                break;
            case R.id.ft_shop_car:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
            case R.id.iv_collection_goods:
                collectionGoods();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a collect request for this shop with the logged-in user and type 1. Login is required,
     * and a missing user only gets a prompt.
     */
    private void collectionGoods() {
        //判断用户是否登陆
        UserEntity currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            showToast("用户尚未登录，请登录");
            return;
        }
        String userId = currentUser.getUserId();
        // The response runs on the main thread because onNext updates the star icon and shows
        // toasts.
        mGoodsRequestService.collect(shopId, userId, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasePojo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BasePojo basePojo) {
                        // A msg of "ok" (any case) toggles the star through selectPentagram. Code
                        // 4002 shows a toast asking the user to log in again, and any other reply
                        // shows the server's msg.
                        if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                            selectPentagram();
                        } else if (basePojo.getCode() == 4002) {
                            Toast.makeText(ShopHomeActivity.this, "登录信息过期,请重新登陆", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ShopHomeActivity.this, basePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows the throwable's own message as a toast.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Draws the star from isCollection and then inverts the flag. Two calls in a row therefore
     * alternate the icon, and every successful collect response flips the displayed state.
     */
    private void selectPentagram() {
        if (isCollection) {
            ivCollectionGoods.setImageResource(R.drawable.shop_home_coll_ok);
        } else {
            ivCollectionGoods.setImageResource(R.drawable.shop_home_coll);
        }
        isCollection = !isCollection;
    }

    /**
     * Delivered on the main thread: a MessageEvent whose text is "closeMain" (any case) finishes
     * this screen along with any other subscriber doing the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent messageEvent) {
        if (messageEvent.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
    }

    Bitmap bitmap;
    private String imgurl;

    private void showShare(String shopId,String shopName,String imgurl,Bitmap bitmap) {
        //获取appid
        IWXAPI api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
        // Builds a mini-program share: the page path carries the shopId so the receiving page
        // opens this shop, and the title and description are fixed text.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "pages/shopindex/shopindex?shopId=" + shopId;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "我在示例商城发现一家好店";                    // 小程序消息title
        msg.description = "this is miniProgram's description";               // 小程序消息desc
        // createScaledBitmap can return the source itself when no scaling is needed, so the source
        // is recycled only when a new 200x200 thumbnail was created.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        if (thumb != bitmap) {
            bitmap.recycle();
        }
        // The thumbnail is converted to bytes for the message cover.
        msg.thumbData = Util.bmpToByteArray(thumb, true);  // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        // WXSceneSession sends the share into a chat session rather than to the timeline or
        // favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        api.sendReq(req);
    }

    //获取网络图片
    public static Bitmap getBitmap(String img_url) throws IOException {
        // Downloads an image synchronously and must run off the main thread. It returns null for
        // any response code other than 200 or when BitmapFactory cannot decode the stream.
        URL url = new URL(img_url);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // Connection attempts give up after 5000 ms with an IOException, which the share
            // thread catches.
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            // Streams are closed and the connection is disconnected in the finally blocks, whether
            // decoding succeeds or throws.
            if (connection.getResponseCode() == 200) {// getResponseCode()方法返回的是HTTP的响应码,成功为200
                InputStream in = connection.getInputStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);// 通过BitmapFactory解析流
                    return bitmap;// 返回一个bitmap对象
                } finally {
                    in.close();
                }
            }
            return null;
        } finally {
            connection.disconnect();
        }

    }

    /**
     * Switches the listing tab. Each case resets current to 0, clears the goods list, disables
     * only the chosen button so it reads as selected, and shows or hides the category lists.
     */
    private void selectEnable(int id) {
        switch (id) {
            case R.id.bt_shop_category:
                // The "category" tab reloads the shop index from page 0 and then asks for 1, 2,
                // ... via ++current. updateShopIndex may reset current from the server's pageInfo.
                current = 0;
                goodsRecyclerViewAdapter.clearList();
                mBtShopCategory.setEnabled(false);
                mBtShopShare.setEnabled(true);
                mBtShopForward.setEnabled(true);
                mBtShopSpecial.setEnabled(true);
                mRvShopHomeCategory.setVisibility(View.VISIBLE);
                mRvShopHomeGrade.setVisibility(View.VISIBLE);
                mRvShopHomeGoods.setVisibility(View.VISIBLE);
                present.getShopIndex(shopId,current,userId);
                // This replaces any category-specific or no-op listener installed earlier, so
                // paging resumes even after the last page was reached in another mode.
                mRvShopHomeGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        present.getShopIndex(shopId, ++current, userId);
                    }
                });
                break;
            case R.id.bt_shop_recommed:
                // The recommend tab hides both category lists and pages queryShopByRecommend with
                // type 1: page 0 first, then 1, 2, ... on each load-more.
                current = 0;
                goodsRecyclerViewAdapter.clearList();
                mBtShopCategory.setEnabled(true);
                mBtShopShare.setEnabled(false);
                mBtShopForward.setEnabled(true);
                mBtShopSpecial.setEnabled(true);
                mRvShopHomeCategory.setVisibility(View.GONE);
                mRvShopHomeGrade.setVisibility(View.GONE);
                mRvShopHomeGoods.setVisibility(View.VISIBLE);
                // Its results arrive through a ShopHomeView callback that this class does not
                // show, so those replies do not reset current from pageInfo.
                present.queryShopByRecommend(shopId, current, 1);
                mRvShopHomeGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        present.queryShopByRecommend(shopId, ++current, 1);
                    }
                });
                break;
            case R.id.bt_shop_forward:
                // The forward tab only changes button states and visibility. It sends no request
                // and installs no listener, so the previous load-more listener remains on the
                // cleared list.
                current = 0;
                goodsRecyclerViewAdapter.clearList();
                mBtShopCategory.setEnabled(true);
                mBtShopShare.setEnabled(true);
                mBtShopForward.setEnabled(false);
                mBtShopSpecial.setEnabled(true);
                mRvShopHomeCategory.setVisibility(View.GONE);
                mRvShopHomeGrade.setVisibility(View.GONE);
                mRvShopHomeGoods.setVisibility(View.VISIBLE);
                // The "chaozhi" tab (bt_shop_chaozhi) mirrors the recommend tab but passes type 6
                // to queryShopByRecommend for the first page and each load-more.
                break;
            case R.id.bt_shop_chaozhi:
                current = 0;
                goodsRecyclerViewAdapter.clearList();
                mBtShopCategory.setEnabled(true);
                mBtShopShare.setEnabled(true);
                mBtShopForward.setEnabled(true);
                mBtShopSpecial.setEnabled(false);
                mRvShopHomeCategory.setVisibility(View.GONE);
                mRvShopHomeGrade.setVisibility(View.GONE);
                mRvShopHomeGoods.setVisibility(View.VISIBLE);
                present.queryShopByRecommend(shopId, current, 6);
                mRvShopHomeGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        present.queryShopByRecommend(shopId, ++current, 6);
                    }
                });
                break;
            default:
                break;
        }
    }

}
