/*
 * Shows one full-width image per drawable resource id, in list order. setData replaces the list
 * and redraws it.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.ButlerServiceIntroduce;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendator.huiminyougou.R;

import java.util.List;

/**
 * One full-width image per drawable id, in list order.
 */
public class HouseKeeperServiceRecycleViewAdapter extends RecyclerView.Adapter<HouseKeeperServiceRecycleViewAdapter.ViewHolder> {
    /**
     * This stays null until setData is called. getItemCount treats null as zero rows.
     */
    private List<Integer> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_keeper_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry must be a valid drawable resource id, since it is passed straight to
        // setImageResource.
        holder.mIvService.setImageResource(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<Integer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvService;

        ViewHolder(View view) {
            super(view);
            // The inflated root view itself is cast, so item_house_keeper_service must have an
            // ImageView as its root.
            mIvService = (ImageView) view;
        }
    }
}
