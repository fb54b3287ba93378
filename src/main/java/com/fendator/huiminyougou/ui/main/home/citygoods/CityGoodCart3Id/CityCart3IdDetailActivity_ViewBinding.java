/*
 * Binds CityCart3IdDetailActivity's four views from its layout and routes clicks on the shop-cart
 * button to the activity's onClick. The one-argument constructor binds against the window's decor
 * view, and unbind clears the fields and removes the click listener it added.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodCart3Id;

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

public class CityCart3IdDetailActivity_ViewBinding implements Unbinder {
  private CityCart3IdDetailActivity target;

  private View mFtShopCarView;

  @UiThread
  public CityCart3IdDetailActivity_ViewBinding(CityCart3IdDetailActivity target) {
    // The decor view holds the whole content set by setContentView, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityCart3IdDetailActivity_ViewBinding(final CityCart3IdDetailActivity target, View source) {
    this.target = target;

    target.mRvDailySpecialCategory = Utils.findRequiredViewAsType(source, R.id.rv_daily_special_category, "field 'mRvDailySpecialCategory'", RecyclerView.class);
    target.mRvDailySpecialGoods = Utils.findRequiredViewAsType(source, R.id.rv_daily_special_goods, "field 'mRvDailySpecialGoods'", RecyclerView.class);
    View view;
    // Looked up as a plain View first because it is needed both as the typed field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.ft_shop_car, "field 'mFtShopCar' and method 'onClick'");
    target.mFtShopCar = Utils.castView(view, R.id.ft_shop_car, "field 'mFtShopCar'", FloatingActionButton.class);
    // Kept so unbind can remove the listener even after the activity's field is cleared.
    mFtShopCarView = view;
    // Butter Knife's debouncing listener ignores a repeated click that arrives while the previous
    // one is still being handled, then calls the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvGroupBuyRvMore = Utils.findRequiredViewAsType(source, R.id.iv_group_buy_rv_more, "field 'mIvGroupBuyRvMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityCart3IdDetailActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDailySpecialCategory = null;
    target.mRvDailySpecialGoods = null;
    target.mFtShopCar = null;
    target.mIvGroupBuyRvMore = null;

    // Removing the listener drops the last reference from the button back to the activity through
    // this binding.
    mFtShopCarView.setOnClickListener(null);
    mFtShopCarView = null;
  }
}
