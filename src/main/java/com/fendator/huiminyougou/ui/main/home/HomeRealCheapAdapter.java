/*
 * Shows the home screen's real-cheap goods in a RecyclerView, one WholeSaleListBean per row with a
 * picture, a group price and a struck-through original price. setData makes the given list the
 * adapter's data and refreshes the whole view. A tap anywhere on a row goes to the listener from
 * setOnItemClickListener, with the item at the row's current position. ButterKnife binds each
 * holder's views once, when the holder is created.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.IndexBean;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeRealCheapAdapter extends RecyclerView.Adapter<HomeRealCheapAdapter.ViewHolder> {
    /**
     * setData replaces this with the caller's list, so clearList then empties that same list
     * object.
     */
    private List<IndexBean.ResultBean.WholeSaleListBean> mMoreListBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Activity activity;

    @NonNull
    @Override
    public HomeRealCheapAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeRealCheapAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_realcheap_rv, parent, false));
    }

    /**
     * Reads the item by index on every bind. Both prices get a full-width yen sign with no space,
     * so a price of 8 shows as "￥8".
     */
    @Override
    public void onBindViewHolder(@NonNull HomeRealCheapAdapter.ViewHolder holder, int position) {
        //图片
        ImageUtils.loadGoodsPic(holder.ivHouseKeeperService, mMoreListBeans.get(position).getImgUrl());
        // 拼团价
        holder.tvGroupPrice.setText("￥" + mMoreListBeans.get(position).getHyPrice());
        //原价
        holder.tvOldPrice.setText("￥" + mMoreListBeans.get(position).getPrice());
        // setFlags adds strike-through to the paint's existing flags. It runs on every bind
        // because recycled holders reuse the same views.
        holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        // Set on the whole item view and replaced on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Read when tapped, so a holder that was moved or rebound since binding
                    // reports its current index and item.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(v, position, mMoreListBeans.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 if setData was given null, since the field then holds null.
        return mMoreListBeans == null ? 0 : mMoreListBeans.size();
    }

    public void setData(List<IndexBean.ResultBean.WholeSaleListBean> likeGoodsListBeans, Activity activity) {
        this.mMoreListBeans = likeGoodsListBeans;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, IndexBean.ResultBean.WholeSaleListBean moreListBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void clearList() {
        this.mMoreListBeans.clear();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_house_keeper_service)
        ImageView ivHouseKeeperService;
        @BindView(R.id.tv_group_price)
        TextView tvGroupPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
