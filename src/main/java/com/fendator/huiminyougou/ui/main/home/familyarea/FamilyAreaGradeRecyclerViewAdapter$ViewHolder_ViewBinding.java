/*
 * Connects a second-level grade row holder to its title text, indicator view and root layout by
 * finding each one by id in the row; unbind later nulls them and the holder link.
 */
package com.fendator.huiminyougou.ui.main.home.familyarea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class FamilyAreaGradeRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyAreaGradeRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public FamilyAreaGradeRecyclerViewAdapter$ViewHolder_ViewBinding(
      FamilyAreaGradeRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has the wrong type.
    target.mTvItemRvFamilyAreaGradeTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_family_area_grade_title, "field 'mTvItemRvFamilyAreaGradeTitle'", TextView.class);
    // The indicator is bound as a plain View, so any view type in the layout satisfies it.
    target.mViewItemRvFamilyAreaGradeIndicate = Utils.findRequiredView(source, R.id.view_item_rv_family_area_grade_indicate, "field 'mViewItemRvFamilyAreaGradeIndicate'");
    target.mRlItemRvFamilyAreaGradeRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_family_area_grade_root, "field 'mRlItemRvFamilyAreaGradeRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyAreaGradeRecyclerViewAdapter.ViewHolder target = this.target;
    // A cleared target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvFamilyAreaGradeTitle = null;
    target.mViewItemRvFamilyAreaGradeIndicate = null;
    target.mRlItemRvFamilyAreaGradeRoot = null;
  }
}
