/*
 * Looks up the three views of one grade row inside a given root view and stores them into the
 * matching fields of the adapter's ViewHolder. unbind later nulls those fields again. The
 * constructor fills the fields, and unbind can succeed only once per instance.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class CityGoodsGradeRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityGoodsGradeRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CityGoodsGradeRecyclerViewAdapter$ViewHolder_ViewBinding(
      CityGoodsGradeRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is by resource id and class; if the id is missing from source, the call throws,
    // and the quoted field description appears in its message.
    target.mIvItemRvCityGoodsGradePic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_city_goods_grade_pic, "field 'mIvItemRvCityGoodsGradePic'", ImageView.class);
    target.mTvItemRvCityGoodsGradeText = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_city_goods_grade_text, "field 'mTvItemRvCityGoodsGradeText'", TextView.class);
    target.mRlItemRvCityGoodsGradeRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_city_goods_grade_root, "field 'mRlItemRvCityGoodsGradeRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityGoodsGradeRecyclerViewAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any second call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemRvCityGoodsGradePic = null;
    target.mTvItemRvCityGoodsGradeText = null;
    target.mRlItemRvCityGoodsGradeRoot = null;
  }
}
