/*
 * Shows near-shop categories as a RecyclerView list. Each row has an icon, a label and a marker
 * view that is visible only on the focused row. setData swaps in a new list and redraws. Tapping
 * an icon moves the focus to that row, redraws every row so the old marker hides, then tells the
 * registered listener which category was tapped. The focus index starts at zero, so the first row
 * is marked before any tap.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.NearShopType;

import java.util.List;

public class NearShopTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the row whose marker is visible. Only an icon tap changes it, and setData does not
     * reset it.
     */
    private int focusPosition = 0;
    private Context mContext;
    private List<NearShopType> list;
    private OnItemClickListener listener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context comes from the first parent seen and is reused for every later inflation.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_near_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NearShopType appGoodsType = list.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mTvItemRvShopType.setText(appGoodsType.getName());
        // The image comes from a resource id held by the item, not from a loaded URL.
        viewHolder.mIvItemRvShopType.setImageResource(appGoodsType.getImgUrl());
        viewHolder.mIvItemRvShopType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full redraw rebinds both the previously marked row and the new one. For
                // example, with focus at 0, tapping row 2 sets focus to 2; row 0 is rebound with
                // its marker GONE and row 2 with its marker VISIBLE.
                focusPosition = position;
                notifyDataSetChanged();
                // The focus still moves when no listener is set; only the callback is skipped.
                if (listener != null) {
                    listener.onItemClick(v, list.get(position));
                }
            }
        });


        if (focusPosition == position) {
            viewHolder.mViewItemRvShopType.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mViewItemRvShopType.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData runs.
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    public void setData(List<NearShopType> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_item_rv_shop_type)
        ImageView mIvItemRvShopType;
        @BindView(R.id.view_item_rv_shop_type)
        View mViewItemRvShopType;
        @BindView(R.id.tv_item_rv_shop_type)
        TextView mTvItemRvShopType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callback for an icon tap, passing the tapped view and the category at that row.
     */
    interface OnItemClickListener {
        void onItemClick(View v, NearShopType shopTypeIndex);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
