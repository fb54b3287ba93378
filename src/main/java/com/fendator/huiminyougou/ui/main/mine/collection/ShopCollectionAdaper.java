/*
 * Shows a user's collected shops in a RecyclerView, one row per shop with an image, a name and a
 * joined address. Rows build up across setData calls until clear or clearList empties them, which
 * allows paging by appending. Taps on a row's shop-home area go to an optional listener with the
 * whole list, the shop id and the position.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import android.content.Context;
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
import com.fendator.huiminyougou.dto.ShopCollection;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectionAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: it starts empty and changes only through addAll, clear and remove.
     */
    private List<ShopCollection.ResultBean.ShopListBean> list = new ArrayList<>();
    /**
     * Set only by setData; onCreateViewHolder inflates with it, which works because rows exist
     * only after setData has added items.
     */
    private Context context;
    private shopCollectionListenerr listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_collection, parent, false);
        return new ShopCollectionAdaper.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ShopCollectionAdaper.ViewHolder viewHolder = (ShopCollectionAdaper.ViewHolder) holder;

        ImageUtils.load(context, viewHolder.mIvGoodsDetailShopImg,list.get(position).getShopUrl());
        // City, county, street and detail address are joined with no separator between them.
        viewHolder.mTvGoodsDetailShopAddress.setText(list.get(position).getAddressVo().getCity()+list.get(position).getAddressVo().getCounty()+list.get(position).getAddressVo().getStreet()+list.get(position).getAddressVo().getDetailAddr());
        viewHolder.mTvGoodsDetailShopName.setText(list.get(position).getShopName());

        // The click listener is attached only if one was set before this row was bound; rows bound
        // earlier get no listener until they are rebound.
        if (listener != null) {
            viewHolder.mLlShopHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list != null && list.size() != 0) {
                        // position is the value captured at bind time; removeList rebinds the
                        // later rows so that their captured positions follow the removal.
                        listener.shopOnclick(list,list.get(position).getShopId(),position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() != 0) {
            return list.size();
        } else {
            return 0;
        }

    }

    public void setData(List<ShopCollection.ResultBean.ShopListBean> list, Context context) {
        // Appends rather than replaces, so each page adds to the earlier ones; call clear first to
        // start over.
        this.list.addAll(list);
        this.context = context;
        notifyDataSetChanged();
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the shop id at position, or null when position is at or past the end of the list.
     */
    public String getCollectionId(int position) {
        if (list.size() > position) {
            return list.get(position).getShopId();
        } else {
            return null;
        }

    }

    public void clearList() {
        // Unlike clear, this sends no notify, so the RecyclerView stays out of step until the next
        // notify call.
        list.clear();
    }

    public void removeList(int position) {
        // notifyItemRemoved animates the removal; notifyItemRangeChanged then rebinds the rows
        // from position onward so their click handlers capture the new positions.
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }


    static
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods_detail_shop_img)
        ImageView mIvGoodsDetailShopImg;
        @BindView(R.id.tv_goods_detail_shop_name)
        TextView mTvGoodsDetailShopName;
        @BindView(R.id.tv_goods_detail_shop_address)
        TextView mTvGoodsDetailShopAddress;
        @BindView(R.id.iv_shop_address)
        LinearLayout mIvShopAddress;
        @BindView(R.id.ll_shop_home)
        LinearLayout mLlShopHome;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, view);

        }
    }

    public interface shopCollectionListenerr {
        void shopOnclick(List<ShopCollection.ResultBean.ShopListBean> shopListBeanList,String shopID, int position);
    }

    public void setShopCollectionListener(shopCollectionListenerr listener) {
        this.listener = listener;
    }
}
