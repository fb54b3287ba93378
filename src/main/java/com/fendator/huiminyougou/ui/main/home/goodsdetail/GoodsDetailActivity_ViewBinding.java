/*
 * Fills GoodsDetailActivity's view fields from views found by id under a root view. It routes
 * clicks from eleven of those views to the activity's single onViewClicked, which must tell them
 * apart by the view it receives. Every lookup is a required one, so a missing id or a wrong view
 * type makes the constructor throw from the ButterKnife helper, with the quoted field text in the
 * message. unbind undoes the work: it nulls each field and removes each listener. It may run only
 * once.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.custom.MyBanner;
import com.fendator.huiminyougou.ui.view.DrawLineTextView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that are already cleared and makes a second
   * unbind throw.
   */
  private GoodsDetailActivity target;

  /**
   * The eleven clickable views are kept here so unbind can remove their listeners after the
   * target's own fields have been nulled.
   */
  private View ivCollectionGoodsView;
  private View btShareGoodsView;
  private View tvClickSeeSingleView;
  private View ivShopAddressView;
  private View llShopHomeView;
  private View llHomeGoodsView;
  private View btInitiateSingleView;
  private View btAddShopCarView;
  private View btShopCarView;
  private View ftShopCarView;
  private View llSelectGuigeView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches the whole window by using its decor view as the root, so every id must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found untyped, then cast into the
    // target field, stored in its own field and given a listener.
    View view;
    target.mBannerGoodsDetail = Utils.findRequiredViewAsType(source, R.id.banner_goods_detail, "field 'mBannerGoodsDetail'", MyBanner.class);
    target.mTvGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_name, "field 'mTvGoodsDetailName'", TextView.class);
    target.mTvGoodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_price, "field 'mTvGoodsDetailPrice'", TextView.class);
    target.mTvGoodsDetailLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_line_price, "field 'mTvGoodsDetailLinePrice'", DrawLineTextView.class);
    target.mTvGoodsDetailHyPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_hy_price, "field 'mTvGoodsDetailHyPrice'", TextView.class);
    target.mLlGoodsDetailHyPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_hy_price, "field 'mLlGoodsDetailHyPrice'", ImageView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvGoodsDetailSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_sales, "field 'mTvGoodsDetailSales'", TextView.class);
    target.mTvGoodsDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_comment_num, "field 'mTvGoodsDetailCommentNum'", TextView.class);
    // The lookup and the cast are separate steps so the untyped view can be both cast into the
    // field and kept for unbind. The description names the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_collection_goods, "field 'mIvCollectionGoods' and method 'onViewClicked'");
    target.mIvCollectionGoods = Utils.castView(view, R.id.iv_collection_goods, "field 'mIvCollectionGoods'", ImageView.class);
    ivCollectionGoodsView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before it re-enables
    // itself on the main thread. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call this same method with the clicked view, so the activity has to
        // branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share_goods, "field 'mBtShareGoods' and method 'onViewClicked'");
    target.mBtShareGoods = Utils.castView(view, R.id.bt_share_goods, "field 'mBtShareGoods'", LinearLayout.class);
    btShareGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; only the fields that also name onViewClicked in their description
    // get click handling.
    target.mTvSingleModulePeople = Utils.findRequiredViewAsType(source, R.id.tv_single_module_people, "field 'mTvSingleModulePeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_see_single, "field 'mTvClickSeeSingle' and method 'onViewClicked'");
    target.mTvClickSeeSingle = Utils.castView(view, R.id.tv_click_see_single, "field 'mTvClickSeeSingle'", TextView.class);
    tvClickSeeSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvSingleModule = Utils.findRequiredViewAsType(source, R.id.rv_single_module, "field 'mRvSingleModule'", RecyclerView.class);
    target.mLlSingleModule = Utils.findRequiredViewAsType(source, R.id.ll_single_module, "field 'mLlSingleModule'", LinearLayout.class);
    target.mIvGoodsDetailShopImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_shop_img, "field 'mIvGoodsDetailShopImg'", ImageView.class);
    target.mTvGoodsDetailShopName = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_shop_name, "field 'mTvGoodsDetailShopName'", TextView.class);
    target.mTvGoodsDetailShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_shop_address, "field 'mTvGoodsDetailShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_address, "field 'mIvShopAddress' and method 'onViewClicked'");
    target.mIvShopAddress = Utils.castView(view, R.id.iv_shop_address, "field 'mIvShopAddress'", LinearLayout.class);
    ivShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_home, "field 'mLlShopHome' and method 'onViewClicked'");
    target.mLlShopHome = Utils.castView(view, R.id.ll_shop_home, "field 'mLlShopHome'", LinearLayout.class);
    llShopHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and view pager are only assigned here; linking them to each other is left to
    // the activity.
    target.mTlGoodsDetailPart = Utils.findRequiredViewAsType(source, R.id.tl_goods_detail_part, "field 'mTlGoodsDetailPart'", TabLayout.class);
    target.mVpGoodsDetail = Utils.findRequiredViewAsType(source, R.id.vp_goods_detail, "field 'mVpGoodsDetail'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_home_goods, "field 'mLlHomeGoods' and method 'onViewClicked'");
    target.mLlHomeGoods = Utils.castView(view, R.id.ll_home_goods, "field 'mLlHomeGoods'", LinearLayout.class);
    llHomeGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_initiate_single, "field 'mBtInitiateSingle' and method 'onViewClicked'");
    target.mBtInitiateSingle = Utils.castView(view, R.id.bt_initiate_single, "field 'mBtInitiateSingle'", Button.class);
    btInitiateSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_shop_car, "field 'mBtAddShopCar' and method 'onViewClicked'");
    target.mBtAddShopCar = Utils.castView(view, R.id.bt_add_shop_car, "field 'mBtAddShopCar'", Button.class);
    btAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shop_car, "field 'mBtShopCar' and method 'onViewClicked'");
    target.mBtShopCar = Utils.castView(view, R.id.bt_shop_car, "field 'mBtShopCar'", Button.class);
    btShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_shop_car, "field 'mFtShopCar' and method 'onViewClicked'");
    target.mFtShopCar = Utils.castView(view, R.id.ft_shop_car, "field 'mFtShopCar'", FloatingActionButton.class);
    ftShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field binding, done between two clickable bindings; the order of lookups does not
    // change the result because each lookup is independent.
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mLayoutMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_guige, "field 'mLlSelectGuige' and method 'onViewClicked'");
    target.mLlSelectGuige = Utils.castView(view, R.id.ll_select_guige, "field 'mLlSelectGuige'", LinearLayout.class);
    llSelectGuigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectGuige = Utils.findRequiredViewAsType(source, R.id.tv_select_guige, "field 'mTvSelectGuige'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the local copy is what gets used below.
    this.target = null;

    // After this the activity's view fields read null, so code that runs after unbind must not use
    // them.
    target.mBannerGoodsDetail = null;
    target.mTvGoodsDetailName = null;
    target.mTvGoodsDetailPrice = null;
    target.mTvGoodsDetailLinePrice = null;
    target.mTvGoodsDetailHyPrice = null;
    target.mLlGoodsDetailHyPrice = null;
    target.mTvEndTime = null;
    target.mTvGoodsDetailSales = null;
    target.mTvGoodsDetailCommentNum = null;
    target.mIvCollectionGoods = null;
    target.mBtShareGoods = null;
    target.mTvSingleModulePeople = null;
    target.mTvClickSeeSingle = null;
    target.mRvSingleModule = null;
    target.mLlSingleModule = null;
    target.mIvGoodsDetailShopImg = null;
    target.mTvGoodsDetailShopName = null;
    target.mTvGoodsDetailShopAddress = null;
    target.mIvShopAddress = null;
    target.mLlShopHome = null;
    target.mTlGoodsDetailPart = null;
    target.mVpGoodsDetail = null;
    target.mLlHomeGoods = null;
    target.mTvGoodsPrice = null;
    target.mBtInitiateSingle = null;
    target.mBtAddShopCar = null;
    target.mBtShopCar = null;
    target.mFtShopCar = null;
    target.mLayoutMain = null;
    target.mLlSelectGuige = null;
    target.mTvSelectGuige = null;

    // Removing each listener drops the anonymous class that captured target, so none of the views
    // still refers to the activity through a click handler.
    ivCollectionGoodsView.setOnClickListener(null);
    ivCollectionGoodsView = null;
    btShareGoodsView.setOnClickListener(null);
    btShareGoodsView = null;
    tvClickSeeSingleView.setOnClickListener(null);
    tvClickSeeSingleView = null;
    ivShopAddressView.setOnClickListener(null);
    ivShopAddressView = null;
    llShopHomeView.setOnClickListener(null);
    llShopHomeView = null;
    llHomeGoodsView.setOnClickListener(null);
    llHomeGoodsView = null;
    btInitiateSingleView.setOnClickListener(null);
    btInitiateSingleView = null;
    btAddShopCarView.setOnClickListener(null);
    btAddShopCarView = null;
    btShopCarView.setOnClickListener(null);
    btShopCarView = null;
    ftShopCarView.setOnClickListener(null);
    ftShopCarView = null;
    llSelectGuigeView.setOnClickListener(null);
    llSelectGuigeView = null;
  }
}
