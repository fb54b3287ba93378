/*
 * Shows a list of picture URLs as tappable image cells. setData supplies the URL list and the
 * activity used to inflate each cell. Binding loads the URL for that position through ImageUtils,
 * and a tap hands the view, position, URL and full list to the registered ImageOnClickListener.
 */
package com.fendator.huiminyougou.ui.main.community.communityfragment.community_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class HotImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list;
    private Context mContext;
    private ImageOnClickListener listener;
    /**
     * onCreateViewHolder inflates with this activity, so setData must run before the RecyclerView
     * creates its first cell.
     */
    private Activity activity;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        //设置布局文件
        View view = LayoutInflater.from(activity).inflate(R.layout.item_comm_service_rv, parent, false);
        return new HotImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HotImageAdapter.ViewHolder viewHolder = (HotImageAdapter.ViewHolder) holder;
        WeakReference<ImageView> reference = new WeakReference<>(viewHolder.mIvHouseKeeperService);

        ImageView imageView = reference.get();
        if (imageView != null) {
            ImageUtils.load(mContext, imageView, list.get(position));
        }
        // The listener is read when a cell is bound, so cells bound before setImageOnClickListener
        // have no click handler until they are bound again.
        if (listener != null) {
            viewHolder.mIvHouseKeeperService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.imageClick(view, position, list.get(position), list);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero cells.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    public void setData(List<String> results, Activity activity) {
        list = results;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void setImageOnClickListener(ImageOnClickListener listener) {
        this.listener = listener;
    }

    public interface ImageOnClickListener {
        /**
         * Receives the tapped view, its index, that URL and the whole list it came from.
         */
        void imageClick(View v, int position, String imageUrl, List<String> list);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        //设置控件
        ImageView mIvHouseKeeperService;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            mIvHouseKeeperService = itemView.findViewById(R.id.iv_house_keeper_service);
        }
    }
}
