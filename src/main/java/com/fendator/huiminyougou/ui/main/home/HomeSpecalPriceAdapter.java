/*
 * Shows the home screen's special-price categories as a RecyclerView list. Each row carries a
 * goods image, a name, a member price and a struck-through original price on a colored background,
 * and a trailing "more" row closes the list. setData appends an empty placeholder bean to the
 * given list and makes that list the data. onBindViewHolder relies on this to tell the last row
 * apart. Taps go to the listener set through setOnItemClickListener, together with the bean at the
 * tapped position.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.IndexBean;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSpecalPriceAdapter extends RecyclerView.Adapter<HomeSpecalPriceAdapter.ViewHolder> {

    /**
     * Holds the rows to show. After setData it is the caller's own list, so both the appended
     * placeholder and clearList change that list.
     */
    private List<IndexBean.ResultBean.SpecialClassificationListBean> mMoreListBeans = new ArrayList<>();
    private HomeSpecalPriceAdapter.OnItemClickListener mOnItemClickListener;
    private Activity activity;
    /**
     * Background colors as hex strings for Color.parseColor, picked by row position modulo the
     * list size.
     */
    private List<ListC> listCS;
    @NonNull
    @Override
    public HomeSpecalPriceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The color list is rebuilt each time a holder is created and always has eleven entries,
        // so row 13 gets 13 % 11 = 2, the third color.
        listCS = new ArrayList<>();
        listCS.add(new HomeSpecalPriceAdapter.ListC("#76becc"));
        listCS.add(new HomeSpecalPriceAdapter.ListC("#b6ce72"));
        listCS.add(new HomeSpecalPriceAdapter.ListC("#ffccbb"));
        listCS.add(new HomeSpecalPriceAdapter.ListC("#ffee98"));
        listCS.add(new HomeSpecalPriceAdapter.ListC("#b7ba6b"));
        listCS.add(new HomeSpecalPriceAdapter.ListC("#98bca3"));
        listCS.add(new HomeSpecalPriceAdapter.ListC("#45b97c"));
        listCS.add(new HomeSpecalPriceAdapter.ListC("#f391a9"));
        listCS.add(new HomeSpecalPriceAdapter.ListC("#b7ba6b"));
        listCS.add(new HomeSpecalPriceAdapter.ListC("#99aaaa"));
        listCS.add(new HomeSpecalPriceAdapter.ListC("#f69c9f"));

        return new HomeSpecalPriceAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_specialprice_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSpecalPriceAdapter.ViewHolder holder, int position) {
        // The last position is the "more" cell, matching the placeholder that setData appends after
        // the categories. It skips all data binding because that entry is empty.
        if (position == mMoreListBeans.size() - 1) {
            holder.rlmore.setVisibility(View.VISIBLE);
        } else {
            holder.rlmore.setVisibility(View.GONE);
            ImageUtils.loadGoodsPic(holder.ivHouseKeeperService, mMoreListBeans.get(position).getGoods().getImgUrl());
            // The color index wraps around the color list, so positions past 10 reuse its colors.
            holder.llBg.setBackgroundColor(Color.parseColor(listCS.get(position % listCS.size()).getColor()));
            // The original price goes in tvGroupPrice, which is then struck through; tvPrice shows
            // the getHyPrice value.
            holder.tvGroupPrice.setText("¥ " + mMoreListBeans.get(position).getGoods().getPrice());
            holder.tvType.setText(mMoreListBeans.get(position).getName());
            holder.tvPrice.setText("¥ " + mMoreListBeans.get(position).getGoods().getHyPrice());
            // setFlags adds strike-through to the paint's existing flags on the original price.
            holder.tvGroupPrice.getPaint().setFlags(holder.tvGroupPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }
        // A new listener is set on every bind. It reads the layout position at click time, so a
        // tap on the last row hands the listener the empty placeholder bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    final int position = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(v, position, mMoreListBeans.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list; otherwise the size includes the placeholder.
        return mMoreListBeans == null ? 0 : mMoreListBeans.size();
    }

    public void setData(List<IndexBean.ResultBean.SpecialClassificationListBean> list, Activity activity) {
        // Appends an empty bean to the caller's list, which is stored as is and not copied. For
        // three categories the adapter then shows four rows, the last being the "more" row.
        IndexBean.ResultBean.SpecialClassificationListBean address = new IndexBean.ResultBean.SpecialClassificationListBean();
        list.add(address);
        this.mMoreListBeans = list;
        this.activity = activity;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_house_keeper_service)
        ImageView ivHouseKeeperService;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_group_price)
        TextView tvGroupPrice;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.rl_more)
        RelativeLayout rlmore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //define interface
    public interface OnItemClickListener {
        /**
         * Receives the tapped row view, its layout position and the bean at that position.
         */
        void onClick(View view, int position, IndexBean.ResultBean.SpecialClassificationListBean name);
    }

    public void setOnItemClickListener(HomeSpecalPriceAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void clearList() {
        // Empties the current list without calling notifyDataSetChanged. When the list came from
        // setData, this empties the caller's list as well.
        mMoreListBeans.clear();
    }

    class ListC {
        String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public ListC(String color) {
            this.color = color;
        }
    }
}
