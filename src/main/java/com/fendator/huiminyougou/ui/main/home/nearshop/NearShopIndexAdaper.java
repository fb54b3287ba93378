/*
 * Shows one row per shop, with the shop's image, name and joined address, plus a nested
 * three-column grid of that shop's goods. Rows come from an internal list that setData appends to.
 * Rows exist only after setData, which also supplies the Activity used for inflating views,
 * loading images and starting screens. Each created row gets its own goods adapter, whose clicks
 * open goods details. Taps on a row's shop header go to the listener set through
 * setShopCollectionListener.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.fendator.huiminyougou.dto.ShopTypeIndex;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class NearShopIndexAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShopTypeIndex.ShopListBean> list = new ArrayList<>();
    private Activity context;
    /**
     * Holds only the adapter of the most recently created row; each row keeps its own adapter
     * through its RecyclerView.
     */
    private ShopTypeShopGoodsAdapter shopTypeShopGoodsAdapter;
    /**
     * Receives shop header taps; while it is null, bound rows get no header click handler.
     */
    private NearShopIndexAdaper.shopCollectionListenerr listener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_shop_type_index, parent, false);
        // One goods adapter per holder, so a recycled row reuses its adapter and onBindViewHolder
        // only swaps its data.
        shopTypeShopGoodsAdapter = new ShopTypeShopGoodsAdapter();
        shopTypeShopGoodsAdapter.setOnItemClickListener(new ShopTypeShopGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position, ShopTypeIndex.ShopListBean.GoodsBean everyListBean) {
                String id = everyListBean.getId();
                Intent intent = new Intent();
                intent.setClass(context, GoodsDetailActivity.class);
                intent.putExtra("goodsId", id);
                context.startActivity(intent);
            }
        });
        NearShopIndexAdaper.ViewHolder holder = new NearShopIndexAdaper.ViewHolder(root);
        holder.itrmRvGoods.setAdapter(shopTypeShopGoodsAdapter);
        return holder;
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Loads the shop image, then builds the address line by joining city, county, street and
        // district with no separator.
        ImageUtils.load(context, viewHolder.ivGoodsDetailShopImg, list.get(position).getShopUrl());
        //店铺地址
        viewHolder.tvGoodsDetailShopAddress.setText(list.get(position).getAddress().getCity() + list.get(position).getAddress().getCounty() + list.get((position)).getAddress().getStreet() + list.get(position).getAddress().getDistrict());
        // Three goods per grid row; the cast that follows relies on the adapter set in
        // onCreateViewHolder.
        viewHolder.itrmRvGoods.setLayoutManager(new GridLayoutManager(context, 3));
        ((ShopTypeShopGoodsAdapter) viewHolder.itrmRvGoods.getAdapter()).setData(list.get(position).getGoods(), context);
        viewHolder.tvGoodsDetailShopName.setText(list.get(position).getStore_name());

        //跳转店铺主页的监听
        if (listener != null) {
            // A listener set later takes effect only on rows bound after that. The click uses the
            // position captured when the row was bound.
            viewHolder.llShopHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the callback when clear or clearList has emptied the list after
                    // binding.
                    if (list != null && list.size() != 0) {
                        listener.shopOnclick(list, list.get(position).getId(), position);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (list == null || list.size() == 0)
            return 0;
        else
            return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_goods_detail_shop_img)
        ImageView ivGoodsDetailShopImg;
        @BindView(R.id.tv_goods_detail_shop_name)
        TextView tvGoodsDetailShopName;
        @BindView(R.id.tv_goods_detail_shop_address)
        TextView tvGoodsDetailShopAddress;
        @BindView(R.id.iv_shop_address)
        LinearLayout ivShopAddress;
        @BindView(R.id.ll_shop_home)
        LinearLayout llShopHome;
        @BindView(R.id.itrm_rv_goods)
        RecyclerView itrmRvGoods;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends rather than replaces: two calls with 10 shops each show 20 rows, so call clear first
     * to replace the data. The stored Activity is overwritten on each call.
     */
    public void setData(List<ShopTypeIndex.ShopListBean> datas, Activity context) {
        this.list.addAll(datas);
        this.context = context;
        notifyDataSetChanged();
    }

    /**
     * The field is set at construction and never reassigned, so the null check always passes here.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();

        }
    }
    //根据位置获取店铺id
    public String getCollectionId(int position) {
        // Returns null for a position at or past the end, for example position 5 with 5 shops.
        if (list.size()>position){
            return  list.get(position).getId();
        }else {
            return null;
        }
    }
    /**
     * Unlike clear, this does not notify the RecyclerView, so the view keeps its old rows until a
     * notify follows.
     */
    public void clearList(){
        list.clear();
    }
    /**
     * Animates the removal, then marks rows from i onward as changed so their captured click
     * positions are rebound; the count passed is the new total size.
     */
    public void removeList(int i){
        list.remove(i);
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, this.getItemCount());
    }
    public void setShopCollectionListener(NearShopIndexAdaper.shopCollectionListenerr listener) {
        this.listener = listener;
    }

    /**
     * Receives the whole shop list, the tapped shop's id and its position.
     */
    public interface shopCollectionListenerr {
        void shopOnclick(List<ShopTypeIndex.ShopListBean> list, String s, int position);
    }
}
