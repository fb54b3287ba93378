/*
 * Fills the three view fields of a category row holder from its inflated row and clears them again
 * on unbind. The constructor finds each view by ID in the source view, and unbind can run once,
 * because it nulls the stored target before clearing the fields.
 */
package com.fendator.huiminyougou.ui.main.home.dailyspecial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class DailySpecialCategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; a null value here marks the bindings as already
   * cleared.
   */
  private DailySpecialCategoryRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public DailySpecialCategoryRecyclerViewAdapter$ViewHolder_ViewBinding(
      DailySpecialCategoryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Utils throws if the ID is not found in source or the view has the
    // wrong type, and the quoted field name only labels that error.
    target.mTvItemRvDailySpecialCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_category_title, "field 'mTvItemRvDailySpecialCategoryTitle'", TextView.class);
    target.mViewItemRvDailySpecialCategoryIndicate = Utils.findRequiredView(source, R.id.view_item_rv_daily_special_category_indicate, "field 'mViewItemRvDailySpecialCategoryIndicate'");
    target.mRlItemRvDailySpecialCategoryRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_daily_special_category_root, "field 'mRlItemRvDailySpecialCategoryRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailySpecialCategoryRecyclerViewAdapter.ViewHolder target = this.target;
    // Reading and nulling target first makes a second unbind call throw instead of silently
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvDailySpecialCategoryTitle = null;
    target.mViewItemRvDailySpecialCategoryIndicate = null;
    target.mRlItemRvDailySpecialCategoryRoot = null;
  }
}
