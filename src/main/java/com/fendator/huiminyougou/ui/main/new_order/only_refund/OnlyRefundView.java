/*
 * View contract for the refund screen; update receives the server's refund reply.
 */
package com.fendator.huiminyougou.ui.main.new_order.only_refund;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.OrderRefund;

public interface OnlyRefundView extends BaseContract.BaseView{
    void update(OrderRefund orderRefund);
}
