/*
 * Shows saved search history entries in a RecyclerView, one TextView row per entry showing its
 * name, and passes the tapped entry's name to an optional listener. Rows come from the list given
 * to setData, which is kept by reference, and each call redraws every row.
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
import com.fendator.huiminyougou.domain.SearchHistoryEntity;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SearchHistoryEntity> list;
    private HistoryOnClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation reuses the context of the first parent it sees.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_search_history, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Only the entry's name is shown and reported here; no other field of SearchHistoryEntity
        // is read.
        viewHolder.mTvSearchHistoryText.setText(list.get(position).getName() + "");
        viewHolder.mTvSearchHistoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Unlike the hot-search adapter, this listener receives only the view and the
                    // name, not the position.
                    listener.HistoryClick(view, list.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are zero rows until setData is called with a non-empty list.
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * The caller's list is stored without a copy, so changes the caller makes to it later are read
     * on the next bind.
     */
    public void setData(List<SearchHistoryEntity> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSearchHistoryText;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mTvSearchHistoryText = itemView.findViewById(R.id.tv_search_history_text);
        }
    }

    public interface HistoryOnClickListener {
        void HistoryClick(View view, String name);
    }

    public void setHistoryOnClickListener(HistoryOnClickListener l) {
        this.listener = l;
    }
}
