/*
 * Connects the detail ImageView of an image-list row holder to its layout view by id and nulls it
 * on unbind. The constructor fails at once if the view is missing or is not an ImageView.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class GoodsDetailDetailImgListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailDetailImgListRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public GoodsDetailDetailImgListRecyclerViewAdapter$ViewHolder_ViewBinding(
      GoodsDetailDetailImgListRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvItemRvGoodsDetailDetailImgListRoot = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_goods_detail_detail_img_list_root, "field 'mIvItemRvGoodsDetailDetailImgListRoot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailDetailImgListRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemRvGoodsDetailDetailImgListRoot = null;
  }
}
