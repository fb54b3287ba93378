/*
 * Connects SmsLoginActivity's layout to its fields and click handler. The constructor finds and
 * casts each required view and assigns it to its field. Both buttons are wired to onClick through
 * a debouncing listener. unbind clears the fields and removes the two listeners.
 */
package com.fendator.huiminyougou.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  /**
   * Kept only so that unbind can remove the SMS button's listener.
   */
  private View view2131296402;

  /**
   * Kept only so that unbind can remove the login button's listener.
   */
  private View view2131296346;

  @UiThread
  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // Looks up every view under the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the view is missing or has the wrong type.
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_sms, "field 'mBtnRegisterSms' and method 'onClick'");
    target.mBtnRegisterSms = Utils.castView(view, R.id.btn_register_sms, "field 'mBtnRegisterSms'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next_sms, "field 'mBtNextSms' and method 'onClick'");
    target.mBtNextSms = Utils.castView(view, R.id.bt_next_sms, "field 'mBtNextSms'", Button.class);
    view2131296346 = view;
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
    SmsLoginActivity target = this.target;
    // Because target is nulled right after this, a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRegisterPhone = null;
    target.mBtnRegisterSms = null;
    target.mEtRegisterCode = null;
    target.mBtNextSms = null;

    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
