/*
 * Connects ResetPswActivity's layout to its fields and click handler. The constructor looks up
 * each required view, casts it to its field type and assigns it. It also wires both buttons to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and
 * removing the two listeners.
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

public class ResetPswActivity_ViewBinding implements Unbinder {
  private ResetPswActivity target;

  /**
   * Kept only so that unbind can remove the SMS button's listener.
   */
  private View view2131296404;

  /**
   * Kept only so that unbind can remove the confirm button's listener.
   */
  private View view2131296403;

  @UiThread
  public ResetPswActivity_ViewBinding(ResetPswActivity target) {
    // Uses the activity's decor view as the root for every lookup, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the view is missing or has the
    // wrong type.
    target.mEtResetPswPhone = Utils.findRequiredViewAsType(source, R.id.et_reset_psw_phone, "field 'mEtResetPswPhone'", EditText.class);
    target.mEtResetPswCode = Utils.findRequiredViewAsType(source, R.id.et_reset_psw_code, "field 'mEtResetPswCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_psw_sms, "field 'mBtnResetPswSms' and method 'onViewClicked'");
    target.mBtnResetPswSms = Utils.castView(view, R.id.btn_reset_psw_sms, "field 'mBtnResetPswSms'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtResetPswPassword = Utils.findRequiredViewAsType(source, R.id.et_reset_psw_password, "field 'mEtResetPswPassword'", EditText.class);
    target.mEtResetPswConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_reset_psw_confirm_password, "field 'mEtResetPswConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_psw_ok, "field 'mBtnResetPswOk' and method 'onViewClicked'");
    target.mBtnResetPswOk = Utils.castView(view, R.id.btn_reset_psw_ok, "field 'mBtnResetPswOk'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPswActivity target = this.target;
    // Because target is set to null just below, a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtResetPswPhone = null;
    target.mEtResetPswCode = null;
    target.mBtnResetPswSms = null;
    target.mEtResetPswPassword = null;
    target.mEtResetPswConfirmPassword = null;
    target.mBtnResetPswOk = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
