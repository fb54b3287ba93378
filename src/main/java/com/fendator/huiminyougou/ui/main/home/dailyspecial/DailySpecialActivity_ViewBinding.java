/*
 * Connects DailySpecialActivity to its layout. It finds the two RecyclerViews, the cart button and
 * the more icon, stores them in the activity's fields, and routes clicks on the button and the
 * icon to the activity's onClick. unbind reverses this by clearing the fields and listeners, and
 * it may run only once.
 */
package com.fendator.huiminyougou.ui.main.home.dailyspecial;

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

public class DailySpecialActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DailySpecialActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View ftShopCarView;

  private View groupBuyRvMoreView;

  @UiThread
  public DailySpecialActivity_ViewBinding(DailySpecialActivity target) {
    // Searches the whole window decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailySpecialActivity_ViewBinding(final DailySpecialActivity target, View source) {
    this.target = target;

    target.mRvDailySpecialCategory = Utils.findRequiredViewAsType(source, R.id.rv_daily_special_category, "field 'mRvDailySpecialCategory'", RecyclerView.class);
    target.mRvDailySpecialGoods = Utils.findRequiredViewAsType(source, R.id.rv_daily_special_goods, "field 'mRvDailySpecialGoods'", RecyclerView.class);
    View view;
    // The view is found once, then cast for the field, so the same instance fills mFtShopCar and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.ft_shop_car, "field 'mFtShopCar' and method 'onClick'");
    target.mFtShopCar = Utils.castView(view, R.id.ft_shop_car, "field 'mFtShopCar'", FloatingActionButton.class);
    ftShopCarView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with the cart button, the same view fills mIvGroupBuyRvMore and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_group_buy_rv_more, "field 'mIvGroupBuyRvMore' and method 'onClick'");
    target.mIvGroupBuyRvMore = Utils.castView(view, R.id.iv_group_buy_rv_more, "field 'mIvGroupBuyRvMore'", ImageView.class);
    groupBuyRvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailySpecialActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDailySpecialCategory = null;
    target.mRvDailySpecialGoods = null;
    target.mFtShopCar = null;
    target.mIvGroupBuyRvMore = null;

    // Removing the listeners means these views no longer hold a reference back to the activity.
    ftShopCarView.setOnClickListener(null);
    ftShopCarView = null;
    groupBuyRvMoreView.setOnClickListener(null);
    groupBuyRvMoreView = null;
  }
}
