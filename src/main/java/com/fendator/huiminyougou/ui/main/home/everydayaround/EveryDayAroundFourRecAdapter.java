/*
 * Shows the special-area goods as image tiles, one per item, loading each tile from its image URL.
 * setData swaps in a new list and redraws every row. A tile tap reports its position and item to
 * the listener set through setOnClickListener, if any.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.EveryDayAround;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class EveryDayAroundFourRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EveryDayAround.ResultBean.FourRecGoodListBean> list;
    private Context mContext;
    private OnClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is taken from the first parent and reused both for inflating and for image
        // loading.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rv_everydayaround_four_rec, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // No null check is needed here, because getItemCount reports 0 for a null list and so no
        // row is bound.
        String imgUrl = list.get(position).getImgUrl();
        ImageUtils.load(mContext, viewHolder.mIvEverydayaroundFourRec, imgUrl);
        // A new click listener is attached on each bind, capturing that bind's position; the null
        // check allows taps before any listener is set.
        viewHolder.mIvEverydayaroundFourRec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(position, list.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        if (list == null || list.size() == 0) {
            return 0;
        }
        System.out.println("数据数量" + list.size());
        return list.size();
    }

    public void setData(final List<EveryDayAround.ResultBean.FourRecGoodListBean> list) {
        // The caller's list is stored as-is, and notifyDataSetChanged makes every visible row bind
        // again.
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvEverydayaroundFourRec;
        View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            mIvEverydayaroundFourRec = (ImageView) view.findViewById(R.id.iv_everydayaround_four_rec);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    interface OnClickListener {
        void onClick(int position, EveryDayAround.ResultBean.FourRecGoodListBean fourRecGoodListBean);
    }


}
