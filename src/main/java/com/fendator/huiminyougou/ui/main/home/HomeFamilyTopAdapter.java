/*
 * Turns a list of family entries into RecyclerView rows, each showing an image, a name and tinted
 * backgrounds. setData replaces the whole list and triggers a full redraw. onCreateViewHolder
 * inflates a row and rebuilds the colour table. onBindViewHolder then fills the row by position,
 * taking the entry from the data list and a colour pair from the table at the same index. Taps go
 * to the registered listener along with the entry under the tapped row.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.IndexBean;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFamilyTopAdapter extends RecyclerView.Adapter<HomeFamilyTopAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount and clearList work before setData. setData swaps in the
     * caller's own list instead of copying it.
     */
    private List<IndexBean.ResultBean.FamilyListBean> mMoreListBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Activity activity;

    @android.support.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The colour table is rebuilt each time a row is created. With these three pairs, position
        // 0 gets #fedcbd behind the image and #deab8a behind the name. Position 1 gets the second
        // pair and position 2 the third.
        listCS=new ArrayList<>();
        listCS.add(new ListC("#fedcbd","#deab8a"));
        listCS.add(new ListC("#afdfe4","#70a19f"));
        listCS.add(new ListC("#9b95c9","#7d5886"));
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_family_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ImageUtils.loadGoodsPic(holder.ivHouseKeeperService,mMoreListBeans.get(position).getUrl());
        holder.rlBg.setBackgroundColor(Color.parseColor(listCS.get(position).getColor()));
        holder.tvName.setText(mMoreListBeans.get(position).getName());
        // The name strip and the name text's own background both use the second colour of the
        // pair, so the two read as one band.
        holder.rlName.setBackgroundColor(Color.parseColor(listCS.get(position).getColorb()));
        holder.tvName.setBackgroundColor(Color.parseColor(listCS.get(position).getColorb()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so a
                    // row that has moved since binding still reports its current entry.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(view, layoutPosition, mMoreListBeans.get(layoutPosition));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 if setData was given a null list.
        return mMoreListBeans == null ? 0 : mMoreListBeans.size();
    }


    public void setData(List<IndexBean.ResultBean.FamilyListBean> mMoreListBeans,Activity activity) {
        this.mMoreListBeans = mMoreListBeans;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_house_keeper_service)
        ImageView ivHouseKeeperService;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_name)
        RelativeLayout rlName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row view, its layout position and the entry at that position.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position, IndexBean.ResultBean.FamilyListBean thirdCategory);
    }


    /**
     * Empties the held list in place without notifying the adapter. Because setData keeps the
     * caller's list, this also empties that list.
     */
    public void clearList(){
        mMoreListBeans.clear();
    }


    private List<ListC> listCS;

    /**
     * Holds one pair of hex colour strings. color tints the row background and colorb tints the
     * name area.
     */
    class ListC {
        public ListC(String color, String colorb) {
            this.color = color;
            this.colorb = colorb;
        }

        String color;
        String colorb;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColorb() {
            return colorb;
        }

        public void setColorb(String colorb) {
            this.colorb = colorb;
        }
    }
}
