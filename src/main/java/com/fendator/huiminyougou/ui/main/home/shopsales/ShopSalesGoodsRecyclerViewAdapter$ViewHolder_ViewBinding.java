/*
 * Finds the nine views of a ranked goods row within the inflated item view and assigns each to its
 * field on the adapter's ViewHolder. unbind clears every one of them. The holder's constructor
 * reaches this class through ButterKnife.bind. After unbind, the holder's view fields are null.
 */
package com.fendator.huiminyougou.ui.main.home.shopsales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ShopSalesGoodsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSalesGoodsRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ShopSalesGoodsRecyclerViewAdapter$ViewHolder_ViewBinding(
      ShopSalesGoodsRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws with the field name in its message when its id is absent from the
    // inflated layout or the view found is not of the requested class.
    target.mIvItemRvDailySpecialGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_daily_special_goods_pic, "field 'mIvItemRvDailySpecialGoodsPic'", ImageView.class);
    target.mTvItemRvDailySpecialGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_title, "field 'mTvItemRvDailySpecialGoodsTitle'", TextView.class);
    target.mTvItemRvDailySpecialGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_price, "field 'mTvItemRvDailySpecialGoodsPrice'", TextView.class);
    target.mTvItemRvDailySpecialGoodsHyPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_hy_price, "field 'mTvItemRvDailySpecialGoodsHyPrice'", TextView.class);
    target.mIvItemRvDailySpecialGoodsAddShopCar = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_daily_special_goods_add_shop_car, "field 'mIvItemRvDailySpecialGoodsAddShopCar'", ImageView.class);
    // The root field is typed LinearLayout, so the view with this id must be a LinearLayout or the
    // lookup fails.
    target.mRlItemRvDailySpecialGoodsRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_daily_special_goods_root, "field 'mRlItemRvDailySpecialGoodsRoot'", LinearLayout.class);
    // The sales field holds a TextView found under a text id, matching its declared type in the
    // holder.
    target.mIvItemRvDailySpecialGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_sales, "field 'mIvItemRvDailySpecialGoodsSales'", TextView.class);
    target.mTvDrawItemRvDailyGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_draw_item_rv_daily_special_goods_price, "field 'mTvDrawItemRvDailyGoodsPrice'", TextView.class);
    target.mTvpaiHang = Utils.findRequiredViewAsType(source, R.id.tv_paihang, "field 'mTvpaiHang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSalesGoodsRecyclerViewAdapter.ViewHolder target = this.target;
    // Throws on a repeat call, since the first call already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemRvDailySpecialGoodsPic = null;
    target.mTvItemRvDailySpecialGoodsTitle = null;
    target.mTvItemRvDailySpecialGoodsPrice = null;
    target.mTvItemRvDailySpecialGoodsHyPrice = null;
    target.mIvItemRvDailySpecialGoodsAddShopCar = null;
    target.mRlItemRvDailySpecialGoodsRoot = null;
    target.mIvItemRvDailySpecialGoodsSales = null;
    target.mTvDrawItemRvDailyGoodsPrice = null;
    target.mTvpaiHang = null;
  }
}
