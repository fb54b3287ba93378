/*
 * Lets a logged-in user pick one of their saved shipping addresses and hands it back to the
 * calling screen. onCreate attaches an AddressManagerPresent, binds the views, builds the
 * expired-login dialog, installs the list adapter and requests all addresses. onResume requests
 * them again, so changes made in the add or manage screens appear on return. The presenter answers
 * through updateView(Address), which either shows the dialog for code 4002, fills the list, or
 * shows the add button when the list is empty. Tapping a selectable address packs its fields into
 * a result Intent with result code 10 and finishes.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.Address;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.mine.address.AddressManagerPresent;
import com.fendator.huiminyougou.ui.main.mine.address.AddressManagerView;
import com.fendator.huiminyougou.ui.main.mine.address.MineAddressActivity;
import com.fendator.huiminyougou.ui.main.mine.address.updateAddress.UpdateAddressActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;

import io.reactivex.disposables.Disposable;

public class ChoseAddressActivity extends BaseUIActivity implements SensorEventListener, View.OnClickListener, AddressManagerView {
    private static final String TAG = "ChoseAddressActivity";


    @BindView(R.id.rv_select_current_location)
    RecyclerView rvSelectCurrentLocation;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    @BindView(R.id.bt_management_shipping_address)
    Button btManagementShippingAddress;
    @BindView(R.id.bt_create_shipping_address)
    Button btCreateShippingAddress;

    /**
     * Created in initData, which must run before initEvent because initEvent registers the item
     * click listener on it.
     */
    private SelectAddressAdapter addressAdapter;
    /**
     * Created and attached to this view before setContentView; its results come back through the
     * AddressManagerView callbacks such as updateView.
     */
    private AddressManagerPresent present;
    /**
     * Built once in initTokenAlert and shown from updateView. It already exists when the first
     * response arrives, because initTokenAlert runs before initData sends the first request.
     */
    private Dialog dialog;


    /**
     * The request lifecycle callbacks and showMsg have empty bodies, so this screen gives no
     * feedback for presenter errors or messages.
     */
    @Override
    public void onRequestSubscribe(Disposable d) {

    }

    @Override
    public void onRequestError(Throwable e) {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void showMsg(String msg) {

    }


    /**
     * The sensor callbacks and this activity's own onClick do nothing; the buttons use the
     * separate listeners set in initEvent.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        present = new AddressManagerPresent();
        present.attachView(this);
        setContentView(R.layout.activity_chose_address);
        // ButterKnife.bind must follow setContentView so that the bound views exist in the window.
        ButterKnife.bind(this);

        setTitle("选择收货地址");
        setBackIcon(3);
        // Order matters: the dialog is built before initData sends the first request, and initData
        // creates the adapter before initEvent attaches its click listener.
        initView();
        initTokenAlert();
        initData();
        initEvent();


    }

    private void initData() {
        //初始化适配器对象
        addressAdapter = new SelectAddressAdapter();
        //创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //将布局管理器设置给recyclerView
        rvSelectCurrentLocation.setLayoutManager(layoutManager);
        //将适配器设置给recyclerview
        rvSelectCurrentLocation.setAdapter(addressAdapter);
        // Without a current user no request is sent and the list stays empty; closeProgress clears
        // any loading indicator.
        UserEntity currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            showToast("用户尚未登录，请登录");
            closeProgress();
            return;
        }
        String userId = currentUser.getUserId();
        present.getAllAddress(userId);

    }

    private void initEvent() {
        //添加收货地址
        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    showToast("用户尚未登录，请登录");
                    closeProgress();
                    return;
                }
                startActivity(new Intent(ChoseAddressActivity.this, UpdateAddressActivity.class));
            }
        });
        //新建收货地址
        btCreateShippingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    showToast("用户尚未登录，请登录");
                    closeProgress();
                    return;
                }
                startActivity(new Intent(ChoseAddressActivity.this, UpdateAddressActivity.class));
            }
        });
        //管理收货地址
        btManagementShippingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    showToast("用户尚未登录，请登录");
                    closeProgress();
                    return;
                }
                startActivity(new Intent(ChoseAddressActivity.this, MineAddressActivity.class));
            }
        });
        //recyclerview条目点击事件
        addressAdapter.setAddressOnClickListener(new SelectAddressAdapter.AddressOnClickListener() {
            @Override
            public void onAddressClick(View view, boolean toSelect, Address.ResultBean bean) {
                // Only taps flagged toSelect return a result; other taps do nothing here.
                if (toSelect) {
                    String lat = bean.getLat();
                    String lng = bean.getLng();
                    Intent intent = new Intent();
                    intent.putExtra("addressDetail", bean.getDetailAddr());
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    intent.putExtra("addressId", bean.getAddressId());
                    // Joins city, county, street and detail with no separators: "A", "B", "C" and
                    // "D" give "ABCD". The full form goes in addressDetails, and addressDetail
                    // carries only the detail part.
                    String addressDetails = bean.getCity() + bean.getCounty() + bean.getStreet() + bean.getDetailAddr();
                    intent.putExtra("addressDetails", addressDetails);
                    // Callers read result code 10 with the extras addressDetail, lat, lng,
                    // addressId and addressDetails.
                    setResult(10, intent);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches the addresses again each time the screen returns to the foreground; on first
        // start this runs right after onCreate's own request.
        UserEntity currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            showToast("用户尚未登录，请登录");
            closeProgress();
            return;
        }
        String userId = currentUser.getUserId();
        present.getAllAddress(userId);

    }

    private void initTokenAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("登录已过期,请重新登录");
        // Cancel closes the dialog and this screen. Confirm clears the stored user for the current
        // phone and opens LoginActivity without finishing this activity.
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
                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    return;
                }
                // A failure while clearing the stored user is printed and ignored, so the login
                // screen still opens.
                try {
                    UserService.clearUserByPhone(currentUser.getPhone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(ChoseAddressActivity.this, LoginActivity.class));
            }
        });
        dialog = builder.create();

    }

    @Override
    public void updateView(Address address) {
        // Response code 4002 stops processing and shows the expired-login dialog.
        if (address.getCode() == 4002) {
            dialog.show();
            return;
        }
        // A non-empty result hides the add button and shows the list; an empty result does the
        // reverse.
        if (address.getData().getResult().size() > 0) {
            btnAddAddress.setVisibility(View.GONE);
            rvSelectCurrentLocation.setVisibility(View.VISIBLE);
            Address bindingMap = address.getData();
            //将recyclerView的数据传入到adapter中
            addressAdapter.setData(bindingMap.getResult());
        } else {
            rvSelectCurrentLocation.setVisibility(View.GONE);
            btnAddAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The no-argument updateView does nothing on this screen.
     */
    @Override
    public void updateView() {

    }

    private void initView() {

    }


}
