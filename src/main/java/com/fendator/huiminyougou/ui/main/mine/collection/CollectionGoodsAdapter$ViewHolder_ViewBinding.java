/*
 * Fills the fields of a CollectionGoodsAdapter.ViewHolder from its item view and clears them again
 * in unbind; the holder's constructor triggers this through ButterKnife.bind. Each of the nine
 * views is required and cast to its declared type. No listeners are attached here, because the
 * adapter sets its own click handlers on each bind.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.view.DrawLineTextView;

public class CollectionGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionGoodsAdapter.ViewHolder target;

  @UiThread
  public CollectionGoodsAdapter$ViewHolder_ViewBinding(CollectionGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the item view passed in by the holder and fails with the quoted field
    // name if the id is missing. It also fails if the view is not of the given class, so the item
    // layout must contain all nine ids with matching widget types.
    target.mIvItemRvDailySpecialGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_daily_special_goods_pic, "field 'mIvItemRvDailySpecialGoodsPic'", ImageView.class);
    target.mTvItemRvDailySpecialGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_title, "field 'mTvItemRvDailySpecialGoodsTitle'", TextView.class);
    target.mTvItemRvDailySpecialGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_price, "field 'mTvItemRvDailySpecialGoodsPrice'", TextView.class);
    target.mTvItemRvDailySpecialGoodsHyPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_hy_price, "field 'mTvItemRvDailySpecialGoodsHyPrice'", TextView.class);
    target.mIvItemRvDailySpecialGoodsAddShopCar = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_daily_special_goods_add_shop_car, "field 'mIvItemRvDailySpecialGoodsAddShopCar'", ImageView.class);
    // The root is cast to LinearLayout, so the view with this id in the item layout must be a
    // LinearLayout or a subclass of it.
    target.mRlItemRvDailySpecialGoodsRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_daily_special_goods_root, "field 'mRlItemRvDailySpecialGoodsRoot'", LinearLayout.class);
    target.mIvItemRvDailySpecialGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_goods_sales, "field 'mIvItemRvDailySpecialGoodsSales'", TextView.class);
    target.mTvSalePaiHang = Utils.findRequiredViewAsType(source, R.id.tv_paihang, "field 'mTvSalePaiHang'", TextView.class);
    target.mTvDrawLineView = Utils.findRequiredViewAsType(source, R.id.tv_draw_item_rv_daily_special_goods_price, "field 'mTvDrawLineView'", DrawLineTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionGoodsAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are nulled; nothing else needs releasing, since no listeners were
    // installed.
    target.mIvItemRvDailySpecialGoodsPic = null;
    target.mTvItemRvDailySpecialGoodsTitle = null;
    target.mTvItemRvDailySpecialGoodsPrice = null;
    target.mTvItemRvDailySpecialGoodsHyPrice = null;
    target.mIvItemRvDailySpecialGoodsAddShopCar = null;
    target.mRlItemRvDailySpecialGoodsRoot = null;
    target.mIvItemRvDailySpecialGoodsSales = null;
    target.mTvSalePaiHang = null;
    target.mTvDrawLineView = null;
  }
}
