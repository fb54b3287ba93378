/*
 * Fills the view fields of a cart goods row holder from an inflated row view, and clears them
 * again. The constructor looks up each of the ten views by resource id in source, checks its type
 * and stores it in the matching holder field. unbind drops the holder reference and sets every one
 * of those fields to null, and it may run only once after construction.
 */
package com.fendator.huiminyougou.ui.main.order.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ShopCarGoodsListRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which marks the bindings as cleared.
   */
  private ShopCarGoodsListRecycleViewAdapter.ViewHolder target;

  @UiThread
  public ShopCarGoodsListRecycleViewAdapter$ViewHolder_ViewBinding(
      ShopCarGoodsListRecycleViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view is not of the given class. A row layout missing any of these ids
    // therefore fails here, when the holder is created, rather than later in onBindViewHolder.
    target.llItemRvShopCarGoodsListRoot = Utils.findRequiredViewAsType(source,
        R.id.ll_item_rv_shop_car_goods_list_root, "field 'llItemRvShopCarGoodsListRoot'", LinearLayout.class);
    target.cbItemRvShopCarGoodsList = Utils.findRequiredViewAsType(source,
        R.id.cb_item_rv_shop_car_goods_list, "field 'cbItemRvShopCarGoodsList'", CheckBox.class);
    target.ivItemRvShopCarGoodsListPic = Utils.findRequiredViewAsType(source,
        R.id.iv_item_rv_shop_car_goods_list_pic, "field 'ivItemRvShopCarGoodsListPic'", ImageView.class);
    target.tvItemRvShopCarGoodsListName = Utils.findRequiredViewAsType(source,
        R.id.tv_item_rv_shop_car_goods_list_name, "field 'tvItemRvShopCarGoodsListName'", TextView.class);
    target.tvItemRvShopCarGoodsListSell = Utils.findRequiredViewAsType(source,
        R.id.tv_item_rv_shop_car_goods_list_sell, "field 'tvItemRvShopCarGoodsListSell'", TextView.class);
    target.tvItemRvShopCarGoodsListPrice = Utils.findRequiredViewAsType(source,
        R.id.tv_item_rv_shop_car_goods_list_price, "field 'tvItemRvShopCarGoodsListPrice'", TextView.class);
    target.tvItemRvShopCarGoodsListHyPrice = Utils.findRequiredViewAsType(source,
        R.id.tv_item_rv_shop_car_goods_list_hy_price, "field 'tvItemRvShopCarGoodsListHyPrice'", TextView.class);
    target.ivItemRvShopCarGoodsListDesc = Utils.findRequiredViewAsType(source,
        R.id.iv_item_rv_shop_car_goods_list_desc, "field 'ivItemRvShopCarGoodsListDesc'", ImageView.class);
    target.tvItemRvShopCarGoodsListNum = Utils.findRequiredViewAsType(source,
        R.id.tv_item_rv_shop_car_goods_list_num, "field 'tvItemRvShopCarGoodsListNum'", TextView.class);
    target.ivItemRvShopCarGoodsListPlug = Utils.findRequiredViewAsType(source,
        R.id.iv_item_rv_shop_car_goods_list_plug, "field 'ivItemRvShopCarGoodsListPlug'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarGoodsListRecycleViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer keeps the holder reachable.
    this.target = null;

    target.llItemRvShopCarGoodsListRoot = null;
    target.cbItemRvShopCarGoodsList = null;
    target.ivItemRvShopCarGoodsListPic = null;
    target.tvItemRvShopCarGoodsListName = null;
    target.tvItemRvShopCarGoodsListSell = null;
    target.tvItemRvShopCarGoodsListPrice = null;
    target.tvItemRvShopCarGoodsListHyPrice = null;
    target.ivItemRvShopCarGoodsListDesc = null;
    target.tvItemRvShopCarGoodsListNum = null;
    target.ivItemRvShopCarGoodsListPlug = null;
  }
}
