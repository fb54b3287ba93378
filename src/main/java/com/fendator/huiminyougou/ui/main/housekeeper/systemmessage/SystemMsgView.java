/*
 * Callbacks the presenter uses to hand results to the screen: a single message, or a whole message
 * list.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.systemmessage;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.SystemMessage;
import com.fendator.huiminyougou.dto.SystemMsgList;

public interface SystemMsgView extends BaseContract.BaseView{
    void updateView(SystemMessage bean);
    void updateView(SystemMsgList list);
}
