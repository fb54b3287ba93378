/*
 * Shows a list of strings as tags, highlighting at most one of them. A tap stores the tag's
 * position and rebinds every row, so the red background with white text moves to that tag and
 * every other tag gets grey with the main font color. The tap then tells an optional listener the
 * position and the string.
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

public class GoodsDetailCatalogueColorRvAdapter extends RecyclerView.Adapter<GoodsDetailCatalogueColorRvAdapter.ViewHolder> {


    /**
     * -1 matches no position, so all tags are grey until the first tap. setData does not reset it,
     * so after new data the same index stays highlighted if it is still in range.
     */
    private int focusPosition = -1;
    private List<String> colorStrList;
    private OnClickListener mOnClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_sample_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvItemRvSampleTag.setText(colorStrList.get(position));
        // Both branches set the background and the text color, so a recycled row never keeps the
        // styling of its previous position.
        if (focusPosition == position) {
            holder.mTvItemRvSampleTag.setBackground(holder.mTvItemRvSampleTag.getContext().getResources().getDrawable(R.drawable.shape_bg_simple_tag_red));
            holder.mTvItemRvSampleTag.setTextColor(holder.mTvItemRvSampleTag.getContext().getResources().getColor(
                    R.color.colorWhite));
        } else {
            holder.mTvItemRvSampleTag.setBackground(holder.mTvItemRvSampleTag.getContext().getResources().getDrawable(R.drawable.shape_bg_simple_tag_grey));
            holder.mTvItemRvSampleTag.setTextColor(holder.mTvItemRvSampleTag.getContext().getResources().getColor(
                    R.color.colorFontMain));
        }

        holder.mTvItemRvSampleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Tapping index 2 while index 0 is
                // highlighted makes notifyDataSetChanged redraw both: 0 turns grey and 2 turns
                // red.
                focusPosition = position;
                notifyDataSetChanged();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v,position,colorStrList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return colorStrList == null ? 0 : colorStrList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_rv_sample_tag)
        TextView mTvItemRvSampleTag;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mTvItemRvSampleTag through the matching ViewHolder_ViewBinding; the field
            // stays null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;

    }

    /**
     * Keeps the caller's list reference and refreshes all rows; focusPosition keeps its old value.
     */
    public void setData(List<String> colorStrList) {
        this.colorStrList = colorStrList;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onClick(View v, int position, String colorStr);
    }


}
