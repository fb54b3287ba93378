/*
 * Connects CollectionActivity to its layout: each constructor looks up the back icon, search
 * field, three buttons and the swipe-menu list by id, and stores them in the activity's fields.
 * The four clickable views also get a debouncing listener that forwards to the activity's onClick.
 * unbind reverses all of this and can run only once per binding. The clickable views are also kept
 * in their own fields, so unbind can still reach them to detach listeners after the activity's
 * fields are nulled.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private CollectionActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach this view to remove its click
   * listener; the same holds for the three button fields below.
   */
  private View ivFamilyAreaBackView;

  private View btSearchCollectionView;

  private View btGoodsCollectionView;

  private View btShopCollectionView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity activity) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's view hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so a layout missing any
    // of these views breaks binding at construction rather than later.
    view = Utils.findRequiredView(source, R.id.iv_family_area_back, "field 'mIvFamilyAreaBack' and method 'onClick'");
    target.mIvFamilyAreaBack = Utils.castView(view, R.id.iv_family_area_back, "field 'mIvFamilyAreaBack'", ImageView.class);
    ivFamilyAreaBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables, so a fast double tap
    // reaches onClick once. All four listeners pass the tapped view, so the activity tells them
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here, so no separate view field is needed for unbind.
    target.mTvFamilyAreaSearch = Utils.findRequiredViewAsType(source, R.id.tv_family_area_search, "field 'mTvFamilyAreaSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search_collection, "field 'mBtSearchCollection' and method 'onClick'");
    target.mBtSearchCollection = Utils.castView(view, R.id.bt_search_collection, "field 'mBtSearchCollection'", Button.class);
    btSearchCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goods_collection, "field 'mBtGoodsCollection' and method 'onClick'");
    target.mBtGoodsCollection = Utils.castView(view, R.id.bt_goods_collection, "field 'mBtGoodsCollection'", Button.class);
    btGoodsCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shop_collection, "field 'mBtShopCollection' and method 'onClick'");
    target.mBtShopCollection = Utils.castView(view, R.id.bt_shop_collection, "field 'mBtShopCollection'", Button.class);
    btShopCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvMineCollection = Utils.findRequiredViewAsType(source, R.id.rv_mine_collection, "field 'mRvMineCollection'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFamilyAreaBack = null;
    target.mTvFamilyAreaSearch = null;
    target.mBtSearchCollection = null;
    target.mBtGoodsCollection = null;
    target.mBtShopCollection = null;
    target.mRvMineCollection = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    ivFamilyAreaBackView.setOnClickListener(null);
    ivFamilyAreaBackView = null;
    btSearchCollectionView.setOnClickListener(null);
    btSearchCollectionView = null;
    btGoodsCollectionView.setOnClickListener(null);
    btGoodsCollectionView = null;
    btShopCollectionView.setOnClickListener(null);
    btShopCollectionView = null;
  }
}
