/*
 * View callbacks for the payment-wait screen. Wx order results arrive as WXPurchaseMember, the
 * same type as Wx member purchases.
 */
package com.fendator.huiminyougou.ui.paywait;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.ALiPurchaseMember;
import com.fendator.huiminyougou.dto.WXPurchaseMember;

public interface PayWaitView extends BaseContract.BaseView {
    void updateWxMemberView(WXPurchaseMember wxPurchaseMember);

    void updateAliView(ALiPurchaseMember aLiPurchaseMember);

    void updateWxOrderView(WXPurchaseMember aLiPurchaseMember);
}
