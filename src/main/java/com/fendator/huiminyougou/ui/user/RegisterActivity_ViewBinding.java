/*
 * Connects a RegisterActivity to its layout. The constructor looks up ten views by id into the
 * activity's fields and gives the three buttons (OK, SMS and protocol) listeners that forward
 * clicks to onViewClicked. It keeps those three views so unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.fendator.huiminyougou.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

//注册页面
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the listeners; the activity also holds the same views in its
   * own fields.
   */
  private View btnRegisterOkView;
  private View btnRegisterSmsView;
  private View tvUserProtocolView;

  /**
   * Searches from the decor view, so it works only after the activity's content view has been set.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its view is missing or of another type, leaving the earlier fields
   * already assigned.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The two radio buttons get no listener here. RegisterActivity attaches its own check-change
    // listeners in onCreate after binding.
    target.mEtRegisterNickname = Utils.findRequiredViewAsType(source, R.id.et_register_nickname, "field 'mEtRegisterNickname'", EditText.class);
    target.mRbRegisterNan = Utils.findRequiredViewAsType(source, R.id.rb_register_nan, "field 'mRbRegisterNan'", RadioButton.class);
    target.mRbRegisterNv = Utils.findRequiredViewAsType(source, R.id.rb_register_nv, "field 'mRbRegisterNv'", RadioButton.class);
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    target.mEtRegisterPsw = Utils.findRequiredViewAsType(source, R.id.et_register_psw, "field 'mEtRegisterPsw'", EditText.class);
    target.mEtRegisterConfirmPsw = Utils.findRequiredViewAsType(source, R.id.et_register_confirm_psw, "field 'mEtRegisterConfirmPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_ok, "field 'mBtnRegisterOk' and method 'onViewClicked'");
    target.mBtnRegisterOk = Utils.castView(view, R.id.btn_register_ok, "field 'mBtnRegisterOk'", Button.class);
    btnRegisterOkView = view;
    // Each anonymous listener captures the activity. All three call the same onViewClicked, which
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_sms, "field 'mBtnRegisterSms' and method 'onViewClicked'");
    target.mBtnRegisterSms = Utils.castView(view, R.id.btn_register_sms, "field 'mBtnRegisterSms'", Button.class);
    btnRegisterSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'mTvUserProtocol' and method 'onViewClicked'");
    target.mTvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'mTvUserProtocol'", TextView.class);
    tvUserProtocolView = view;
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
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRegisterNickname = null;
    target.mRbRegisterNan = null;
    target.mRbRegisterNv = null;
    target.mEtRegisterPhone = null;
    target.mEtRegisterCode = null;
    target.mEtRegisterPsw = null;
    target.mEtRegisterConfirmPsw = null;
    target.mBtnRegisterOk = null;
    target.mBtnRegisterSms = null;
    target.mTvUserProtocol = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    btnRegisterOkView.setOnClickListener(null);
    btnRegisterOkView = null;
    btnRegisterSmsView.setOnClickListener(null);
    btnRegisterSmsView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
  }
}
