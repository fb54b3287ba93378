/*
 * Shows the home screen's more-recommend goods in a RecyclerView, one MoreListBean per row with a
 * picture, a name and two prices. setData appends to the adapter's own list and refreshes the
 * whole view, so calling clearList first replaces the rows instead of adding to them. ButterKnife
 * looks up each holder's row views once, when the holder is created. A tap on a row's root layout
 * goes to the listener from setOnItemClickListener, along with the item at the row's current
 * position.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.GoodsIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMoreRecommendRecyclerViewAdapter extends RecyclerView.Adapter<HomeMoreRecommendRecyclerViewAdapter.ViewHolder> {

    /**
     * Owned by the adapter; setData copies elements into it, so later structural changes to the
     * caller's list do not show here.
     */
    private List<GoodsIndex.ResultBean.MoreListBean> mMoreListBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Activity activity;

    @NonNull
    @Override
    public HomeMoreRecommendRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeMoreRecommendRecyclerViewAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_home_more_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMoreRecommendRecyclerViewAdapter.ViewHolder holder, int position) {
        //图片
        ImageUtils.loadGoodsPic(holder.mIvItemRvHomeMoreRecommendPic, mMoreListBeans.get(position).getImgUrl());
        //商品名
        holder.mTvItemRvHomeMoreRecommendGoodsname.setText(mMoreListBeans.get(position).getGoodsName());
        // Both prices get a yen sign and a space in front, e.g. a HyPrice of 12.5 shows as "¥
        // 12.5".
        holder.mTvItemRvHomeMoreRecommendHyprice.setText("¥ " + mMoreListBeans.get(position).getHyPrice());
        holder.mTvItemRvHomeMoreRecommendPrice.setText("¥ " + mMoreListBeans.get(position).getPrice());
        // Set again on each bind, replacing the listener left from the holder's previous item.
        holder.mLlItemRvHomeMoreRecommendRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Read at tap time rather than taken from the bound position, so a row that
                    // has moved since binding still reports its current index and item.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(v, position, mMoreListBeans.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMoreListBeans == null ? 0 : mMoreListBeans.size();
    }

    public void setData(List<GoodsIndex.ResultBean.MoreListBean> likeGoodsListBeans, Activity activity) {
        this.mMoreListBeans.addAll(likeGoodsListBeans);
        this.activity = activity;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, GoodsIndex.ResultBean.MoreListBean moreListBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Empties the list without notifying the RecyclerView, so rows on screen stay until a later
     * notify, such as the one in setData.
     */
    public void clearList() {
        this.mMoreListBeans.clear();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_rv_home_more_recommend_pic)
        ImageView mIvItemRvHomeMoreRecommendPic;
        @BindView(R.id.tv_item_rv_home_more_recommend_goodsname)
        TextView mTvItemRvHomeMoreRecommendGoodsname;
        @BindView(R.id.tv_item_rv_home_more_recommend_hyprice)
        TextView mTvItemRvHomeMoreRecommendHyprice;
        @BindView(R.id.tv_item_rv_home_more_recommend_price)
        TextView mTvItemRvHomeMoreRecommendPrice;
        @BindView(R.id.ll_item_rv_home_more_recommend_root)
        LinearLayout mLlItemRvHomeMoreRecommendRoot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
