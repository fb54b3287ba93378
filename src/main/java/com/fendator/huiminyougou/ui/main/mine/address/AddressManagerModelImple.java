/*
 * Builds address requests against the remote Retrofit service and hands each resulting Observable
 * to a callback instead of subscribing to it. The service is created the first time any of the
 * four methods runs, and all four then share it. The list request goes to the Address callback,
 * save and update both go to the BasePojo callback, and delete goes to the JustResult callback.
 * The presenter that supplies the callbacks therefore decides the threading and how each response
 * is handled.
 */
package com.fendator.huiminyougou.ui.main.mine.address;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.Address;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.service.AddressRequestService;

import io.reactivex.Observable;

public class AddressManagerModelImple implements AddressManagerModel {

    private AddressCallBack<Address> addressCallBack;
    private AddressRequestService requestService;
    private AddressCallBack<BasePojo> basePojoAddressCallBack;
    private AddressCallBack<JustResult> resultAddressCallBack;

    /**
     * All three callbacks must be non-null, because each method calls its callback without a
     * check.
     */
    public AddressManagerModelImple(AddressCallBack<Address> callBack,
                                    AddressCallBack<BasePojo> basePojoAddressCallBack,
                                    AddressCallBack<JustResult> resultAddressCallBack) {
        this.addressCallBack = callBack;
        this.basePojoAddressCallBack = basePojoAddressCallBack;
        this.resultAddressCallBack = resultAddressCallBack;
    }

    @Override
    public void getAllAddress(String userId) {
        // Created on first use. Every method repeats this check, so any of them may run first.
        if (requestService == null) {
            requestService = RetrofitManager.getInstance().create(AddressRequestService.class);
        }
        Observable<Address> addressObservable = requestService.addressQueryAddrByUserId(userId);
        addressCallBack.result(addressObservable);
    }

    @Override
    public void saveAddress(String userId, String consignee, String receiverPhone, String receiverProv, String receiverCity, String receiverDistrict, String detailAddr) {
        if (requestService == null) {
            requestService = RetrofitManager.getInstance().create(AddressRequestService.class);
        }
        Observable<BasePojo> basePojoObservable = requestService
                .orderSaveAddress(userId, consignee, receiverPhone, receiverProv, receiverCity, receiverDistrict, detailAddr);
        // Save and update share this callback, so their responses are handled the same way.
        basePojoAddressCallBack.result(basePojoObservable);
    }

    @Override
    public void updateAddress(String addressId, String consignee, String receiverPhone, String receiverProv, String receiverCity, String receiverDistrict, String detailAddr) {
        if (requestService == null) {
            requestService = RetrofitManager.getInstance().create(AddressRequestService.class);
        }
        Observable<BasePojo> basePojoObservable = requestService
                .addressUpdateAddressById(addressId, consignee, receiverPhone, receiverProv, receiverCity, receiverDistrict, detailAddr);
        basePojoAddressCallBack.result(basePojoObservable);
    }

    @Override
    public void deleteAddress(String addressId) {
        if (requestService == null) {
            requestService = RetrofitManager.getInstance().create(AddressRequestService.class);
        }
        Observable<JustResult> justResultObservable = requestService.addressDeleteAddrById(addressId);
        // Delete has its own callback because its response type differs from that of save and
        // update.
        resultAddressCallBack.result(justResultObservable);
    }
}
