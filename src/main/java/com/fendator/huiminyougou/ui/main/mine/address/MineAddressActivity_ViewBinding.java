/*
 * Binds MineAddressActivity for ButterKnife. It finds the address list and the new-address button
 * by id, assigns them to the activity's fields, and routes button clicks to the activity's
 * onClick. unbind reverses this and may run only once.
 */
package com.fendator.huiminyougou.ui.main.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class MineAddressActivity_ViewBinding implements Unbinder {
  private MineAddressActivity target;

  private View viewBtNewAddress;

  @UiThread
  public MineAddressActivity_ViewBinding(MineAddressActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAddressActivity_ViewBinding(final MineAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mRvAddressManage = Utils.findRequiredViewAsType(source, R.id.rv_address_manage, "field 'mRvAddressManage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_new_address, "field 'mBtNewAddress' and method 'onClick'");
    target.mBtNewAddress = Utils.castView(view, R.id.bt_new_address, "field 'mBtNewAddress'", Button.class);
    viewBtNewAddress = view;
    // The debouncing listener filters out rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAddressActivity target = this.target;
    // A second unbind fails, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAddressManage = null;
    target.mBtNewAddress = null;

    // The listener is removed so the button no longer refers to the activity.
    viewBtNewAddress.setOnClickListener(null);
    viewBtNewAddress = null;
  }
}
