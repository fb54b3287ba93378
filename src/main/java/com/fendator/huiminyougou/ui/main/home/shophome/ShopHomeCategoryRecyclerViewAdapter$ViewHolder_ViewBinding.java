/*
 * Binds a category row's text view and root layout into a
 * ShopHomeCategoryRecyclerViewAdapter.ViewHolder, throwing IllegalStateException if either id is
 * missing or has the wrong type. unbind() clears both fields and may run only once.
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

public class ShopHomeCategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopHomeCategoryRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ShopHomeCategoryRecyclerViewAdapter$ViewHolder_ViewBinding(ShopHomeCategoryRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvItemRvFamilyAreaCategory = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_family_area_category, "field 'mTvItemRvFamilyAreaCategory'", TextView.class);
    target.mRlItemRvFamilyAreaCategoryRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_family_area_category_root, "field 'mRlItemRvFamilyAreaCategoryRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeCategoryRecyclerViewAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so this check turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvFamilyAreaCategory = null;
    target.mRlItemRvFamilyAreaCategoryRoot = null;
  }
}
