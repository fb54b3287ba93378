/*
 * Connects ShopDetailActivity's five view fields to views in the layout and clears them again. The
 * one-argument constructor looks the views up in the activity window's decor view, the
 * two-argument one in any given root, and unbind sets every field back to null.
 */
package com.fendator.huiminyougou.ui.main.home.shophome.shopDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is absent from the root or the view is not
    // the expected type.
    target.mIvShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'mIvShopPic'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mTvShopBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_shop_business_hours, "field 'mTvShopBusinessHours'", TextView.class);
    target.mTvShopBulletin = Utils.findRequiredViewAsType(source, R.id.tv_shop_bulletin, "field 'mTvShopBulletin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // unbind works only once: it clears target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShopPic = null;
    target.mTvShopName = null;
    target.mTvShopAddress = null;
    target.mTvShopBusinessHours = null;
    target.mTvShopBulletin = null;
  }
}
