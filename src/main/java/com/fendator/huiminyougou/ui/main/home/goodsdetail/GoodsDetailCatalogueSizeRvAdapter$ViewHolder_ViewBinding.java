/*
 * Connects the tag TextView of a size-list row holder to its layout view by id and clears it again
 * on unbind. The constructor fails at once if the view is missing or is not a TextView.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class GoodsDetailCatalogueSizeRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailCatalogueSizeRvAdapter.ViewHolder target;

  @UiThread
  public GoodsDetailCatalogueSizeRvAdapter$ViewHolder_ViewBinding(
      GoodsDetailCatalogueSizeRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvItemRvSampleTag = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_sample_tag, "field 'mTvItemRvSampleTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailCatalogueSizeRvAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvSampleTag = null;
  }
}
