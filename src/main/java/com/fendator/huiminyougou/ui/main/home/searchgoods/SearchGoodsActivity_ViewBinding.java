/*
 * Connects SearchGoodsActivity's annotated view fields and its onClick handler to views in the
 * layout. The constructor looks up each id under the given root and casts the view to the field's
 * type. For the five clickable ids it also installs a listener that forwards to target.onClick,
 * and keeps those views so unbind can detach the listeners later. unbind clears the activity's
 * view fields and listeners, and may run only once.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private SearchGoodsActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;
  private View btSearchGoodsView;
  private View btClearHistorySearchView;
  private View btGoodsCollectionView;
  private View btShopCollectionView;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an error that includes
    // this description; castView does the same when the view is of another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks, across all such listeners, until the main
    // thread has handled the current one, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.mEtSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_search_goods, "field 'mEtSearchGoods'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search_goods, "field 'mBtSearchGoods' and method 'onClick'");
    target.mBtSearchGoods = Utils.castView(view, R.id.bt_search_goods, "field 'mBtSearchGoods'", Button.class);
    btSearchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRvHotSearchGoods = Utils.findRequiredViewAsType(source, R.id.rv_hot_search_goods, "field 'mRvHotSearchGoods'", RecyclerView.class);
    target.mRvHistorySearchGoods = Utils.findRequiredViewAsType(source, R.id.rv_history_search_goods, "field 'mRvHistorySearchGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_clear_history_search, "field 'mBtClearHistorySearch' and method 'onClick'");
    target.mBtClearHistorySearch = Utils.castView(view, R.id.bt_clear_history_search, "field 'mBtClearHistorySearch'", Button.class);
    btClearHistorySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goods_collection, "field 'mBtGoodsCollection' and method 'onClick'");
    target.mBtGoodsCollection = Utils.castView(view, R.id.bt_goods_collection, "field 'mBtGoodsCollection'", Button.class);
    btGoodsCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shop_collection, "field 'mBtShopCollection' and method 'onClick'");
    target.mBtShopCollection = Utils.castView(view, R.id.bt_shop_collection, "field 'mBtShopCollection'", Button.class);
    btShopCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'mLlSearchHot'", LinearLayout.class);
    target.mLlBtSearch = Utils.findRequiredViewAsType(source, R.id.ll_bt_search, "field 'mLlBtSearch'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtSearchGoods = null;
    target.mBtSearchGoods = null;
    target.mRvHotSearchGoods = null;
    target.mRvHistorySearchGoods = null;
    target.mBtClearHistorySearch = null;
    target.mBtGoodsCollection = null;
    target.mBtShopCollection = null;
    target.mLlSearchHot = null;
    target.mLlBtSearch = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through the click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btSearchGoodsView.setOnClickListener(null);
    btSearchGoodsView = null;
    btClearHistorySearchView.setOnClickListener(null);
    btClearHistorySearchView = null;
    btGoodsCollectionView.setOnClickListener(null);
    btGoodsCollectionView = null;
    btShopCollectionView.setOnClickListener(null);
    btShopCollectionView = null;
  }
}
