/*
 * Shows one image per ShareBillListBean, loaded through ImageUtils with the Context cached from
 * the first parent. A click on an image goes to the listener's onGoodsClick with the row position
 * and bean.
 */
package com.fendator.huiminyougou.ui.main.home.groupbuy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.GroupBuyIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class GroupHotMaketAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<GroupBuyIndex.ResultBean.ShareBillListBean> billListBeans;
    private OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_comm_service_rv, viewGroup, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // billListBeans is non-null here, because getItemCount returns 0 for a null list.
        final GroupBuyIndex.ResultBean.ShareBillListBean listBean = billListBeans.get(position);
        ImageUtils.load(mContext, holder.mIvHouseKeeperService, listBean.getImgUrl());
        // The listener is checked at bind time. Rows bound before setOnItemClickListener is called
        // get no click handler until they are bound again.
        if (listener!=null){
            holder.mIvHouseKeeperService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodsClick(v,position,listBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield 0 rows.
        if (billListBeans == null || billListBeans.size() == 0) return 0;
        return billListBeans.size();
    }

     static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mIvHouseKeeperService;

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mIvHouseKeeperService = itemView.findViewById(R.id.iv_house_keeper_service);
        }
    }

    public void setData(List<GroupBuyIndex.ResultBean.ShareBillListBean> billList) {
        // Keeps the list by reference; unlike the other two adapters, this one sends no change
        // notification itself.
        this.billListBeans = billList;
    }

    public  void setOnItemClickListener (OnItemClickListener listener){
         this.listener = listener;
    }
    /**
     * Receives the tapped image's view, row position and bean.
     */
    public interface OnItemClickListener{
        void onGoodsClick(View v, int pos, GroupBuyIndex.ResultBean.ShareBillListBean bean);

    }
}
