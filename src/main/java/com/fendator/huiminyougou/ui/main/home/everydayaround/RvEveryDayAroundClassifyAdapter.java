/*
 * Shows up to ten category entries, each with a name and an image, and reports taps to an optional
 * listener. `onCreateViewHolder` inflates a row and the holder finds its three views by id.
 * `onBindViewHolder` sets the name, loads the image through `ImageUtils` and attaches a click
 * handler only when a listener exists. `setData` swaps in a new list and redraws every row.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.EveryDayAround;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class RvEveryDayAroundClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EveryDayAround.ResultBean.GradeListBean> list = new ArrayList<>();
    private Context mContext;
    private OnClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is cached from the first parent and reused for inflation and for image
        // loading in `onBindViewHolder`.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_everyday, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final EveryDayAround.ResultBean.GradeListBean bean = list.get(position);
        holder.mTvItemRvCityGoodsGradeText.setText(bean.getName());
        ImageUtils.load(mContext, holder.mIvItemRvCityGoodsGradePic, bean.getUrl());

        // The listener is read at bind time. Rows bound before `setOnClickListener` get no handler
        // until they are bound again.
        if (listener != null) {
            holder.mRlItemRvCityGoodsGradeRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.listener(position, bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty gives 0 rows. For 14 categories, `Math.min(14, 10)` gives 10, so entries
        // after index 9 are never bound.
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            // show at most 10 categories
            return Math.min(list.size(), 10);
        }
    }

    /**
     * This is an inner class that looks up its views directly with `findViewById`, without
     * annotation binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvItemRvCityGoodsGradePic;
        TextView mTvItemRvCityGoodsGradeText;
        LinearLayout mRlItemRvCityGoodsGradeRoot;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            mIvItemRvCityGoodsGradePic = itemView.findViewById(R.id.iv_item_rv_city_goods_grade_pic);
            mTvItemRvCityGoodsGradeText = itemView.findViewById(R.id.tv_item_rv_city_goods_grade_text);
            mRlItemRvCityGoodsGradeRoot = itemView.findViewById(R.id.rl_item_rv_city_goods_grade_root);
        }
    }

    /**
     * Null is accepted, because `getItemCount` reports 0 for it.
     */
    public void setData(List<EveryDayAround.ResultBean.GradeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    interface OnClickListener {
        void listener(int position, EveryDayAround.ResultBean.GradeListBean bean);
    }
}
