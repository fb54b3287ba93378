/*
 * Shows a city goods screen with three linked lists: a horizontal strip of top-level categories, a
 * horizontal strip of their second-level grades and a vertical, paged list of recommended goods.
 * The activity is the view side of CityGoodsContract. It passes requests to the presenter and
 * fills the three adapters from the presenter's callbacks. Picking a category swaps the grade
 * strip, clears the goods list and points paging at that category. Each load-more asks for
 * currentPage + 1, and currentPage is updated from the page info in every goods response. The
 * activity also listens on EventBus for a close message.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.WholeCity;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodCart3Id.CityCart3IdDetailActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityGoodsActivity extends BaseUIActivity implements CityGoodsContract.View {
    /**
     * Assigned only in setPresenter. onCreate reads it right after constructing
     * CityGoodsPresenter, so it must already be set at that point.
     */
    private CityGoodsContract.Presenter mPresenter;//稍后初始化
    private CityGoodsCategoryRecyclerViewAdapter mCityGoodsCategoryRecyclerViewAdapter;
    private CityGoodsGradeRecyclerViewAdapter mCityGoodsGradeRecyclerViewAdapter;
    private CityGoodsRecRecyclerViewAdapter mCityGoodsRecRecyclerViewAdapter;
    /**
     * Used by the activity itself, not by the presenter, for the add-to-cart request.
     */
    private ShopCartRequestService mCarRequestService;

    @BindView(R.id.rv_city_goods_category)
    RecyclerView mRvCityGoodsCategory;
    @BindView(R.id.iv_city_goods_back)
    ImageView mIvCityGoodsBack;
    @BindView(R.id.rv_city_goods_grade)
    RecyclerView mRvCityGoodsGrade;
    @BindView(R.id.rv_city_goods_rec_by_cat)
    LoadMoreRecyclerView mRvCityGoodsRecByCat;
    @BindView(R.id.ft_shop_car)
    FloatingActionButton mFtShopCar;
    /**
     * Page number of the goods page shown most recently, starting at 1. Whole-city paging and
     * per-category paging share it, and onRecListRespond overwrites it.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_goods);
        ButterKnife.bind(this);
        hiddenTitle();

        // Pairs with the unregister in onDestroy. Without this registration, closeThis never
        // receives the closeMain event.
        EventBus.getDefault().register(this);

        /*-------------------------------初始化 P层及相关 ---------------------*/
        new CityGoodsPresenter(this, this);

        /*-------------------------------网络请求 ---------------------*/
        mCarRequestService = createRequestService(ShopCartRequestService.class);



        /*-------------------------------控件设置 ---------------------*/
        //------------------------分类控件
        //数据
        mCityGoodsCategoryRecyclerViewAdapter = new CityGoodsCategoryRecyclerViewAdapter();
        //布局
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this);
        // Category chips scroll sideways, in the same way as the grade strip below.
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCityGoodsCategory.setLayoutManager(categoryLayoutManager);
        //适配器
        mRvCityGoodsCategory.setAdapter(mCityGoodsCategoryRecyclerViewAdapter);
        //点击事件
        mCityGoodsCategoryRecyclerViewAdapter.setOnItemClickListener(new CityGoodsCategoryRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, final String itemId, WholeCity.CategoryListBean itemBean) {
                //将的分类中对应 2 级分类全部显示的列表数量 grade 设置进二级分类的适配器里
                mCityGoodsGradeRecyclerViewAdapter.setData(itemBean.getGrade());

                //将位置移到所点击的 position
                mRvCityGoodsCategory.scrollToPosition(position);
                // Returns the goods list to its top so the new category's first page starts in
                // view.
                mRvCityGoodsRecByCat.scrollToPosition(0);

                //请求对应分类的推荐商品
                mCityGoodsRecRecyclerViewAdapter.clearList();

                // After browsing to page 3 of one category, a newly picked category starts again
                // at page 1, and its first load-more asks for page 2.
                currentPage = 1;

                mPresenter.requestRecGoodsByCatId(itemId, currentPage);
                // Replaces the whole-city load-more listener, or an earlier category's listener,
                // or the no-op set after a last page. Further paging then requests goods for this
                // category id.
                mRvCityGoodsRecByCat.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The next page is requested. onRecListRespond then sets currentPage to
                        // the page number the response reports.
                        mPresenter.requestRecGoodsByCatId(itemId, currentPage + 1);
                    }
                });
            }
        });

        //------------------------二级分类控件
        //数据
        mCityGoodsGradeRecyclerViewAdapter=new CityGoodsGradeRecyclerViewAdapter();
        //布局
        LinearLayoutManager gradeLayoutManager = new LinearLayoutManager(this);
        gradeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCityGoodsGrade.setLayoutManager(gradeLayoutManager);
        //适配器
        mRvCityGoodsGrade.setAdapter(mCityGoodsGradeRecyclerViewAdapter);
        //点击事件
        mCityGoodsGradeRecyclerViewAdapter.setOnItemClickListener(new CityGoodsGradeRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String itemId) {
                //进入第三分类的详情介面，传入二级分类的 id
                startActivity(new Intent(CityGoodsActivity.this,CityCart3IdDetailActivity.class)
                        .putExtra("cityCart2Id",itemId));
            }
        });

        //------------------------推荐商品控件
        //数据
        mCityGoodsRecRecyclerViewAdapter=new CityGoodsRecRecyclerViewAdapter();
        //布局
        LinearLayoutManager recLayoutManager = new LinearLayoutManager(this);
        // The goods list scrolls vertically so that LoadMoreRecyclerView can page it as the user
        // scrolls down.
        recLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvCityGoodsRecByCat.setLayoutManager(recLayoutManager);
        //适配器
        mRvCityGoodsRecByCat.setAdapter(mCityGoodsRecRecyclerViewAdapter);
        //点击事件
        mCityGoodsRecRecyclerViewAdapter.setOnItemClickListener(new CityGoodsRecRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String itemId, WholeCity.GoodsListBean itemBean) {
                //点击进入商品详情介面
                startActivity(new Intent(CityGoodsActivity.this, GoodsDetailActivity.class)
                        .putExtra("goodsId",itemId));
            }

            @Override
            public void onAddShopCar(View view, final String itemId) {
                //加入购物车，这里需要先判断是否登录
                UserEntity userEntity= UserService.getCurrentUser();

                // A cart item needs a user id, so without a logged-in user no request is sent.
                if (userEntity==null){
                    showToast("用户尚未登录，请登录");
                    return;
                }

                String uerId=userEntity.getUserId();

                // Adds a quantity of 1 of itemId for this user. The request runs on the io
                // scheduler, and its result arrives on the main thread so toasts can be shown.
                mCarRequestService.cartAddCartItemMO(uerId,itemId,1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<JustResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Held in the same composite as the presenter's requests,
                                    // which onRequestSubscribe also adds there.
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(JustResult justResult) {
                                    // A null result, or any value other than "ok" (case ignored),
                                    // is treated as a failure.
                                    if (justResult.getResult()==null||!justResult.getResult().equalsIgnoreCase("ok")){
                                        showToast("失败请重新登录");
                                        return;
                                    }


                                    showToast("已加入购物车");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any network or parsing error reaches here instead of onNext
                                    // and shows the network toast.
                                    e.printStackTrace();
                                    showToast("网络异常，请检查网络设置");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
            }
        });


        mFtShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floating button opens the cart screen whether or not a user is logged in.
                startActivity(new Intent(CityGoodsActivity.this,ShopCarActivity.class));
            }
        });


        //------------------------请求数据
        mPresenter.requestWholeCity(currentPage);

        //------------------------分页（推荐列表）
        mRvCityGoodsRecByCat.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            // Until a category is picked, load-more asks the whole-city request for the page after
            // currentPage. For example, after page 1 it requests page 2.
            @Override
            public void onLoadMore() {
                mPresenter.requestWholeCity(currentPage + 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one just after onCreate.
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is torn down before the EventBus registration is removed.
        mPresenter.destroy();

        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setPresenter(CityGoodsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onRequestStart() {
        // Pairs with closeProgress in onRequestError and in onRequestComplete.
        showProgress();
    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        // Presenter subscriptions go into the base class's composite, next to the cart
        // subscriptions.
        mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable e) {
        // Closes the progress shown by onRequestStart on the error path as well.
        closeProgress();
        showNetworkError();
    }

    @Override
    public void onCategoryListRespond(List<WholeCity.CategoryListBean> categoryListBeans) {
        mCityGoodsCategoryRecyclerViewAdapter.setData(categoryListBeans);
        // Preloads the grades of the first category, which matches the category adapter's starting
        // focus at index 0. A null or empty list leaves the grade strip unchanged.
        if (categoryListBeans != null && !categoryListBeans.isEmpty()) {
            mCityGoodsGradeRecyclerViewAdapter.setData(categoryListBeans.get(0).getGrade());
        }
    }

    @Override
    public void onButlerCategoryListRespond(List<WholeCity.CategoryListBean> categoryListBeans) {

    }

    /**
     * Handles goods pages from both the whole-city request and the per-category request.
     */
    @Override
    public void onRecListRespond(WholeCity wholeCity) {
        //页码（在商品请求的相应时）
        if (wholeCity.getPageInfo()!=null){
            //更新当前页号（当前数据对应的页号）
            currentPage=wholeCity.getPageInfo().getCurrentPage();
        }

        // With currentPage 3 and pageCount 3 there are no more pages, so load-more becomes a no-op
        // and scrolling stops sending requests. A missing page info is treated the same way, as a
        // last page.
        if (wholeCity.getPageInfo()==null||wholeCity.getPageInfo().getCurrentPage()>=wholeCity.getPageInfo().getPageCount()){
            mRvCityGoodsRecByCat.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {

                }
            });
        }

        // The goods of this page are handed to the adapter only after the paging state has been
        // updated.
        mCityGoodsRecRecyclerViewAdapter.setData(wholeCity.getGoodsList());
    }


    @Override
    public void onRequestComplete() {
        closeProgress();
    }

    @Override
    public void showMsg(String msg) {
        showToast("网络异常，请检查网络设置");
    }

    @OnClick({R.id.iv_city_goods_back})
    public void onViewClicked() {
        // The back image behaves exactly like the system back key.
        onBackPressed();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent event){
        // Delivered on the main thread. Only the message "closeMain", in any letter case, finishes
        // this screen.
        if (event.getMassage().equalsIgnoreCase("closeMain")){
            finish();
        }
    }
}
