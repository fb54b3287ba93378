/*
 * Connects a goods row holder to its layout views. The constructor finds the picture, title, two
 * prices, cart image and root by id in the row and stores each in the holder, and unbind drops the
 * holder link and nulls the same fields.
 */
package com.fendator.huiminyougou.ui.main.home.familyarea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class FamilyAreaGoodsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards.
   */
  private FamilyAreaGoodsRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public FamilyAreaGoodsRecyclerViewAdapter$ViewHolder_ViewBinding(
      FamilyAreaGoodsRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another type, and the
    // message names the field concerned.
    target.mIvItemRvFamilyAreaGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_family_area_goods_pic, "field 'mIvItemRvFamilyAreaGoodsPic'", ImageView.class);
    target.mTvItemRvFamilyAreaGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_family_area_goods_title, "field 'mTvItemRvFamilyAreaGoodsTitle'", TextView.class);
    target.mTvItemRvFamilyAreaGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_family_area_goods_price, "field 'mTvItemRvFamilyAreaGoodsPrice'", TextView.class);
    target.mTvItemRvFamilyAreaGoodsHyPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_family_area_goods_hy_price, "field 'mTvItemRvFamilyAreaGoodsHyPrice'", TextView.class);
    target.mIvItemRvFamilyAreaGoodsAddShopCar = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_family_area_goods_add_shop_car, "field 'mIvItemRvFamilyAreaGoodsAddShopCar'", ImageView.class);
    // The root is bound as a LinearLayout, so the row's root element must be one.
    target.mRlItemRvFamilyAreaGoodsRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_family_area_goods_root, "field 'mRlItemRvFamilyAreaGoodsRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyAreaGoodsRecyclerViewAdapter.ViewHolder target = this.target;
    // The link is cleared before the fields, so a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemRvFamilyAreaGoodsPic = null;
    target.mTvItemRvFamilyAreaGoodsTitle = null;
    target.mTvItemRvFamilyAreaGoodsPrice = null;
    target.mTvItemRvFamilyAreaGoodsHyPrice = null;
    target.mIvItemRvFamilyAreaGoodsAddShopCar = null;
    target.mRlItemRvFamilyAreaGoodsRoot = null;
  }
}
