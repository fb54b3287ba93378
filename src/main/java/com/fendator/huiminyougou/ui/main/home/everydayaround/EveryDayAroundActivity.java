/*
 * Shows a shopping home screen whose content is loaded only after a location fix arrives. onCreate
 * registers with EventBus, binds the views and three lists, creates the request services and
 * starts the Baidu LocationClient. The static listener turns each fix into a MessageEvent tagged
 * "bbccdd" that carries latitude and longitude, and EventBus hands it back on the main thread to
 * requestEveryDayAroundIndex. That handler requests the first page for those coordinates and fills
 * the classify grid, the banner, the two-column special area and the recommend list. Taps open
 * other screens, and recommend rows can add one item to the logged-in user's cart.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.config.BaseHttpObserver;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.custom.MyBannerAdvance;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.AdeverBannerList;
import com.fendator.huiminyougou.dto.EveryDayAround;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.EveryDayAroundService;
import com.fendator.huiminyougou.service.ShopCartRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id.EverydayAroundCart2IdActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.SearchGoodsActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;
import com.fendator.huiminyougou.utils.LocationUtils;
import com.fendator.huiminyougou.utils.MyLocationUtils;
import com.fendator.huiminyougou.utils.UIUtils;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EveryDayAroundActivity extends BaseUIActivity implements View.OnClickListener {


    private ImageView mFruitIv;
    private EveryDayAroundService everyDayAroundService;
    private EveryDayAroundFourRecAdapter everyDayAroundFourRecAdapter;
    private EveryDayAroundRecRecyclerViewAdapter recommendAdapter;
    private ImageView mAroundIv;
    private TextView mTvSearch;
    private CollapsingToolbarLayout mCollapsToolbar;
    private AppBarLayout mAbl;
    private RecyclerView mRvEveryDayAroundClassify;
    private RvEveryDayAroundClassifyAdapter everyDayAroundClassifyAdapter;
    private TextView mArTextview;
    private MyBannerAdvance mVpEveryDayAroundZhuanqu;
    private EveryDayViewPagerAdapter vpAdapter;
    private LinearLayout mLlPoint;
    private RelativeLayout mRlEveryDayAroundZhuanqu;
    private RecyclerView mRvEveryDayAroundZhuanqu;
    private RecyclerView mRvEveryDayAroundRecommend;
    private android.widget.Button mCharmMan;
    private android.widget.Button mCharmWoman;
    private LocationClient mLocationClient = null;
    /**
     * Static, so it holds no reference to any activity and is shared by every instance; fixes
     * reach an activity only through the EventBus post in onReceiveLocation.
     */
    private static MyLocationListener listener = new MyLocationListener();
    private Double[] address1;
    private Toolbar mToolbar;
    private FloatingActionButton mFtShopCar;
    private static int i = 0;
    private ShopCartRequestService mCarRequestService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_every_day_around);
        // Registration comes before initData starts location, so this instance is already
        // subscribed when the first fix event is posted.
        EventBus.getDefault().register(this);
        hiddenTitle();
        initView();
        initData();
        // Must run after initView, because it attaches listeners to the adapters created there;
        // running it earlier would throw a NullPointerException on the null adapter fields.
        initEvent();
    }

    private void initData() {
        // The page service comes from the RetrofitManager singleton, while the cart service comes
        // from the base activity's createRequestService helper.
        everyDayAroundService = RetrofitManager.getInstance().create(EveryDayAroundService.class);
        mCarRequestService = createRequestService(ShopCartRequestService.class);

        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(listener); // 注册监听函数
        mLocationClient.setLocOption(MyLocationUtils.initLocation());//初始化
        // From here on, each location result is delivered to the shared static listener, which
        // posts it as an event rather than touching this screen directly.
        mLocationClient.start();

        address1 = LocationUtils.getLatitudeAndLongitude(UIUtils.getContext());

    }

    private void initView() {

        mAroundIv = (ImageView) findViewById(R.id.fruit_iv);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mTvSearch.setOnClickListener(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mCollapsToolbar = (CollapsingToolbarLayout) findViewById(R.id.collaps_toolbar);
        mAbl = (AppBarLayout) findViewById(R.id.abl);
        mRvEveryDayAroundClassify = (RecyclerView) findViewById(R.id.rv_every_day_around_classify);
        mArTextview = (TextView) findViewById(R.id.ar_textview);
        mVpEveryDayAroundZhuanqu = (MyBannerAdvance) findViewById(R.id.vp_every_day_around_zhuanqu);
        mLlPoint = (LinearLayout) findViewById(R.id.ll_point);
        mRlEveryDayAroundZhuanqu = (RelativeLayout) findViewById(R.id.rl_every_day_around_zhuanqu);
        mRvEveryDayAroundZhuanqu = (RecyclerView) findViewById(R.id.rv_every_day_around_zhuanqu);
        mRvEveryDayAroundRecommend = (RecyclerView) findViewById(R.id.rv_every_day_around_recommend);
        mCharmMan = (Button) findViewById(R.id.charm_man);
        mCharmMan.setOnClickListener(this);
        mCharmWoman = (Button) findViewById(R.id.charm_woman);
        mCharmWoman.setOnClickListener(this);
        mToolbar.setTitle("每日逛逛");
        mFtShopCar = (FloatingActionButton) findViewById(R.id.ft_shop_car);
        mFtShopCar.setOnClickListener(this);
        mFruitIv = (ImageView) findViewById(R.id.fruit_iv);
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);//显示返回
        }
        mToolbar.setNavigationIcon(R.drawable.fanhui);
        mCollapsToolbar.setTitle("每日逛逛");
        // Five columns for the classify grid, so ten categories fill two rows.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5, LinearLayoutManager.VERTICAL, false);
        ((GridLayoutManager) gridLayoutManager).setAutoMeasureEnabled(true);
        mRvEveryDayAroundClassify.setLayoutManager(gridLayoutManager);
        mRvEveryDayAroundClassify.setHasFixedSize(true);//固定recyclerview的大小
        mRvEveryDayAroundClassify.setNestedScrollingEnabled(false);//不让rv自己滚动，让它的父容器去管
        everyDayAroundClassifyAdapter = new RvEveryDayAroundClassifyAdapter();
        mRvEveryDayAroundClassify.setAdapter(everyDayAroundClassifyAdapter);
        /****************************专区推荐模块*****************************/
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getApplicationContext(), 2, LinearLayoutManager.VERTICAL, false);
        mRvEveryDayAroundZhuanqu.setLayoutManager(gridLayoutManager1);
        mRvEveryDayAroundZhuanqu.setNestedScrollingEnabled(false);//不让rv自己滚动，让它的父容器去管
        everyDayAroundFourRecAdapter = new EveryDayAroundFourRecAdapter();
        mRvEveryDayAroundZhuanqu.setAdapter(everyDayAroundFourRecAdapter);
        /**************************商品推荐模块********************************/
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        ((LinearLayoutManager) linearLayoutManager).setAutoMeasureEnabled(true);
        mRvEveryDayAroundRecommend.setLayoutManager(linearLayoutManager);
        mRvEveryDayAroundRecommend.setHasFixedSize(true);//固定recyclerview的大小
        mRvEveryDayAroundRecommend.setNestedScrollingEnabled(false);//不让rv自己滚动，让它的父容器去管
        recommendAdapter = new EveryDayAroundRecRecyclerViewAdapter();
        mRvEveryDayAroundRecommend.setAdapter(recommendAdapter);

    }

    @Override
    public void onClick(View v) {
        // Only the search box and the floating cart button have cases here.
        switch (v.getId()) {
            case R.id.tv_search:
                // searchType 0 is passed so the search screen can tell which kind of search opened
                // it.
                startActivity(new Intent(this, SearchGoodsActivity.class).putExtra("searchType", 0));
                break;
            case R.id.ft_shop_car:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
        }
    }

    /**
     * EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestEveryDayAroundIndex(MessageEvent event) {
        System.out.println(event);
        // A "closeMain" message, matched ignoring case, closes this screen as well as whatever
        // else listens for it.
        if (event.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
        // This is a separate if rather than an else, and it uses contains, so any message text
        // holding "bbccdd" triggers a load; every location fix starts a new request and a new
        // progress dialog.
        if (event.getMassage().contains("bbccdd")) {
            //获得定位
            showProgress();
            // loc holds latitude at index 0 and longitude at index 1, as built in
            // MyLocationListener.
            double[] loc = event.getLoc();
            System.out.println(loc[0] + "--" + loc[1]);
            // Longitude goes first and latitude second, both as strings; for a fix of lat 30.5 and
            // lon 114.3 this calls getFirstPage("114.3", "30.5").
            everyDayAroundService.getFirstPage(loc[1] + "", loc[0] + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpObserver<EveryDayAround>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is added to the base activity's
                            // mCompositeDisposable, which holds this screen's requests.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(String msg, EveryDayAround bean) {
                            // The progress dialog is closed in each of the three outcomes,
                            // success, failure and network error, so it cannot stay open after a
                            // reply.
                            closeProgress();
                            everyDayAroundClassifyAdapter.setData(bean.getResult().getGradeList());
                            // The banner list is passed on with its click routing; see setPoint.
                            setPoint(bean.getResult().getBannerList());//区间点填充与轮播
                            everyDayAroundFourRecAdapter.setData(bean.getResult().getFourRecGoodList());//专区推荐的数据
                            // The activity is passed along with the list so the recommend adapter
                            // has a context to work with.
                            recommendAdapter.setData(bean.getResult().getMoreRecGoodList(), EveryDayAroundActivity.this);//分页展示具体的数据
                        }

                        @Override
                        public void onFailure(String msg) {
                            closeProgress();
                            showToast(msg);
                        }

                        @Override
                        public void onNetworkError(Throwable e) {
                            closeProgress();
                            e.printStackTrace();
                            Toast.makeText(EveryDayAroundActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Gives the banner its data and replaces any earlier click listener, so only the latest list
     * is routed. Type 1 opens the shop home with the item's url as shopId. Type 2 opens goods
     * detail with the url as goodsId. Any other type does nothing on tap.
     */
    private void setPoint(final List<AdeverBannerList> bean) {
        mVpEveryDayAroundZhuanqu.setData(bean, null);
        mVpEveryDayAroundZhuanqu.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                if (bean.get(position).getType() == 1)
                    startActivity(new Intent(EveryDayAroundActivity.this, ShopHomeActivity.class).putExtra("shopId", bean.get(position).getUrl()));
                else if (bean.get(position).getType() == 2)
                    startActivity(new Intent(EveryDayAroundActivity.this, GoodsDetailActivity.class).putExtra("goodsId", bean.get(position).getUrl()));

            }
        });
    }


    private void initEvent() {
        // The toolbar's back arrow only closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EveryDayAroundActivity.this.finish();
            }
        });

        everyDayAroundClassifyAdapter.setOnClickListener(new RvEveryDayAroundClassifyAdapter.OnClickListener() {
            @Override
            public void listener(int position, EveryDayAround.ResultBean.GradeListBean gradeListBean) {
                // The tapped category's id is passed to the category screen as cityCart2Id.
                String cityCart2Id = gradeListBean.getId();
                startActivity(new Intent(EveryDayAroundActivity.this, EverydayAroundCart2IdActivity.class).putExtra("cityCart2Id", cityCart2Id));
            }
        });
        everyDayAroundFourRecAdapter.setOnClickListener(new EveryDayAroundFourRecAdapter.OnClickListener() {
            @Override
            public void onClick(int position, EveryDayAround.ResultBean.FourRecGoodListBean fourRecGoodListBean) {
                startActivity(new Intent(EveryDayAroundActivity.this, GoodsDetailActivity.class).putExtra("goodsId", fourRecGoodListBean.getGoodsId()));
            }
        });
        recommendAdapter.setOnItemClickListener(new EveryDayAroundRecRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onRootClick(View view, int position, String goodsId, EveryDayAround.ResultBean.MoreRecGoodListBean bean) {
                // A tap on the row body opens goods detail for the goodsId the adapter reports.
                Intent intent = new Intent(EveryDayAroundActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
            }

            @Override
            public void onShopCarClick(View view, int position, String id, EveryDayAround.ResultBean.MoreRecGoodListBean bean) {
                // With no logged-in user, only a login prompt is shown and no request is sent.
                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userid = currentUser.getUserId();

                // Always adds a quantity of 1 of the tapped goods for this user.
                mCarRequestService.cartAddCartItemMO(userid, id, 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JustResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(JustResult value) {
                                // Only a result equal to "ok", ignoring case, counts as success; a
                                // null or any other result shows the message asking the user to
                                // log in again.
                                if (value.getResult() != null && value.getResult().equalsIgnoreCase("ok")) {
                                    showToast("已加入购物车");
                                } else {
                                    showToast("失败请重新登录");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Transport or parse errors show the exception's own message.
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Unregistering first stops later events, including late location posts, from reaching a
        // screen that is being destroyed.
        EventBus.getDefault().unregister(this);
        // The listener is detached from this instance's client before the client is stopped, so no
        // more fixes are posted for it.
        mLocationClient.unRegisterLocationListener(listener);
        mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * Converts Baidu location results into EventBus events, so it never needs an activity
     * reference.
     */
    public static class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result is ignored and posts nothing.
            if (location == null) {
                return;
            }

            String cpro = MyLocationUtils.getCpro(location);
            String city = MyLocationUtils.getCity(location);
            String addrStr = MyLocationUtils.getAddrStr(location);
            double lat = MyLocationUtils.getLat(location);
            double lon = MyLocationUtils.getLon(location);
            System.out.println(cpro + ":" + city + ":" + addrStr + ":" + lat + ":" + lon);
            // The order is fixed, latitude first and longitude second, and
            // requestEveryDayAroundIndex reads the array in that order.
            double[] ds = new double[2];
            ds[0] = lat;
            ds[1] = lon;
            MessageEvent messageEvent = new MessageEvent();
            // The "bbccdd" tag is the marker that requestEveryDayAroundIndex checks with contains.
            messageEvent.setMassage("bbccdd");
            messageEvent.setLoc(ds);
            // This goes to the default bus, so every registered subscriber for MessageEvent
            // receives each fix.
            EventBus.getDefault().post(messageEvent);

        }
    }
}
