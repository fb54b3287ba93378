/*
 * Shows a list of recommended goods as rows and reports two kinds of taps on each row to an
 * optional listener. `setData` stores the goods list and an `Activity` and then redraws.
 * `onCreateViewHolder` inflates a row, and the `ViewHolder` fills its annotated fields through
 * ButterKnife. `onBindViewHolder` loads the row image with the stored `Activity`, sets the title
 * and two prices, and wires taps on the row and on the cart icon to the listener. Until `setData`
 * runs, the list is null and the adapter reports no rows.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround;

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
import com.fendator.huiminyougou.dto.EveryDayAround;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class EveryDayAroundRecRecyclerViewAdapter extends RecyclerView.Adapter<EveryDayAroundRecRecyclerViewAdapter.ViewHolder> {
    /**
     * Null until `setData` is called; `getItemCount` treats null as an empty list.
     */
    private List<EveryDayAround.ResultBean.MoreRecGoodListBean> mMoreRecGoodsListBeans;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Used only as the context for `ImageUtils.load` during binding. It is set together with the
     * list, so both come from the same `setData` call.
     */
    private Activity activity;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_city_goods_rec, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Holders are recycled, so both click listeners are replaced on every bind. A click reads
        // the bean at the bound `position` from whatever list is current when the tap happens.
        viewHolder.mRlItemRvCityGoodsRecRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onRootClick(view, position, mMoreRecGoodsListBeans.get(position).getGoodsId(), mMoreRecGoodsListBeans.get(position));
                }
            }
        });
        ImageUtils.load(activity, viewHolder.mIvItemRvCityGoodsRecPic, mMoreRecGoodsListBeans.get(position).getImgUrl());
        viewHolder.mTvItemRvCityGoodsRecTitle.setText(mMoreRecGoodsListBeans.get(position).getGoodsName());
        // Both prices take the `￥` prefix plus `String.valueOf` of the getter's result; a price of
        // 12.5 shows as `￥12.5`.
        viewHolder.mTvItemRvCityGoodsRecPrice.setText("￥" + String.valueOf(mMoreRecGoodsListBeans.get(position).getPrice()));
        viewHolder.mTvItemRvCityGoodsRecHyPrice.setText("￥" + String.valueOf(mMoreRecGoodsListBeans.get(position).getHyPrice()));
        viewHolder.mIvItemRvCityGoodsRecAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // This passes the same arguments as the row tap. The caller tells opening an
                    // item from adding it to the cart only by which method is called.
                    mOnItemClickListener.onShopCarClick(view, position, mMoreRecGoodsListBeans.get(position).getGoodsId(), mMoreRecGoodsListBeans.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mMoreRecGoodsListBeans == null) {
            return 0;
        }
        return mMoreRecGoodsListBeans.size();
    }

    /**
     * Passing null is allowed; taps are then ignored, because both click handlers check for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_rv_city_goods_rec_pic)
        ImageView mIvItemRvCityGoodsRecPic;
        @BindView(R.id.tv_item_rv_city_goods_rec_title)
        TextView mTvItemRvCityGoodsRecTitle;
        @BindView(R.id.tv_item_rv_city_goods_rec_price)
        TextView mTvItemRvCityGoodsRecPrice;
        @BindView(R.id.tv_item_rv_city_goods_rec_hy_price)
        TextView mTvItemRvCityGoodsRecHyPrice;
        @BindView(R.id.iv_item_rv_city_goods_rec_add_shop_car)
        ImageView mIvItemRvCityGoodsRecAddShopCar;
        @BindView(R.id.rl_item_rv_city_goods_rec_root)
        LinearLayout mRlItemRvCityGoodsRecRoot;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the `@BindView` fields above from `itemView`. The holder's views are usable
            // only after this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the tapped view, the row position, the goods id and the full bean, so
     * a handler needs no access to the adapter's list.
     */
    public interface OnItemClickListener {
        void onRootClick(View view, int position, String moreRecGoodListBeansId, EveryDayAround.ResultBean.MoreRecGoodListBean moreRecGoodListBean);

        void onShopCarClick(View view, int position, String moreRecGoodListBeansId, EveryDayAround.ResultBean.MoreRecGoodListBean moreRecGoodListBean);
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list appear only
     * after another notify call.
     */
    public void setData(List<EveryDayAround.ResultBean.MoreRecGoodListBean> moreRecGoodListBeans, Activity activity) {
        this.mMoreRecGoodsListBeans = moreRecGoodListBeans;
        this.activity = activity;
        notifyDataSetChanged();
    }
}
