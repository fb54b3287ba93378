/*
 * Wires FamilyAreaActivity's annotated fields to views found under a root view, and routes clicks
 * on the back image, search text and cart button to onViewClicked. The single-argument constructor
 * uses the activity's decor view as that root. unbind clears the fields and listeners and may run
 * only once.
 */
package com.fendator.huiminyougou.ui.main.home.familyarea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;

public class FamilyAreaActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; it is nulled on the first unbind.
   */
  private FamilyAreaActivity target;

  /**
   * The three clickable views are kept so unbind can detach their click listeners.
   */
  private View view2131296581;

  private View view2131297307;

  private View view2131296529;

  @UiThread
  public FamilyAreaActivity_ViewBinding(FamilyAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyAreaActivity_ViewBinding(final FamilyAreaActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and is used to label the error if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_family_area_back, "field 'mIvFamilyAreaBack' and method 'onViewClicked'");
    target.mIvFamilyAreaBack = Utils.castView(view, R.id.iv_family_area_back, "field 'mIvFamilyAreaBack'", ImageView.class);
    view2131296581 = view;
    // Forwards each accepted click to onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family_area_search, "field 'mTvFamilyAreaSearch' and method 'onViewClicked'");
    target.mTvFamilyAreaSearch = Utils.castView(view, R.id.tv_family_area_search, "field 'mTvFamilyAreaSearch'", TextView.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvFamilyAreaCategory = Utils.findRequiredViewAsType(source, R.id.rv_family_area_category, "field 'mRvFamilyAreaCategory'", RecyclerView.class);
    target.mRvFamilyAreaGrade = Utils.findRequiredViewAsType(source, R.id.rv_family_area_grade, "field 'mRvFamilyAreaGrade'", RecyclerView.class);
    target.mRvFamilyAreaGoods = Utils.findRequiredViewAsType(source, R.id.rv_family_area_goods, "field 'mRvFamilyAreaGoods'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ft_shop_car, "field 'mFtShopCar' and method 'onViewClicked'");
    target.mFtShopCar = Utils.castView(view, R.id.ft_shop_car, "field 'mFtShopCar'", FloatingActionButton.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlFamilyBg = Utils.findRequiredViewAsType(source, R.id.rl_family_bg, "field 'mRlFamilyBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyAreaActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFamilyAreaBack = null;
    target.mTvFamilyAreaSearch = null;
    target.mRvFamilyAreaCategory = null;
    target.mRvFamilyAreaGrade = null;
    target.mRvFamilyAreaGoods = null;
    target.mFtShopCar = null;
    target.mRlFamilyBg = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
