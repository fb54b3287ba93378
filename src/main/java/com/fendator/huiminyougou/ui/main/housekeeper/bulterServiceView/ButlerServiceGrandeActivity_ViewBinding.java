/*
 * Binds the views of ButlerServiceGrandeActivity for ButterKnife: two RecyclerViews and an
 * ImageView are looked up by id and assigned straight into the activity's fields. unbind clears
 * those fields again, and it may run only once.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.bulterServiceView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ButlerServiceGrandeActivity_ViewBinding implements Unbinder {
  private ButlerServiceGrandeActivity target;

  @UiThread
  public ButlerServiceGrandeActivity_ViewBinding(ButlerServiceGrandeActivity target) {
    // With no source view given, lookups start from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ButlerServiceGrandeActivity_ViewBinding(ButlerServiceGrandeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRvDailySpecialCategory = Utils.findRequiredViewAsType(source, R.id.rv_daily_special_category, "field 'mRvDailySpecialCategory'", RecyclerView.class);
    target.mRvDailySpecialGoods = Utils.findRequiredViewAsType(source, R.id.rv_daily_special_goods, "field 'mRvDailySpecialGoods'", RecyclerView.class);
    target.mIvGroupBuyRvMore = Utils.findRequiredViewAsType(source, R.id.iv_group_buy_rv_more, "field 'mIvGroupBuyRvMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButlerServiceGrandeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDailySpecialCategory = null;
    target.mRvDailySpecialGoods = null;
    target.mIvGroupBuyRvMore = null;
  }
}
