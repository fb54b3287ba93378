/*
 * Binds the three views of one category-tab row to a
 * CityCart3IdCategoryRecyclerViewAdapter.ViewHolder, looking each up by id in the row's inflated
 * view, and clears those fields again in unbind.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodCart3Id;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class CityCart3IdCategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CityCart3IdCategoryRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CityCart3IdCategoryRecyclerViewAdapter$ViewHolder_ViewBinding(
      CityCart3IdCategoryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // row layout or the view is not of the given class.
    target.mTvItemRvDailySpecialCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_category_title, "field 'mTvItemRvDailySpecialCategoryTitle'", TextView.class);
    target.mViewItemRvDailySpecialCategoryIndicate = Utils.findRequiredView(source, R.id.view_item_rv_daily_special_category_indicate, "field 'mViewItemRvDailySpecialCategoryIndicate'");
    target.mRlItemRvDailySpecialCategoryRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_daily_special_category_root, "field 'mRlItemRvDailySpecialCategoryRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityCart3IdCategoryRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, since target is already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvDailySpecialCategoryTitle = null;
    target.mViewItemRvDailySpecialCategoryIndicate = null;
    target.mRlItemRvDailySpecialCategoryRoot = null;
  }
}
