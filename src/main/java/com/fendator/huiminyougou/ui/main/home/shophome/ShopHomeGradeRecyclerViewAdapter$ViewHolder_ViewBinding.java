/*
 * Connects the category tab holder's title, indicator and root fields to the views in its row, and
 * later releases them. Each view must exist or the lookup fails. unbind works only once, since the
 * first call clears the stored holder.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ShopHomeGradeRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopHomeGradeRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ShopHomeGradeRecyclerViewAdapter$ViewHolder_ViewBinding(
      ShopHomeGradeRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvItemRvFamilyAreaGradeTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_family_area_grade_title, "field 'mTvItemRvFamilyAreaGradeTitle'", TextView.class);
    // The indicator field is a plain View, so it is looked up without a class check.
    target.mViewItemRvFamilyAreaGradeIndicate = Utils.findRequiredView(source, R.id.view_item_rv_family_area_grade_indicate, "field 'mViewItemRvFamilyAreaGradeIndicate'");
    target.mRlItemRvFamilyAreaGradeRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_family_area_grade_root, "field 'mRlItemRvFamilyAreaGradeRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeGradeRecyclerViewAdapter.ViewHolder target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvFamilyAreaGradeTitle = null;
    target.mViewItemRvFamilyAreaGradeIndicate = null;
    target.mRlItemRvFamilyAreaGradeRoot = null;
  }
}
