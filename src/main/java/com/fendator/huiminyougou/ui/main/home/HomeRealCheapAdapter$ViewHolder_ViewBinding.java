/*
 * Fills the three views of one real-cheap row (a picture, a group price and an old price) into the
 * adapter's ViewHolder by resource id, and clears them again on unbind.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class HomeRealCheapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRealCheapAdapter.ViewHolder target;

  @UiThread
  public HomeRealCheapAdapter$ViewHolder_ViewBinding(HomeRealCheapAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException if the row layout lacks this id or the view is not an
    // ImageView.
    target.ivHouseKeeperService = Utils.findRequiredViewAsType(source, R.id.iv_house_keeper_service, "field 'ivHouseKeeperService'", ImageView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRealCheapAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any second unbind fail at the check above.
    this.target = null;

    target.ivHouseKeeperService = null;
    target.tvGroupPrice = null;
    target.tvOldPrice = null;
  }
}
