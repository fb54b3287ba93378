/*
 * Binds the image view and the two price views of a special-offer row into the holder's fields by
 * id, and clears them again on unbind.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ShopSpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSpecialAdapter.ViewHolder target;

  @UiThread
  public ShopSpecialAdapter$ViewHolder_ViewBinding(ShopSpecialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type. Its error message quotes the field description given here.
    target.ivHouseKeeperService = Utils.findRequiredViewAsType(source, R.id.iv_house_keeper_service, "field 'ivHouseKeeperService'", ImageView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSpecialAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target before it clears the holder's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHouseKeeperService = null;
    target.tvGroupPrice = null;
    target.tvPrice = null;
  }
}
