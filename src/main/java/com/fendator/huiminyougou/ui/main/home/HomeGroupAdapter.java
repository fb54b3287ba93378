/*
 * Feeds a RecyclerView of group-buy goods from IndexBean single-list items. Each row shows the
 * item's image, its hy price and its regular price with a line through it, and taps are reported
 * through an optional listener. setData appends a blank item to the list and refreshes. The row at
 * position 10 shows the more layout instead of goods data.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.app.Activity;
import android.graphics.Paint;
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

public class HomeGroupAdapter extends RecyclerView.Adapter<HomeGroupAdapter.ViewHolder> {

    private List<IndexBean.ResultBean.SingleListBean> mMoreListBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Activity activity;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_groupby_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Holders are recycled, so both branches set rlmore's visibility explicitly. Position 10
        // binds no goods fields. If setData receives ten goods, the list then holds eleven, and
        // index 10 is the appended blank item.
        if (position == 10) {
            holder.rlmore.setVisibility(View.VISIBLE);
        } else {
            holder.rlmore.setVisibility(View.GONE);
            ImageUtils.loadGoodsPic(holder.ivHouseKeeperService, mMoreListBeans.get(position).getImgUrl());
            holder.tvGroupPrice.setText("¥ " + mMoreListBeans.get(position).getHyPrice());
            holder.tvPrice.setText("¥ " + mMoreListBeans.get(position).getPrice());
            // The strike flag is OR-ed into the paint's current flags so that flags already set on
            // the paint are kept.
            holder.tvPrice.getPaint().setFlags(holder.tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, not when the row is bound, so the
                    // item passed matches the row's current layout position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(view, pos, mMoreListBeans.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mMoreListBeans == null ? 0 : mMoreListBeans.size();
    }

    /**
     * listBeans must be non-null and must accept add, because the blank item is appended to the
     * caller's own list, and that list is then held directly, not copied.
     */
    public void setData(List<IndexBean.ResultBean.SingleListBean> listBeans, Activity activity) {
        listBeans.add(new IndexBean.ResultBean.SingleListBean());
        this.mMoreListBeans = listBeans;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void clearList() {
        mMoreListBeans.clear();
    }

    public interface OnItemClickListener {
        void onClick(View view, int pos, IndexBean.ResultBean.SingleListBean data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_house_keeper_service)
        ImageView ivHouseKeeperService;
        @BindView(R.id.tv_group_price)
        TextView tvGroupPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rl_more)
        RelativeLayout rlmore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
