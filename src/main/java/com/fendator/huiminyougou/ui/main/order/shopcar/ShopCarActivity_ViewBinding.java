/*
 * Connects ShopCarActivity's fields and clicks to its layout. The constructor finds each view by
 * id under the given root, casts it to the field's type and stores it directly in the activity's
 * fields, and on the delete, pay, finish and back views installs a debouncing listener that
 * forwards to onViewClicked. unbind undoes both: it nulls the fields, detaches the four listeners
 * and drops its own reference to the activity, so a second call throws IllegalStateException.
 */
package com.fendator.huiminyougou.ui.main.order.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ShopCarActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View btnShopCarDeleteView;

  private View btnShopCarPayView;

  private View tvShopCarFinishView;

  private View ivShopCarBackView;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not the stated type; the quoted
    // text names the field in that error.
    target.rvShopCarRootList = Utils.findRequiredViewAsType(source, R.id.rv_shop_car_root_list, "field 'rvShopCarRootList'", RecyclerView.class);
    target.srlShopCarRootList = Utils.findRequiredViewAsType(source, R.id.srl_shop_car_root_list, "field 'srlShopCarRootList'", SwipeRefreshLayout.class);
    target.rbShopCarSelectAll = Utils.findRequiredViewAsType(source, R.id.rb_shop_car_select_all, "field 'rbShopCarSelectAll'", RadioButton.class);
    // Looked up once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.btn_shop_car_delete, "field 'btnShopCarDelete' and method 'onViewClicked'");
    target.btnShopCarDelete = Utils.castView(view, R.id.btn_shop_car_delete, "field 'btnShopCarDelete'", Button.class);
    btnShopCarDeleteView = view;
    // The listener captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShopCarNothing = Utils.findRequiredViewAsType(source, R.id.ll_shop_car_nothing, "field 'llShopCarNothing'", LinearLayout.class);
    target.mTvShopCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_money, "field 'mTvShopCarMoney'", TextView.class);
    target.mTvShopCarDistributionMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_distribution_money, "field 'mTvShopCarDistributionMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shop_car_pay, "field 'mBtnShopCarPay' and method 'onViewClicked'");
    target.mBtnShopCarPay = Utils.castView(view, R.id.btn_shop_car_pay, "field 'mBtnShopCarPay'", Button.class);
    btnShopCarPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_car_finish, "field 'mTvShopCarFinish' and method 'onViewClicked'");
    target.mTvShopCarFinish = Utils.castView(view, R.id.tv_shop_car_finish, "field 'mTvShopCarFinish'", TextView.class);
    tvShopCarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlShopcarRoot = Utils.findRequiredViewAsType(source, R.id.ll_shopcar_root, "field 'mLlShopcarRoot'", LinearLayout.class);
    // The back icon has no field, only a click handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.iv_shop_car_back, "method 'onViewClicked'");
    ivShopCarBackView = view;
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
    ShopCarActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopCarRootList = null;
    target.srlShopCarRootList = null;
    target.rbShopCarSelectAll = null;
    target.btnShopCarDelete = null;
    target.llShopCarNothing = null;
    target.mTvShopCarMoney = null;
    target.mTvShopCarDistributionMoney = null;
    target.mBtnShopCarPay = null;
    target.mTvShopCarFinish = null;
    target.mLlShopcarRoot = null;

    // Detaching the listeners drops their captured reference to the activity.
    btnShopCarDeleteView.setOnClickListener(null);
    btnShopCarDeleteView = null;
    btnShopCarPayView.setOnClickListener(null);
    btnShopCarPayView = null;
    tvShopCarFinishView.setOnClickListener(null);
    tvShopCarFinishView = null;
    ivShopCarBackView.setOnClickListener(null);
    ivShopCarBackView = null;
  }
}
