/*
 * Fills the tag TextView field of a GoodsDetailCatalogueColorRvAdapter row holder by looking it up
 * by id under the row's view. unbind nulls that field and throws if it is called a second time.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class GoodsDetailCatalogueColorRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailCatalogueColorRvAdapter.ViewHolder target;

  @UiThread
  public GoodsDetailCatalogueColorRvAdapter$ViewHolder_ViewBinding(
      GoodsDetailCatalogueColorRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup, so a row layout without this id, or with a view that is not a TextView,
    // makes construction throw.
    target.mTvItemRvSampleTag = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_sample_tag, "field 'mTvItemRvSampleTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailCatalogueColorRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvSampleTag = null;
  }
}
