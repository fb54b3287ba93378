/*
 * Binds the six views of one goods row to the fields of a
 * ButlerRecommendRecRecyclerViewAdapter.ViewHolder and clears them again. The constructor looks
 * each view up by id inside the row's root and casts it to the field's type; if a view is missing
 * or has the wrong type, the error names the field. unbind drops the held holder and then sets
 * every field to null.
 */
package com.fendator.huiminyougou.ui.main.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ButlerRecommendRecRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ButlerRecommendRecRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ButlerRecommendRecRecyclerViewAdapter$ViewHolder_ViewBinding(
      ButlerRecommendRecRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvItemRvCityGoodsRecPic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_city_goods_rec_pic, "field 'mIvItemRvCityGoodsRecPic'", ImageView.class);
    target.mTvItemRvCityGoodsRecTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_city_goods_rec_title, "field 'mTvItemRvCityGoodsRecTitle'", TextView.class);
    target.mTvItemRvCityGoodsRecPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_city_goods_rec_price, "field 'mTvItemRvCityGoodsRecPrice'", TextView.class);
    target.mTvItemRvCityGoodsRecHyPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_city_goods_rec_hy_price, "field 'mTvItemRvCityGoodsRecHyPrice'", TextView.class);
    target.mIvItemRvCityGoodsRecAddShopCar = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_city_goods_rec_add_shop_car, "field 'mIvItemRvCityGoodsRecAddShopCar'", ImageView.class);
    // The root view must be a LinearLayout in the row layout, or the lookup fails.
    target.mRlItemRvCityGoodsRecRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_city_goods_rec_root, "field 'mRlItemRvCityGoodsRecRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButlerRecommendRecRecyclerViewAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here because the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.mIvItemRvCityGoodsRecPic = null;
    target.mTvItemRvCityGoodsRecTitle = null;
    target.mTvItemRvCityGoodsRecPrice = null;
    target.mTvItemRvCityGoodsRecHyPrice = null;
    target.mIvItemRvCityGoodsRecAddShopCar = null;
    target.mRlItemRvCityGoodsRecRoot = null;
  }
}
