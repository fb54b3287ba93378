/*
 * Binds six views of MineSettingActivity. The password row, clear-cache row, logout button and
 * username row each get a debouncing listener that forwards to onViewClicked, which chooses its
 * action by view id. The two text views are only assigned to fields. Each clickable view is kept
 * in its own field so unbind can detach its listener after clearing the activity's fields; unbind
 * throws if called twice.
 */
package com.fendator.huiminyougou.ui.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  /**
   * One field per clickable view, assigned in the constructor in this order: password row,
   * clear-cache row, logout button, username row.
   */
  private View view7f08008c;

  private View view7f08008b;

  private View view7f080029;

  private View view7f08008d;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the description string if the id is missing from the layout.
    // The found view is reused for both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.rl_mine_setting_password, "field 'mRlMineSettingPassword' and method 'onViewClicked'");
    target.mRlMineSettingPassword = Utils.castView(view, R.id.rl_mine_setting_password, "field 'mRlMineSettingPassword'", RelativeLayout.class);
    view7f08008c = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_setting_clear_cache, "field 'mRlMineSettingClearCache' and method 'onViewClicked'");
    target.mRlMineSettingClearCache = Utils.castView(view, R.id.rl_mine_setting_clear_cache, "field 'mRlMineSettingClearCache'", RelativeLayout.class);
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_setting_logout, "field 'mBtnMineSettingLogout' and method 'onViewClicked'");
    target.mBtnMineSettingLogout = Utils.castView(view, R.id.btn_mine_setting_logout, "field 'mBtnMineSettingLogout'", Button.class);
    view7f080029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache size text view is bound with no listener. The same holds for the user name text
    // view further down.
    target.mTvMineSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_cache, "field 'mTvMineSettingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_setting_username, "field 'mRlMineSettingUsername' and method 'onViewClicked'");
    target.mRlMineSettingUsername = Utils.castView(view, R.id.rl_mine_setting_username, "field 'mRlMineSettingUsername'", RelativeLayout.class);
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUsernameName = Utils.findRequiredViewAsType(source, R.id.username_name, "field 'mUsernameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlMineSettingPassword = null;
    target.mRlMineSettingClearCache = null;
    target.mBtnMineSettingLogout = null;
    target.mTvMineSettingCache = null;
    target.mRlMineSettingUsername = null;
    target.mUsernameName = null;

    // Listeners are removed after the fields are cleared, so the views no longer call into the
    // released activity.
    view7f08008c.setOnClickListener(null);
    view7f08008c = null;
    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
    view7f080029.setOnClickListener(null);
    view7f080029 = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
  }
}
