/*
 * Adapter for the horizontal category strip. It keeps the category list and the index of one
 * focused row. A click moves the focus, redraws every row so that only the new row is highlighted,
 * and then reports the position, category id and category bean to the listener. Rows read their
 * name and highlight state from the list at each bind.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.WholeCity;

import java.util.List;

public class CityGoodsCategoryRecyclerViewAdapter extends RecyclerView.Adapter<CityGoodsCategoryRecyclerViewAdapter.ViewHolder> {
    private List<WholeCity.CategoryListBean> mCategoryListBeans;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * click, and setData does not reset it.
     */
    private int focusPosition=0;
    /**
     * 创建视图
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_rv_city_goods_category,parent,false));
    }

    /**
     * 装配数据
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.mRlItemRvCityGoodsCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //==============设置焦点位置
                focusPosition=position;
                // A full refresh is needed because the previously focused row must also be redrawn
                // to lose its highlight.
                notifyDataSetChanged();

                //==============点击事件监听
                if (mOnItemClickListener!=null){
                    // The id and bean are read from the current list at click time, at the
                    // position captured when the row was bound.
                    mOnItemClickListener.onClick(view,
                            position,
                            mCategoryListBeans.get(position).getId(),
                            mCategoryListBeans.get(position));
                }
            }
        });

        //==============设置对应位置信息
        holder.mTvItemRvCityGoodsCategoryTitle.setText(mCategoryListBeans.get(position).getName());
        // With focus at 2, row 2 gets colorPrimary and a visible indicator. Every other row gets
        // colorFontMain, and its indicator becomes INVISIBLE, which keeps the row height the same.
        if (focusPosition==position){
            holder.mTvItemRvCityGoodsCategoryTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            holder.mViewItemRvCityGoodsCategoryIndicate.setVisibility(View.VISIBLE);
        }else {
            holder.mTvItemRvCityGoodsCategoryTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
            holder.mViewItemRvCityGoodsCategoryIndicate.setVisibility(View.INVISIBLE);
        }
        
    }

    /**
     * 列表 item 数量
     */
    @Override
    public int getItemCount() {
        // A null list, before any setData, shows no rows.
        return mCategoryListBeans==null?0:mCategoryListBeans.size();
    }


    //============================数据相关

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<WholeCity.CategoryListBean> categoryListBeans){
        // Stores the given list itself and redraws every row.
        mCategoryListBeans=categoryListBeans;
        notifyDataSetChanged();
    }


    //=============================内部类

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_rv_city_goods_category_title)
        TextView mTvItemRvCityGoodsCategoryTitle;
        @BindView(R.id.view_item_rv_city_goods_category_indicate)
        View mViewItemRvCityGoodsCategoryIndicate;
        @BindView(R.id.rl_item_rv_city_goods_category_root)
        RelativeLayout mRlItemRvCityGoodsCategoryRoot;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields of this holder from the row view.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The itemId argument is the category's getId value, which the activity uses for the goods
     * request.
     */
    public interface OnItemClickListener{
        //View 点击的视图 ,int item 的 position ,WholeCity.CategoryListBean item 对应的数据
        void onClick(View view, int position,String itemId, WholeCity.CategoryListBean itemBean);
    }
}
