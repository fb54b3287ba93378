/*
 * Finds the buy-member screen's views under a root view, stores them in the activity's fields and
 * routes clicks on the confirm button and the three term layouts to the activity's onClick. The
 * four clickable views are also kept here so unbind can detach their listeners. unbind clears the
 * target reference first, so it works once and throws on a second call.
 */
package com.fendator.huiminyougou.ui.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.view.RatioLayout;

public class BuyMemberActivity_ViewBinding implements Unbinder {
  private BuyMemberActivity target;

  private View btnBuyMemberOkView;

  private View yearMemberView;

  private View threeMemberView;

  private View sixMemberView;

  @UiThread
  public BuyMemberActivity_ViewBinding(BuyMemberActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMemberActivity_ViewBinding(final BuyMemberActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mSpinnerBuyMemberSelect = Utils.findRequiredViewAsType(source, R.id.spinner_buy_member_select, "field 'mSpinnerBuyMemberSelect'", Spinner.class);
    target.mTvBuyMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_member_price, "field 'mTvBuyMemberPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_member_ok, "field 'mBtnBuyMemberOk' and method 'onClick'");
    target.mBtnBuyMemberOk = Utils.castView(view, R.id.btn_buy_member_ok, "field 'mBtnBuyMemberOk'", Button.class);
    btnBuyMemberOkView = view;
    // The debouncing listener ignores clicks that arrive before an earlier click has finished
    // posting, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three_member, "field 'mRlThreeMember' and method 'onClick'");
    target.mRlThreeMember = Utils.castView(view, R.id.rl_three_member, "field 'mRlThreeMember'", RatioLayout.class);
    threeMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_six_member, "field 'mRlSixMember' and method 'onClick'");
    target.mRlSixMember = Utils.castView(view, R.id.rl_six_member, "field 'mRlSixMember'", RatioLayout.class);
    sixMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_year_member, "field 'mRlYearMember' and method 'onClick'");
    target.mRlYearMember = Utils.castView(view, R.id.rl_year_member, "field 'mRlYearMember'", RatioLayout.class);
    yearMemberView = view;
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
    BuyMemberActivity target = this.target;
    // The first call nulls target, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.mSpinnerBuyMemberSelect = null;
    target.mTvBuyMemberPrice = null;
    target.mBtnBuyMemberOk = null;
    target.mRlThreeMember = null;
    target.mRlSixMember = null;
    target.mRlYearMember = null;

    // Removing the listeners stops the views from calling back into the activity.
    btnBuyMemberOkView.setOnClickListener(null);
    btnBuyMemberOkView = null;
    threeMemberView.setOnClickListener(null);
    threeMemberView = null;
    sixMemberView.setOnClickListener(null);
    sixMemberView = null;
    yearMemberView.setOnClickListener(null);
    yearMemberView = null;
  }
}
