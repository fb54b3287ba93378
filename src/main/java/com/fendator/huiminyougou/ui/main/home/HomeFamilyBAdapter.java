/*
 * Displays the home page's family entries as tiles, each with a picture, a name and background
 * colours. setData swaps in the list and refreshes. onCreateViewHolder rebuilds a four-entry
 * colour palette each time it creates a holder, and onBindViewHolder picks the palette entry at
 * the row's index. The first colour of that entry goes to the tile background and the second to
 * the name strip. Row taps are reported to an OnItemClickListener with the position and the item.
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

public class HomeFamilyBAdapter extends RecyclerView.Adapter<HomeFamilyBAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount and clearList work before setData. setData may
     * replace it with null, which getItemCount treats as zero rows.
     */
    private List<IndexBean.ResultBean.FamilyListBean> mMoreListBeans = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Pairs of background and name-strip colours, indexed by row position.
     */
    private List<ListC> listCS;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rebuilt on every holder creation; because a holder is always created before it is bound,
        // the palette exists by the first bind.
        listCS = new ArrayList<>();
        listCS.add(new ListC("#f7acbc", "#ca8687"));
        listCS.add(new ListC("#afdfe4", "#76becc"));
        listCS.add(new ListC("#afb4db", "#9b95c9"));
        listCS.add(new ListC("#d3d7d4", "#a1a3a6"));
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_family2_rv, viewGroup, false);
        return new ViewHolder(v);


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {


        ImageUtils.loadGoodsPic(viewHolder.ivHouseKeeperService, mMoreListBeans.get(i).getUrl());
        // Row i uses palette entry i; for example row 0 gets "#f7acbc" for the tile and "#ca8687"
        // for the name strip, each turned into a colour by Color.parseColor.
        viewHolder.rlBg.setBackgroundColor(Color.parseColor(listCS.get(i).getColor()));
        viewHolder.tvName.setText(mMoreListBeans.get(i).getName());
        viewHolder.rlName.setBackgroundColor(Color.parseColor(listCS.get(i).getColorb()));
        viewHolder.tvName.setBackgroundColor(Color.parseColor(listCS.get(i).getColorb()));


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the position at click time, so the reported item matches the row's
                    // current layout position.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onClick(v, position, mMoreListBeans.get(position));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mMoreListBeans == null ? 0 : mMoreListBeans.size();
    }

    /**
     * 设置数据
     * @param list 数据集
     * @param activity 上下文
     */
    public void setData(List<IndexBean.ResultBean.FamilyListBean> list, Activity activity) {
        // Stores the caller's list reference, so a later clearList empties that same list.
        this.mMoreListBeans = list;
        this.activity = activity;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 清除recyclerview里的数据
     */
    public void clearList() {
        // Removes the items without notifying the adapter, so the screen changes only at a later
        // notify or setData.
        mMoreListBeans.clear();
    }

    /**
     * 点击接口
     */
    public interface OnItemClickListener {
        /**
         * 点击方法
         *
         * @param v        view
         * @param position 位置
         * @param bean     item实体
         */
        void onClick(View v, int position, IndexBean.ResultBean.FamilyListBean bean);
    }

    /**
     * One palette entry: color for the tile background and colorb for the name area.
     */
    class ListC {
        String color;
        String colorb;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public ListC(String color, String colorb) {
            this.color = color;
            this.colorb = colorb;
        }

        public String getColorb() {
            return colorb;
        }

        public void setColorb(String colorb) {
            this.colorb = colorb;
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching ViewHolder
     * binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.iv_house_keeper_service)
        ImageView ivHouseKeeperService;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_name)
        RelativeLayout rlName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
