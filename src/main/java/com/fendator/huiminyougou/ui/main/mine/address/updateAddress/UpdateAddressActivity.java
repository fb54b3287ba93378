/*
 * Edits an existing delivery address or saves a new one, depending on the integer mode passed in
 * the intent. onCreate reads the address bean and the mode, attaches the screen to an
 * AddressManagerPresent, and shows the old values as hints. The city row opens
 * CitySelectorActivity, whose result fills the city field. The save button merges typed fields
 * with the bean's old values, checks them, and asks the presenter to update or save. The presenter
 * answers through the AddressManagerView callbacks, and success posts an event on the default
 * EventBus and closes the screen.
 */
package com.fendator.huiminyougou.ui.main.mine.address.updateAddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.Address;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.mine.address.AddressManagerPresent;
import com.fendator.huiminyougou.ui.main.mine.address.AddressManagerView;
import com.fendator.huiminyougou.utils.PhoneFormatCheckUtils;
import com.fendator.huiminyougou.utils.address.City;
import com.fendator.huiminyougou.utils.address.CitySelectorActivity;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class UpdateAddressActivity extends BaseUIActivity implements View.OnClickListener, AddressManagerView {


    private LinearLayout mLlAddressCityCounty;
    private TextView mTvAddressCityCounty;
    private EditText mEtAddressStreet;
    private EditText mEtAddressAddressDetail;
    private EditText mEtAddressConsignee;
    private EditText mEtAddressPhone;
    private Button mBtSaveAddress;
    /**
     * Region chosen in the city selector; it stays null until a result arrives, and then saving
     * falls back to the bean's city and county.
     */
    private City city;
    /**
     * Address being edited, replaced in onCreate by the addressBean extra, so it is null when that
     * extra is absent; its values serve as hints and as fallbacks when saving.
     */
    private Address.ResultBean bean = new Address.ResultBean();
    private AddressManagerPresent present;
    /**
     * Save mode from the showAddressType extra, default 0: 0 sends an update for the bean's
     * address id, 1 saves a new address for the current user, and any other value sends nothing.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (Address.ResultBean) getIntent().getSerializableExtra("addressBean");
        type = getIntent().getIntExtra("showAddressType",0);
        setContentView(R.layout.activity_update_address);
        // The presenter is attached before any click can start a request and is detached again in
        // onDestroy.
        present=new AddressManagerPresent();
        present.attachView(this);
        setTitle("编辑收货地址");
        initView();
        initEvent();
        initData();
    }

    /**
     * Old values go into hints rather than text, so untouched fields read as empty on save and are
     * then filled from the bean; for example, if only the phone is retyped, street, detail,
     * consignee, city and county all come from the bean.
     */
    private void initData() {
        if (bean!=null){
            mTvAddressCityCounty.setText(bean.getCity()+bean.getCounty());
            mEtAddressStreet.setHint(bean.getStreet());
            mEtAddressAddressDetail.setHint(bean.getDetailAddr());
            mEtAddressConsignee.setHint(bean.getConsignee());
            mEtAddressPhone.setHint(bean.getRecieverPhone());
        }
    }

    private void initEvent() {

    }

    private void initView() {
        mTvAddressCityCounty = (TextView) findViewById(R.id.tv_address_city_county);
        mLlAddressCityCounty = (LinearLayout) findViewById(R.id.ll_address_city_county);
        mLlAddressCityCounty.setOnClickListener(this);
        mEtAddressStreet = (EditText) findViewById(R.id.et_address_street);
        mEtAddressAddressDetail = (EditText) findViewById(R.id.et_address_address_detail);
        mEtAddressConsignee = (EditText) findViewById(R.id.et_address_consignee);
        mEtAddressPhone = (EditText) findViewById(R.id.et_address_phone);
        mBtSaveAddress = (Button) findViewById(R.id.bt_save_address);
        mBtSaveAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address_city_county:
                // Request code 0 is not checked on return; onActivityResult reacts only to result
                // code 8 with data.
                startActivityForResult(new Intent(UpdateAddressActivity.this, CitySelectorActivity.class), 0);
                break;
            case R.id.bt_save_address:
                UserEntity user = UserService.getCurrentUser();
                // Returns before any field is read, so no request is sent without a logged-in
                // user.
                if (user == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = user.getUserId();
                String cityName = "";
                String district = "";
                if (city != null) {
                    cityName = city.getCity();
                    district = city.getDistrict();
                }
                String street = mEtAddressStreet.getText().toString().trim();
                String detailAddr = mEtAddressAddressDetail.getText().toString().trim();
                String consignee = mEtAddressConsignee.getText().toString().trim();
                String recieverPhone = mEtAddressPhone.getText().toString().trim();
                // The phone format is checked only when a phone was typed; an empty field skips
                // the check and may then take the bean's stored phone without checking it.
                if (!TextUtils.isEmpty(recieverPhone) && !PhoneFormatCheckUtils.isChinaPhoneLegal(recieverPhone)) {
                    showMsg("手机号格式不正确");
                    return;
                }
                // Without a bean nothing is filled in, so a new address needs every field typed
                // and a city chosen.
                if (bean!=null){
                    if (TextUtils.isEmpty(cityName)) {
                        cityName=bean.getCity();
                    }
                    if (TextUtils.isEmpty(district)) {
                        district=bean.getCounty();
                    }
                    if (TextUtils.isEmpty(street)){
                        street=bean.getStreet();
                    }
                    if (TextUtils.isEmpty(detailAddr)){
                        detailAddr=bean.getDetailAddr();
                    }
                    if (TextUtils.isEmpty(consignee)){
                        consignee=bean.getConsignee();
                    }
                    if (TextUtils.isEmpty(recieverPhone)){
                        recieverPhone=bean.getRecieverPhone();
                    }
                }
                // All six values must be non-empty after merging; otherwise the user is told to
                // fill in the form and no request is sent.
                if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(district)
                        && !TextUtils.isEmpty(street) && !TextUtils.isEmpty(detailAddr)
                        && !TextUtils.isEmpty(consignee) && !TextUtils.isEmpty(recieverPhone)) {
                    if (type == 0) {
                        // The progress shown here is closed by onRequestComplete or
                        // onRequestError.
                        showProgress();
                        present.updateAddress(bean.getAddressId(), cityName,district, street, detailAddr, consignee, recieverPhone);
                    } else if (type == 1) {
                        showProgress();
                        present.saveAddress(userId, cityName,district, street, detailAddr, consignee, recieverPhone);
                    }
                } else {
                    showMsg("请正确填写收货信息");
                    closeProgress();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not compared, so any result with code 8 and data is taken as a city
        // choice; the label also shows province and detail address, but saving uses only city and
        // district.
        if (resultCode == 8 && data != null) {
            city = data.getParcelableExtra("city");
            mTvAddressCityCounty.setText(city.getProvince() + city.getCity() + city.getDistrict() + city.getDetailaddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        present.disAttachView();
    }

    @Override
    public void updateView(Address address) {

    }

    /**
     * Success path: posts a MessageEvent with the text addressNotify on the default EventBus, then
     * finishes the activity.
     */
    @Override
    public void updateView() {
        MessageEvent messageEvent =new MessageEvent();
        messageEvent.setMassage("addressNotify");
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        // Adds the request to the inherited mCompositeDisposable.
        mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable e) {
        // Shows the throwable's message as a toast through showMsg and hides the progress opened
        // on save.
        showMsg(e.getMessage());
        closeProgress();
    }

    @Override
    public void onRequestComplete() {
        closeProgress();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
