/*
 * Finds the six views of one recommended-goods row inside a given root view: picture, title, two
 * price labels, cart icon and root layout. It stores them into the adapter's ViewHolder fields,
 * and unbind clears them again. unbind can succeed only once per instance.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class CityGoodsRecRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityGoodsRecRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CityGoodsRecRecyclerViewAdapter$ViewHolder_ViewBinding(
      CityGoodsRecRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is looked up by resource id and expected class. A missing id makes the call throw,
    // with the quoted field description in the message.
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
    // The target is read into a local first so the instance field can be cleared before the
    // holder's fields are reset.
    CityGoodsRecRecyclerViewAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to this row's views.
    target.mIvItemRvCityGoodsRecPic = null;
    target.mTvItemRvCityGoodsRecTitle = null;
    target.mTvItemRvCityGoodsRecPrice = null;
    target.mTvItemRvCityGoodsRecHyPrice = null;
    target.mIvItemRvCityGoodsRecAddShopCar = null;
    target.mRlItemRvCityGoodsRecRoot = null;
  }
}
