/*
 * Binds the four views of a HomeFamilyBAdapter row holder for ButterKnife. The constructor finds
 * each view by id inside the given row view and assigns it to the holder's field. The lookup fails
 * with a message naming the field if a view is missing or has the wrong type. unbind clears the
 * fields and the target, and calling it twice throws IllegalStateException.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class HomeFamilyBAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFamilyBAdapter.ViewHolder target;

  @UiThread
  public HomeFamilyBAdapter$ViewHolder_ViewBinding(HomeFamilyBAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHouseKeeperService = Utils.findRequiredViewAsType(source, R.id.iv_house_keeper_service, "field 'ivHouseKeeperService'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFamilyBAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any repeated unbind call fail at the null check above.
    this.target = null;

    target.ivHouseKeeperService = null;
    target.rlBg = null;
    target.tvName = null;
    target.rlName = null;
  }
}
