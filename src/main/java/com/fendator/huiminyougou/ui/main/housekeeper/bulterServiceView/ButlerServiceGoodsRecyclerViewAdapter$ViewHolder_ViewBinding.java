/*
 * Binds the seven views of a goods row holder to their ids, casting each to the type its field
 * declares. unbind nulls them all, along with the target, so the holder releases its views. The
 * constructor does every lookup at once, so a layout lacking any of these ids fails at holder
 * creation rather than on first use. unbind can run only once per binding.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.bulterServiceView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ButlerServiceGoodsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ButlerServiceGoodsRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ButlerServiceGoodsRecyclerViewAdapter$ViewHolder_ViewBinding(
      ButlerServiceGoodsRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvItemRvDailySpecialGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_daily_special_goods_pic, "field 'mIvItemRvDailySpecialGoodsPic'", ImageView.class);
    target.mTvItemRvDailySpecialGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_title, "field 'mTvItemRvDailySpecialGoodsTitle'", TextView.class);
    target.mTvItemRvDailySpecialGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_price, "field 'mTvItemRvDailySpecialGoodsPrice'", TextView.class);
    target.mTvItemRvDailySpecialGoodsHyPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_hy_price, "field 'mTvItemRvDailySpecialGoodsHyPrice'", TextView.class);
    target.mIvItemRvDailySpecialGoodsAddShopCar = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_daily_special_goods_add_shop_car, "field 'mIvItemRvDailySpecialGoodsAddShopCar'", ImageView.class);
    // The root is looked up as a LinearLayout, matching the holder field's declared type; a layout
    // whose root is another view type would fail this cast.
    target.mRlItemRvDailySpecialGoodsRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_daily_special_goods_root, "field 'mRlItemRvDailySpecialGoodsRoot'", LinearLayout.class);
    // mIvItemRvDailySpecialGoodsSales is bound to a text view id and typed TextView, matching its
    // declaration in the holder.
    target.mIvItemRvDailySpecialGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_sales, "field 'mIvItemRvDailySpecialGoodsSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButlerServiceGoodsRecyclerViewAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its view references after unbinding.
    target.mIvItemRvDailySpecialGoodsPic = null;
    target.mTvItemRvDailySpecialGoodsTitle = null;
    target.mTvItemRvDailySpecialGoodsPrice = null;
    target.mTvItemRvDailySpecialGoodsHyPrice = null;
    target.mIvItemRvDailySpecialGoodsAddShopCar = null;
    target.mRlItemRvDailySpecialGoodsRoot = null;
    target.mIvItemRvDailySpecialGoodsSales = null;
  }
}
