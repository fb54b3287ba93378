/*
 * Screen contract adding updateView, which receives each parsed order detail from the presenter.
 */
package com.fendator.huiminyougou.ui.main.new_order.detail;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.OrderDetail;

public interface OrderDetailView extends BaseContract.BaseView{
    void updateView(OrderDetail orderDetail);
}
