/*
 * Connects a HomeSpecalPriceAdapter.ViewHolder to the views of one row layout. The constructor
 * looks up six views by id in the source view and stores each in the matching holder field, and
 * unbind sets those fields back to null. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails with the quoted field description when a view is absent or has another type.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class HomeSpecalPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSpecalPriceAdapter.ViewHolder target;

  @UiThread
  public HomeSpecalPriceAdapter$ViewHolder_ViewBinding(HomeSpecalPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHouseKeeperService = Utils.findRequiredViewAsType(source, R.id.iv_house_keeper_service, "field 'ivHouseKeeperService'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.rlmore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlmore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSpecalPriceAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already undone, so a second unbind call is refused
    // with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHouseKeeperService = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvGroupPrice = null;
    target.llBg = null;
    target.rlmore = null;
  }
}
