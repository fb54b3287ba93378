/*
 * Connects CityGoodsActivity's annotated view fields to views found in a layout, and clears them
 * again. The constructor finds each required view by id and casts it to the field's type. It also
 * attaches a debounced click listener to the back image that calls onViewClicked. unbind undoes
 * all of this once, and a second call throws.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;

public class CityGoodsActivity_ViewBinding implements Unbinder {
  private CityGoodsActivity target;

  /**
   * Holds the back image so that unbind can detach its click listener.
   */
  private View view2131296574;

  @UiThread
  public CityGoodsActivity_ViewBinding(CityGoodsActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityGoodsActivity_ViewBinding(final CityGoodsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.mRvCityGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rv_city_goods_category, "field 'mRvCityGoodsCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_city_goods_back, "field 'mIvCityGoodsBack' and method 'onViewClicked'");
    target.mIvCityGoodsBack = Utils.castView(view, R.id.iv_city_goods_back, "field 'mIvCityGoodsBack'", ImageView.class);
    view2131296574 = view;
    // The debouncing listener ignores rapid repeated taps, so onViewClicked is not fired twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRvCityGoodsGrade = Utils.findRequiredViewAsType(source, R.id.rv_city_goods_grade, "field 'mRvCityGoodsGrade'", RecyclerView.class);
    target.mRvCityGoodsRecByCat = Utils.findRequiredViewAsType(source, R.id.rv_city_goods_rec_by_cat, "field 'mRvCityGoodsRecByCat'", LoadMoreRecyclerView.class);
    target.mFtShopCar = Utils.findRequiredViewAsType(source, R.id.ft_shop_car, "field 'mFtShopCar'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityGoodsActivity target = this.target;
    // Guards against a double unbind. The target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCityGoodsCategory = null;
    target.mIvCityGoodsBack = null;
    target.mRvCityGoodsGrade = null;
    target.mRvCityGoodsRecByCat = null;
    target.mFtShopCar = null;

    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
