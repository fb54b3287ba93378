/*
 * Model contract for submitting a refund: order id, serial id, status, description, picture list.
 */
package com.fendator.huiminyougou.ui.main.new_order.only_refund;

import com.fendator.huiminyougou.base.BaseContract;

public interface OnlyRefundModel extends BaseContract.BaseModel {
    public abstract void request(String id, String serialId, String status, String refundDesc, String picList);
}
