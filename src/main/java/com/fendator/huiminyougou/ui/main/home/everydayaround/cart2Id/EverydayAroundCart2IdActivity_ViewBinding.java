/*
 * Fills and clears the four view fields of EverydayAroundCart2IdActivity. The constructor looks up
 * each id under a source view and throws if a view is missing or has the wrong type. unbind sets
 * those fields back to null and works only once, because a second call finds target already null
 * and throws IllegalStateException.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class EverydayAroundCart2IdActivity_ViewBinding implements Unbinder {
  private EverydayAroundCart2IdActivity target;

  @UiThread
  public EverydayAroundCart2IdActivity_ViewBinding(EverydayAroundCart2IdActivity target) {
    // With no source view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EverydayAroundCart2IdActivity_ViewBinding(EverydayAroundCart2IdActivity target,
      View source) {
    this.target = target;

    target.mRvDailySpecialCategory = Utils.findRequiredViewAsType(source, R.id.rv_daily_special_category, "field 'mRvDailySpecialCategory'", RecyclerView.class);
    target.mRvDailySpecialGoods = Utils.findRequiredViewAsType(source, R.id.rv_daily_special_goods, "field 'mRvDailySpecialGoods'", RecyclerView.class);
    target.mFtShopCar = Utils.findRequiredViewAsType(source, R.id.ft_shop_car, "field 'mFtShopCar'", FloatingActionButton.class);
    target.mIvGroupBuyRvMore = Utils.findRequiredViewAsType(source, R.id.iv_group_buy_rv_more, "field 'mIvGroupBuyRvMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EverydayAroundCart2IdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mRvDailySpecialCategory = null;
    target.mRvDailySpecialGoods = null;
    target.mFtShopCar = null;
    target.mIvGroupBuyRvMore = null;
  }
}
