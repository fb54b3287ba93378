/*
 * Shows a list of user entries in a RecyclerView. Each row has a circular avatar, a username, a
 * time text and a button, and a button click passes the row's bean to an optional listener.
 * setData must supply both the list and the Activity before any rows are created, because
 * onCreateViewHolder inflates from the stored activity. Until setData is called, getItemCount
 * reports zero, so no view holders are requested.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.app.Activity;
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

public class DialogSinglePeopleDetailsRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference in setData, not copied; while it is null, getItemCount treats the list
     * as empty.
     */
    private List<GoodsDetail.ResultBean.UserInfoBean> list;
    private Activity activity;
    /**
     * Optional; when no listener is set, button clicks are ignored.
     */
    private BtOnClickListener listener;
    /**
     * One instance is reused for every row. The 24-hour pattern uses the default time zone, so in
     * UTC the value 3723000 ms formats as 01:02:03.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the activity stored by setData, so this only works after setData. attachToRoot is
        // false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dialog_rv_goods_single, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Final so the click listener can capture it. The listener is replaced on every bind, so a
        // recycled row always reports the bean it currently shows.
        final GoodsDetail.ResultBean.UserInfoBean bean = list.get(position);
        ImageUtils.loadCircle(viewHolder.mIvGoodsSinglePic,bean.getImgUrl());
        viewHolder.mTvGoodsSingleName.setText(bean.getUsername());
        // getTimeStamp is a long of milliseconds; Long.valueOf only boxes it.
        viewHolder.mTvGoodsSingleMsg.setText("剩余"+formatter.format(Long.valueOf(bean.getTimeStamp())));
        viewHolder.mBtGoodsSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.btOnClick(v,bean);
                }
            }
        });
    }

    /**
     * The activity is needed later by onCreateViewHolder. notifyDataSetChanged rebinds every
     * visible row against the new list.
     */
    public void setData(List<GoodsDetail.ResultBean.UserInfoBean> list, Activity activity) {
        this.activity = activity;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mIvGoodsSinglePic;
        TextView mTvGoodsSingleName;
        TextView mTvGoodsSingleMsg;
        Button mBtGoodsSingle;
        ViewHolder(View view){
            super(view);
            this.view = view;
            mIvGoodsSinglePic = (ImageView) view.findViewById(R.id.iv_goods_single_pic);
            mTvGoodsSingleName = (TextView) view.findViewById(R.id.tv_goods_single_name);
            mTvGoodsSingleMsg = (TextView) view.findViewById(R.id.tv_goods_single_msg);
            mBtGoodsSingle = (Button) view.findViewById(R.id.bt_goods_single);

        }
    }


    public void setBtOnClickListener(BtOnClickListener listener){
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package can implement it for setBtOnClickListener.
     */
    interface BtOnClickListener{
        void btOnClick(View v, GoodsDetail.ResultBean.UserInfoBean userInfoBean);
    }
}
