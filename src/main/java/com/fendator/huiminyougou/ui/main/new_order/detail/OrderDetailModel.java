/*
 * Contract for a model that starts loading one order's details by id.
 */
package com.fendator.huiminyougou.ui.main.new_order.detail;

import com.fendator.huiminyougou.base.BaseContract;

public interface OrderDetailModel extends BaseContract.BaseModel{
    void request(String orderId);
}
