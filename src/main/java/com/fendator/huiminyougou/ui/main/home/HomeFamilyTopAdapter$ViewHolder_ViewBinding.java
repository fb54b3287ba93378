/*
 * Binds the four views of a family-list row holder to their layout ids and later releases them.
 * The constructor fills the holder's fields from the inflated row, and unbind clears them. Each
 * binding can be unbound only once.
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

public class HomeFamilyTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFamilyTopAdapter.ViewHolder target;

  /**
   * Each lookup fails with an error naming the field if the id is absent from the row layout or
   * the view has a different type, so a layout mismatch shows up as soon as the row is created.
   */
  @UiThread
  public HomeFamilyTopAdapter$ViewHolder_ViewBinding(HomeFamilyTopAdapter.ViewHolder target,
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
    // Copying target to a local and then nulling the field means a second unbind throws instead of
    // silently doing nothing.
    HomeFamilyTopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivHouseKeeperService = null;
    target.rlBg = null;
    target.tvName = null;
    target.rlName = null;
  }
}
