/*
 * Connects a category row holder to the views of its inflated row: the constructor finds the text
 * view and the root layout by id and stores them in the holder's fields, and unbind later clears
 * those fields and its own link to the holder.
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

public class FamilyAreaCategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyAreaCategoryRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public FamilyAreaCategoryRecyclerViewAdapter$ViewHolder_ViewBinding(
      FamilyAreaCategoryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the stated type,
    // so the layout and the fields must stay in step.
    target.mTvItemRvFamilyAreaCategory = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_family_area_category, "field 'mTvItemRvFamilyAreaCategory'", TextView.class);
    target.mRlItemRvFamilyAreaCategoryRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_family_area_category_root, "field 'mRlItemRvFamilyAreaCategoryRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyAreaCategoryRecyclerViewAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvFamilyAreaCategory = null;
    target.mRlItemRvFamilyAreaCategoryRoot = null;
  }
}
