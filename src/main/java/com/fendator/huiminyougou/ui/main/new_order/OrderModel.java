/*
 * Declares the four order requests the presenter forwards: the list by user, and confirm receipt,
 * revoke refund and delete by serialId.
 */
package com.fendator.huiminyougou.ui.main.new_order;

import com.fendator.huiminyougou.base.BaseContract;

public interface OrderModel extends BaseContract.BaseModel {
    void requestOrderIndex(String user_id);

    void requestOrderConfirmReceipt(String serialId);

    void requestOrderRevokeRefund(String serialId);

    void requestOrderDelete(String serialId);
}
