/*
 * Declares the two requests: one message by user and message id, or a user's whole message list.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.systemmessage;

import com.fendator.huiminyougou.base.BaseContract;

public interface SystemMsgModel extends BaseContract.BaseModel{
    void requestGetMsg(String userId, String msgId);
    void requestGetMsgList(String userId);
}
