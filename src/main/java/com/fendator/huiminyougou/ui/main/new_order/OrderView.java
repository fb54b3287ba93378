/*
 * Contract for the order screen's view: it receives fetched orders, refreshes after a button state
 * change, and shows toast messages.
 */
package com.fendator.huiminyougou.ui.main.new_order;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.OrderIndex;

public interface OrderView extends BaseContract.BaseView {
    void updateView(OrderIndex orderIndex);

    /**
     * 某个订单按钮的状态显示改变了
     */
    void notifyDataSetChange();

    void showToast(String message);

}
