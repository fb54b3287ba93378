/*
 * Wires the five views of one more-recommend row into the adapter's ViewHolder fields and releases
 * them again. The constructor runs on the UI thread and looks up each view in the row by its
 * resource id, casting it to the field's type. unbind drops the holder reference and nulls all
 * five fields. Binding happens once per holder, and unbind may be called only once after that.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class HomeMoreRecommendRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private HomeMoreRecommendRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public HomeMoreRecommendRecyclerViewAdapter$ViewHolder_ViewBinding(
      HomeMoreRecommendRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the row lacks
    // this id or the view has another type.
    target.mIvItemRvHomeMoreRecommendPic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_home_more_recommend_pic, "field 'mIvItemRvHomeMoreRecommendPic'", ImageView.class);
    target.mTvItemRvHomeMoreRecommendGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_home_more_recommend_goodsname, "field 'mTvItemRvHomeMoreRecommendGoodsname'", TextView.class);
    target.mTvItemRvHomeMoreRecommendHyprice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_home_more_recommend_hyprice, "field 'mTvItemRvHomeMoreRecommendHyprice'", TextView.class);
    target.mTvItemRvHomeMoreRecommendPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_home_more_recommend_price, "field 'mTvItemRvHomeMoreRecommendPrice'", TextView.class);
    target.mLlItemRvHomeMoreRecommendRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_rv_home_more_recommend_root, "field 'mLlItemRvHomeMoreRecommendRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreRecommendRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above instead of
    // running again.
    this.target = null;

    target.mIvItemRvHomeMoreRecommendPic = null;
    target.mTvItemRvHomeMoreRecommendGoodsname = null;
    target.mTvItemRvHomeMoreRecommendHyprice = null;
    target.mTvItemRvHomeMoreRecommendPrice = null;
    target.mLlItemRvHomeMoreRecommendRoot = null;
  }
}
