/*
 * Screen contract: the presenter calls updateView with loaded data and notifyDatasetChange after a
 * reply whose message is ok.
 */
package com.fendator.huiminyougou.ui.main.mine.community;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.MyCommunity;

public interface MineCommunityView extends BaseContract.BaseView {
    /**
     * 更新数据刷新界面
     * @param myCommunity
     */
    void updateView(MyCommunity myCommunity);

    /**
     * 通知数据更新
     */
    void notifyDatasetChange();
}
