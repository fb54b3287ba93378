/*
 * Connects a fragment to its recommendation list: the constructor finds the RecyclerView with id
 * rv_goods_detail_recommend inside the given root view and stores it in the fragment's field, and
 * unbind clears that field again.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class GoodsDetailRecommendFragment_ViewBinding implements Unbinder {
  private GoodsDetailRecommendFragment target;

  @UiThread
  public GoodsDetailRecommendFragment_ViewBinding(GoodsDetailRecommendFragment target,
      View source) {
    this.target = target;

    target.mRvGoodsDetailRecommend = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail_recommend, "field 'mRvGoodsDetailRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailRecommendFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGoodsDetailRecommend = null;
  }
}
