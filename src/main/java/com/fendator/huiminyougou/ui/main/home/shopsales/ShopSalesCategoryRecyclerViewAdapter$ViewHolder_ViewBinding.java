/*
 * Looks up the three views of a category row inside the inflated item view and stores them into
 * the matching fields of the adapter's ViewHolder. unbind later nulls those same fields, and a
 * binding can be cleared only once.
 */
package com.fendator.huiminyougou.ui.main.home.shopsales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ShopSalesCategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSalesCategoryRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ShopSalesCategoryRecyclerViewAdapter$ViewHolder_ViewBinding(
      ShopSalesCategoryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the layout
    // or, for typed lookups, the view found is of another class.
    target.mTvItemRvDailySpecialCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_category_title, "field 'mTvItemRvDailySpecialCategoryTitle'", TextView.class);
    target.mViewItemRvDailySpecialCategoryIndicate = Utils.findRequiredView(source, R.id.view_item_rv_daily_special_category_indicate, "field 'mViewItemRvDailySpecialCategoryIndicate'");
    target.mRlItemRvDailySpecialCategoryRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_daily_special_category_root, "field 'mRlItemRvDailySpecialCategoryRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSalesCategoryRecyclerViewAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, because the first call dropped the
    // reference just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvDailySpecialCategoryTitle = null;
    target.mViewItemRvDailySpecialCategoryIndicate = null;
    target.mRlItemRvDailySpecialCategoryRoot = null;
  }
}
