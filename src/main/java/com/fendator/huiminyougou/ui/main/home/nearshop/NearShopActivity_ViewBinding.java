/*
 * Binds NearShopActivity's two RecyclerViews and its load-more layout from the content view, and
 * clears them again. The one-argument constructor looks them up in the window's decor view, and
 * each lookup fails if its id is missing or has another view type. unbind nulls the fields and can
 * run only once, because a second call finds no target and throws IllegalStateException.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.custom.LoadMoreLayout;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;

public class NearShopActivity_ViewBinding implements Unbinder {
  private NearShopActivity target;

  @UiThread
  public NearShopActivity_ViewBinding(NearShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearShopActivity_ViewBinding(NearShopActivity target, View source) {
    this.target = target;

    target.mRvNearShop = Utils.findRequiredViewAsType(source, R.id.rv_near_shop, "field 'mRvNearShop'", LoadMoreRecyclerView.class);
    target.mLmLoadMore = Utils.findRequiredViewAsType(source, R.id.lm_load_more, "field 'mLmLoadMore'", LoadMoreLayout.class);
    target.rvShopTypeGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_type_goods, "field 'rvShopTypeGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNearShop = null;
    target.mLmLoadMore = null;
    target.rvShopTypeGoods = null;
  }
}
