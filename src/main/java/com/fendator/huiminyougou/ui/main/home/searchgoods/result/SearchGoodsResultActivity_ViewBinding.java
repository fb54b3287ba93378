/*
 * Links the views in SearchGoodsResultActivity's layout to its fields and sends clicks on the back
 * button and the search bar to its onClick. The unbind method undoes all of this.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.custom.LoadMoreRecyclerView;

public class SearchGoodsResultActivity_ViewBinding implements Unbinder {
  private SearchGoodsResultActivity target;

  /**
   * The view is kept so that unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View ivBackView;

  private View llHomeSearchGoodsView;

  @UiThread
  public SearchGoodsResultActivity_ViewBinding(SearchGoodsResultActivity target) {
    // When no source view is given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsResultActivity_ViewBinding(final SearchGoodsResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession and passes the others
    // to the activity's onClick, where the clicked view's id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search_goods, "field 'mLlHomeSearchGoods' and method 'onClick'");
    target.mLlHomeSearchGoods = Utils.castView(view, R.id.ll_home_search_goods, "field 'mLlHomeSearchGoods'", LinearLayout.class);
    llHomeSearchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvSearchGoodsResult = Utils.findRequiredViewAsType(source, R.id.rv_search_goods_result, "field 'mRvSearchGoodsResult'", LoadMoreRecyclerView.class);
    target.mTvSearchItem = Utils.findRequiredViewAsType(source, R.id.tv_search_item, "field 'mTvSearchItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsResultActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlHomeSearchGoods = null;
    target.mRvSearchGoodsResult = null;
    target.mTvSearchItem = null;

    // Listeners are removed through the saved views, since the target's own fields are already
    // null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llHomeSearchGoodsView.setOnClickListener(null);
    llHomeSearchGoodsView = null;
  }
}
