/*
 * Declares the four address requests: list by user, save, update and delete. The methods return
 * nothing, and results come back through the callbacks given to the implementation.
 */
package com.fendator.huiminyougou.ui.main.mine.address;

import com.fendator.huiminyougou.base.BaseContract;

public interface AddressManagerModel extends BaseContract.BaseModel {

     void getAllAddress(String userId);

     void saveAddress(String userId, String consignee, String receiverPhone, String receiverProv, String receiverCity, String receiverDistrict, String detailAddr);

     void updateAddress(String addressId, String consignee, String receiverPhone, String receiverProv, String receiverCity, String receiverDistrict, String detailAddr);

     void deleteAddress(String addressId);
}
