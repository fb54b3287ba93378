/*
 * Lists family-area goods with a picture, a name and two prices marked with the yuan sign. Taps on
 * a row and on its cart icon go to two listeners that are registered separately. setData appends
 * to an internal list and records the activity used to inflate rows, and clear empties that list;
 * each change triggers a full rebind. Both listeners are optional, and a tap does nothing when
 * none is registered.
 */
package com.fendator.huiminyougou.ui.main.home.familyarea;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.FamilyIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class FamilyAreaGoodsRecyclerViewAdapter extends RecyclerView.Adapter<FamilyAreaGoodsRecyclerViewAdapter.ViewHolder> {
    /**
     * Set by setData and used for inflation; no rows exist before setData, because the list starts
     * empty and the count is then 0.
     */
    private Activity activity;
    /**
     * Owned by the adapter: setData copies elements into it, so the caller's list is never stored.
     */
    private List<FamilyIndex.ResultBean.GoodsListBean> mGoodsListBeanList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemShopCarClickListener mOnItemShopCarClickListener;

    @NonNull
    @Override
    public FamilyAreaGoodsRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_recycler_view_family_area_new_goods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyAreaGoodsRecyclerViewAdapter.ViewHolder viewHolder, final int i) {
        // The picture is loaded from the item's image URL through the app's image helper.
        ImageUtils.loadGoodsPic(viewHolder.mIvItemRvFamilyAreaGoodsPic,mGoodsListBeanList.get(i).getImgUrl());
        viewHolder.mTvItemRvFamilyAreaGoodsTitle.setText(mGoodsListBeanList.get(i).getGoodsName());
        // Each price is shown as the yuan sign followed by the value's string form; e.g. a price
        // of 12.5 reads ¥12.5.
        viewHolder.mTvItemRvFamilyAreaGoodsPrice.setText("¥" + mGoodsListBeanList.get(i).getPrice());
        viewHolder.mTvItemRvFamilyAreaGoodsHyPrice.setText("¥" + mGoodsListBeanList.get(i).getHyPrice());

        // Listeners are set again on every bind because holders are recycled across positions;
        // each uses the index given to this bind.
        viewHolder.mRlItemRvFamilyAreaGoodsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, i, mGoodsListBeanList.get(i));
                }
            }
        });

        // The cart icon has its own listener, so a tap on it goes to mOnItemShopCarClickListener
        // and not to the row listener.
        viewHolder.mIvItemRvFamilyAreaGoodsAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemShopCarClickListener != null) {
                    mOnItemShopCarClickListener.onClick(v, i, mGoodsListBeanList.get(i));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mGoodsListBeanList == null) {
            return 0;
        }
        return mGoodsListBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_rv_family_area_goods_pic)
        ImageView mIvItemRvFamilyAreaGoodsPic;
        @BindView(R.id.tv_item_rv_family_area_goods_title)
        TextView mTvItemRvFamilyAreaGoodsTitle;
        @BindView(R.id.tv_item_rv_family_area_goods_price)
        TextView mTvItemRvFamilyAreaGoodsPrice;
        @BindView(R.id.tv_item_rv_family_area_goods_hy_price)
        TextView mTvItemRvFamilyAreaGoodsHyPrice;
        @BindView(R.id.iv_item_rv_family_area_goods_add_shop_car)
        ImageView mIvItemRvFamilyAreaGoodsAddShopCar;
        @BindView(R.id.rl_item_rv_family_area_goods_root)
        LinearLayout mRlItemRvFamilyAreaGoodsRoot;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, FamilyIndex.ResultBean.GoodsListBean goodsListBean);
    }

    public void setOnItemShopCarClickListener(OnItemShopCarClickListener onItemShopCarClickListener) {
        mOnItemShopCarClickListener = onItemShopCarClickListener;
    }

    public interface OnItemShopCarClickListener {
        void onClick(View view, int position, FamilyIndex.ResultBean.GoodsListBean goodsListBean);
    }

    public void setData(List<FamilyIndex.ResultBean.GoodsListBean> goodsListBeanList, Activity activity) {
        // Items are appended, so two setData calls without a clear in between show both batches;
        // e.g. 10 and then 10 gives 20 rows.
        mGoodsListBeanList.addAll(goodsListBeanList);
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void clear() {
        // Clearing keeps the same list object, so the next setData call appends to an empty list.
        if (mGoodsListBeanList != null) {
            mGoodsListBeanList.clear();
            notifyDataSetChanged();
        }
    }
}
