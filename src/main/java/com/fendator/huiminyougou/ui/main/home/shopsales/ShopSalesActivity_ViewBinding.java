/*
 * Connects ShopSalesActivity's four view fields to layout views, routes taps on the cart button
 * and the expand arrow to the activity's onClick(View), and undoes all of this in unbind. The two
 * clickable views are also kept in this object's own fields, so unbind can remove their listeners
 * after the activity's fields are nulled.
 */
package com.fendator.huiminyougou.ui.main.home.shopsales;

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

public class ShopSalesActivity_ViewBinding implements Unbinder {
  private ShopSalesActivity target;

  private View ftShopCarView;
  private View ivGroupBuyRvMoreView;

  @UiThread
  public ShopSalesActivity_ViewBinding(ShopSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSalesActivity_ViewBinding(final ShopSalesActivity target, View source) {
    this.target = target;

    target.mRvDailySpecialCategory = Utils.findRequiredViewAsType(source, R.id.rv_daily_special_category, "field 'mRvDailySpecialCategory'", RecyclerView.class);
    target.mRvDailySpecialGoods = Utils.findRequiredViewAsType(source, R.id.rv_daily_special_goods, "field 'mRvDailySpecialGoods'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.ft_shop_car, "field 'mFtShopCar' and method 'onClick'");
    target.mFtShopCar = Utils.castView(view, R.id.ft_shop_car, "field 'mFtShopCar'", FloatingActionButton.class);
    ftShopCarView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group_buy_rv_more, "field 'mIvGroupBuyRvMore' and method 'onClick'");
    target.mIvGroupBuyRvMore = Utils.castView(view, R.id.iv_group_buy_rv_more, "field 'mIvGroupBuyRvMore'", ImageView.class);
    ivGroupBuyRvMoreView = view;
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
    ShopSalesActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDailySpecialCategory = null;
    target.mRvDailySpecialGoods = null;
    target.mFtShopCar = null;
    target.mIvGroupBuyRvMore = null;

    // The listeners capture the final target, so clearing them stops these views from holding the
    // activity.
    ftShopCarView.setOnClickListener(null);
    ftShopCarView = null;
    ivGroupBuyRvMoreView.setOnClickListener(null);
    ivGroupBuyRvMoreView = null;
  }
}
