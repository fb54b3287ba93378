/*
 * Looks up the fragment's RecyclerView by id when the fragment binds its view, failing at once if
 * it is missing or of another type. unbind sets the field back to null, and a second unbind throws
 * because target is already cleared.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class GoodsDetailIndexFragment_ViewBinding implements Unbinder {
  private GoodsDetailIndexFragment target;

  @UiThread
  public GoodsDetailIndexFragment_ViewBinding(GoodsDetailIndexFragment target, View source) {
    this.target = target;

    target.mRvGoodsDetailIndex = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail_index, "field 'mRvGoodsDetailIndex'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGoodsDetailIndex = null;
  }
}
