/*
 * Wires ButlerDaShangActivity's annotated fields and its click handler to views found under a root
 * view, and undoes that wiring on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. On the two payment rows and the pay button it installs a listener
 * that forwards clicks to target.onClick. unbind nulls the fields, removes those listeners and
 * clears the stored views.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.dashang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ButlerDaShangActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ButlerDaShangActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View view2131296759;

  private View view2131296674;

  private View view2131296352;

  @UiThread
  public ButlerDaShangActivity_ViewBinding(ButlerDaShangActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ButlerDaShangActivity_ViewBinding(final ButlerDaShangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.mEtDashangMoney = Utils.findRequiredViewAsType(source, R.id.et_dashang_money, "field 'mEtDashangMoney'", EditText.class);
    target.mCbWeixinChatPay = Utils.findRequiredViewAsType(source, R.id.cb_weixin_chat_pay, "field 'mCbWeixinChatPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_chat_pay, "field 'mLlWxChatPay' and method 'onClick'");
    target.mLlWxChatPay = Utils.castView(view, R.id.ll_wx_chat_pay, "field 'mLlWxChatPay'", LinearLayout.class);
    view2131296759 = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession before
    // forwarding one to onClick.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ButlerDaShangActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDashangMoney = null;
    target.mCbWeixinChatPay = null;
    target.mLlWxChatPay = null;
    target.mCbAliPay = null;
    target.mLlAliPay = null;
    target.mBtPay = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
