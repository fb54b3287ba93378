/*
 * Lists user entries for a goods detail, each row showing a round avatar, a user name, an end time
 * and a button. setData supplies both the list and the activity. The activity is used to inflate
 * rows and load avatars, so it must be set before the list asks for holders. Button taps go to the
 * BtOnClickListener along with the entry bound to that row.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.app.Activity;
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
import com.fendator.huiminyougou.dto.GoodsDetail;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SinglePeopleDetailsRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GoodsDetail.ResultBean.UserInfoBean> list;
    private BtOnClickListener listener;
    private Activity activity;
    // 把Long类型的时间转成String类型的时间
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_goods_single, viewGroup, false);
        RecyclerView.ViewHolder mRotationViewHolder = new ViewHolder(view);
        return mRotationViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final GoodsDetail.ResultBean.UserInfoBean userInfoBean = list.get(i);
        ImageUtils.loadCircle(activity, holder.mIvGoodsSinglePic, userInfoBean.getImgUrl());
        holder.mTvGoodsSingleName.setText(userInfoBean.getUsername());
        // The end time is the entry's timestamp formatted with the pattern above, placed after the
        // label text.
        holder.mTvGoodsSingleMsg.setText("结束时间:" + formatter.format(userInfoBean.getTimeStamp()));
        holder.mBtGoodsSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.btOnClick(v, userInfoBean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Gives 0 for a null or empty list, so nothing is bound before setData.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvGoodsSingleName;
        TextView mTvGoodsSingleMsg;
        Button mBtGoodsSingle;
        ImageView mIvGoodsSinglePic;
        View view;

        /**
         * Looks up each view by id in the row once, so onBindViewHolder only has to set values.
         */
        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mIvGoodsSinglePic = view.findViewById(R.id.iv_goods_single_pic);
            mTvGoodsSingleName = view.findViewById(R.id.tv_goods_single_name);
            mTvGoodsSingleMsg = view.findViewById(R.id.tv_goods_single_msg);
            mBtGoodsSingle = view.findViewById(R.id.bt_goods_single);
        }
    }

    public void setData(List<GoodsDetail.ResultBean.UserInfoBean> singleTeamList, Activity context) {
        list = singleTeamList;
        activity = context;
        // Replaces the list by reference and redraws every row.
        this.notifyDataSetChanged();
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface BtOnClickListener {
        void btOnClick(View v, GoodsDetail.ResultBean.UserInfoBean userInfoBean);
    }

    public void setBtOnClickListener(BtOnClickListener listener) {
        this.listener = listener;
    }
}
