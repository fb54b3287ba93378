/*
 * Shows a list of hot search strings in a RecyclerView, one TextView row per string, and passes a
 * tap on a row to an optional listener along with the string and its position. The list comes in
 * through setData and is emptied through cleat, and each of these calls redraws every row.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendator.huiminyougou.R;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The list is kept by reference, not copied, so cleat empties the same list the caller passed
     * to setData.
     */
    private List<String> hotText;
    private SearchHotOnClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context of the first parent seen is stored and reused for every later inflation.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_search_hot, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvHotSearch.setText(hotText.get(position) + "");
        // Each bind sets a new click listener, which replaces the one left by the row's earlier
        // use, and the listener reports the position bound here.
        viewHolder.mTvHotSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.hotItemClick(view,hotText.get(position),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, counts as zero rows.
        if (hotText == null || hotText.size() == 0) {
            return 0;
        } else {
            return hotText.size();
        }
    }

    public void setData(List<String> data) {
        this.hotText = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvHotSearch;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mTvHotSearch = itemView.findViewById(R.id.tv_hot_search);
        }
    }

    public interface SearchHotOnClickListener {
        void hotItemClick(View view, String text, int position);
    }

    public void setSearchHotOnClickListener(SearchHotOnClickListener l) {
        this.listener = l;
    }

    public void cleat() {
        if (hotText != null) {
            hotText.clear();
            notifyDataSetChanged();
        }
    }
}
