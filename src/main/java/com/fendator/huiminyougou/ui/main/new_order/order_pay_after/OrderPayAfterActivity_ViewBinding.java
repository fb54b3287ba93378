/*
 * Connects OrderPayAfterActivity's view fields to views found under a root view. It routes clicks
 * on the two option rows and the next button to the activity's single onClick. The constructor
 * assigns each required view and keeps the three clickable ones in fields. unbind nulls the
 * activity's fields and detaches those listeners. It can run once per instance: a second call
 * finds target null and throws.
 */
package com.fendator.huiminyougou.ui.main.new_order.order_pay_after;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class OrderPayAfterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the bindings as released.
   */
  private OrderPayAfterActivity target;

  /**
   * Each of these three fields keeps one clickable view, so that unbind can later remove its
   * listener.
   */
  private View view2131296726;

  private View view2131296728;

  private View view2131296347;

  @UiThread
  public OrderPayAfterActivity_ViewBinding(OrderPayAfterActivity target) {
    // With only the activity given, the decor view of its window serves as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayAfterActivity_ViewBinding(final OrderPayAfterActivity target, View source) {
    this.target = target;

    View view;
    target.mRvOrderPayAfter = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_after, "field 'mRvOrderPayAfter'", RecyclerView.class);
    target.mCbOrderPayAfterOnlyRefund = Utils.findRequiredViewAsType(source, R.id.cb_order_pay_after_only_refund, "field 'mCbOrderPayAfterOnlyRefund'", CheckBox.class);
    // The refund-only row is both assigned to a field and given a click listener, so the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_order_after_only_refund, "field 'mLlOrderAfterOnlyRefund' and method 'onClick'");
    target.mLlOrderAfterOnlyRefund = Utils.castView(view, R.id.ll_order_after_only_refund, "field 'mLlOrderAfterOnlyRefund'", LinearLayout.class);
    view2131296726 = view;
    // The rows and the button share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbOrderPayAfterRefunds = Utils.findRequiredViewAsType(source, R.id.cb_order_pay_after_refunds, "field 'mCbOrderPayAfterRefunds'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_order_after_refunds, "field 'mLlOrderAfterRefunds' and method 'onClick'");
    target.mLlOrderAfterRefunds = Utils.castView(view, R.id.ll_order_after_refunds, "field 'mLlOrderAfterRefunds'", LinearLayout.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_after_next, "field 'mBtOrderAfterNext' and method 'onClick'");
    target.mBtOrderAfterNext = Utils.castView(view, R.id.bt_order_after_next, "field 'mBtOrderAfterNext'", Button.class);
    view2131296347 = view;
    // A debounced listener ignores further debounced clicks until it re-enables them, so a double
    // tap on next opens one screen.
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
    OrderPayAfterActivity target = this.target;
    // A second unbind call reaches this check and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrderPayAfter = null;
    target.mCbOrderPayAfterOnlyRefund = null;
    target.mLlOrderAfterOnlyRefund = null;
    target.mCbOrderPayAfterRefunds = null;
    target.mLlOrderAfterRefunds = null;
    target.mBtOrderAfterNext = null;

    // Detaching the listeners stops the released views from calling back into the activity.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
