/*
 * Shows a goods item's detail images, loading each row's image URL through ImageUtils with the
 * FragmentActivity given to the constructor. setData replaces the list by reference and redraws
 * every row; a null list shows nothing. When a row is recycled, its Glide request on the ImageView
 * is cleared so a late load does not land in a reused row.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.GoodsDetail;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class GoodsDetailDetailImgListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FragmentActivity mContext;
    private List<GoodsDetail.ResultBean.DetailImgListBean> mDetailImgListBeanList;

    public GoodsDetailDetailImgListRecyclerViewAdapter(FragmentActivity mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored Activity. The parent supplies layout params, and attach is
        // false so RecyclerView adds the row itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_goods_detail_detail_img_list, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows are bound only for positions under getItemCount, so the list is non-null here.
        ImageUtils.load(mContext, viewHolder.mIvItemRvGoodsDetailDetailImgListRoot, mDetailImgListBeanList.get(position).getImg_url());
    }

    @Override
    public int getItemCount() {
        return mDetailImgListBeanList == null ? 0 : mDetailImgListBeanList.size();
    }

    public void setData(List<GoodsDetail.ResultBean.DetailImgListBean> detailImgList) {
        this.mDetailImgListBeanList = detailImgList;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        if (viewHolder.mIvItemRvGoodsDetailDetailImgListRoot != null) {
            Glide.with(mContext).clear(viewHolder.mIvItemRvGoodsDetailDetailImgListRoot);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_rv_goods_detail_detail_img_list_root)
        ImageView mIvItemRvGoodsDetailDetailImgListRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
