/*
 * Shows related goods as rows of picture, name and two prices, and reports taps on a row. setData
 * stores the list and redraws. onCreateViewHolder inflates item_rv_goods_detail_recommend through
 * the activity, and its ViewHolder gets its views through ButterKnife. onBindViewHolder fills
 * those views from the item at that position. It also sets a click handler on the row's root
 * layout, which forwards to the listener given to setOnItemClickListener.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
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
import com.fendator.huiminyougou.dto.GoodsRelation;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class GoodsDetailRecommendRecyclerViewAdapter extends RecyclerView.Adapter<GoodsDetailRecommendRecyclerViewAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Held by reference exactly as passed to setData; it is null until then, and getItemCount
     * treats null as no rows.
     */
    private List<GoodsRelation.ResultBean> mMoreListBeans;
    private FragmentActivity mContext;

    public GoodsDetailRecommendRecyclerViewAdapter(FragmentActivity context) {
        this.mContext = context;
    }

    //创建ViewHolder对象
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_goods_detail_recommend, parent, false));
    }


    //设置RecycleView的属性
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ImageUtils.load(mContext, holder.mIvItemRvGoodsDetailRecommendPic, mMoreListBeans.get(position).getImgUrl());
        holder.mTvItemRvGoodsDetailRecommendGoodsname.setText(mMoreListBeans.get(position).getGoodsName());
        // Both prices get a yen sign and a space in front, so a value of 9.9 from getHyPrice shows
        // as "¥ 9.9".
        holder.mTvItemRvGoodsDetailRecommendHyprice.setText("¥ " + mMoreListBeans.get(position).getHyPrice());
        holder.mTvItemRvGoodsDetailRecommendPrice.setText("¥ " + mMoreListBeans.get(position).getPrice());

        holder.mLlItemRvGoodsDetailRecommendRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so a
                    // recycled or moved holder reports the row it shows now.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(v, layoutPosition, mMoreListBeans.get(layoutPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder, which indexes the list, from being
        // called before setData.
        return mMoreListBeans == null ? 0 : mMoreListBeans.size();
    }

    public void setData(List<GoodsRelation.ResultBean> moreListBeans) {
        mMoreListBeans = moreListBeans;
        // Every call redraws all rows, whether or not the list actually changed.
        this.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_rv_goods_detail_recommend_pic)
        ImageView mIvItemRvGoodsDetailRecommendPic;
        @BindView(R.id.tv_item_rv_goods_detail_recommend_goodsname)
        TextView mTvItemRvGoodsDetailRecommendGoodsname;
        @BindView(R.id.tv_item_rv_goods_detail_recommend_hyprice)
        TextView mTvItemRvGoodsDetailRecommendHyprice;
        @BindView(R.id.tv_item_rv_goods_detail_recommend_price)
        TextView mTvItemRvGoodsDetailRecommendPrice;
        @BindView(R.id.ll_item_rv_goods_detail_recommend_root)
        LinearLayout mLlItemRvGoodsDetailRecommendRoot;

        ViewHolder(View inflate) {
            super(inflate);
            // Fills the @BindView fields from the inflated row through the binding class for this
            // holder.
            ButterKnife.bind(this, inflate);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int pos, GoodsRelation.ResultBean result);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
