/*
 * Fills the three view fields of a sub-category row holder from the row's inflated view, and
 * unbind clears them again. Each lookup fails if its id is missing, and the title and root views
 * also fail if they have the wrong type. unbind throws IllegalStateException when called a second
 * time, because target is set to null on the first call.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class EverydayAroundCart2IdCategroyRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EverydayAroundCart2IdCategroyRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public EverydayAroundCart2IdCategroyRecyclerViewAdapter$ViewHolder_ViewBinding(EverydayAroundCart2IdCategroyRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvItemRvDailySpecialCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_category_title, "field 'mTvItemRvDailySpecialCategoryTitle'", TextView.class);
    // The indicator is looked up as a plain View, with no type check, because only its visibility
    // is changed.
    target.mViewItemRvDailySpecialCategoryIndicate = Utils.findRequiredView(source, R.id.view_item_rv_daily_special_category_indicate, "field 'mViewItemRvDailySpecialCategoryIndicate'");
    target.mRlItemRvDailySpecialCategoryRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_daily_special_category_root, "field 'mRlItemRvDailySpecialCategoryRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EverydayAroundCart2IdCategroyRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvDailySpecialCategoryTitle = null;
    target.mViewItemRvDailySpecialCategoryIndicate = null;
    target.mRlItemRvDailySpecialCategoryRoot = null;
  }
}
