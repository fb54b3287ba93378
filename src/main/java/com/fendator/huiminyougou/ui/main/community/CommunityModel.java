/*
 * The model contract for the community screen: fetch the index, and fetch notices for a given
 * classfyId.
 */
package com.fendator.huiminyougou.ui.main.community;

import com.fendator.huiminyougou.base.BaseContract;

public interface CommunityModel extends BaseContract.BaseModel{

    void requestCommunityIndex();

    void getNoticeFromClassfyId(String classfyId);
}
