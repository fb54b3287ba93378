/*
 * Lists the categories and goods of one service. It reads the service title and id from the
 * launching intent, asks the presenter for goods of that id, and fills two lists from the
 * presenter's callbacks. The horizontal category strip is filled by onButlerCategoryListRespond,
 * and the vertical goods list by onRecListRespond. Tapping a category requests goods for that
 * grade id and scrolls the strip so the tab sits at the start edge. Tapping a goods row opens the
 * detail screen with its goods id. Progress, errors and subscriptions are handled by the start,
 * error, complete and subscribe callbacks.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.bulterServiceView;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.WholeCity;
import com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodsContract;
import com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodsPresenter;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ButlerServiceGrandeActivity extends BaseUIActivity implements CityGoodsContract.View {

    @BindView(R.id.rv_daily_special_category)
    RecyclerView mRvDailySpecialCategory;
    @BindView(R.id.rv_daily_special_goods)
    RecyclerView mRvDailySpecialGoods;
    @BindView(R.id.iv_group_buy_rv_more)
    ImageView mIvGroupBuyRvMore;
    private LinearLayoutManager horizontalManager;
    private ButlerServiceCategoryRecyclerViewAdapter categoryRecyclerViewAdapter;
    private ButlerServiceGoodsRecyclerViewAdapter goodsRecyclerViewAdapter;
    /**
     * Assigned only through setPresenter. initData, onResume and onDestroy all dereference it, so
     * it must be set before onCreate reaches initData.
     */
    private CityGoodsContract.Presenter presenter;
    private String serviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_special);
        new CityGoodsPresenter(this, this);
        String serviceTitle = getIntent().getStringExtra("serviceTitle");
        // getStringExtra yields null when the extra is absent, and that null is passed on to the
        // presenter unchanged.
        serviceId = getIntent().getStringExtra("serviceId");
        // Binding must come before the use of mIvGroupBuyRvMore and initView, since the bound
        // fields are null until then.
        ButterKnife.bind(this);
        setTitle(serviceTitle);
        mIvGroupBuyRvMore.setVisibility(View.GONE);
        // initView creates both adapters, which the presenter's responses and initEvent's
        // listeners depend on, so it runs first.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        categoryRecyclerViewAdapter.setOnItemClickListener(new ButlerServiceCategoryRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position, String id, WholeCity.CategoryListBean.GradeBean gradeBean) {
                presenter.requestRecGoodsByCat3Id(id);
                // An offset of 0 puts the tapped tab flush with the strip's start edge.
                horizontalManager.scrollToPositionWithOffset(position, 0);
            }
        });
        goodsRecyclerViewAdapter.setOnItemClickListener(new ButlerServiceGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position, String id, WholeCity.GoodsListBean goodsListBean) {
                startActivity(new Intent(ButlerServiceGrandeActivity.this, GoodsDetailActivity.class)
                        .putExtra("goodsId", id));
            }
        });
    }

    private void initView() {
        horizontalManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvDailySpecialCategory.setLayoutManager(horizontalManager);
        categoryRecyclerViewAdapter = new ButlerServiceCategoryRecyclerViewAdapter();
        mRvDailySpecialCategory.setAdapter(categoryRecyclerViewAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvDailySpecialGoods.setLayoutManager(linearLayoutManager);
        goodsRecyclerViewAdapter = new ButlerServiceGoodsRecyclerViewAdapter();
        mRvDailySpecialGoods.setAdapter(goodsRecyclerViewAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the goods detail screen.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private void initData() {
        presenter.requestRecGoodsByCat2Id(serviceId);
    }

    @Override
    public void onRequestStart() {
        showProgress();
    }

    @Override
    public void onRequestSubscribe(Disposable disposable) {
        // Kept in the base class's composite disposable alongside other subscriptions.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onRequestError(Throwable throwable) {
        throwable.printStackTrace();
        showMsg(throwable.getMessage());
    }

    @Override
    public void onCategoryListRespond(List<WholeCity.CategoryListBean> data) {

    }

    @Override
    public void onButlerCategoryListRespond(List<WholeCity.CategoryListBean> data) {
        categoryRecyclerViewAdapter.setData(data);
    }

    @Override
    public void onRecListRespond(WholeCity data) {
        // Only the goods list of the response is used; it replaces the rows shown before.
        goodsRecyclerViewAdapter.setData(data.getGoodsList());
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
    public void setPresenter(CityGoodsContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
