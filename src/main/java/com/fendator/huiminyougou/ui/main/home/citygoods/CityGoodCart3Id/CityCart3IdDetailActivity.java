/*
 * Lists the goods of one second-level category, with a horizontal tab strip of its third-level
 * categories above a vertical goods list. onCreate wires both adapters, then asks the presenter
 * for data by the cityCart2Id extra; the presenter answers through the CityGoodsContract.View
 * callbacks, which set the title, fill the tabs and fill the goods. Tapping a tab requests goods
 * for that third-level id, tapping a good opens its detail screen, and the add button posts a cart
 * item for the logged-in user. Network subscriptions are collected in the activity's composite
 * disposable.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodCart3Id;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.WholeCity;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodsContract;
import com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodsPresenter;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CityCart3IdDetailActivity extends BaseUIActivity implements CityGoodsContract.View {

    @BindView(R.id.rv_daily_special_category)
    RecyclerView mRvDailySpecialCategory;
    @BindView(R.id.rv_daily_special_goods)
    RecyclerView mRvDailySpecialGoods;
    @BindView(R.id.ft_shop_car)
    FloatingActionButton mFtShopCar;
    @BindView(R.id.iv_group_buy_rv_more)
    ImageView mIvGroupBuyRvMore;

    /**
     * Used only for the add-to-cart request; category and goods loading go through the presenter.
     */
    private ShopCartRequestService mCarRequestService;
    private CityGoodsContract.Presenter mPresenter;
    private CityCart3IdCategoryRecyclerViewAdapter cityCart3IdCategoryRecyclerViewAdapter;
    private CityCart3IdGoodsRecyclerViewAdapter goodsRecyclerViewAdapter;

    /**
     * Read once from the launching intent; null or empty means nothing is requested on start.
     */
    private String cart2Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_special);
        ButterKnife.bind(this);
        // The "more" icon shared by this layout is not used on this screen.
        mIvGroupBuyRvMore.setVisibility(View.GONE);

        // the presenter registers itself through setPresenter
        new CityGoodsPresenter(this, this);

        Intent intent = getIntent();
        cart2Id = intent.getStringExtra("cityCart2Id");

        // The presenter is already assigned by now, and onResume and initData both rely on that.
        mCarRequestService = createRequestService(ShopCartRequestService.class);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvDailySpecialCategory.setLayoutManager(linearLayoutManager);
        cityCart3IdCategoryRecyclerViewAdapter = new CityCart3IdCategoryRecyclerViewAdapter();
        mRvDailySpecialCategory.setAdapter(cityCart3IdCategoryRecyclerViewAdapter);
        cityCart3IdCategoryRecyclerViewAdapter.setOnItemClickListener(new CityCart3IdCategoryRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position, String cat3Id, WholeCity.CategoryListBean.GradeBean gradeBeans) {
                mPresenter.requestRecGoodsByCat3Id(cat3Id);
                // Offset 0 moves the tapped tab to the leading edge of the strip.
                linearLayoutManager.scrollToPositionWithOffset(position, 0);

            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDailySpecialGoods.setLayoutManager(linearLayoutManager1);
        goodsRecyclerViewAdapter = new CityCart3IdGoodsRecyclerViewAdapter();
        mRvDailySpecialGoods.setAdapter(goodsRecyclerViewAdapter);
        goodsRecyclerViewAdapter.setOnItemClickListener(new CityCart3IdGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position, String id, WholeCity.GoodsListBean listBean) {
                // Only the goods id is passed on; the detail screen loads the rest itself.
                startActivity(new Intent(CityCart3IdDetailActivity.this, GoodsDetailActivity.class).putExtra("goodsId", id));
            }

            @Override
            public void onAddShopCar(View v, String id) {
                UserEntity user = UserService.getCurrentUser();
                // Without a logged-in user no request is made and a login hint is shown.
                if (user == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = user.getUserId();
                // Adds quantity 1 per tap; the request runs on the io scheduler and results come
                // back on the main thread so the toasts can be shown.
                mCarRequestService.cartAddCartItemMO(userId, id, 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JustResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Adding the subscription to the composite disposable lets the
                                // activity dispose it with the rest of its requests.
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(JustResult justResult) {
                                // Only a result of "ok", in any letter case, counts as success; a
                                // null result or any other text shows the failure toast.
                                if (justResult.getResult() != null && justResult.getResult().equalsIgnoreCase("ok")) {
                                    showToast("已加入购物车");
                                } else {
                                    showToast("失败请重新登录");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
        // Called last so both adapters and their listeners exist before any response tries to fill
        // them.
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(cart2Id)) {
            mPresenter.requestRecGoodsByCat2Id(cart2Id);
        }
    }

    @OnClick(R.id.ft_shop_car)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ft_shop_car:
                startActivity(new Intent(CityCart3IdDetailActivity.this, ShopCarActivity.class));
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // start runs on every resume, not only the first.
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the screen goes away.
        mPresenter.destroy();
    }

    @Override
    public void onRequestStart() {
        // Paired with closeProgress in onRequestError and onRequestComplete.
        showProgress();
    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable throwable) {
        // Error ends the request without onRequestComplete, so the progress dialog is closed here
        // too.
        closeProgress();
        showNetworkError();
    }

    @Override
    public void onCategoryListRespond(List<WholeCity.CategoryListBean> categoryListBean) {
        // Expects at least one category and uses only the first: its name becomes the title and
        // its grade list becomes the tabs.
        setTitle("" + categoryListBean.get(0).getName());
        cityCart3IdCategoryRecyclerViewAdapter.setData(categoryListBean.get(0).getGrade());

    }

    /**
     * Butler categories are part of the shared contract but are ignored on this screen.
     */
    @Override
    public void onButlerCategoryListRespond(List<WholeCity.CategoryListBean> categoryListBean) {

    }

    @Override
    public void onRecListRespond(WholeCity cityModel) {
        // Used both for the initial second-level load and for each third-level tab request,
        // replacing the previous goods.
        goodsRecyclerViewAdapter.setData(cityModel.getGoodsList());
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
        this.mPresenter = presenter;
    }
}
