/*
 * Binds the four views of ChoseAddressActivity for ButterKnife. The constructors look each view up
 * by id in the given root, the window's decor view by default, and assign it to the matching
 * activity field. The lookup fails with a message naming the field if a view is missing or has the
 * wrong type. unbind nulls those fields and the target, and a second unbind call throws
 * IllegalStateException.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ChoseAddressActivity_ViewBinding implements Unbinder {
  private ChoseAddressActivity target;

  @UiThread
  public ChoseAddressActivity_ViewBinding(ChoseAddressActivity target) {
    // The single-argument form searches the whole window, so it must run after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseAddressActivity_ViewBinding(ChoseAddressActivity target, View source) {
    this.target = target;

    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
    target.rvSelectCurrentLocation = Utils.findRequiredViewAsType(source, R.id.rv_select_current_location, "field 'rvSelectCurrentLocation'", RecyclerView.class);
    target.btManagementShippingAddress = Utils.findRequiredViewAsType(source, R.id.bt_management_shipping_address, "field 'btManagementShippingAddress'", Button.class);
    target.btCreateShippingAddress = Utils.findRequiredViewAsType(source, R.id.bt_create_shipping_address, "field 'btCreateShippingAddress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseAddressActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.btnAddAddress = null;
    target.rvSelectCurrentLocation = null;
    target.btManagementShippingAddress = null;
    target.btCreateShippingAddress = null;
  }
}
