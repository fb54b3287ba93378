/*
 * Connects RefundSuccessActivity's view fields to views found under a root view, and routes clicks
 * on the update and cancel buttons to the activity's onClick. The constructor looks up each
 * required view by id, assigns it to the activity, and keeps the two clickable views in fields.
 * unbind reverses this by nulling the activity's fields and removing both click listeners. It
 * works once per instance: a second call finds target null and throws.
 */
package com.fendator.huiminyougou.ui.main.new_order.only_refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class RefundSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value means the bindings are
   * already released.
   */
  private RefundSuccessActivity target;

  /**
   * Kept so that unbind can detach the click listener from the update button.
   */
  private View view2131296355;

  /**
   * Kept so that unbind can detach the click listener from the cancel button.
   */
  private View view2131296354;

  @UiThread
  public RefundSuccessActivity_ViewBinding(RefundSuccessActivity target) {
    // When only the activity is given, its window's decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundSuccessActivity_ViewBinding(final RefundSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception raised when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.bt_refund_success_update, "field 'mBtRefundSuccessUpdate' and method 'onClick'");
    target.mBtRefundSuccessUpdate = Utils.castView(view, R.id.bt_refund_success_update, "field 'mBtRefundSuccessUpdate'", Button.class);
    view2131296355 = view;
    // A debouncing listener suppresses further debounced clicks until it re-enables them, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_refund_success_cancel, "field 'mBtRefundSuccessCancel' and method 'onClick'");
    target.mBtRefundSuccessCancel = Utils.castView(view, R.id.bt_refund_success_cancel, "field 'mBtRefundSuccessCancel'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.mRvRefundSuccess = Utils.findRequiredViewAsType(source, R.id.rv_refund_success, "field 'mRvRefundSuccess'", RecyclerView.class);
    target.mTvRefundSuccessRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_success_refund_type, "field 'mTvRefundSuccessRefundType'", TextView.class);
    target.mTvRefundSuccessRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_success_refund_money, "field 'mTvRefundSuccessRefundMoney'", TextView.class);
    target.mTvRefundSuccessRefundExplanation = Utils.findRequiredViewAsType(source, R.id.tv_refund_success_refund_explanation, "field 'mTvRefundSuccessRefundExplanation'", TextView.class);
    target.mTvRefundSuccessRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_success_refund_time, "field 'mTvRefundSuccessRefundTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtRefundSuccessUpdate = null;
    target.mBtRefundSuccessCancel = null;
    target.mRvRefundSuccess = null;
    target.mTvRefundSuccessRefundType = null;
    target.mTvRefundSuccessRefundMoney = null;
    target.mTvRefundSuccessRefundExplanation = null;
    target.mTvRefundSuccessRefundTime = null;

    // Clearing the listeners stops the released views from calling back into the activity.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
