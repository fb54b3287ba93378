/*
 * Connects BoutiquePresaleActivity's four view fields to views found by id, and sends cart-button
 * clicks to the activity's onClick. The constructor looks up every view and keeps the cart button,
 * so unbind can detach the listener it set. unbind clears the fields and that listener, and it can
 * run only once.
 */
package com.fendator.huiminyougou.ui.main.home.presale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class BoutiquePresaleActivity_ViewBinding implements Unbinder {
  private BoutiquePresaleActivity target;

  /**
   * Held only so that unbind can remove the click listener placed on it.
   */
  private View shopCarView;

  @UiThread
  public BoutiquePresaleActivity_ViewBinding(BoutiquePresaleActivity target) {
    // With no source view given, the lookups search the activity's window decor view, which holds
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoutiquePresaleActivity_ViewBinding(final BoutiquePresaleActivity target, View source) {
    this.target = target;

    target.mIvBoutiquePresaleBanner = Utils.findRequiredViewAsType(source, R.id.iv_boutique_presale_banner, "field 'mIvBoutiquePresaleBanner'", ImageView.class);
    target.mRvBoutiquePresale = Utils.findRequiredViewAsType(source, R.id.rv_boutique_presale, "field 'mRvBoutiquePresale'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click binding, so the message names both in case
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ft_shop_car, "field 'mFtShopCar' and method 'onClick'");
    target.mFtShopCar = Utils.castView(view, R.id.ft_shop_car, "field 'mFtShopCar'", FloatingActionButton.class);
    shopCarView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just handled,
    // then forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvMoreEnd = Utils.findRequiredViewAsType(source, R.id.tv_more_end, "field 'mTvMoreEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiquePresaleActivity target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBoutiquePresaleBanner = null;
    target.mRvBoutiquePresale = null;
    target.mFtShopCar = null;
    target.mTvMoreEnd = null;

    // Detaching the listener drops the reference back to the activity held by the anonymous click
    // handler.
    shopCarView.setOnClickListener(null);
    shopCarView = null;
  }
}
