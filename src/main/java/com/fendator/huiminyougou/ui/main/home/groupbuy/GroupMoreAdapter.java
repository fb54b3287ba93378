/*
 * Renders listing cards from ShareBillListBean: image, goods name, the original price with
 * strike-through and the member price, each price prefixed with "¥". Each card has two click
 * targets: the whole card calls onGoodsClick, and the cart icon calls onAddShopCarClick. The
 * listener is checked when a click happens, not at bind time, so it can be set after rows are
 * bound. setData replaces the list and redraws every card.
 */
package com.fendator.huiminyougou.ui.main.home.groupbuy;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.GroupBuyIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class GroupMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<GroupBuyIndex.ResultBean.ShareBillListBean> billListBeans;
    private OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        // Inflates the card layout using the Context cached from the first parent.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_family_area_goods, viewGroup, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // billListBeans is non-null here, because getItemCount reports 0 for a null list.
        final GroupBuyIndex.ResultBean.ShareBillListBean listBean = billListBeans.get(position);
        ImageUtils.load(holder.mIvItemRvFamilyAreaGoodsPic, listBean.getImgUrl());
        holder.mTvItemRvFamilyAreaGoodsTitle.setText(listBean.getGoodsName());
        // The original price is the one struck through below; the member price beside it is shown
        // plain.
        holder.mTvItemRvFamilyAreaGoodsPrice.setText("¥" + listBean.getPrice());
        holder.mTvItemRvFamilyAreaGoodsHyPrice.setText("¥" + listBean.getHyPrice());
        // setFlags adds strike-through to the paint's existing flags, rather than replacing
        // them.
        holder.mTvItemRvFamilyAreaGoodsPrice.getPaint().setFlags(holder.mTvItemRvFamilyAreaGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The listener is read inside the click, so a listener set after binding still receives
        // clicks from rows already on screen.
        holder.mRlItemRvFamilyAreaGoodsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (listener!=null){
                   listener.onGoodsClick(v,position,listBean);
               }
            }
        });
        // The cart icon has its own handler, so tapping it calls onAddShopCarClick and not
        // onGoodsClick.
        holder.mIvItemRvFamilyAreaGoodsAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onAddShopCarClick(v, position, listBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield 0 rows.
        if (billListBeans == null || billListBeans.size() == 0) return 0;
        return billListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mIvItemRvFamilyAreaGoodsPic;
        TextView mTvItemRvFamilyAreaGoodsTitle;
        TextView mTvItemRvFamilyAreaGoodsPrice;
        TextView mTvItemRvFamilyAreaGoodsHyPrice;
        ImageView mIvItemRvFamilyAreaGoodsAddShopCar;
        /**
         * Typed as LinearLayout even though its name and id begin with "rl"; the cast comes from
         * the layout's actual view type.
         */
        LinearLayout mRlItemRvFamilyAreaGoodsRoot;

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mIvItemRvFamilyAreaGoodsPic = itemView.findViewById(R.id.iv_item_rv_family_area_goods_pic);
            mTvItemRvFamilyAreaGoodsTitle = itemView.findViewById(R.id.tv_item_rv_family_area_goods_title);
            mTvItemRvFamilyAreaGoodsPrice = itemView.findViewById(R.id.tv_item_rv_family_area_goods_price);
            mTvItemRvFamilyAreaGoodsHyPrice = itemView.findViewById(R.id.tv_item_rv_family_area_goods_hy_price);
            mIvItemRvFamilyAreaGoodsAddShopCar = itemView.findViewById(R.id.iv_item_rv_family_area_goods_add_shop_car);
            mRlItemRvFamilyAreaGoodsRoot = itemView.findViewById(R.id.rl_item_rv_family_area_goods_root);
        }
    }

    public void setData(List<GroupBuyIndex.ResultBean.ShareBillListBean> billList) {
        // Keeps the caller's list reference and redraws all cards, which is how initMoreData's
        // category results replace the previous listings.
        this.billListBeans = billList;
        notifyDataSetChanged();
    }

    public  void setOnItemClickListener (OnItemClickListener listener){
         this.listener = listener;
    }
    /**
     * Both callbacks receive the clicked view, the row position and the bean for that card.
     */
    public interface OnItemClickListener{
        void onGoodsClick(View v, int pos, GroupBuyIndex.ResultBean.ShareBillListBean bean);
        /**
         * GroupBuyActivity handles this callback by adding one unit of the bean's goods id to the
         * current user's cart.
         */
        void onAddShopCarClick(View v,int pos,GroupBuyIndex.ResultBean.ShareBillListBean bean);
    }
}
