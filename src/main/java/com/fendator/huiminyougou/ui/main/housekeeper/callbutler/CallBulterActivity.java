/*
 * Lists nearby butlers for the current location or for a chosen delivery address, and opens the
 * call or evaluation screen for a butler. onCreate registers with EventBus, attaches the
 * presenter, builds the list, starts location updates and then wires the row buttons. Each fix
 * goes to the static MyLocationListener, which posts a tagged MessageEvent;
 * requestEveryDayAroundIndex receives it on the main thread and asks the presenter for butlers.
 * The presenter answers through updateView and the request callbacks. Picking an address in
 * SelectAddressActivity returns through onActivityResult, which stores the address id and re-runs
 * the request. onDestroy undoes the listener, client and bus registrations.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.CallBulterIndex;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.ui.main.home.SelectAddressActivity;
import com.fendator.huiminyougou.utils.MyLocationUtils;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallBulterActivity extends BaseUIActivity implements CallBulterView, View.OnClickListener {

    private RecyclerView mRcvCallBulter;
    private CallBulterAdapter adapter;
    private CallBulterPresent present;
    /**
     * Static, so one listener instance serves every instance of this screen; it talks only to
     * EventBus and holds no reference back to the activity.
     */
    private static CallBulterActivity.MyLocationListener listener = new CallBulterActivity.MyLocationListener();
    private LocationClient mLocationClient = null;
    private TextView mTvCallButlerAddress;
    private LinearLayout mLlHomeSelectAddress;
    /**
     * Stays null until an address is picked; it is passed as-is to CallBulterClickActivity.
     */
    private String addressId;

    @Override
    public void onClick(View v) {
    switch (v.getId()){
        case R.id.ll_home_select_address:
            Intent intent=new Intent(this,SelectAddressActivity.class);
            // Request code 9 is matched in onActivityResult together with result code 10.
            startActivityForResult(intent,9);
            break;
        default:
            break;

    }
    }


    public static class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            //Receive Location
            if (location == null) {
                return;
            }

            String province = MyLocationUtils.getCpro(location);
            String city = MyLocationUtils.getCity(location);
            String address = MyLocationUtils.getAddrStr(location);
            double lat = MyLocationUtils.getLat(location);
            double lon = MyLocationUtils.getLon(location);
            // Order matters: the subscriber reads index 0 as latitude and index 1 as longitude.
            double[] arr = new double[]{lat, lon};

            //把获取的经纬度发给需要显示的界面
            MessageEvent event = new MessageEvent();
            // The "ccdd" tag is the only thing requestEveryDayAroundIndex checks to tell this
            // event from other MessageEvents on the default bus.
            event.setMassage("ccdd");
            event.setLoc(arr);
            EventBus.getDefault().post(event);

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_bulter);
        // Registered before the location client starts, so the first posted fix already has a
        // subscriber.
        EventBus.getDefault().register(this);

        setTitle("召唤管家");

        present = new CallBulterPresent();
        present.attachView(this);
        initView();
        initData();
        // initEvent must follow initView, because it uses the adapter that initView creates.
        initEvent();
    }

    private void initEvent() {
        adapter.setBtnOnClickListener(new CallBulterAdapter.BtnOnClickListener() {
            @Override
            public void btnCallBulterCall(View v, CallBulterIndex.ButlerListBean listBean,int position) {
                // The bean travels as a Serializable extra; addressId may still be null here, and
                // CallBulterClickActivity then refuses to continue until an address is picked
                // there.
                startActivity(new Intent(CallBulterActivity.this, CallBulterClickActivity.class).putExtra("butlerListBean",listBean).putExtra("addressId",addressId));
            }

            @Override
            public void btnCallBulterLookOver(View v, CallBulterIndex.ButlerListBean listBean,int position) {
                startActivity(new Intent(CallBulterActivity.this, CallBulterEvaluateActivity.class).putExtra("butlerListBean",listBean));

            }
        });
    }

    private void initData() {
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(listener);
        //注册监听函数
        LocationClientOption option = MyLocationUtils.initLocation();
        // The option comes from MyLocationUtils.initLocation; the listener registered above gets
        // every result once start is called.
        mLocationClient.setLocOption(option);
        mLocationClient.start();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestEveryDayAroundIndex(MessageEvent event) {

        if (event.getMassage().equals("ccdd")) {
            double[] loc = event.getLoc();
            // Coordinates are sent as strings: a fix at 30.5, 114.3 becomes request("30.5",
            // "114.3").
            present.request(loc[0] + "", loc[1] + "");
        }
    }
    private void initView() {
        mRcvCallBulter = findViewById(R.id.rcv_call_bulter);
        adapter = new CallBulterAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        mRcvCallBulter.setLayoutManager(linearLayoutManager);
        mRcvCallBulter.setAdapter(adapter);
        mTvCallButlerAddress = findViewById(R.id.tv_call_butler_address);
        mLlHomeSelectAddress = findViewById(R.id.ll_home_select_address);
        mLlHomeSelectAddress.setOnClickListener(this);

    }


    @Override
    public void updateView(CallBulterIndex callBulterIndex) {
        // setData replaces the adapter's list and redraws all rows.
        adapter.setData(callBulterIndex.getButlerList());
    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        // Keeps the subscription in the inherited composite so it can be handled together with the
        // screen's other requests.
        mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable e) {
        e.printStackTrace();
        System.out.println(e.getMessage());
    }

    @Override
    public void onRequestComplete() {
    System.out.println("加载结束");
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this,""+msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择配送地址返回的值
        if (requestCode==9&&resultCode==10){
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");
            String addressDetail = data.getStringExtra("addressDetail");
            addressId = data.getStringExtra("addressId");
            mTvCallButlerAddress.setText(""+addressDetail);
            //更新界面
            present.request(lat,lng);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is static and outlives this screen, so it is unregistered here before the
        // client stops.
        mLocationClient.unRegisterLocationListener(listener);
        mLocationClient.stop();
        EventBus.getDefault().unregister(this);
    }
}
