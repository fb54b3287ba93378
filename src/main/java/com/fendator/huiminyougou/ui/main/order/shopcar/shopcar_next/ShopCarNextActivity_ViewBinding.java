/*
 * Looks up each view field of ShopCarNextActivity by id under a root view, failing with a message
 * that names the field if a view is missing or of the wrong type. Clicks on the comment row and
 * the address row are routed to the activity's onClick. The one-argument constructor uses the
 * activity's window decor view as that root. Both clickable views are kept in fields so that
 * unbind, after clearing the activity's fields, can also remove their listeners; unbind may run
 * only once.
 */
package com.fendator.huiminyougou.ui.main.order.shopcar.shopcar_next;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

/**
 * Binds ShopCarNextActivity's view fields and routes the comment row and the address row to
 * onClick; unbind reverses both.
 */
public class ShopCarNextActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as cleared.
   */
  private ShopCarNextActivity target;

  /**
   * Held only so that unbind can detach this view's click listener.
   */
  private View llLeaveCommentsView;

  private View btSelectAddressView;

  @UiThread
  public ShopCarNextActivity_ViewBinding(ShopCarNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarNextActivity_ViewBinding(final ShopCarNextActivity target, View source) {
    this.target = target;

    View view;
    target.mRvGoodsShopcarNext = Utils.findRequiredViewAsType(source, R.id.rv_goods_shopcar_next, "field 'mRvGoodsShopcarNext'", RecyclerView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRbOurQu = Utils.findRequiredViewAsType(source, R.id.rb_our_qu, "field 'mRbOurQu'", RadioButton.class);
    target.mRbButlerSong = Utils.findRequiredViewAsType(source, R.id.rb_butler_song, "field 'mRbButlerSong'", RadioButton.class);
    target.mRgYunsongType = Utils.findRequiredViewAsType(source, R.id.rg_yunsong_type, "field 'mRgYunsongType'", RadioGroup.class);
    target.mTvLeaveComments = Utils.findRequiredViewAsType(source, R.id.tv_leave_comments, "field 'mTvLeaveComments'", TextView.class);
    target.mTvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'mTvNotify'", TextView.class);
    // Found first as a plain View because the same view receives both the field and the click
    // listener; the message names both for the failure case.
    view = Utils.findRequiredView(source, R.id.ll_leave_comments, "field 'mLlLeaveComments' and method 'onClick'");
    target.mLlLeaveComments = Utils.castView(view, R.id.ll_leave_comments, "field 'mLlLeaveComments'", LinearLayout.class);
    llLeaveCommentsView = view;
    // The debouncing listener filters repeated rapid clicks before forwarding, and it passes on
    // the clicked view so that onClick can tell the two rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'mTvShippingFee'", TextView.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mBtSaveOrder = Utils.findRequiredViewAsType(source, R.id.bt_save_order, "field 'mBtSaveOrder'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_select_address, "field 'mLlSelectAddress' and method 'onClick'");
    target.mLlSelectAddress = Utils.castView(view, R.id.bt_select_address, "field 'mLlSelectAddress'", LinearLayout.class);
    btSelectAddressView = view;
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
    ShopCarNextActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as cleared from this point on.
    this.target = null;

    target.mRvGoodsShopcarNext = null;
    target.mTvAddress = null;
    target.mRbOurQu = null;
    target.mRbButlerSong = null;
    target.mRgYunsongType = null;
    target.mTvLeaveComments = null;
    target.mTvNotify = null;
    target.mLlLeaveComments = null;
    target.mTvShippingFee = null;
    target.mTvAllPrice = null;
    target.mBtSaveOrder = null;
    target.mLlSelectAddress = null;

    // Removing the listeners stops these views from forwarding clicks to the activity.
    llLeaveCommentsView.setOnClickListener(null);
    llLeaveCommentsView = null;
    btSelectAddressView.setOnClickListener(null);
    btSelectAddressView = null;
  }
}
