/*
 * Shows butlers as rows in a RecyclerView. Each row has the name, rating count, phone, signature,
 * portrait and a level badge, plus two buttons. setData swaps in the list and redraws. Button
 * clicks go to the one BtnOnClickListener set from outside, with the butler at the clicked row and
 * its position. The listener has to be set before rows are bound, because onBindViewHolder
 * attaches click handlers only when it exists.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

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
import com.fendator.huiminyougou.dto.CallBulterIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CallBulterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the first parent passed to onCreateViewHolder and reused for every later
     * inflation.
     */
    private Context mContext;
    private List<CallBulterIndex.ButlerListBean> butlerList;
    /**
     * Holds only the row most recently bound; the click handlers read from butlerList, not from
     * this field.
     */
    private CallBulterIndex.ButlerListBean butlerListBean;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext==null){
            mContext=viewGroup.getContext();
        }
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_call_bulter,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        ViewHolder holder= (ViewHolder) viewHolder;
        // A null list never gets here, because getItemCount returns 0 for it.
        butlerListBean = butlerList.get(position);
        holder.mTvCallBulterName.setText(butlerListBean.getButlername());
        holder.mIvCallBulterEvaluate.setText(butlerListBean.getComments()+"人已评");
        // The empty-string prefix turns a null phone or signature into the text "null" instead of
        // throwing.
        holder.mIvCallBulterPhone.setText(""+butlerListBean.getPhone());
        holder.mIvCallBulterSignature.setText(""+butlerListBean.getSign());
        // Without an image URL the head view is cleared, so a recycled row shows no stale portrait.
        if (!TextUtils.isEmpty(butlerListBean.getImgUrl())){
            ImageUtils.load(holder.mIvCallBulterHeadPortrait,butlerListBean.getImgUrl());
        }else {
            holder.mIvCallBulterHeadPortrait.setImageDrawable(null);
        }

        // Level 0 shows the copper badge and level 1 silver; any other value, including negatives
        // or 5, shows gools.
        if (butlerListBean.getLevel()==0){
            holder.mIvCallBulterLevel.setImageResource(R.drawable.copper);
        }else if (butlerListBean.getLevel()==1){
            holder.mIvCallBulterLevel.setImageResource(R.drawable.silver);
        }else {
            holder.mIvCallBulterLevel.setImageResource(R.drawable.gools);
        }

        // Handlers are set only when a listener exists at bind time; rows bound before
        // setBtnOnClickListener keep no handler until they are bound again.
        if (listener!=null){
            holder.mBtCallBulterCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The position captured at bind time indexes the current list when the click
                   // happens.
                   listener.btnCallBulterCall(v,butlerList.get(position),position);
                }
            });
            holder.mBtCallBulterLookOver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.btnCallBulterLookOver(v,butlerList.get(position),position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // A null or empty list both give 0 rows; otherwise the row count is the list size.
        return butlerList == null || butlerList.size() == 0 ? 0 : butlerList.size();
    }

    public void setData(List<CallBulterIndex.ButlerListBean> bean){
        this.butlerList=bean;
        notifyDataSetChanged();
    }

    private CallBulterAdapter.BtnOnClickListener listener;
    /**
     * Package-private, so only code in this package can implement it; CallBulterActivity uses it
     * to open the call and evaluation screens.
     */
    interface BtnOnClickListener{
        void btnCallBulterCall(View v,CallBulterIndex.ButlerListBean listBean,int position);
        void btnCallBulterLookOver(View v,CallBulterIndex.ButlerListBean listBean,int position);

    }

    public void setBtnOnClickListener(CallBulterAdapter.BtnOnClickListener listener){
        this.listener=listener;
    }
    /**
     * Looks up every row view once at creation, so binding does no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        View view;
        TextView mTvCallBulterName;
        ImageView mIvCallBulterLevel;
        TextView mIvCallBulterPhone;
        TextView mIvCallBulterSignature;
        TextView mIvCallBulterEvaluate;
        Button mBtCallBulterCall;
        Button mBtCallBulterLookOver;
        ImageView mIvCallBulterHeadPortrait;
        ViewHolder(View view) {
            super(view);
            this.view=view;

            mTvCallBulterName = (TextView) view.findViewById(R.id.tv_call_bulter_name);
            mIvCallBulterLevel= view.findViewById(R.id.iv_call_bulter_level);
            mIvCallBulterPhone = view.findViewById(R.id.iv_call_bulter_phone);
            mIvCallBulterSignature = (TextView) view.findViewById(R.id.iv_call_bulter_signature);
            mIvCallBulterEvaluate = (TextView) view.findViewById(R.id.iv_call_bulter_evaluate);
            mBtCallBulterCall = (Button) view.findViewById(R.id.bt_call_bulter_call);
            mBtCallBulterLookOver = view.findViewById(R.id.bt_call_bulter_lookOver);
            // The cast requires the layout to declare this view as a CircleImageView; otherwise
            // creating a row throws ClassCastException.
            mIvCallBulterHeadPortrait = (CircleImageView) view.findViewById(R.id.iv_call_bulter_head_portrait);
        }
    }
}
