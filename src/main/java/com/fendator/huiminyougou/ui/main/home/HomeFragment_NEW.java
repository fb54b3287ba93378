/*
 * Sets up the newer home screen: it inflates fragment_home_new and, each time the view is created,
 * checks that both location permissions are held before starting a location lookup through
 * MyLocationUtils. If either permission is missing, EasyPermissions shows the rationale text and
 * asks for both under LOCATION_REQUEST_CODE. When the grant callback sees that code, it starts the
 * same lookup, so the lookup runs either at once or after the user grants. The contract callbacks
 * for requests and for the goods index response do nothing here. onDestroy releases a presenter if
 * one is held and unregisters from the default EventBus.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseFragment;
import com.fendator.huiminyougou.dto.GoodsIndex;
import com.fendator.huiminyougou.dto.IndexBean;
import com.fendator.huiminyougou.utils.MyLocationUtils;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment_NEW extends BaseFragment
        implements HomeContract.View, EasyPermissions.PermissionCallbacks {

    private static final String TAG = HomeFragment_NEW.class.getSimpleName();
    private View view;
    private HomeContract.Presenter mPresenter;
    private HomeMoreRecommendRecyclerViewAdapter mRecyclerViewAdapter;
    private int currentPage = 1;
    private String shopId, shopName, shopAddress, shopIcon;


    /**
     * Request code that links the permission prompt to its callback; onPermissionsGranted starts
     * the lookup only when it receives this value.
     */
    private static final int LOCATION_REQUEST_CODE = 0x101;
    private float[] latlng;
    private Double[] d, d1;
    private String addressDetails = "";

    /**
     * Fine and coarse location are asked for together, and the hasPermissions check in
     * checkPermissionAndRequest passes only when every entry in this array is granted.
     */
    private String perms[] = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };


    private Map<Integer, GoodsIndex.ResultBean.SubListBean> map = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_new, container, false);
        checkPermissionAndRequest();
        return root;
    }

    /**
     * Called from onCreateView, so it runs again whenever the view is recreated; each call builds
     * a new MyLocationUtils that is not kept in a field.
     */
    private void checkPermissionAndRequest() {
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            MyLocationUtils myLocationUtils = new MyLocationUtils();
            myLocationUtils.requestGeo();
        } else {
            EasyPermissions.requestPermissions(this, "获取商品需要您的定位信息",
                    LOCATION_REQUEST_CODE, perms);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + Arrays.toString(perms.toArray()));
        // Any other request code gets only the log line above.
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                MyLocationUtils myLocationUtils = new MyLocationUtils();
                myLocationUtils.requestGeo();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied " + requestCode + Arrays.toString(perms.toArray()));
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSubscribe(Disposable disposable) {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onRequestError(Throwable e) {

    }

    @Override
    public void onGoodsIndexRespond(IndexBean indexBean) {

    }

}
