/*
 * Requests for a user's community data and for deleting a notice or a post, each keyed by an id
 * string.
 */
package com.fendator.huiminyougou.ui.main.mine.community;

import com.fendator.huiminyougou.base.BaseContract;

public interface MineCommunityModel extends BaseContract.BaseModel {
    void getMineCommunityData(String id);

    void deleteNotice(String id);

    void deletePost(String id);
}
