/*
 * The view contract for the community screen. It extends the base view with one callback for a
 * full index and one for a list of notice results.
 */
package com.fendator.huiminyougou.ui.main.community;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.CommunityIndex;
import com.fendator.huiminyougou.dto.Notice;

import java.util.List;

public interface CommunityView extends BaseContract.BaseView {
    void updateView(CommunityIndex communityIndex);

    void updateNoticeView(List<Notice.ResultBean> result);
}
