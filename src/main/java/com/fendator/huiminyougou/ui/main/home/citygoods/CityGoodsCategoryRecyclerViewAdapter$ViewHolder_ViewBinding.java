/*
 * Fills the category ViewHolder's title text, indicator and root row from an item view, and sets
 * them back to null in unbind. The title and root are cast to their types. The indicator stays a
 * plain View. A second unbind throws because the target has already been cleared.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class CityGoodsCategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityGoodsCategoryRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CityGoodsCategoryRecyclerViewAdapter$ViewHolder_ViewBinding(
      CityGoodsCategoryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvItemRvCityGoodsCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_city_goods_category_title, "field 'mTvItemRvCityGoodsCategoryTitle'", TextView.class);
    // Stays a plain View because the adapter only toggles its visibility.
    target.mViewItemRvCityGoodsCategoryIndicate = Utils.findRequiredView(source, R.id.view_item_rv_city_goods_category_indicate, "field 'mViewItemRvCityGoodsCategoryIndicate'");
    target.mRlItemRvCityGoodsCategoryRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_city_goods_category_root, "field 'mRlItemRvCityGoodsCategoryRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityGoodsCategoryRecyclerViewAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemRvCityGoodsCategoryTitle = null;
    target.mViewItemRvCityGoodsCategoryIndicate = null;
    target.mRlItemRvCityGoodsCategoryRoot = null;
  }
}
