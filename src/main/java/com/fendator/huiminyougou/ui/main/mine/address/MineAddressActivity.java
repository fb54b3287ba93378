/*
 * Lists the current user's addresses and lets them be added, edited or deleted. onCreate attaches
 * the presenter, binds the views, registers for EventBus messages and wires up the adapter.
 * initData then asks the presenter for the list, and the response returns through
 * updateView(Address). A successful save, update or delete and an "addressNotify" event both run
 * initData again, so the list is reloaded from the server and never edited locally. A response
 * with code 4002 opens a dialog that can clear the stored user and open the login screen.
 */
package com.fendator.huiminyougou.ui.main.mine.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.Address;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.mine.address.updateAddress.UpdateAddressActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineAddressActivity extends BaseUIActivity implements AddressManagerView {

    @BindView(R.id.rv_address_manage)
    RecyclerView mRvAddressManage;
    @BindView(R.id.bt_new_address)
    Button mBtNewAddress;

    private AddressManagerAdapter addressManagerAdapter;

    private AddressManagerPresent present;
    /**
     * Built once in initTokenAlert and shown again each time a 4002 response arrives.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before initData runs, because that call goes straight to it.
        present = new AddressManagerPresent();
        present.attachView(this);
        setContentView(R.layout.activity_mine_address);
        // Binding must follow setContentView so that the annotated views exist.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvAddressManage.setLayoutManager(layoutManager);
        addressManagerAdapter = new AddressManagerAdapter();
        mRvAddressManage.setAdapter(addressManagerAdapter);
        setTitle("我的地址");
        // The token dialog is built before any request is sent, because updateView may show it as
        // soon as a response arrives.
        initTokenAlert();
        initData();
        // The click listener is set after the request starts, but responses are delivered on the
        // main thread only after onCreate returns, so every bound row gets its handlers.
        initEvent();
    }


    private void initEvent() {
        addressManagerAdapter.setAddressOnClickListener(new AddressManagerAdapter.AddressOnClickListener() {
            @Override
            public void onUpdateClick(View view, String addressId, Address.ResultBean address) {
                // The bean travels as an extra under "addressBean" for the edit screen to read.
                startActivity(new Intent(MineAddressActivity.this, UpdateAddressActivity.class).putExtra("addressBean", address));
            }

            @Override
            public void onDeleteClick(View view, final String addressId) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(MineAddressActivity.this);
                builder.setMessage("确认删除选中地址？")
                        .setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), null)
                        .setPositiveButton(Html
                                        .fromHtml("<font color=\"#FF4500\">确定</font>")
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        present.deleteAddress(addressId);
                                    }
                                });
                AlertDialog dialog = builder.create();
                // The buttons are recoloured only after show, because an AlertDialog has no
                // buttons until it is shown.
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
            }
        });
    }


    /**
     * Shows the progress indicator and requests the list. With no stored user, it instead shows a
     * login prompt and closes the indicator, leaving the list unchanged.
     */
    private void initData() {
        showProgress();
        String userId;
        UserEntity currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            showToast("用户尚未登录，请登录");
            closeProgress();
            return;
        } else {
            userId = currentUser.getUserId();
        }
        present.getAllAddress(userId);
    }

    @OnClick(R.id.bt_new_address)
    public void onClick(View view) {
        if (view.getId() == R.id.bt_new_address) {

            // Unlike the edit path, this start passes showAddressType 1 and no address bean.
            startActivity(new Intent(this, UpdateAddressActivity.class).putExtra("showAddressType", 1));
        }
    }

    @Override
    public void updateView(Address address) {
        // Success means a case-insensitive "ok" message, in which case the adapter gets the result
        // list nested under getData(). Failures with codes other than 4002 change nothing on
        // screen.
        if (address.getMsg().equalsIgnoreCase("ok")) {
            Address data = address.getData();
            addressManagerAdapter.setData(data.getResult());
        } else {
            // 4002: login token expired
            if (address.getCode() == 4002) {
                // The shared dialog is reused, and its button colours are set again after each
                // show.
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
            }
        }
    }

    @Override
    public void updateView() {
        // Runs after a successful save, update or delete, and reloads the full list instead of
        // patching the adapter.
        initData();
    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        // Keeps the request's Disposable in the inherited composite disposable.
        mCompositeDisposable.add(d);

    }

    @Override
    public void onRequestError(Throwable throwable) {
        // The indicator is closed here as well as on completion, because a request that errors
        // never completes.
        closeProgress();
        showMsg(throwable.getMessage());

    }

    @Override
    public void onRequestComplete() {
        closeProgress();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoing the EventBus registration stops the bus from holding a reference to the
        // destroyed activity.
        present.disAttachView();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent m) {
        // Only the "addressNotify" message triggers a reload, and other messages on the bus are
        // ignored.
        if (m.getMassage().equals("addressNotify")) {
            initData();
        }
    }


    /**
     * Builds the expired-login dialog once: cancel just closes it, and confirm clears the stored
     * user and opens the login screen.
     */
    private void initTokenAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("登录已过期,请重新登录");
        builder.setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(Html.fromHtml("<font color=\"#FF4500\">确定</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UserEntity currentUser = UserService.getCurrentUser();
                        // Without a stored user, the dialog closes and no login screen is opened.
                        if (currentUser == null) {
                            return;
                        }
                        // A failure while clearing the user is logged, and the login screen still
                        // opens.
                        try {
                            UserService.clearUserByPhone(currentUser.getPhone());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(MineAddressActivity.this, LoginActivity.class));

                    }
                });

        dialog = builder.create();
    }


}
