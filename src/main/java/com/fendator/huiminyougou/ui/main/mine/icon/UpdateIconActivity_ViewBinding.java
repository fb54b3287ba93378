/*
 * Binds UpdateIconActivity's image view and button from the layout and forwards button clicks
 * through a debouncing listener to target.onClick. unbind undoes this by clearing the activity's
 * fields and the listener, and throws if it is called twice.
 */
package com.fendator.huiminyougou.ui.main.mine.icon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class UpdateIconActivity_ViewBinding implements Unbinder {
  private UpdateIconActivity target;

  private View view7f08010c;

  @UiThread
  public UpdateIconActivity_ViewBinding(UpdateIconActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateIconActivity_ViewBinding(final UpdateIconActivity target, View source) {
    this.target = target;

    View view;
    target.mIvMineIconUpdate = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon_update, "field 'mIvMineIconUpdate'", ImageView.class);
    // The button is looked up once and used both for the field and for the listener. It is kept in
    // view7f08010c so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.bt_mine_icon_update, "field 'mBtMineIconUpdate' and method 'onClick'");
    target.mBtMineIconUpdate = Utils.castView(view, R.id.bt_mine_icon_update, "field 'mBtMineIconUpdate'", Button.class);
    view7f08010c = view;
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
    UpdateIconActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMineIconUpdate = null;
    target.mBtMineIconUpdate = null;

    view7f08010c.setOnClickListener(null);
    view7f08010c = null;
  }
}
