/*
 * Binds the six views of a recommended-goods row holder and clears them again. The constructor
 * looks up each view by id in the row layout and casts it to its widget type. `unbind` nulls those
 * fields and may run only once per binding.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class EveryDayAroundRecRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EveryDayAroundRecRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public EveryDayAroundRecRecyclerViewAdapter$ViewHolder_ViewBinding(
      EveryDayAroundRecRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with a message naming the quoted field when the id is absent
    // from `source`, so every listed view must exist in the inflated row.
    target.mIvItemRvCityGoodsRecPic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_city_goods_rec_pic, "field 'mIvItemRvCityGoodsRecPic'", ImageView.class);
    target.mTvItemRvCityGoodsRecTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_city_goods_rec_title, "field 'mTvItemRvCityGoodsRecTitle'", TextView.class);
    target.mTvItemRvCityGoodsRecPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_city_goods_rec_price, "field 'mTvItemRvCityGoodsRecPrice'", TextView.class);
    target.mTvItemRvCityGoodsRecHyPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_city_goods_rec_hy_price, "field 'mTvItemRvCityGoodsRecHyPrice'", TextView.class);
    target.mIvItemRvCityGoodsRecAddShopCar = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_city_goods_rec_add_shop_car, "field 'mIvItemRvCityGoodsRecAddShopCar'", ImageView.class);
    target.mRlItemRvCityGoodsRecRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_city_goods_rec_root, "field 'mRlItemRvCityGoodsRecRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayAroundRecRecyclerViewAdapter.ViewHolder target = this.target;
    // A second `unbind` lands here, because the first one cleared `this.target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the holder's fields, so the check above guards
    // every later call.
    this.target = null;

    target.mIvItemRvCityGoodsRecPic = null;
    target.mTvItemRvCityGoodsRecTitle = null;
    target.mTvItemRvCityGoodsRecPrice = null;
    target.mTvItemRvCityGoodsRecHyPrice = null;
    target.mIvItemRvCityGoodsRecAddShopCar = null;
    target.mRlItemRvCityGoodsRecRoot = null;
  }
}
