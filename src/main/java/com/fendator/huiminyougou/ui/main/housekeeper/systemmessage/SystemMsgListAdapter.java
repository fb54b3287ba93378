/*
 * Binds each butler entry into an expandable card: a name, an image loaded through ImageUtils, a
 * text line that collapses to one line or expands, and three buttons. The buttons report the
 * entry's butler id to an OnBtnClickListener. Expansion state is stored per adapter position in
 * posList rather than in the holders. Because holders are recycled between positions,
 * onBindViewHolder must restore that state on every bind. setData swaps the list and refreshes all
 * rows.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.systemmessage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.SystemMsgList;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken lazily from the first parent seen and reused to inflate every later row.
     */
    private Context mContext;
    private List<SystemMsgList.ButlerCustomListBean> list;
    //ViewHolder绑定数据时需要依靠集合，这里通过操作集合来控制展开布局
    private List<Integer> posList = new ArrayList<>();
    private OnBtnClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_system_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final int pos = position;
        // Binding happens only for positions below getItemCount, so the list is non-null here.
        final SystemMsgList.ButlerCustomListBean bean = list.get(position);
        vh.mTvSystemMsgName.setText(bean.getButlername());
        ImageUtils.load(vh.mIvSystemMsgPic, bean.getImgUrl());
        // A recycled holder may still show another row's state, so both branches reset the arrow
        // and the line mode explicitly. Example: row 3 in posList shows arrow_top and multiple
        // lines; any other row shows arrow_bottom and a single line.
        if (!posList.contains(pos)) {
            vh.mIvBotAw.setImageResource(R.drawable.arrow_bottom);
            vh.mTvIndentNeed.setSingleLine(true);
        } else {
            vh.mIvBotAw.setImageResource(R.drawable.arrow_top);
            vh.mTvIndentNeed.setSingleLine(false);
        }
        // Tapping the arrow flips membership of the bound position in posList and updates this
        // holder at once. For example, the first tap on row 3 adds 3 and expands the text; the
        // next tap removes Integer 3 and collapses it.
        vh.mIvBotAw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (posList.contains(pos)) {
                    //不能直接posList.remove(pos)，因为这里的remove(int index),而不是remove(Object o)
                    posList.remove(Integer.valueOf(pos));
                    vh.mIvBotAw.setImageResource(R.drawable.arrow_bottom);
                    vh.mTvIndentNeed.setSingleLine(true);
                } else {
                    posList.add(pos);
                    vh.mIvBotAw.setImageResource(R.drawable.arrow_top);
                    vh.mTvIndentNeed.setSingleLine(false);
                }
            }
        });
        // If no listener was set before this bind, the three buttons get no click handlers at all.
        if (listener != null) {
            vh.mBtSystemHuifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The butler id is passed through the interface parameter named userId.
                    listener.huiFuClick(v, bean.getButlerId());
                }
            });
            vh.mBtSystemPingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.pingJiaClick(v, bean.getButlerId());
                }
            });
            vh.mBtSystemDashang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.daShangClick(v, bean.getButlerId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both yield zero rows.
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    public void setData(List<SystemMsgList.ButlerCustomListBean> list) {
        this.list = list;
        // Every row is rebound, but posList keeps its entries, so positions expanded before remain
        // expanded after new data.
        notifyDataSetChanged();
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row button callbacks, each given the clicked view and the entry's butler id.
     */
    interface OnBtnClickListener {
        void huiFuClick(View v, String userId);

        void pingJiaClick(View v, String userId);

        void daShangClick(View v, String userId);
    }

    /**
     * Looks up every child view of the item layout once, so binding avoids repeated findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mIvSystemMsgPic;
        TextView mTvSystemMsgName;
        TextView mTvSystemMsgMsg;
        TextView mTvIndentNeed;
        ImageView mIvBotAw;
        Button mBtSystemHuifu;
        Button mBtSystemPingjia;
        Button mBtSystemDashang;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mIvSystemMsgPic = (ImageView) itemView.findViewById(R.id.iv_system_msg_pic);
            mTvSystemMsgName = (TextView) itemView.findViewById(R.id.tv_system_msg_name);
            mTvSystemMsgMsg = (TextView) itemView.findViewById(R.id.tv_system_msg_msg);
            mTvIndentNeed = (TextView) itemView.findViewById(R.id.tv_indent_need);
            mIvBotAw = (ImageView) itemView.findViewById(R.id.iv_bot_aw);
            mBtSystemHuifu = (Button) itemView.findViewById(R.id.bt_system_huifu);
            mBtSystemPingjia = (Button) itemView.findViewById(R.id.bt_system_pingjia);
            mBtSystemDashang = (Button) itemView.findViewById(R.id.bt_system_dashang);
        }
    }
}
