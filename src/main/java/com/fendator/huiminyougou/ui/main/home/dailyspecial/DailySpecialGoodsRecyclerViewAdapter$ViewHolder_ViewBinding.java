/*
 * Fills the seven view fields of a goods row holder from its inflated row and clears them on
 * unbind. The constructor looks up each view by ID and checks its type, so the row layout must
 * contain every listed ID with a matching view class. Unbind nulls the stored target first, so it
 * can run only once.
 */
package com.fendator.huiminyougou.ui.main.home.dailyspecial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class DailySpecialGoodsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  private DailySpecialGoodsRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public DailySpecialGoodsRecyclerViewAdapter$ViewHolder_ViewBinding(
      DailySpecialGoodsRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from source or the found view is not of the given
    // class; the quoted name is used only in that error message.
    target.mIvItemRvDailySpecialGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_daily_special_goods_pic, "field 'mIvItemRvDailySpecialGoodsPic'", ImageView.class);
    target.mTvItemRvDailySpecialGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_title, "field 'mTvItemRvDailySpecialGoodsTitle'", TextView.class);
    target.mTvItemRvDailySpecialGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_price, "field 'mTvItemRvDailySpecialGoodsPrice'", TextView.class);
    target.mTvItemRvDailySpecialGoodsHyPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_hy_price, "field 'mTvItemRvDailySpecialGoodsHyPrice'", TextView.class);
    target.mIvItemRvDailySpecialGoodsAddShopCar = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_daily_special_goods_add_shop_car, "field 'mIvItemRvDailySpecialGoodsAddShopCar'", ImageView.class);
    // The root is checked as a LinearLayout, so the layout must declare this ID on a LinearLayout
    // or a subclass of it.
    target.mRlItemRvDailySpecialGoodsRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_daily_special_goods_root, "field 'mRlItemRvDailySpecialGoodsRoot'", LinearLayout.class);
    // This field is checked as a TextView, so its layout ID must belong to a text view.
    target.mIvItemRvDailySpecialGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_sales, "field 'mIvItemRvDailySpecialGoodsSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailySpecialGoodsRecyclerViewAdapter.ViewHolder target = this.target;
    // Throwing here stops a second unbind from running once the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
