/*
 * Fills the five view fields of a recommendation row holder from its row view, and clears them
 * again on unbind. The constructor looks up each id in source and casts the view to the field's
 * type. ButterKnife's required lookup throws if an id is missing or the view has another type, so
 * the row layout must contain all five.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class GoodsDetailRecommendRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled; it is null after unbind.
   */
  private GoodsDetailRecommendRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public GoodsDetailRecommendRecyclerViewAdapter$ViewHolder_ViewBinding(GoodsDetailRecommendRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvItemRvGoodsDetailRecommendPic = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_goods_detail_recommend_pic, "field 'mIvItemRvGoodsDetailRecommendPic'", ImageView.class);
    target.mTvItemRvGoodsDetailRecommendGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_goods_detail_recommend_goodsname, "field 'mTvItemRvGoodsDetailRecommendGoodsname'", TextView.class);
    target.mTvItemRvGoodsDetailRecommendHyprice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_goods_detail_recommend_hyprice, "field 'mTvItemRvGoodsDetailRecommendHyprice'", TextView.class);
    target.mTvItemRvGoodsDetailRecommendPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_rv_goods_detail_recommend_price, "field 'mTvItemRvGoodsDetailRecommendPrice'", TextView.class);
    target.mLlItemRvGoodsDetailRecommendRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_rv_goods_detail_recommend_root, "field 'mLlItemRvGoodsDetailRecommendRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading this.target and then setting it to null makes unbind one-shot: any later call finds
    // null and throws.
    GoodsDetailRecommendRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null means the holder no longer refers to the row's views.
    target.mIvItemRvGoodsDetailRecommendPic = null;
    target.mTvItemRvGoodsDetailRecommendGoodsname = null;
    target.mTvItemRvGoodsDetailRecommendHyprice = null;
    target.mTvItemRvGoodsDetailRecommendPrice = null;
    target.mLlItemRvGoodsDetailRecommendRoot = null;
  }
}
