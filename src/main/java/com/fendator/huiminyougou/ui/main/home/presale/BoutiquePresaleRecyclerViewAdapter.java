/*
 * Lists presale goods in a RecyclerView. Each row shows a picture, a title, two prices, an end
 * time and a reserved count, plus a reserve button. setData replaces the list and redraws. Binding
 * fills a row from its item and, when a listener is set, wires the row and its button to report
 * that item and its position. Views are found by id in the ViewHolder constructor rather than
 * through annotations.
 */
package com.fendator.huiminyougou.ui.main.home.presale;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.BoutiquePresellIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class BoutiquePresaleRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference as given to setData; it may be null until then.
     */
    private List< BoutiquePresellIndex.GoodsListBean> list;
    /**
     * Set by the activity after the adapter is created. Rows bound while it is null get no click
     * handlers.
     */
    private OnBoutClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first parent's context is kept and reused for inflation and image loading.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_recycler_view_boutique_presale, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final BoutiquePresellIndex.GoodsListBean goodsListBean = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The currency sign is prefixed to the raw value, so a member price of 12.5 reads ￥12.5.
        // The regular price below gets the same treatment.
        viewHolder.mTvItemRvBoutiquePresaleHyPrice.setText("￥" + goodsListBean.getHyPrice());
        viewHolder.mTvItemRvBoutiquePresalePrice.setText("￥" + goodsListBean.getPrice());
        viewHolder.mTvItemRvBoutiquePresaleTitle.setText(goodsListBean.getGoodsName());
        // The end time is shown as given, followed by a space and fixed trailing text.
        viewHolder.mTvItemRvBoutiquePresaleLimitTime.setText(goodsListBean.getEndTime() + " " +
                "结束");
        // The sales count is wrapped in fixed text before and after the number.
        viewHolder.mTvItemRvBoutiquePresaleUptime.setText("已预订" + goodsListBean.getSales() + "件");
        // The picture is loaded from the item's URL through ImageUtils, using the stored context.
        ImageUtils.load(mContext, viewHolder.mIvItemRvBoutiquePresalePic, goodsListBean.getImgUrl());
        // Each bind with a listener replaces a reused holder's handlers with new ones capturing
        // this position and item. With no listener, the handlers are left as they were.
        if (listener != null) {
            viewHolder.mRlItemRvBoutiquePresaleRoot.setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap anywhere on the row root reports onRootClick with this row's
                            // position and item.
                            listener.onRootClick(v,position,goodsListBean);
                        }
                    });
            viewHolder.mBtnItemRvBoutiquePresaleLock.setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The reserve button reports BtnClick with the same position and item.
                            listener.BtnClick(v, position,goodsListBean);
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Replaces the list and redraws every row. A null list shows no rows.
     */
    public void setData(List<BoutiquePresellIndex.GoodsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search the
     * layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvItemRvBoutiquePresalePic;
        TextView mTvItemRvBoutiquePresaleTitle;
        TextView mTvItemRvBoutiquePresalePrice;
        TextView mTvItemRvBoutiquePresaleHyPrice;
        TextView mTvItemRvBoutiquePresaleUptime;
        TextView mTvItemRvBoutiquePresaleLimitTime;
        Button mBtnItemRvBoutiquePresaleLock;
        LinearLayout mRlItemRvBoutiquePresaleRoot;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mIvItemRvBoutiquePresalePic = itemView.findViewById(R.id
                    .iv_item_rv_boutique_presale_pic);
            mTvItemRvBoutiquePresaleTitle = itemView.findViewById(R.id
                    .tv_item_rv_boutique_presale_title);
            mTvItemRvBoutiquePresalePrice = itemView.findViewById(R.id
                    .tv_item_rv_boutique_presale_price);
            mTvItemRvBoutiquePresaleHyPrice = itemView.findViewById(R.id
                    .tv_item_rv_boutique_presale_hy_price);
            // The reserved-count text view is the one with the presell id.
            mTvItemRvBoutiquePresaleUptime = itemView.findViewById(R.id
                    .tv_item_rv_boutique_presale_presell);
            mTvItemRvBoutiquePresaleLimitTime = itemView.findViewById(R.id
                    .tv_item_rv_boutique_presale_limit_time);
            mBtnItemRvBoutiquePresaleLock = itemView.findViewById(R.id
                    .btn_item_rv_boutique_presale_lock);
            mRlItemRvBoutiquePresaleRoot = itemView.findViewById(R.id
                    .rl_item_rv_boutique_presale_root);
        }
    }

    /**
     * Row callbacks. Each receives the tapped view, the position captured at bind time and the
     * item bound to that row.
     */
    interface OnBoutClickListener {
        void BtnClick(View v, int position,  BoutiquePresellIndex.GoodsListBean data);
        void onRootClick(View v, int position, BoutiquePresellIndex.GoodsListBean data);
    }

    public void setOnBoutClickListener(OnBoutClickListener listener) {
        this.listener = listener;
    }


}
