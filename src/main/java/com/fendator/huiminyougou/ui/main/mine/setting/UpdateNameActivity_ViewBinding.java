/*
 * Binds UpdateNameActivity's back and save buttons with debouncing listeners that forward to
 * onClick, and assigns the nav layout and name field as plain fields. unbind clears all four
 * fields and both listeners, and throws if called twice.
 */
package com.fendator.huiminyougou.ui.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  private View view7f0800b1;

  private View view7f08007a;

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
    this.target = target;

    View view;
    // The back button is kept in view7f0800b1 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_nav_back_update_name, "field 'mIvNavBack' and method 'onClick'");
    target.mIvNavBack = Utils.castView(view, R.id.iv_nav_back_update_name, "field 'mIvNavBack'", ImageButton.class);
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is kept in view7f08007a for the same reason.
    view = Utils.findRequiredView(source, R.id.bt_save_name, "field 'mBtSaveName' and method 'onClick'");
    target.mBtSaveName = Utils.castView(view, R.id.bt_save_name, "field 'mBtSaveName'", Button.class);
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nav layout and the name field get no click handling.
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
    target.mETChangeName = Utils.findRequiredViewAsType(source, R.id.et_change_name, "field 'mETChangeName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNameActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNavBack = null;
    target.mBtSaveName = null;
    target.mRlNav = null;
    target.mETChangeName = null;

    // Detaching the listeners stops the views from calling onClick on the released activity.
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
  }
}
