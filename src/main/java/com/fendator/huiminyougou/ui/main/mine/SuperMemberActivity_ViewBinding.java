/*
 * Binds three SuperMemberActivity views by id, with no listeners. The one-argument constructor
 * uses the activity window's decor view as the search root. unbind nulls the three fields and
 * throws if run twice.
 */
package com.fendator.huiminyougou.ui.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class SuperMemberActivity_ViewBinding implements Unbinder {
  private SuperMemberActivity target;

  @UiThread
  public SuperMemberActivity_ViewBinding(SuperMemberActivity target) {
    // Requires the content view to be set already, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperMemberActivity_ViewBinding(SuperMemberActivity target, View source) {
    this.target = target;

    target.mTvMemberDetail = Utils.findRequiredViewAsType(source, R.id.tv_member_detail, "field 'mTvMemberDetail'", TextView.class);
    target.mLlMemberDetail = Utils.findRequiredViewAsType(source, R.id.ll_member_detail, "field 'mLlMemberDetail'", LinearLayout.class);
    target.mBtPayMember = Utils.findRequiredViewAsType(source, R.id.bt_pay_member, "field 'mBtPayMember'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMemberActivity target = this.target;
    // this.target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMemberDetail = null;
    target.mLlMemberDetail = null;
    target.mBtPayMember = null;
  }
}
