/*
 * Fills the three view fields of a NearShopTypeAdapter.ViewHolder from its row view by resource
 * id, and clears them again on unbind. The constructor does the lookups. unbind first empties
 * target, so a second call throws instead of clearing twice.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class NearShopTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearShopTypeAdapter.ViewHolder target;

  @UiThread
  public NearShopTypeAdapter$ViewHolder_ViewBinding(NearShopTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, and the quoted field name goes into
    // the message. The first and third lookups also cast to the field's view type, while the
    // marker view stays a plain View.
    target.mIvItemRvShopType = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_shop_type, "field 'mIvItemRvShopType'", ImageView.class);
    target.mViewItemRvShopType = Utils.findRequiredView(source, R.id.view_item_rv_shop_type, "field 'mViewItemRvShopType'");
    target.mTvItemRvShopType = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_shop_type, "field 'mTvItemRvShopType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearShopTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemRvShopType = null;
    target.mViewItemRvShopType = null;
    target.mTvItemRvShopType = null;
  }
}
