/*
 * Builds the home screen: once the view is bound and each section's RecyclerView and adapter are
 * set up, it creates the presenter and checks location permission. With permission granted, a
 * geolocation request starts, and its result comes back as an EventBus MessageEvent on the main
 * thread. That handler stores the coordinates in HostConfig and asks the presenter for the index
 * data. The presenter answers through the HomeContract.View callbacks, and onGoodsIndexRespond
 * spreads the IndexBean over two banners and seven adapters. Picking an address in
 * SelectAddressActivity takes the same request path through onActivityResult, and taps on sections
 * or items open other screens with ids passed as intent extras.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseFragment;
import com.fendator.huiminyougou.config.HostConfig;
import com.fendator.huiminyougou.custom.HomeGoodsBanner;
import com.fendator.huiminyougou.custom.HomeShopBanner;
import com.fendator.huiminyougou.dto.GoodsIndex;
import com.fendator.huiminyougou.dto.IndexBean;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodsActivity;
import com.fendator.huiminyougou.ui.main.home.dailyspecial.DailySpecialActivity;
import com.fendator.huiminyougou.ui.main.home.everydayaround.EveryDayAroundActivity;
import com.fendator.huiminyougou.ui.main.home.familyarea.FamilyAreaActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.groupbuy.GroupBuyActivity;
import com.fendator.huiminyougou.ui.main.home.nearshop.NearShopActivity;
import com.fendator.huiminyougou.ui.main.home.presale.BoutiquePresaleActivity;
import com.fendator.huiminyougou.ui.main.home.recommend.BoutiqueRecommendActivity;
import com.fendator.huiminyougou.ui.main.home.searchgoods.SearchGoodsActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.home.shopsales.ShopSalesActivity;
import com.fendator.huiminyougou.ui.main.home.supervalue.SuperValueActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarActivity;
import com.fendator.huiminyougou.ui.view.WrapRecyclerView;
import com.fendator.huiminyougou.utils.MyLocationUtils;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页Fragment
 */
public class HomeFragment extends BaseFragment implements HomeContract.View, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "HomeFragment";

    /**
     * Request code handed to EasyPermissions; onPermissionsGranted starts geolocation only when
     * the callback carries this same code.
     */
    private static final int LOCATION_REQUEST_CODE = 0x101;

    /**
     * All views below are bound by ButterKnife in onCreateView and released by unbinder in
     * onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.tv_address_home)
    TextView tvAddressHome;
    @BindView(R.id.tv_shop_search)
    TextView tvShopSearch;
    @BindView(R.id.ft_shop_car)
    ImageView ftShopCar;
    @BindView(R.id.ll_home_select_address)
    LinearLayout llHomeSelectAddress;
    @BindView(R.id.ll_home_search_goods)
    LinearLayout llHomeSearchGoods;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_find_more)
    TextView tvFindMore;
    @BindView(R.id.tv_more_goods)
    TextView tvMoreGoods;
    @BindView(R.id.banner_home)
    HomeShopBanner bannerHome;
    @BindView(R.id.rv_real_cheap)
    RecyclerView rvRealCheap;
    @BindView(R.id.ll_moregoods_real)
    LinearLayout llMoregoodsReal;
    @BindView(R.id.rv_tody_groupbuy)
    WrapRecyclerView rvTodyGroupbuy;
    @BindView(R.id.ll_home_pingdantuangou)
    LinearLayout llHomePingdantuangou;
    @BindView(R.id.rv_special_price)
    RecyclerView rvSpecialPrice;
    @BindView(R.id.rv_shop_type)
    RecyclerView rvShopType;
    @BindView(R.id.rv_recommed_goods)
    RecyclerView rvRecommedGoods;
    @BindView(R.id.banner_recommed_goods)
    HomeGoodsBanner bannerRecommedGoods;
    @BindView(R.id.rv_famil_top)
    RecyclerView rvFamilTop;
    @BindView(R.id.rv_famil_b)
    RecyclerView rvFamilB;
    @BindView(R.id.iv_caonima)
    ImageView ivCaonima;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release exactly the bindings made for the
     * view created in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Assigned only in setPresenter and null until then; onDestroy, onActivityResult and
     * getRequestGeo all call through it.
     */
    private HomeContract.Presenter mPresenter;

    // 权限
    private String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * One adapter per home section; each is created empty in onViewCreated and receives its list
     * only in onGoodsIndexRespond.
     */
    private HomeFamilyTopAdapter homeFamilyTopAdapter;
    private HomeFamilyBAdapter homeFamilyBAdapter;
    private HomeGroupAdapter mRecyclerViewAdapter;
    private HomeSpecalPriceAdapter homeSpecalPriceAdapter;
    private HomeRealCheapAdapter homeRealCheapAdapter;
    private HomeShopTypeAdapter homeShopTypeAdapter;
    private HomeRecommedAdapter homeRecommedAdapter;
    /**
     * Family list from the response and its split: top takes entries 0 to 2 for the three-column
     * grid, and bel takes entries 3 to 6 for the four-column grid.
     */
    private List<IndexBean.ResultBean.FamilyListBean> all;
    private List<IndexBean.ResultBean.FamilyListBean> top;
    private List<IndexBean.ResultBean.FamilyListBean> bel;
    /**
     * Shop type list from the response, with one fixed entry appended in onGoodsIndexRespond
     * before it goes to homeShopTypeAdapter.
     */
    private List<IndexBean.ResultBean.ShopTypeListBean> shoptype;
    /**
     * Page number sent with every index request; getRequestGeo resets it to 1, while
     * onActivityResult sends whatever value it holds.
     */
    private int currentPage = 1;
    private Map<Integer, GoodsIndex.ResultBean.SubListBean> map = new HashMap<>();
    private View view;
    /**
     * Coordinates from the geolocation event, while selectedLatlng holds the ones from the address
     * picker; whichever arrived last is the pair stored in HostConfig.
     */
    private Double[] currentLatlng;
    private Double[] selectedLatlng;
    /**
     * Last address text chosen in the picker; because it starts empty, the first non-empty
     * selection counts as a change and clears the group-buy list.
     */
    private String addressDetails = "";
    private float[] latlng;
    @BindView(R.id.ll_home_tiantiantejia)
    LinearLayout llHomeTiantiantejia;
    @BindView(R.id.ll_home_xiaoshoupaihang)
    LinearLayout llHomeXiaoshoupaihang;
    @BindView(R.id.ll_home_jingpintuijian)
    LinearLayout llHomeJingpintuijian;
    @BindView(R.id.ll_home_meiriguangguang)
    LinearLayout llHomeMeiriguangguang;
    @BindView(R.id.ll_findmore_re)
    LinearLayout llFindmoreRe;
    @BindView(R.id.ll_home_qinqingzhuanqu)
    LinearLayout llHomeQinqingzhuanqu;
    @BindView(R.id.ll_home_jingpinyushou)
    LinearLayout llHomeJingpinyushou;
    @BindView(R.id.ll_home_chaojihuiyuan)
    LinearLayout llHomeChaojihuiyuan;
    @BindView(R.id.ll_home_chaozhiliangfan)
    LinearLayout llHomeChaozhiliangfan;
    @BindView(R.id.ll_home_quanchengshangpin)
    LinearLayout llHomeQuanchengshangpin;

    /**
     * Registers with EventBus before the view exists, so a location event posted while the view is
     * being built still reaches getRequestGeo.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    /**
     * Wires each RecyclerView to its adapter and attaches the item click handlers; this must run
     * before any index response, because onGoodsIndexRespond only calls setData on adapters that
     * already exist.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeFamilyTopAdapter = new HomeFamilyTopAdapter();
        homeFamilyBAdapter = new HomeFamilyBAdapter();
        mRecyclerViewAdapter = new HomeGroupAdapter();
        homeSpecalPriceAdapter = new HomeSpecalPriceAdapter();
        // Grid column counts set how many items fill one row: 4 for wholesale goods, 5 for shop
        // types, 4 for recommended goods, 3 and 4 for the two family grids.
        rvRealCheap.setLayoutManager(new GridLayoutManager(getContext(), 4));
        homeRealCheapAdapter = new HomeRealCheapAdapter();
        rvRealCheap.setAdapter(homeRealCheapAdapter);
        // Fixed size tells RecyclerView that adapter changes do not change its own bounds; with
        // nested scrolling off, the grid passes no nested scroll events to an enclosing scrolling
        // parent.
        rvRealCheap.setHasFixedSize(true);
        rvRealCheap.setNestedScrollingEnabled(false);
        rvShopType.setLayoutManager(new GridLayoutManager(getContext(), 5));
        homeShopTypeAdapter = new HomeShopTypeAdapter();
        rvShopType.setAdapter(homeShopTypeAdapter);
        rvShopType.setHasFixedSize(true);
        rvShopType.setNestedScrollingEnabled(false);
        homeRecommedAdapter = new HomeRecommedAdapter();
        rvRecommedGoods.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvRecommedGoods.setAdapter(homeRecommedAdapter);
        rvRecommedGoods.setHasFixedSize(true);
        rvRecommedGoods.setNestedScrollingEnabled(false);
        // The group-buy and special-price lists scroll sideways in a single row, so they keep
        // default sizing and nested scrolling.
        rvTodyGroupbuy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvTodyGroupbuy.setAdapter(mRecyclerViewAdapter);
        rvSpecialPrice.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSpecialPrice.setAdapter(homeSpecalPriceAdapter);
        // With seven family entries, the 3-column top grid gets exactly three items and the
        // 4-column bottom grid gets four, so each fills one row.
        rvFamilTop.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvFamilTop.setHasFixedSize(true);
        rvFamilTop.setNestedScrollingEnabled(false);
        rvFamilTop.setAdapter(homeFamilyTopAdapter);
        rvFamilB.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvFamilB.setHasFixedSize(true);
        rvFamilB.setNestedScrollingEnabled(false);
        rvFamilB.setAdapter(homeFamilyBAdapter);
        mRecyclerViewAdapter.setOnItemClickListener(new HomeGroupAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, IndexBean.ResultBean.SingleListBean list) {
                // Position 10 opens the group-buy list screen and ignores the item; any other
                // position opens the goods detail for that item's goodsId.
                if (position == 10) {
                    startActivity(new Intent(getContext(), GroupBuyActivity.class));
                } else {
                    String goodsId = list.getGoodsId();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    startActivity(intent);
                }
            }
        });
        homeSpecalPriceAdapter.setOnItemClickListener(new HomeSpecalPriceAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, IndexBean.ResultBean.SpecialClassificationListBean list) {
                // Position 10 opens DailySpecialActivity with no extras; other positions pass the
                // category name and id so that screen can open on that category.
                if (position == 10) {
                    startActivity(new Intent(getContext(), DailySpecialActivity.class));
                } else {
                    String name = list.getName();
                    String id = list.getId();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), DailySpecialActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
        homeRealCheapAdapter.setOnItemClickListener(new HomeRealCheapAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, IndexBean.ResultBean.WholeSaleListBean list) {
                // Wholesale and recommended items both open GoodsDetailActivity, keyed only by
                // goodsId.
                String goodsId = list.getGoodsId();
                Intent intent = new Intent();
                intent.setClass(getContext(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
            }
        });
        homeRecommedAdapter.setOnItemClickListener(new HomeRecommedAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, IndexBean.ResultBean.RecommendListBean list) {
                String goodsId = list.getGoodsId();
                Intent intent = new Intent();
                intent.setClass(getContext(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
            }
        });
        // The tapped shop type's id and name go to NearShopActivity as typeid and type; the entry
        // appended in onGoodsIndexRespond sends an empty id.
        homeShopTypeAdapter.setOnItemClickListener(new HomeShopTypeAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, IndexBean.ResultBean.ShopTypeListBean list) {
                String id = list.getId();
                String name = list.getName();
                Intent intent = new Intent();
                intent.setClass(getContext(), NearShopActivity.class);
                intent.putExtra("typeid", id);
                intent.putExtra("type", name);
                startActivity(intent);
            }
        });
        // Both family grids lead to FamilyAreaActivity with the same name and id extras, so the
        // split into two grids affects layout only.
        homeFamilyBAdapter.setOnItemClickListener(new HomeFamilyBAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, IndexBean.ResultBean.FamilyListBean list) {
                String id = list.getId();
                String name = list.getName();
                Intent intent = new Intent();
                intent.setClass(getContext(), FamilyAreaActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        homeFamilyTopAdapter.setOnItemClickListener(new HomeFamilyTopAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, IndexBean.ResultBean.FamilyListBean list) {
                String id = list.getId();
                String name = list.getName();
                Intent intent = new Intent();
                intent.setClass(getContext(), FamilyAreaActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    private void initEvent() {

    }

    /**
     * Creates the presenter, handing it this view, before asking for location, because the
     * location result ends in getRequestGeo, which calls mPresenter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new HomePresenter(getContext(), this);

        // 请求定位权限和经纬度
        checkPermissionAndRequest();
    }

    /**
     * If both location permissions are already held, geolocation starts at once; otherwise
     * EasyPermissions shows the rationale and requests them, and the answer arrives in
     * onPermissionsGranted or onPermissionsDenied.
     */
    private void checkPermissionAndRequest() {
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            new MyLocationUtils().requestGeo();
        } else {
            EasyPermissions.requestPermissions(this,
                    "获取商品需要您的定位信息",
                    LOCATION_REQUEST_CODE,
                    perms);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * onDestroyView normally unregisters first, so the isRegistered check keeps this second
     * unregister from running on a fragment that is no longer registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Unregisters from EventBus before unbinding, so no event can reach getRequestGeo and touch
     * tvAddressHome after the views are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Several ids share a branch: the recommendation link and section both open
     * BoutiqueRecommendActivity, and the more-goods link and super-value section both open
     * SuperValueActivity.
     */
    @OnClick({R.id.ll_home_select_address, R.id.ll_home_search_goods, R.id.ll_home_quanchengshangpin, R.id.ll_home_pingdantuangou, R.id.ll_home_chaozhiliangfan, R.id.ll_home_jingpinyushou, R.id.ll_home_qinqingzhuanqu, R.id.ll_home_chaojihuiyuan,
            R.id.ll_home_tiantiantejia, R.id.ll_home_jingpintuijian, R.id.ll_home_meiriguangguang, R.id.ll_home_xiaoshoupaihang, R.id.ft_shop_car, R.id.ll_findmore_re, R.id.ll_moregoods_real, R.id.tv_shop_search, R.id.iv_caonima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ft_shop_car:
                startActivity(new Intent(getContext(), ShopCarActivity.class));
                break;
            case R.id.ll_findmore_re://精品推荐
            case R.id.ll_home_jingpintuijian:
                startActivity(new Intent(getContext(), BoutiqueRecommendActivity.class));
                break;
            case R.id.ll_moregoods_real:
            case R.id.ll_home_chaozhiliangfan:
                startActivity(new Intent(getContext(), SuperValueActivity.class));
                break;
            case R.id.ll_home_pingdantuangou:
                startActivity(new Intent(getContext(), GroupBuyActivity.class));
                break;
            case R.id.ll_home_tiantiantejia:
                startActivity(new Intent(getContext(), DailySpecialActivity.class));
                break;
            case R.id.ll_home_xiaoshoupaihang:
                startActivity(new Intent(getContext(), ShopSalesActivity.class));
                break;
            case R.id.ll_home_jingpinyushou:
                startActivity(new Intent(getContext(), BoutiquePresaleActivity.class));
                break;
            // The image, the search text and the search bar all open SearchGoodsActivity with
            // searchType 0, so they behave the same.
            case R.id.iv_caonima:
                startActivity(new Intent(getContext(), SearchGoodsActivity.class).putExtra("searchType", 0));
                break;
            case R.id.tv_shop_search:
                startActivity(new Intent(getContext(), SearchGoodsActivity.class).putExtra("searchType", 0));
                break;
            case R.id.ll_home_search_goods:
                startActivity(new Intent(getContext(), SearchGoodsActivity.class).putExtra("searchType", 0));
                break;
            case R.id.ll_home_select_address://选择地址
                // Request code 9 is the one onActivityResult checks; a different code here would
                // leave the picked address unhandled.
                startActivityForResult(new Intent(getActivity(), SelectAddressActivity.class), 9);
                break;
            case R.id.ll_home_qinqingzhuanqu:
                startActivity(new Intent(getContext(), FamilyAreaActivity.class));
                break;
            case R.id.ll_home_chaojihuiyuan:
                // Opens NearShopActivity without typeid or type extras, unlike the shop type grid.
                startActivity(new Intent(getContext(), NearShopActivity.class));
                break;
            case R.id.ll_home_meiriguangguang:
                startActivity(new Intent(getContext(), EveryDayAroundActivity.class));
                break;
            case R.id.ll_home_quanchengshangpin:
                startActivity(new Intent(getContext(), CityGoodsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The presenter hands over each subscription so it is collected in mCompositeDisposable, which
     * BaseFragment provides.
     */
    @Override
    public void onRequestSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestComplete() {

    }

    /**
     * Logs the failure and shows the base fragment's network error; no section is cleared, so data
     * from a previous response stays visible.
     */
    @Override
    public void onRequestError(Throwable throwable) {
        Log.e("hmyg", throwable.toString() + "xxxxxxxxxxx");
        showNetworkError();
    }

    /**
     * Fills every home section from one IndexBean; it runs again for each request, replacing
     * banner data, click targets and adapter lists each time.
     */
    @Override
    public void onGoodsIndexRespond(IndexBean indexBean) {
        final List<IndexBean.ResultBean.BannerListBean> bannerList = indexBean.getResult().getBannerList();
        final List<IndexBean.ResultBean.GoodsBannerListBean> goodslist = indexBean.getResult().getGoodsBannerList();
        bannerHome.setData(bannerList, null);
        // An empty goods banner list hides the banner. A later non-empty response shows it again.
        if (goodslist.size() == 0) {
            bannerRecommedGoods.setVisibility(View.GONE);
        } else {
            bannerRecommedGoods.setVisibility(View.VISIBLE);
            bannerRecommedGoods.setData(goodslist, null);
        }
        // The click listeners capture this response's lists, and the banner position indexes into
        // them; since they are set again on each response, taps follow the latest data.
        bannerHome.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                startActivity(new Intent(getActivity(), ShopHomeActivity.class)
                        .putExtra("shopId", bannerList.get(position).getShopId()));

            }
        });
        bannerRecommedGoods.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // The value from getUrl on the goods banner item is what goes into the goodsId
                // extra.
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                        .putExtra("goodsId", goodslist.get(position).getUrl()));

            }
        });
        // The split reads fixed indexes 0 to 6, so the family list needs at least seven entries;
        // with fewer, get throws IndexOutOfBoundsException before any adapter below receives data,
        // and entries past index 6 are never shown.
        all = new ArrayList<>();
        all = indexBean.getResult().getFamilyList();
        top = new ArrayList<>();
        bel = new ArrayList<>();
        top.add(all.get(0));
        top.add(all.get(1));
        top.add(all.get(2));
        bel.add(all.get(3));
        bel.add(all.get(4));
        bel.add(all.get(5));
        bel.add(all.get(6));
        shoptype = new ArrayList<>();
        shoptype = indexBean.getResult().getShopTypeList();
        // Appends one fixed shop type entry to the list from the response, so it shows as the last
        // cell of the 5-column grid; for example, nine types from the server become ten cells in
        // two full rows.
        shoptype.add(new IndexBean.ResultBean.ShopTypeListBean("", 222, "https://assets.example/1556069526893.png", "附近好店"));
        // Each adapter also receives the activity, which may be null if the fragment has been
        // detached when the response arrives.
        homeFamilyTopAdapter.setData(top, getActivity());
        homeFamilyBAdapter.setData(bel, getActivity());
        mRecyclerViewAdapter.setData(indexBean.getResult().getSingleList(), getActivity());
        homeShopTypeAdapter.setData(shoptype, getActivity());
        homeRealCheapAdapter.setData(indexBean.getResult().getWholeSaleList(), getActivity());
        homeRecommedAdapter.setData(indexBean.getResult().getRecommendList(), getActivity());
        homeSpecalPriceAdapter.setData(indexBean.getResult().getSpecialClassificationList(), getActivity());
    }


    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * When the user grants the location permissions, geolocation starts here instead of in
     * checkPermissionAndRequest.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + Arrays.toString(perms.toArray()));
        // 权限已获得，开始执行定位请求
        if (requestCode == LOCATION_REQUEST_CODE) {
            new MyLocationUtils().requestGeo();
        }
    }

    /**
     * Denial is only logged, so no geolocation starts and no index request is sent until the user
     * picks an address.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied " + requestCode + Arrays.toString(perms.toArray()));
    }

    /**
     * Handles only requestCode 9 from the address picker together with result code 10; any other
     * pair, including a cancelled picker, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == 10) {
            String lat = data.getStringExtra("lat"); //纬度
            String lng = data.getStringExtra("lng");//经度
            String addressDetail = data.getStringExtra("addressDetail");//详细地址
            // The group-buy list is cleared only when the address text changes. For example,
            // picking the same address twice keeps the list, while a different address empties it
            // before the new request.
            if (!addressDetails.equals(addressDetail)) {
                mRecyclerViewAdapter.clearList();
                addressDetails = addressDetail;
            }
            tvAddressHome.setText("" + addressDetail);

            // Latitude comes first and longitude second, matching the order of currentLatlng; a
            // missing or non-numeric lat or lng throws from parseDouble before any request is
            // sent.
            selectedLatlng = new Double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
            HostConfig.setLatlng(selectedLatlng);
            // Sends the current page value, which this method does not reset.
            mPresenter.requestGoodsIndex(selectedLatlng, currentPage);

        }

    }

    /**
     * Runs on the main thread because it sets tvAddressHome; only events whose message is
     * localArray are handled, and the event's class name is shown as the address text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestGeo(MessageEvent messageEvent) {
        if (messageEvent.getMassage().equals("localArray")) {
            tvAddressHome.setText("" + messageEvent.getClassName());

            // 这里开始请求
            double[] loc = messageEvent.getLoc();
            // Copies the first two values of loc into a boxed array, keeping their order, so the
            // event needs at least two values; any further values are ignored.
            currentLatlng = new Double[2];
            currentLatlng[0] = loc[0];
            currentLatlng[1] = loc[1];
            HostConfig.setLatlng(currentLatlng);

            // A new device location starts again from page 1 before the index is requested.
            currentPage = 1;
            mPresenter.requestGoodsIndex(currentLatlng, currentPage);
        }
    }

}
