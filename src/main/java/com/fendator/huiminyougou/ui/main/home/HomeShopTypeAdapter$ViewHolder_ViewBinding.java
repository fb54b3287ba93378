/*
 * Binds a shop-type row's icon and name views into the adapter's ViewHolder by resource id,
 * throwing an IllegalStateException if either is missing or of another type, and nulls them on
 * unbind.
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

public class HomeShopTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeShopTypeAdapter.ViewHolder target;

  @UiThread
  public HomeShopTypeAdapter$ViewHolder_ViewBinding(HomeShopTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShopTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.ivShop = null;
    target.tvShop = null;
  }
}
