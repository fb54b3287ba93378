/*
 * Lets the user pick a delivery address and hands it back to the calling screen as a result with
 * code 10. Saved addresses are requested from the presenter and arrive in updateView. Nearby POIs
 * come from a Baidu nearby search that starts when the location listener gets a fix. Typed
 * keywords run a Baidu city search. Each list has its own adapter, whose click handler puts the
 * chosen name and coordinates into a result Intent and finishes. The shared bean collects the
 * located address and coordinates, can be overwritten by reverse-geocode events from EventBus, and
 * is passed to the create-address screen as a prefill.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.Address;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.mine.address.AddressManagerPresent;
import com.fendator.huiminyougou.ui.main.mine.address.AddressManagerView;
import com.fendator.huiminyougou.ui.main.mine.address.MineAddressActivity;
import com.fendator.huiminyougou.ui.main.mine.address.updateAddress.UpdateAddressActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.utils.GetGeoUtils;
import com.fendator.huiminyougou.utils.MapViewLocationUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the listener for its own buttons and row containers, and as the
 * orientation sensor listener, so all three kinds of callback land on this one object.
 */
public class SelectAddressActivity extends BaseUIActivity implements SensorEventListener, View.OnClickListener, AddressManagerView {
    private static final String TAG = "SelectAddressActivity";

    private ImageView mIvGoneMsg;
    private LinearLayout mLlAddressMsg;
    private LinearLayout mLlCurrentShippingAddress;
    private LinearLayout mLlLocateTheCurrentLocation;
    private Button mBtManagementShippingAddress;
    private Button mBtCreateShippingAddress;
    private RecyclerView mRvSelectCurrentLocation;
    /**
     * mRvNearpoi lists results of the nearby search around the located position; mRvNearpoiCity
     * lists results of the typed city search.
     */
    private RecyclerView mRvNearpoi,mRvNearpoiCity;
    private AddressManagerPresent present;
    /**
     * searchAddressAdapter feeds mRvNearpoi and searchAddressCItyAdapter feeds mRvNearpoiCity;
     * both use the same click behaviour.
     */
    private SearchAddreAdapter searchAddressAdapter,searchAddressCItyAdapter;
    private SelectAddressAdapter addressAdapter;
    private Button mBtAddressSelect;
    private EditText mEtAddressSelect;
    private TextView myaddress,nearaddress;
    LocationClient mLocClient;

    private Dialog dialog;

    /**
     * touchType is declared here but never read or written in this class.
     */
    private String touchType;

    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationData locData;
    /**
     * Radius of the last location fix, kept so sensor updates can rebuild the location data with
     * the same accuracy.
     */
    private float mCurrentAccracy;

    private MapViewLocationUtil locationUtil;
    // 定位相关
    private SensorManager mSensorManager;
    /**
     * Heading and position shared between the location listener and onSensorChanged; the
     * coordinates stay 0.0 until the first fix arrives.
     */
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float direction;
    private LatLng currentPt;
    /**
     * Heading reported by the previous sensor event, used to ignore changes of 1 degree or less.
     */
    private Double lastX = 0.0;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
//判断是否第一次定位判断
    boolean isFirstLoc = true;// 是否首次定位
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
    /**
     * Address draft filled from the location fix and from reverse-geocode events, then sent as
     * "addressBean" when creating a new address.
     */
    private Address.ResultBean bean;
    /**
     * Holds whichever POI list, nearby or city, was delivered most recently.
     */
    private List<PoiInfo> poiInfoList=new ArrayList<>();
    /**
     * poiSearch is created on each location fix; poiSearchcity is recreated on each keyword
     * search. Both stay null until their search first runs.
     */
    private PoiSearch poiSearch,poiSearchcity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request goes out, so getAddressFromLatlng can receive
        // reverse-geocode events; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        present = new AddressManagerPresent();
        // Attached before initData, because initData calls the presenter and the reply comes back
        // through this view.
        present.attachView(this);
        setContentView(R.layout.activity_select_address);
        setTitle("选择收货地址");
        setBackIcon(3);
        initView();
        // Builds the login-expired dialog before the address request is made, so updateView can
        // show it.
        initTokenAlert();
        initData();
        initEvent();
    }

    private void initData() {
        // With no logged-in user, the method only shows a toast and returns; no request is sent
        // and the saved-address list stays empty.
        UserEntity            currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            showToast("用户尚未登录，请登录");
            closeProgress();
            return;
        }
        String userId = currentUser.getUserId();
        // The reply arrives asynchronously in updateView; request errors arrive in onRequestError.
        present.getAllAddress(userId);
    }

    private void initEvent() {

        // Tapping a city search result returns the POI name and its coordinates as strings under
        // result code 10, then closes the screen.
        searchAddressCItyAdapter.setOnItemClickListener(new SearchAddreAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position, PoiInfo poiInfo) {
                String lat = bean.getLat();
                String lng = bean.getLng();

                Intent intent = new Intent();
                intent.putExtra("addressDetail", poiInfo.name);
                intent.putExtra("lat", poiInfo.location.latitude + "");
                intent.putExtra("lng", poiInfo.location.longitude + "");
                setResult(10, intent);
                finish();

            }
        });

        // Nearby search results return the same extras, in the same way, as the city results.
        searchAddressAdapter.setOnItemClickListener(new SearchAddreAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position, PoiInfo poiInfo) {
                String lat = bean.getLat();
                String lng = bean.getLng();

                Intent intent = new Intent();
                intent.putExtra("addressDetail", poiInfo.name);
                intent.putExtra("lat", poiInfo.location.latitude + "");
                intent.putExtra("lng", poiInfo.location.longitude + "");
                setResult(10, intent);
                finish();

            }
        });

        // The adapter toggles the row's checkbox before calling this handler. Only a tap that
        // leaves it checked returns the address; that result also carries its id and the full text
        // joined from city, county, street and detail.
        addressAdapter.setAddressOnClickListener(new SelectAddressAdapter.AddressOnClickListener() {
            @Override
            public void onAddressClick(View view, boolean isChecked, Address.ResultBean bean) {
                if (isChecked) {
                    String lat = bean.getLat();
                    String lng = bean.getLng();

                    Intent intent = new Intent();
                    intent.putExtra("addressDetail", bean.getDetailAddr());
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    intent.putExtra("addressId", bean.getAddressId());
                    intent.putExtra("addressDetails", bean.getCity() + bean.getCounty() + bean.getStreet() + bean.getDetailAddr());
                    setResult(10, intent);
                    finish();

                }
            }
        });

    }

    private void initView() {
        mRvNearpoiCity=findViewById(R.id.rv_search_incity);
        myaddress=findViewById(R.id.tv_myaddress);
        nearaddress=findViewById(R.id.tv_near_address);
        mEtAddressSelect = findViewById(R.id.et_address_select);
        // The sensor manager is obtained here but only used from onResume on.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        mBtAddressSelect = findViewById(R.id.bt_address_select);
        mBtAddressSelect.setOnClickListener(this);
        mIvGoneMsg = findViewById(R.id.iv_gone_msg);
        mIvGoneMsg.setOnClickListener(this);
        mLlAddressMsg = findViewById(R.id.ll_address_msg);
        mLlCurrentShippingAddress = findViewById(R.id.ll_current_shipping_address);
        mLlCurrentShippingAddress.setOnClickListener(this);
        mLlLocateTheCurrentLocation = findViewById(R.id.ll_locate_the_current_location);
        mLlLocateTheCurrentLocation.setOnClickListener(this);
        mBtManagementShippingAddress = findViewById(R.id.bt_management_shipping_address);
        mBtManagementShippingAddress.setOnClickListener(this);
        mBtCreateShippingAddress = findViewById(R.id.bt_create_shipping_address);
        mBtCreateShippingAddress.setOnClickListener(this);

        mRvSelectCurrentLocation = findViewById(R.id.rv_select_current_location);
        mRvNearpoi = findViewById(R.id.rv_select_nearpoi);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSelectCurrentLocation.setLayoutManager(manager);
        mRvNearpoi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvNearpoiCity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressAdapter = new SelectAddressAdapter();
        searchAddressAdapter = new SearchAddreAdapter();
        mRvSelectCurrentLocation.setAdapter(addressAdapter);
        mRvNearpoi.setAdapter(searchAddressAdapter);
        searchAddressCItyAdapter=new SearchAddreAdapter();
        mRvNearpoiCity.setAdapter(searchAddressCItyAdapter);

        // Starts empty; onReceiveLocation and getAddressFromLatlng fill it in later.
        bean = new Address.ResultBean();


        // 定位

        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);// 设置需要地址信息（诸如城市信息）
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setScanSpan(0);
        mLocClient.setLocOption(option);
        // Once started, fixes are delivered to myListener; the client is stopped in onDestroy.
        mLocClient.start();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The orientation sensor only delivers events between onResume and onPause, which limits
        // updates to while the screen is visible.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        mSensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        mLocClient.stop();
        EventBus.getDefault().unregister(this);
        present.disAttachView();
        GetGeoUtils.searchDestory();
        // the nearby search only exists once a location has been received
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (poiSearchcity != null) {
            poiSearchcity.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Changes of 1 degree or less are ignored. For example, with lastX at 10.0, a reading of
        // 10.5 is skipped, while a next reading of 11.6 differs by 1.1 and sets the heading to 11.
        // lastX is updated on every event, whether or not the heading changed.
        double x = sensorEvent.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mCurrentDirection).latitude(mCurrentLat).longitude(mCurrentLon).build();
        }
        lastX = x;

    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the address message panel.
            case R.id.iv_gone_msg:
                mLlAddressMsg.setVisibility(View.GONE);
                break;
            // This case and the next act as two tabs. Each marks its own label red and the other
            // grey, and shows either the saved-address list or the nearby list.
            case R.id.ll_current_shipping_address:
                myaddress.setTextColor(Color.RED);
                nearaddress.setTextColor(Color.GRAY);
                mRvNearpoi.setVisibility(View.GONE);
                mRvSelectCurrentLocation.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_locate_the_current_location:
                nearaddress.setTextColor(Color.RED);
                myaddress.setTextColor(Color.GRAY);
                mRvNearpoi.setVisibility(View.VISIBLE);
                mRvSelectCurrentLocation.setVisibility(View.GONE);
                break;

            // Both address screens need a logged-in user; without one, a toast is shown and
            // nothing is opened.
            case R.id.bt_management_shipping_address:
                if (UserService.getCurrentUser() == null) {
                    showToast("用户尚未登录，请登录");
                    closeProgress();
                    return;
                }
                startActivity(new Intent(this, MineAddressActivity.class));
                break;
            case R.id.bt_create_shipping_address:
                if (UserService.getCurrentUser() == null) {
                    showToast("用户尚未登录，请登录");
                    closeProgress();
                    return;
                }
                // Passes the located bean so the new-address form opens with the current city,
                // street and coordinates.
                startActivity(new Intent(this, UpdateAddressActivity.class)
                        .putExtra("addressBean", bean).putExtra("showAddressType", 1));

                break;
            case R.id.bt_address_select:
                // Input that is empty, or only whitespace after trimming, shows a toast instead of
                // searching.
                if (TextUtils.isEmpty(mEtAddressSelect.getText().toString().trim())) {
                    showToast("请输入内容后搜索");

                } else {
                    searchInCity(mEtAddressSelect.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void updateView(Address address) {
        // Response code 4002 shows the login-expired dialog instead of filling the list.
        if (address.getCode() == 4002) {
            dialog.show();
            return;
        }
        addressAdapter.setData(address.getData().getResult());
    }


    @Override
    public void updateView() {

    }

    @Override
    public void onRequestSubscribe(Disposable disposable) {
        // The subscription is kept in the shared mCompositeDisposable.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onRequestError(Throwable e) {
        // Closes the progress indicator and shows the error text as a toast.
        closeProgress();
        showMsg(e.getMessage());

    }

    @Override
    public void onRequestComplete() {
        closeProgress();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    // 通过定位获取地址信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressFromLatlng(MessageEvent messageEvent) {
        // Only events with the message "addressFromLatlng" are handled. They overwrite city,
        // county, street and detail in bean, but leave its coordinates as they are.
        if (messageEvent.getMassage().equals("addressFromLatlng")) {
            ReverseGeoCodeResult result = messageEvent.getGeoCodeResult();
            bean.setCity(result.getAddressDetail().city);
            bean.setCounty(result.getAddressDetail().district);
            bean.setStreet(result.getAddressDetail().street);
            bean.setDetailAddr(result.getSematicDescription());
        }
    }

    // 定位SDK监听函数
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, so bean and the coordinates keep their previous values.
            if (location == null) {

                return;
            }
            bean.setCity(location.getCity());
            bean.setCounty(location.getDistrict());
            bean.setStreet(location.getStreet());
            bean.setDetailAddr(location.getStreetNumber());
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            bean.setLat(mCurrentLat + "");
            bean.setLng(mCurrentLon + "");

            // Each fix starts a new nearby search centred on that fix.
            searchNeayBy(location);
            // Stored so onSensorChanged can rebuild locData with the same accuracy.
            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
// 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // The isFirstLoc flag limits this block to the first fix only.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
            }
        }

    }


    /**
     * Builds the dialog once and keeps it in the dialog field. Cancel closes this screen. Confirm
     * clears the stored user by phone and opens the login screen, and does not close this one.
     */
    private void initTokenAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("登录已过期,请重新登录");
        builder.setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).setPositiveButton(Html.fromHtml("<font color=\"#FF4500\">确定</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UserEntity user = UserService.getCurrentUser();
                // With no stored user, confirming only dismisses the dialog.
                if (user == null) {
                    return;
                }
                // If clearing the stored user fails, the error is printed and the login screen
                // still opens.
                try {
                    UserService.clearUserByPhone(user.getPhone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(SelectAddressActivity.this, LoginActivity.class));
            }
        });

        dialog = builder.create();
    }

/**
 * Searches within a 1000 radius of the fix for POIs matching the fixed keyword: first page only,
 * up to 20 results, sorted comprehensively. The result replaces poiInfoList and refills the nearby
 * list.
 */
private void searchNeayBy(BDLocation location){
    poiSearch=PoiSearch.newInstance();
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            poiInfoList=poiResult.getAllPoi();
            searchAddressAdapter.setData(poiInfoList,SelectAddressActivity.this);

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    poiSearch.setOnGetPoiSearchResultListener(listener);
    PoiNearbySearchOption option=new PoiNearbySearchOption()
            .keyword("小区")
            .location(new LatLng(location.getLatitude(),location.getLongitude()))
            .pageNum(0)
            .pageCapacity(20)
            .sortType(PoiSortType.comprehensive)
            .radius(1000);
    poiSearch.searchNearby(option);
}

private void searchInCity(String address){
    // Destroys the previous city search before creating a new one, so only one city search
    // instance is held at a time.
    if (poiSearchcity != null) {
        poiSearchcity.destroy();
    }
    poiSearchcity=PoiSearch.newInstance();
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            poiInfoList=poiResult.getAllPoi();
            // A null or empty result hides the city list and shows a toast. Any other result shows
            // the list and refills it.
            if (poiInfoList == null || poiInfoList.size() == 0) {
                mRvNearpoiCity.setVisibility(View.GONE);
                showToast("没有搜索您您输入的内容");

            } else {
                mRvNearpoiCity.setVisibility(View.VISIBLE);
                searchAddressCItyAdapter.setData(poiInfoList,SelectAddressActivity.this);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    poiSearchcity.setOnGetPoiSearchResultListener(listener);
    // Searches the fixed city name for the typed keyword: first page only, at most 10 results.
    PoiCitySearchOption option=new PoiCitySearchOption()
            .city("宿州")
            .keyword(address)
            .pageNum(0)
            .pageCapacity(10);
    poiSearchcity.searchInCity(option);
}


}
