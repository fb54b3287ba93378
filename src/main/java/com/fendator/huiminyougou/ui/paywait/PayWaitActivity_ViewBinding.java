/*
 * Connects PayWaitActivity's annotated fields to the views in its layout and sends taps on the
 * WeChat row, the Alipay row and the pay button to its onClick. The constructor finds each view by
 * id and fails if a view is missing or has the wrong type. It keeps the three clickable views so
 * unbind can clear both the activity fields and their listeners. unbind may be called only once.
 */
package com.fendator.huiminyougou.ui.paywait;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.fendator.huiminyougou.R;

public class PayWaitActivity_ViewBinding implements Unbinder {
  private PayWaitActivity target;

  /**
   * WeChat row, kept only so unbind can remove its click listener.
   */
  private View view2131296759;

  /**
   * Alipay row, kept for the same reason.
   */
  private View view2131296674;

  /**
   * Pay button, kept for the same reason.
   */
  private View view2131296352;

  @UiThread
  public PayWaitActivity_ViewBinding(PayWaitActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the content view
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWaitActivity_ViewBinding(final PayWaitActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPayWaitCompletely = Utils.findRequiredViewAsType(source, R.id.tv_pay_wait_completely, "field 'mTvPayWaitCompletely'", TextView.class);
    target.mTvPayWaitPoints = Utils.findRequiredViewAsType(source, R.id.tv_pay_wait_points, "field 'mTvPayWaitPoints'", TextView.class);
    target.mTvPayWaitTenSeconds = Utils.findRequiredViewAsType(source, R.id.tv_pay_wait_ten_seconds, "field 'mTvPayWaitTenSeconds'", TextView.class);
    target.mTvPayWaitSeconds = Utils.findRequiredViewAsType(source, R.id.tv_pay_wait_seconds, "field 'mTvPayWaitSeconds'", TextView.class);
    target.mCbWeixinChatPay = Utils.findRequiredViewAsType(source, R.id.cb_weixin_chat_pay, "field 'mCbWeixinChatPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_chat_pay, "field 'mLlWxChatPay' and method 'onClick'");
    target.mLlWxChatPay = Utils.castView(view, R.id.ll_wx_chat_pay, "field 'mLlWxChatPay'", LinearLayout.class);
    view2131296759 = view;
    // The debouncing wrapper drops a click that arrives while an earlier one is still being
    // delivered before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'mCbAliPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'mLlAliPay' and method 'onClick'");
    target.mLlAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'mLlAliPay'", LinearLayout.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'mBtPay' and method 'onClick'");
    target.mBtPay = Utils.castView(view, R.id.bt_pay, "field 'mBtPay'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCvCountdownViewTest2 = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest2, "field 'mCvCountdownViewTest2'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWaitActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayWaitCompletely = null;
    target.mTvPayWaitPoints = null;
    target.mTvPayWaitTenSeconds = null;
    target.mTvPayWaitSeconds = null;
    target.mCbWeixinChatPay = null;
    target.mLlWxChatPay = null;
    target.mCbAliPay = null;
    target.mLlAliPay = null;
    target.mBtPay = null;
    target.mCvCountdownViewTest2 = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
