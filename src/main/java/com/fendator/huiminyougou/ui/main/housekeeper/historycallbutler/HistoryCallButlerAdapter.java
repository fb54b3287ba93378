/*
 * Fills item_history_call_butler rows from ButlerListBean items with the butler name, serve time,
 * content, an optional image and three action buttons. Expanded rows are tracked in imageList by
 * position, so a recycled view gets the right single-line or multi-line state when it is bound
 * again. Clicks are forwarded to the HistoryOnClickListener, and while none is set they do
 * nothing. setData replaces the list and rebinds every row, and a null list shows no rows.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.historycallbutler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.HistoryButler;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryCallButlerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * Positions of expanded rows, stored as strings such as "3". setData does not clear it, so a
     * flag stays with its position when the list is replaced.
     */
    private List<String> imageList = new ArrayList<>();
    private List<HistoryButler.ButlerListBean> butlerList;
    private HistoryOnClickListener listener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later inflate.
        if (mContext == null) {
            mContext = parent.getContext();
        }

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_history_call_butler, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder h = (ViewHolder) holder;
        // The listeners below capture this bind-time position and this dto.
        final HistoryButler.ButlerListBean dto = butlerList.get(position);
        h.mTvCallButlerMsgName.setText(dto.getButlername());
        // Example: after row 2 is expanded, "2" is in imageList, so rebinding row 2 shows its
        // content on multiple lines.
        if (imageList.contains("" + position)) {
            h.mTvCallButlerNeed.setSingleLine(false);
        } else {
            h.mTvCallButlerNeed.setSingleLine(true);
        }
        h.mTvCallButlerMsgTime.setText(dto.getServe_time());
        h.mTvCallButlerNeed.setText(dto.getContent());

        // The image loads only when a url is present. Otherwise the image view is cleared.
        if(!TextUtils.isEmpty(dto.getImgUrl())){
            ImageUtils.load(h.mIvCallButlerMsgPic,dto.getImgUrl());
        } else {
            h.mIvCallButlerMsgPic.setImageDrawable(null);
        }

        // Toggles the row. If "5" is present, the listener gets true (collapse) and "5" is
        // removed; otherwise it gets false (expand) and "5" is added. The state changes only when
        // a listener is set.
        h.mIvBotAw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (imageList.contains("" + position)) {
                        listener.ImageClick(v, h.mTvCallButlerNeed, true);
                        imageList.remove("" + position);
                    } else {
                        listener.ImageClick(v, h.mTvCallButlerNeed, false);
                        imageList.add("" + position);
                    }

                }
            }
        });

        h.mBtCallButlerOnce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // butlerList.get(position) is the same item as dto as long as the list was not
                    // replaced after binding.
                    listener.btnOnceClick(v, butlerList.get(position).getButler_id(), dto);
                }

            }
        });
        h.mBtCallButlerDashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.btnDashang(v, butlerList.get(position).getButler_id(), dto);
                }
            }
        });
        h.mBtCallButlerPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The service id passed on is the item's own id, separate from the butler id.
                    listener.btnPingjia(v,
                            butlerList.get(position).getButler_id(),
                            dto.getId(),
                            dto);
                }


            }
        });

        if (dto.getIsComment() == 1) {//是否评价 0代表未评价 1代表已评价
            h.mBtCallButlerPingjia.setEnabled(false);
        } else {
            h.mBtCallButlerPingjia.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or for an empty list, the RecyclerView shows no rows.
        if (butlerList == null || butlerList.size() == 0) {
            return 0;
        }
        return butlerList.size();
    }

    /**
     * Keeps the given list reference and rebinds every visible row.
     */
    public void setData(List<HistoryButler.ButlerListBean> butlerList) {
        this.butlerList = butlerList;
        notifyDataSetChanged();
    }

    public void setHistoryOnClickListener(HistoryOnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Looks up the row's child views once when the holder is created, so binding only sets their
     * values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvCallButlerMsgPic;
        TextView mTvCallButlerMsgName;
        TextView mTvCallButlerMsgTime;
        TextView mTvCallButlerMsgMsg;
        TextView mTvCallButlerNeed;
        ImageView mIvBotAw;
        Button mBtCallButlerOnce;
        Button mBtCallButlerPingjia;
        Button mBtCallButlerDashang;

        View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            mIvCallButlerMsgPic = (ImageView) view.findViewById(R.id.iv_call_butler_msg_pic);
            mTvCallButlerMsgName = (TextView) view.findViewById(R.id.tv_call_butler_msg_name);
            mTvCallButlerMsgTime = (TextView) view.findViewById(R.id.tv_call_butler_msg_time);
            mTvCallButlerMsgMsg = (TextView) view.findViewById(R.id.tv_call_butler_msg_msg);
            mTvCallButlerNeed = (TextView) view.findViewById(R.id.tv_call_butler_need);
            mIvBotAw = (ImageView) view.findViewById(R.id.iv_bot_aw);
            mBtCallButlerOnce = (Button) view.findViewById(R.id.bt_call_butler_once);
            mBtCallButlerPingjia = (Button) view.findViewById(R.id.bt_call_butler_pingjia);
            mBtCallButlerDashang = (Button) view.findViewById(R.id.bt_call_butler_dashang);
        }
    }

    /**
     * For ImageClick, b is true when the row is expanded at the time of the click.
     */
    interface HistoryOnClickListener {
        void ImageClick(View view, TextView tv, boolean b);

        void btnOnceClick(View view, String butlerId, HistoryButler.ButlerListBean dto);

        void btnDashang(View view, String butlerId, HistoryButler.ButlerListBean dto);

        void btnPingjia(View view, String butlerId, String serviceId, HistoryButler.ButlerListBean dto);
    }
}
