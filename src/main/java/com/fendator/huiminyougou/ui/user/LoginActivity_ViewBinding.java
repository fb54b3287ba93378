/*
 * Connects a LoginActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's fields. It also gives nine of these views a click listener that forwards every
 * click to the activity's onViewClicked. It keeps its own references to those nine views so that
 * unbind can later detach their listeners. The constructor must run after the activity's layout is
 * set, because each lookup throws if its view is missing. unbind may then be called once, and a
 * second call throws.
 */
package com.fendator.huiminyougou.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

//登录页面
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. iv_nav_back is kept
   * here even though the activity has no field for it.
   */
  private View btnLoginView;
  private View tvLoginRegisterView;
  private View tvLoginForgetView;
  private View btnLoginSmsView;
  private View btnLoginWeiXinView;
  private View btnLoginQqView;
  private View tvUserProtocolView;
  private View tvHideProtocolView;
  private View ivNavBackView;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * whole window hierarchy. Call only after the content view is set.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing or wrongly typed view, leaving the earlier
   * fields already assigned.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The title and the two input fields are plain field bindings with no click handling.
    target.mTvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'mTvNavTitle'", TextView.class);
    target.mEtLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'mEtLoginMobile'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    // The view is fetched untyped first so the same instance can both be cast into the typed field
    // and receive the listener. The description text only appears in the error message if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // Every listener forwards to the single onViewClicked, which must tell the sources apart by
    // view id. The debouncing base class drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'mTvLoginRegister' and method 'onViewClicked'");
    target.mTvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'mTvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'mTvLoginForget' and method 'onViewClicked'");
    target.mTvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'mTvLoginForget'", TextView.class);
    tvLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_sms, "field 'mBtnLoginSms' and method 'onViewClicked'");
    target.mBtnLoginSms = Utils.castView(view, R.id.btn_login_sms, "field 'mBtnLoginSms'", ImageView.class);
    btnLoginSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_weixin, "field 'mBtnLoginWeiXin' and method 'onViewClicked'");
    target.mBtnLoginWeiXin = Utils.castView(view, R.id.btn_login_weixin, "field 'mBtnLoginWeiXin'", ImageView.class);
    btnLoginWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "field 'mBtnLoginQq' and method 'onViewClicked'");
    target.mBtnLoginQq = Utils.castView(view, R.id.btn_login_qq, "field 'mBtnLoginQq'", ImageView.class);
    btnLoginQqView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_hide_protocol, "field 'mTvHideProtocol' and method 'onViewClicked'");
    target.mTvHideProtocol = Utils.castView(view, R.id.tv_hide_protocol, "field 'mTvHideProtocol'", TextView.class);
    tvHideProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is bound for clicks only: there is no cast and no activity field, so unbind
    // has nothing to null on the activity for it.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    ivNavBackView = view;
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
    LoginActivity target = this.target;
    // A cleared target marks an already unbound instance, so a second call fails here instead of
    // reaching the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.mTvNavTitle = null;
    target.mEtLoginMobile = null;
    target.mEtLoginPassword = null;
    target.mBtnLogin = null;
    target.mTvLoginRegister = null;
    target.mTvLoginForget = null;
    target.mBtnLoginSms = null;
    target.mBtnLoginWeiXin = null;
    target.mBtnLoginQq = null;
    target.mTvUserProtocol = null;
    target.mTvHideProtocol = null;

    // Each anonymous listener captures the activity, so clearing the listeners stops the views
    // from keeping the activity reachable. The stored view references are dropped afterwards.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    tvLoginForgetView.setOnClickListener(null);
    tvLoginForgetView = null;
    btnLoginSmsView.setOnClickListener(null);
    btnLoginSmsView = null;
    btnLoginWeiXinView.setOnClickListener(null);
    btnLoginWeiXinView = null;
    btnLoginQqView.setOnClickListener(null);
    btnLoginQqView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
    tvHideProtocolView.setOnClickListener(null);
    tvHideProtocolView = null;
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
  }
}
