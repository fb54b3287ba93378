/*
 * Renders the category tabs from a Cat2SBListBean list and tracks which tab is highlighted. A tap
 * stores its position in focusPosition, redraws every row to move the highlight, and forwards the
 * position, category id and bean to the listener. focusPosition starts at 0, so the first tab is
 * highlighted before any tap.
 */
package com.fendator.huiminyougou.ui.main.home.groupbuy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.GroupBuyIndex;

import java.util.List;

public class GroupBuyTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index of the highlighted tab; it is only changed by a tap, so it keeps its value when
     * setData supplies a new list.
     */
    private  int focusPosition = 0;
    private Context mContext;
    private  List<GroupBuyIndex.ResultBean.Cat2SBListBean> list;
    private  OnItemClickListener mOnItemClickListener;
    /**
     * Stored by setIsShowAll, which also triggers a redraw.
     */
    private  boolean showAll;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The Context is taken from the first parent and reused for later inflations.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_daily_special_category, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // list is non-null whenever this runs, because getItemCount reports 0 for a null list and
        // no rows get bound.
        final  GroupBuyIndex.ResultBean.Cat2SBListBean cat2SBListBean = list.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mRlItemRvDailySpecialCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusPosition = position;
                // Rebinds every row so the previously focused tab loses its highlight and the
                // tapped one gains it.
                notifyDataSetChanged();
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onClick(v,position,cat2SBListBean.getId(),cat2SBListBean);
                }
            }
        });
        //设置名称
        holder.mTvItemRvDailySpecialCategoryTitle.setText(cat2SBListBean.getName());
        // The focused tab gets the tab_s background and colorPrimary text; the others get tab_n
        // and colorFontMain. The indicator view is invisible in both cases.
        if (focusPosition == position) {
            holder.mTvItemRvDailySpecialCategoryTitle.setBackgroundResource(R.drawable.tab_s);
            holder.mTvItemRvDailySpecialCategoryTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            holder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvItemRvDailySpecialCategoryTitle.setBackgroundResource(R.drawable.tab_n);
            holder.mTvItemRvDailySpecialCategoryTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
            holder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield 0 rows.
        if (list == null||list.size()==0)return 0;
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        RelativeLayout mRlItemRvDailySpecialCategoryRoot;
        TextView mTvItemRvDailySpecialCategoryTitle;
        View mViewItemRvDailySpecialCategoryIndicate;

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mTvItemRvDailySpecialCategoryTitle = itemView.findViewById(R.id.tv_item_rv_daily_special_category_title);
            mViewItemRvDailySpecialCategoryIndicate = itemView.findViewById(R.id.view_item_rv_daily_special_category_indicate);
            mRlItemRvDailySpecialCategoryRoot = itemView.findViewById(R.id.rl_item_rv_daily_special_category_root);
        }
    }

    public void setData(List<GroupBuyIndex.ResultBean.Cat2SBListBean> list) {
        // Keeps the caller's list reference rather than a copy, then redraws all rows.
        this.list = list;
        notifyDataSetChanged();
    }

    public  void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int pos, String commId, GroupBuyIndex.ResultBean.Cat2SBListBean bean);
    }

    /**
     * Stores the flag and redraws every row.
     */
    public  void setIsShowAll(boolean isShowAll){
        this.showAll=isShowAll;
        notifyDataSetChanged();
    }
}
