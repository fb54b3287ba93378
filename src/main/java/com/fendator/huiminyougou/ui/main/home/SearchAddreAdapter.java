/*
 * Lists Baidu map search results in a RecyclerView, one PoiInfo per row with its name and address.
 * setData replaces the list and redraws it, and clearList empties it. A tap on a row's name
 * reports the row position and its PoiInfo to the listener from setOnItemClickListener.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.fendator.huiminyougou.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAddreAdapter extends RecyclerView.Adapter<SearchAddreAdapter.ViewHolder> {

    /**
     * Starts empty so that getItemCount and clearList work before setData. After setData it is the
     * caller's list itself.
     */
    private List<PoiInfo> mMoreListBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Activity activity;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_address_search_baidu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with an empty string turns a null address into the text "null" instead of
        // passing null to setText.
        holder.tvItemRvAddressDizhi.setText(""+mMoreListBeans.get(position).address);
        holder.tvItemRvAddressName.setText(mMoreListBeans.get(position).name);
        // Only the name view takes taps. The listener keeps the position from this bind and reads
        // the bean at that index when tapped.
        holder.tvItemRvAddressName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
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
     * Stores the given list without copying it, so later changes the caller makes to it show up on
     * the next redraw.
     */
    public void setData(List<PoiInfo> list, Activity activity) {
        this.mMoreListBeans = list;
        this.activity = activity;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_rv_address_name)
        TextView tvItemRvAddressName;
        @BindView(R.id.tv_item_rv_address_dizhi)
        TextView tvItemRvAddressDizhi;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //define interface
    public interface OnItemClickListener {
        void onClick(View view, int position, PoiInfo name);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Notifies the adapter, so the view stops showing the old rows at once.
     */
    public void clearList(){
        mMoreListBeans.clear();
        notifyDataSetChanged();
    }
}
