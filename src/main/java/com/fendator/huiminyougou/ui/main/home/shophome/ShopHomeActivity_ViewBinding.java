/*
 * Binds the shop home screen's views into ShopHomeActivity's fields and wires ten of them to the
 * activity's single onClick(View) method. The constructor runs once per bind. For each id it finds
 * the view under a root view, checks it against the field's type and stores it on the target.
 * Views that get a click handler are also kept in this object's own fields. unbind() may run only
 * once; it clears every target field and removes the ten listeners it set.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;

public class ShopHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null, which is how a second unbind()
   * is detected.
   */
  private ShopHomeActivity target;

  /**
   * Each of the ten *View fields keeps a view that was given a click listener, so unbind() can
   * remove that listener; views bound without a click handler are not kept here.
   */
  private View ivFamilyAreaBackView;

  private View tvFamilyAreaSearchView;

  private View ivShareView;

  private View tvShopHomeNameView;

  private View ivCollectionGoodsView;

  private View mBtShopCategoryView;

  private View mBtShopForwardView;

  private View ftShopCarView;

  private View mBtShopShareView;

  private View mBtShopSpecialView;

  @UiThread
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    // Uses the window's decor view as root so any id in the activity's content can be found; the
    // content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent
    // under source, so a layout missing any of these ids fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_family_area_back, "field 'ivFamilyAreaBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so changing the widget type in the
    // layout means changing the field type too.
    target.ivFamilyAreaBack = Utils.castView(view, R.id.iv_family_area_back, "field 'ivFamilyAreaBack'", ImageView.class);
    ivFamilyAreaBackView = view;
    // DebouncingOnClickListener drops any click, on any debounced view, that arrives before the
    // main thread has run the re-enable step posted by the previous click; every wired view
    // forwards to the same target.onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family_area_search, "field 'tvFamilyAreaSearch' and method 'onClick'");
    target.tvFamilyAreaSearch = Utils.castView(view, R.id.tv_family_area_search, "field 'tvFamilyAreaSearch'", TextView.class);
    tvFamilyAreaSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept for unbind().
    target.ivShopFbg = Utils.findRequiredViewAsType(source, R.id.iv_shop_fbg, "field 'ivShopFbg'", ImageView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_home_name, "field 'tvShopHomeName' and method 'onClick'");
    target.tvShopHomeName = Utils.castView(view, R.id.tv_shop_home_name, "field 'tvShopHomeName'", TextView.class);
    tvShopHomeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection_goods, "field 'ivCollectionGoods' and method 'onClick'");
    target.ivCollectionGoods = Utils.castView(view, R.id.iv_collection_goods, "field 'ivCollectionGoods'", ImageView.class);
    ivCollectionGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_collect_num, "field 'tvShopCollectNum'", TextView.class);
    target.rvShophomeGb = Utils.findRequiredViewAsType(source, R.id.rv_shophome_gb, "field 'rvShophomeGb'", RecyclerView.class);
    target.rvShophomeTj = Utils.findRequiredViewAsType(source, R.id.rv_shophome_tj, "field 'rvShophomeTj'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_shop_category, "field 'mBtShopCategory' and method 'onClick'");
    target.mBtShopCategory = Utils.castView(view, R.id.bt_shop_category, "field 'mBtShopCategory'", TextView.class);
    mBtShopCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shop_forward, "field 'mBtShopForward' and method 'onClick'");
    target.mBtShopForward = Utils.castView(view, R.id.bt_shop_forward, "field 'mBtShopForward'", TextView.class);
    mBtShopForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvShopHomeCategory = Utils.findRequiredViewAsType(source, R.id.rv_shop_home_category, "field 'mRvShopHomeCategory'", RecyclerView.class);
    target.mRvShopHomeGrade = Utils.findRequiredViewAsType(source, R.id.rv_shop_home_grade, "field 'mRvShopHomeGrade'", RecyclerView.class);
    // Bound as LoadMoreRecyclerView, so the layout must use that class for this id; a plain
    // RecyclerView there makes the cast throw.
    target.mRvShopHomeGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_home_goods, "field 'mRvShopHomeGoods'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ft_shop_car, "field 'ftShopCar' and method 'onClick'");
    target.ftShopCar = Utils.castView(view, R.id.ft_shop_car, "field 'ftShopCar'", FloatingActionButton.class);
    ftShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field mBtShopShare is bound to the id bt_shop_recommed, so the activity's onClick must
    // check that id to handle its clicks.
    view = Utils.findRequiredView(source, R.id.bt_shop_recommed, "field 'mBtShopShare' and method 'onClick'");
    target.mBtShopShare = Utils.castView(view, R.id.bt_shop_recommed, "field 'mBtShopShare'", TextView.class);
    mBtShopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shop_chaozhi, "field 'mBtShopSpecial' and method 'onClick'");
    target.mBtShopSpecial = Utils.castView(view, R.id.bt_shop_chaozhi, "field 'mBtShopSpecial'", TextView.class);
    mBtShopSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgTg = Utils.findRequiredViewAsType(source, R.id.img_tg, "field 'imgTg'", ImageView.class);
    target.imgTj = Utils.findRequiredViewAsType(source, R.id.img_tj, "field 'imgTj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target and nulling this.target before anything else makes a second call throw instead
    // of running on cleared references.
    ShopHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views so they are not used after
    // unbinding.
    target.ivFamilyAreaBack = null;
    target.tvFamilyAreaSearch = null;
    target.ivShare = null;
    target.ivShopFbg = null;
    target.ivShopIcon = null;
    target.tvShopHomeName = null;
    target.ivCollectionGoods = null;
    target.tvShopCollectNum = null;
    target.rvShophomeGb = null;
    target.rvShophomeTj = null;
    target.tablayout = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.mBtShopCategory = null;
    target.mBtShopForward = null;
    target.mRvShopHomeCategory = null;
    target.mRvShopHomeGrade = null;
    target.mRvShopHomeGoods = null;
    target.ftShopCar = null;
    target.mBtShopShare = null;
    target.mBtShopSpecial = null;
    target.imgTg = null;
    target.imgTj = null;

    // Each listener is an anonymous class holding the activity, so removing it stops the views
    // from keeping the activity reachable; these fields are set whenever the constructor finished,
    // since it assigns all ten or throws.
    ivFamilyAreaBackView.setOnClickListener(null);
    ivFamilyAreaBackView = null;
    tvFamilyAreaSearchView.setOnClickListener(null);
    tvFamilyAreaSearchView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvShopHomeNameView.setOnClickListener(null);
    tvShopHomeNameView = null;
    ivCollectionGoodsView.setOnClickListener(null);
    ivCollectionGoodsView = null;
    mBtShopCategoryView.setOnClickListener(null);
    mBtShopCategoryView = null;
    mBtShopForwardView.setOnClickListener(null);
    mBtShopForwardView = null;
    ftShopCarView.setOnClickListener(null);
    ftShopCarView = null;
    mBtShopShareView.setOnClickListener(null);
    mBtShopShareView = null;
    mBtShopSpecialView.setOnClickListener(null);
    mBtShopSpecialView = null;
  }
}
