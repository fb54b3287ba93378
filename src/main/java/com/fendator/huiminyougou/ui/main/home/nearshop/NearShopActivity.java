/*
 * Shows shops near the device's location: either a paged list for one shop category, or a single
 * unpaged nearby-shops list, chosen by the type extra. onCreate picks one presenter, wires the two
 * adapters and asks for location permission. A MessageEvent with message localArray, delivered
 * through EventBus, then triggers the first request. Each presenter reports back through the
 * NearShopView callbacks, and updateView appends recommended goods and shops to the two adapters.
 * For categories, each location event installs the load-more listener, and it is removed once the
 * reported current page reaches the page count.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.config.HostConfig;
import com.fendator.huiminyougou.custom.LoadMoreLayout;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.NearShopType;
import com.fendator.huiminyougou.dto.ShopTypeIndex;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.mine.collection.ShopCollectionAdaper;
import com.fendator.huiminyougou.utils.MyLocationUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class NearShopActivity extends BaseUIActivity implements NearShopView {
    @BindView(R.id.rv_near_shop)
    LoadMoreRecyclerView mRvNearShop;
    @BindView(R.id.lm_load_more)
    LoadMoreLayout mLmLoadMore;
    @BindView(R.id.rv_shop_type_goods)
    RecyclerView rvShopTypeGoods;
    private ShopCollectionAdaper shopCollectionAdaper;
    /**
     * Page sent with the next category request. It is reset to 1 on each location event and raised
     * by one on each load-more, and lowered again when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Both location permissions are checked together: hasPermissions must pass for all of them
     * before requestGeo runs.
     */
    private String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Lets onRequestPermissionsResult match the request made in checkPermissionAndRequest.
     */
    private static final int LOCATION_REQUEST_CODE = 257;
    private List<NearShopType> shopTypeList = new ArrayList<>();
    private Integer shopType = null;
    private NearShopPresent present;
    private NearShopIndexAdaper nearShopIndexAdaper;
    /**
     * Latest coordinates in the order of getLoc; requests send d[1] as the longitude argument and
     * d[0] as the latitude argument.
     */
    private Double[] d;
    /**
     * Category id used when no type extra arrives; it is replaced by the typeid extra otherwise.
     */
    private String typeid = "191975F5AFD24C1082AB9D927DEAFCE8";
    private ShopIndexRecommdeAdapter shopIndexRecommdeAdapter;
    private NearShopListPresent nearShopListPresent;
    /**
     * Title and mode switch: the value 附近好店 selects NearShopListPresent; any other value selects
     * NearShopPresent with paging.
     */
    private String  type="日用百货";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_shop);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Only the presence of type is checked; typeid is read from the same intent alongside it.
        if (intent.hasExtra("type")) {
            typeid = intent.getStringExtra("typeid");
            type = intent.getStringExtra("type");
        }
        // Exactly one presenter is created and the other field stays null, so getRequestGeo and
        // onDestroy branch on type in the same way to reach the right one.
        if (type.equals("附近好店")){
            nearShopListPresent = new NearShopListPresent();
            nearShopListPresent.attachView(this);
        }else {
            present = new NearShopPresent();
            present.attachView(this);
        }
        setTitle(type);
        // Registered here and unregistered in onDestroy, so getRequestGeo receives location events
        // only while this activity exists.
        EventBus.getDefault().register(this);
        //注册订阅者
        shopIndexRecommdeAdapter = new ShopIndexRecommdeAdapter();
        nearShopIndexAdaper = new NearShopIndexAdaper();
        // The recommended goods strip scrolls horizontally; the shop list below it scrolls
        // vertically and hosts load-more.
        rvShopTypeGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvShopTypeGoods.setAdapter(shopIndexRecommdeAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvNearShop.setLayoutManager(linearLayoutManager);
        mRvNearShop.setAdapter(nearShopIndexAdaper);

        initData();
        initEvent();
    }

    /**
     * Goods clicks open the goods detail screen by goods id; shop header clicks open the shop home
     * by shop id.
     */
    private void initEvent() {
        shopIndexRecommdeAdapter.setOnItemClickListener(new ShopIndexRecommdeAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position, ShopTypeIndex.EveryListBean everyListBean) {
                String id = everyListBean.getId();
                Intent intent = new Intent();
                intent.setClass(NearShopActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", id);
                startActivity(intent);
            }
        });
        nearShopIndexAdaper.setShopCollectionListener(new NearShopIndexAdaper.shopCollectionListenerr() {
            @Override
            public void shopOnclick(List<ShopTypeIndex.ShopListBean> list, String id, int position) {
                startActivity(new Intent(NearShopActivity.this, ShopHomeActivity.class).putExtra("shopId", id));
            }
        });
    }

    private void initData() {
        checkPermissionAndRequest();
    }

    //请求定位信息
    private void checkPermissionAndRequest() {
        // With permission already granted, location is requested at once; otherwise the system
        // dialog is shown and onRequestPermissionsResult continues the flow.
        if (EasyPermissions.hasPermissions(this, perms)) {
            MyLocationUtils location = new MyLocationUtils();
            location.requestGeo();
        } else {
            EasyPermissions.requestPermissions(this, "获取商品需要您的定位信息", LOCATION_REQUEST_CODE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks all permissions instead of reading grantResults, so a partial grant does not
        // start location, and a denial leaves the screen with no request.
        if (requestCode == LOCATION_REQUEST_CODE && EasyPermissions.hasPermissions(this, perms)) {
            MyLocationUtils location = new MyLocationUtils();
            location.requestGeo();
        }
    }

    /**
     * 视图更新
     * data 数据
     */
    @Override
    public void updateView(ShopTypeIndex data) {
        //recylerview数据源更新,数据绑定
        if (data.getData() != null) {
            // Both adapters append, so each new page adds to the rows already shown rather than
            // replacing them.
            shopIndexRecommdeAdapter.setData(data.getData().getEveryList(), this);
            nearShopIndexAdaper.setData(data.getData().getShopList(), this);
            if (data.getData().getPageInfo() != null) {
                // On the last page, for example currentPage 3 of pageCount 3, load-more is
                // detached; a later location event installs it again.
                if (data.getData().getPageInfo().getCurrentPage() >= data.getData().getPageInfo().getPageCount()) {
                    mLmLoadMore.setOnLoadMoreListener(null);
                }

            }
        }

    }

    /**
     * 开始请求
     * d 请求
     */
    @Override
    public void onRequestSubscribe(Disposable d) {
        showProgress();
        // Keeps the request's Disposable in the activity's mCompositeDisposable together with the
        // others from this screen.
        mCompositeDisposable.add(d);
    }

    /**
     * 请求出错
     */
    @Override
    public void onRequestError(Throwable e) {
        closeProgress();
        // Lets the next load-more retry the page that failed: if page 3 fails, currentPage drops
        // to 2 and the next scroll asks for 3 again. Page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        showMsg("网络错误,请重试");
        e.printStackTrace();
    }

    /**
     * 请求完成
     */
    @Override
    public void onRequestComplete() {
        closeProgress();
    }


    /**
     * 显示Toast
     *
     * @param msg 输出内容
     */
    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }


    //回调刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestGeo(MessageEvent messageEvent) {
        // Only events with the message localArray carry coordinates; all other events are ignored.
        if (messageEvent.getMassage().equals("localArray")) {
            double[] localArray = messageEvent.getLoc();
            // Boxed into Double[] for HostConfig.setLatlng, keeping index 0 and index 1 as getLoc
            // supplies them.
            d = new Double[]{localArray[0], localArray[1]};
            //存储坐标
            HostConfig.setLatlng(d);
            // A new location restarts paging from the first page.
            currentPage = 1;
            if (type.equals("附近好店")){
                // The nearby list takes no page or category, and this branch installs no load-more
                // listener.
                nearShopListPresent.getNearShopListByAddress(d[1] + "", d[0] + "");
            }else {
                present.getShopListByAddressType(d[1] + "", d[0] + "", typeid, currentPage);
                // Each event replaces any earlier listener. The listener reads d only when it
                // fires, so load-more always uses the newest coordinates.
                mLmLoadMore.setOnLoadMoreListener(new LoadMoreLayout.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Raised before the request is sent; onRequestError undoes the step if
                        // this page fails.
                        currentPage++;
                        present.getShopListByAddressType(d[1] + "", d[0] + "", typeid, currentPage);
                    }
                });
            }
        }
    }

    //取消订阅
    @Override
    protected void onDestroy() {
        // Detaches whichever presenter onCreate created, using the same type test.
        if (type.equals("附近好店")){
            nearShopListPresent.disAttachView();
        }else {
            present.disAttachView();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
