/*
 * Binds an adapter ViewHolder to the views of its inflated row. The constructor looks up seven
 * views by id inside the row and stores each, cast to its expected type, in a field of the holder;
 * unbind later nulls those same fields. The holder's own constructor triggers this binding through
 * ButterKnife.bind, so one binding exists per holder, and unbind may run only once per binding.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class EverydayAroundCart2IdGoodsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null then marks the bindings as
   * already cleared.
   */
  private EverydayAroundCart2IdGoodsRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public EverydayAroundCart2IdGoodsRecyclerViewAdapter$ViewHolder_ViewBinding(EverydayAroundCart2IdGoodsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // quoted text names the field in that error. A layout that drops any of these ids therefore
    // breaks holder creation rather than leaving a null field.
    target.mIvItemRvDailySpecialGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_daily_special_goods_pic, "field 'mIvItemRvDailySpecialGoodsPic'", ImageView.class);
    target.mTvItemRvDailySpecialGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_title, "field 'mTvItemRvDailySpecialGoodsTitle'", TextView.class);
    target.mTvItemRvDailySpecialGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_price, "field 'mTvItemRvDailySpecialGoodsPrice'", TextView.class);
    target.mTvItemRvDailySpecialGoodsHyPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_hy_price, "field 'mTvItemRvDailySpecialGoodsHyPrice'", TextView.class);
    target.mIvItemRvDailySpecialGoodsAddShopCar = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_daily_special_goods_add_shop_car, "field 'mIvItemRvDailySpecialGoodsAddShopCar'", ImageView.class);
    target.mRlItemRvDailySpecialGoodsRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_daily_special_goods_root, "field 'mRlItemRvDailySpecialGoodsRoot'", LinearLayout.class);
    target.mIvItemRvDailySpecialGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_sales, "field 'mIvItemRvDailySpecialGoodsSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EverydayAroundCart2IdGoodsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws instead of
    // running again.
    this.target = null;

    target.mIvItemRvDailySpecialGoodsPic = null;
    target.mTvItemRvDailySpecialGoodsTitle = null;
    target.mTvItemRvDailySpecialGoodsPrice = null;
    target.mTvItemRvDailySpecialGoodsHyPrice = null;
    target.mIvItemRvDailySpecialGoodsAddShopCar = null;
    target.mRlItemRvDailySpecialGoodsRoot = null;
    target.mIvItemRvDailySpecialGoodsSales = null;
  }
}
