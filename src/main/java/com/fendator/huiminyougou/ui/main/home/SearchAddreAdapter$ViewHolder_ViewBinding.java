/*
 * Connects a SearchAddreAdapter.ViewHolder to its two text views. The constructor finds each one
 * by id in the source view through Utils.findRequiredViewAsType, which fails with the quoted field
 * name when the view is absent. unbind clears both fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class SearchAddreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAddreAdapter.ViewHolder target;

  @UiThread
  public SearchAddreAdapter$ViewHolder_ViewBinding(SearchAddreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemRvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_address_name, "field 'tvItemRvAddressName'", TextView.class);
    target.tvItemRvAddressDizhi = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_address_dizhi, "field 'tvItemRvAddressDizhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemRvAddressName = null;
    target.tvItemRvAddressDizhi = null;
  }
}
