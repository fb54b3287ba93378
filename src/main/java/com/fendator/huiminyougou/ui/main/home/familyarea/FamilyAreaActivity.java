/*
 * Runs a family-area shopping screen with three linked lists: a vertical list of first-level
 * categories, a horizontal strip of second-level categories and a two-column goods grid that loads
 * more items as it scrolls. requestFamilyIndex fills the first screen, requestGrade reloads for a
 * chosen first-level category and requestGoods reloads for a chosen second-level one. Each pick
 * swaps the goods grid's load-more listener, so scrolling keeps paging whichever source was chosen
 * last. All three share curryPage as the page counter and cart1Id as the current first-level id,
 * which requestGoods sends along. The screen registers on EventBus in onCreate, unregisters in
 * onDestroy, and closes itself on a "closeMain" message.
 */
package com.fendator.huiminyougou.ui.main.home.familyarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.config.BaseHttpObserver;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.AdeverBannerList;
import com.fendator.huiminyougou.dto.FamilyIndex;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.FamilyRequestService;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.SearchGoodsActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;
import com.fendator.huiminyougou.utils.ImageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyAreaActivity extends BaseUIActivity {
    @BindView(R.id.iv_family_area_back)
    ImageView mIvFamilyAreaBack;
    @BindView(R.id.tv_family_area_search)
    TextView mTvFamilyAreaSearch;
    @BindView(R.id.rv_family_area_category)
    RecyclerView mRvFamilyAreaCategory;
    @BindView(R.id.rv_family_area_grade)
    RecyclerView mRvFamilyAreaGrade;
    @BindView(R.id.rv_family_area_goods)
    LoadMoreRecyclerView mRvFamilyAreaGoods;
    @BindView(R.id.ft_shop_car)
    FloatingActionButton mFtShopCar;
    @BindView(R.id.rl_family_bg)
    ImageView mRlFamilyBg;

    private FamilyRequestService mFamilyRequestService;
    private ShopCartRequestService mCarRequestService;
    private FamilyAreaCategoryRecyclerViewAdapter mCategoryRecyclerViewAdapter;
    private FamilyAreaGradeRecyclerViewAdapter mGradeRecyclerViewAdapter;
    private FamilyAreaGoodsRecyclerViewAdapter mGoodsRecyclerViewAdapter;
    /**
     * Page counter shared by all three loaders: it starts at 1, is reset to 1 on each category
     * tap, is bumped by the load-more listeners and is stepped back by one when a request fails.
     */
    private int curryPage = 1;
    /**
     * First-level category id sent with second-level goods requests; it is set by a category tap
     * or a name match, or defaults to the first category after an index load while it is still
     * empty.
     */
    private String cart1Id;
    /**
     * First banner from the index response; once set, later pages never replace it, so the
     * background image and its tap target stay fixed.
     */
    private AdeverBannerList adeverBanner;
    /**
     * id and name come from the launching Intent; name picks which first-level category to open
     * after the index loads, and id is the one requested for it.
     */
    private String id;
    private String name;
    private String typeid;
    private int pos = 0;

    /**
     * Binds views, reads the extras, registers for events and builds the three adapters with their
     * click handlers, then starts the first index load with a listener that pages the index.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_area);
        ButterKnife.bind(this);

        hiddenTitle();
        Intent mIntent = getIntent();
        id = mIntent.getStringExtra("id");
        name = mIntent.getStringExtra("name");
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mFamilyRequestService = createRequestService(FamilyRequestService.class);
        mCarRequestService = createRequestService(ShopCartRequestService.class);
        mCategoryRecyclerViewAdapter = new FamilyAreaCategoryRecyclerViewAdapter();
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        mlayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvFamilyAreaCategory.setLayoutManager(mlayoutManager);
        mRvFamilyAreaCategory.setAdapter(mCategoryRecyclerViewAdapter);
        mCategoryRecyclerViewAdapter.setOnItemClickListener(new FamilyAreaCategoryRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, FamilyIndex.ResultBean.GradeOneListBean gradeOneBean) {
                // Resetting the page and clearing the goods before the request makes this category
                // start from an empty grid at page 1; the second-level strip's focus also goes
                // back to its first item.
                curryPage = 1;
                mGoodsRecyclerViewAdapter.clear();
                requestGrade(gradeOneBean.getId(), curryPage);
                mGradeRecyclerViewAdapter.setFocusPosition(0);
                cart1Id = gradeOneBean.getId();
                mRvFamilyAreaGoods.scrollToPosition(0);
                // Replaces whatever load-more listener was active, so later scrolls fetch pages 2,
                // 3 and so on of this category, using the bean captured here.
                mRvFamilyAreaGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        curryPage++;
                        requestGrade(gradeOneBean.getId(), curryPage);
                    }
                });
            }
        });
        mGradeRecyclerViewAdapter = new FamilyAreaGradeRecyclerViewAdapter();
        LinearLayoutManager mGradelayoutManager = new LinearLayoutManager(this);
        mGradelayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mRvFamilyAreaGrade.setLayoutManager(mGradelayoutManager);
        mRvFamilyAreaGrade.setAdapter(mGradeRecyclerViewAdapter);
        mGradeRecyclerViewAdapter.setOnItemClickListener(new FamilyAreaGradeRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, FamilyIndex.ResultBean.GradeTwoListBean gradeTwoListBean) {
                // A second-level tap restarts the goods at page 1 for that subcategory, sent with
                // the current cart1Id as its parent.
                curryPage = 1;
                mGoodsRecyclerViewAdapter.clear();
                requestGoods(gradeTwoListBean.getId(), curryPage, cart1Id);
                mRvFamilyAreaGoods.scrollToPosition(0);
                mRvFamilyAreaGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        curryPage++;
                        requestGoods(gradeTwoListBean.getId(), curryPage, cart1Id);
                    }
                });
            }
        });
        mGoodsRecyclerViewAdapter = new FamilyAreaGoodsRecyclerViewAdapter();
        // Two columns, so goods are laid out in pairs per row.
        GridLayoutManager mGoodslayoutManager = new GridLayoutManager(this, 2);
        mGoodslayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvFamilyAreaGoods.setLayoutManager(mGoodslayoutManager);
        mRvFamilyAreaGoods.setAdapter(mGoodsRecyclerViewAdapter);
        mGoodsRecyclerViewAdapter.setOnItemClickListener(new FamilyAreaGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, FamilyIndex.ResultBean.GoodsListBean bean) {
                startActivity(new Intent(FamilyAreaActivity.this, GoodsDetailActivity.class)
                        .putExtra("goodsId", bean.getGoodsId()));
            }
        });
        mGoodsRecyclerViewAdapter.setOnItemShopCarClickListener(new FamilyAreaGoodsRecyclerViewAdapter.OnItemShopCarClickListener() {
            @Override
            public void onClick(View view, int position, FamilyIndex.ResultBean.GoodsListBean bean) {
                UserEntity user = UserService.getCurrentUser();
                // Without a logged-in user no request is sent, and the toast asks the user to log
                // in.
                if (user == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String UserId = user.getUserId();
                // Adds one unit of the goods to this user's cart, with the request on an IO thread
                // and the reply handled on the main thread.
                mCarRequestService.cartAddCartItemMO(UserId, bean.getGoodsId(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JustResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the shared mCompositeDisposable alongside every other request
                        // this screen makes.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JustResult justResult) {
                        // Only a non-null result equal to "ok", ignoring case, counts as success;
                        // any other reply shows a toast asking the user to log in again.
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
        // Initial load; its listener pages the index until a response reports the last page or a
        // category name match takes over.
        requestFamilyIndex(curryPage);
        mRvFamilyAreaGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                curryPage++;
                requestFamilyIndex(curryPage);
            }
        });
    }

    /**
     * One handler for the back image, the search text and the cart button, chosen by view id;
     * search opens with searchType 0.
     */
    @OnClick({R.id.iv_family_area_back, R.id.tv_family_area_search, R.id.ft_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_family_area_back:
                onBackPressed();
                break;
            case R.id.tv_family_area_search:
                startActivity(new Intent(this, SearchGoodsActivity.class).putExtra("searchType", 0));
                break;
            case R.id.ft_shop_car:
                startActivity(new Intent(this, ShopCarActivity.class));

                break;
        }
    }

    /**
     * Loads one page of the family index: banner images, first- and second-level categories and
     * goods. On failure the page counter is stepped back, so the next scroll retries the same
     * page.
     */
    private void requestFamilyIndex(int page) {
        showProgress();
        mFamilyRequestService.familyIndex(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<FamilyIndex>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String msg, FamilyIndex familyIndexHttpResult) {
                closeProgress();
                mGradeRecyclerViewAdapter.clear();
                // The null check on adeverBanner means only the first banner of the first
                // successful response is shown.
                if (familyIndexHttpResult.getResult().getImageList() != null && familyIndexHttpResult.getResult().getImageList().size() > 0 && adeverBanner == null) {
                    adeverBanner = familyIndexHttpResult.getResult().getImageList().get(0);
                    ImageUtils.load(FamilyAreaActivity.this, mRlFamilyBg, adeverBanner.getImgPath());
                    mRlFamilyBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Banner type 1 opens a shop and type 2 a goods detail, both using
                            // getUrl as the id; any other type does nothing on tap.
                            if (adeverBanner.getType() == 1) {
                                startActivity(new Intent(FamilyAreaActivity.this, ShopHomeActivity.class).putExtra("shopId", adeverBanner.getUrl()));
                            } else if (adeverBanner.getType() == 2) {
                                startActivity(new Intent(FamilyAreaActivity.this, GoodsDetailActivity.class).putExtra("goodsId", adeverBanner.getUrl()));
                            }
                        }
                    });
                }
                mCategoryRecyclerViewAdapter.setData(familyIndexHttpResult.getResult().getGradeOneList());
                mGoodsRecyclerViewAdapter.setData(familyIndexHttpResult.getResult().getGoodsList(), FamilyAreaActivity.this);
                // Looks for a first-level category whose name equals the name extra. On a match
                // the goods are cleared, that category is requested with the id extra, its row is
                // focused, and paging switches to it.
                boolean matched = false;
                for (int i = 0; i < familyIndexHttpResult.getResult().getGradeOneList().size(); i++) {
                    if (familyIndexHttpResult.getResult().getGradeOneList().get(i).getName().equals(name)) {
                        matched = true;
                        mGoodsRecyclerViewAdapter.clear();
                        requestGrade(id, curryPage);
                        mCategoryRecyclerViewAdapter.setFocusPosition(i);
                        cart1Id = id;
                        mRvFamilyAreaGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                curryPage++;
                                requestGrade(id, curryPage);
                            }
                        });
                    }
                }
                mGradeRecyclerViewAdapter.setData(familyIndexHttpResult.getResult().getGradeTwoList(), FamilyAreaActivity.this);

                // If more pages remain, curryPage is synced to the server's page. For example,
                // currentPage 1 of pageCount 3 keeps it at 1, so the next scroll asks for page 2.
                // On the last page the listener becomes a no-op, unless a name match already
                // installed the grade listener, which is then kept.
                if (familyIndexHttpResult.getResult() != null && familyIndexHttpResult.getResult().getPageInfo() != null &&
                        (familyIndexHttpResult.getResult().getPageInfo().getCurrentPage() < familyIndexHttpResult.getResult().getPageInfo().getPageCount())) {
                    curryPage = familyIndexHttpResult.getResult().getPageInfo().getCurrentPage();
                } else if (!matched) {
                    // last page reached: further scrolling loads nothing
                    mRvFamilyAreaGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {

                        }
                    });
                }
                // When no category has been chosen yet, the first first-level category becomes the
                // default parent id for requestGoods.
                if (TextUtils.isEmpty(cart1Id) && familyIndexHttpResult.getResult() != null && familyIndexHttpResult.getResult().getGradeOneList() != null && familyIndexHttpResult.getResult().getGradeOneList().size() > 0) {
                    cart1Id = familyIndexHttpResult.getResult().getGradeOneList().get(0).getId();
                }

            }

            @Override
            public void onFailure(String msg) {
                closeProgress();
                mGradeRecyclerViewAdapter.clear();
                // Steps back only if no later request has moved curryPage since this one was sent.
                // For example, a failed page 3 leaves curryPage at 2, so the next scroll asks for
                // page 3 again.
                if (curryPage == page) {
                    curryPage = page - 1;
                }
                showToast("网络异常，请检查网络设置");
            }

            @Override
            public void onNetworkError(Throwable e) {
                // Same rollback as onFailure, but the second-level strip is left as it is.
                closeProgress();
                if (curryPage == page) {
                    curryPage = page - 1;
                }
                showNetworkError();

            }
        });
    }

    /**
     * Loads one page of second-level categories and goods for a first-level id, refilling the
     * second-level strip from each response. Paging and rollback follow requestFamilyIndex, except
     * the last page always installs a no-op listener and failures show the server's message.
     */
    private void requestGrade(String id, int page) {
        showProgress();
        mFamilyRequestService.familyGetCat2BygradeOneId(id, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<FamilyIndex>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String msg, FamilyIndex familyIndexHttpResult) {
                closeProgress();
                mGradeRecyclerViewAdapter.clear();

                mGradeRecyclerViewAdapter.setData(familyIndexHttpResult.getResult().getGradeTwoList(), FamilyAreaActivity.this);
                mGoodsRecyclerViewAdapter.setData(familyIndexHttpResult.getResult().getGoodsList(), FamilyAreaActivity.this);

                if (familyIndexHttpResult.getResult() != null && familyIndexHttpResult.getResult().getPageInfo() != null &&
                        (familyIndexHttpResult.getResult().getPageInfo().getCurrentPage() < familyIndexHttpResult.getResult().getPageInfo().getPageCount())) {
                    curryPage = familyIndexHttpResult.getResult().getPageInfo().getCurrentPage();
                } else {
                    mRvFamilyAreaGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {

                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeProgress();
                mGradeRecyclerViewAdapter.clear();
                if (curryPage == page) {
                    curryPage = page - 1;
                }
                showToast(msg);
            }

            @Override
            public void onNetworkError(Throwable e) {
                closeProgress();
                if (curryPage == page) {
                    curryPage = page - 1;
                }
                showNetworkError();

            }
        });
    }

    /**
     * Loads goods for a second-level id under the parent cart1id and leaves the second-level strip
     * untouched. The paging and rollback rules are the same as requestGrade.
     */
    private void requestGoods(String id, int page, String cart1id) {
        showProgress();
        mFamilyRequestService.familyGetGoodsByCat2Id(id, page, cart1id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<FamilyIndex>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String msg, FamilyIndex familyIndexHttpResult) {
                closeProgress();

                mGoodsRecyclerViewAdapter.setData(familyIndexHttpResult.getResult().getGoodsList(), FamilyAreaActivity.this);

                if (familyIndexHttpResult.getResult() != null && familyIndexHttpResult.getResult().getPageInfo() != null &&
                        (familyIndexHttpResult.getResult().getPageInfo().getCurrentPage() < familyIndexHttpResult.getResult().getPageInfo().getPageCount())) {
                    // More pages remain, so curryPage follows the server's page and the current
                    // load-more listener stays in place.
                    curryPage = familyIndexHttpResult.getResult().getPageInfo().getCurrentPage();
                } else {
                    // Last page reached: a no-op listener stops further scrolling from sending
                    // requests.
                    mRvFamilyAreaGoods.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {

                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeProgress();
                if (curryPage == page) {
                    curryPage = page - 1;
                }
                showToast(msg);
            }

            @Override
            public void onNetworkError(Throwable e) {
                closeProgress();
                if (curryPage == page) {
                    curryPage = page - 1;
                }
                showNetworkError();

            }
        });
    }

    /**
     * Delivered on the main thread; the screen finishes when any posted message equals
     * "closeMain", ignoring case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent messageEvent) {
        if (messageEvent.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ensures the bus holds no reference to this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
