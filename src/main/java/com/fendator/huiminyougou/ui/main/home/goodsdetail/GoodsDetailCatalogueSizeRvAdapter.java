/*
 * Shows a list of strings as selectable tags, with at most one tag highlighted at a time. setData
 * replaces the list and redraws. Each bind paints its row red with white text when its position
 * equals focusPosition, and grey otherwise. A tap stores the tapped position as the new focus,
 * redraws every row so the old highlight is cleared, then passes the view, position and string to
 * the registered listener.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;

import java.util.List;

public class GoodsDetailCatalogueSizeRvAdapter extends RecyclerView.Adapter<GoodsDetailCatalogueSizeRvAdapter.ViewHolder> {
    private List<String> colorStrList;
    /**
     * -1 means no tag is selected, so every row starts grey until the first tap.
     */
    private int focusPosition = -1;
    private GoodsDetailCatalogueSizeRvAdapter.OnClickListener mOnClickListener;

    public GoodsDetailCatalogueSizeRvAdapter() {
    }

    @NonNull
    @Override
    public GoodsDetailCatalogueSizeRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_sample_tag, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsDetailCatalogueSizeRvAdapter.ViewHolder holder, int position) {
        // Binds happen only for positions under getItemCount, which is 0 while the list is null,
        // so the list is set here.
        holder.mTvItemRvSampleTag.setText(colorStrList.get(position));
        if (focusPosition == position) {
            holder.mTvItemRvSampleTag.setBackground(holder.mTvItemRvSampleTag.getContext().getResources().getDrawable(R.drawable.shape_bg_simple_tag_red));
            holder.mTvItemRvSampleTag.setTextColor(holder.mTvItemRvSampleTag.getContext().getResources().getColor(R.color.colorWhite));
        } else {
            holder.mTvItemRvSampleTag.setBackground(holder.mTvItemRvSampleTag.getContext().getResources().getDrawable(R.drawable.shape_bg_simple_tag_grey));
            holder.mTvItemRvSampleTag.setTextColor(holder.mTvItemRvSampleTag.getContext().getResources().getColor(R.color.colorFontMain));
        }
        holder.mTvItemRvSampleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusPosition = position;
                // A full refresh re-binds both the previously focused row and the new one, so
                // exactly one row is red after a tap.
                notifyDataSetChanged();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v, position, colorStrList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorStrList == null ? 0 : colorStrList.size();
    }

    public void setOnClickListener(GoodsDetailCatalogueSizeRvAdapter.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * The list is kept by reference, not copied; later changes to it show only after another
     * setData or notify call.
     */
    public void setData(List<String> colorStrList) {
        this.colorStrList = colorStrList;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onClick(View view, int position, String colorStr);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_rv_sample_tag)
        TextView mTvItemRvSampleTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
