/*
 * Binds the three views of a category row holder to their ids and clears them again on unbind. The
 * constructor must complete before the holder's fields are read, and unbind may run only once.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.bulterServiceView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ButlerServiceCategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ButlerServiceCategoryRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ButlerServiceCategoryRecyclerViewAdapter$ViewHolder_ViewBinding(
      ButlerServiceCategoryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is absent from source, quoting the field
    // name given here so the error points at the holder field.
    target.mTvItemRvDailySpecialCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_daily_special_category_title, "field 'mTvItemRvDailySpecialCategoryTitle'", TextView.class);
    target.mViewItemRvDailySpecialCategoryIndicate = Utils.findRequiredView(source, R.id.view_item_rv_daily_special_category_indicate, "field 'mViewItemRvDailySpecialCategoryIndicate'");
    target.mRlItemRvDailySpecialCategoryRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_daily_special_category_root, "field 'mRlItemRvDailySpecialCategoryRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButlerServiceCategoryRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvDailySpecialCategoryTitle = null;
    target.mViewItemRvDailySpecialCategoryIndicate = null;
    target.mRlItemRvDailySpecialCategoryRoot = null;
  }
}
