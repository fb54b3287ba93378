/*
 * Shows a user's collected goods in a RecyclerView, choosing for each row between a presale layout
 * and a general goods layout from the item's recommend code. setData appends to the list, clear
 * empties it and removeList shrinks it. Each of these calls notifyDataSetChanged, so every visible
 * row is rebound. Binding reads the item at the row's position and wires taps to the optional
 * OnItemClickListener, which receives the goods id and, for row taps, the whole item.
 * getCollectionId lets a caller map a position back to a goods id.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.CollectionGoods;
import com.fendator.huiminyougou.ui.view.DrawLineTextView;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionGoodsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once and never reassigned in this class; every method reads and changes this one
     * list in place.
     */
    private List<CollectionGoods.ResultBean.GoodsListBean> mGoodsListBeans = new ArrayList<>();
    /**
     * Taken from the first parent seen in onCreateViewHolder, so it stays null until the first row
     * is created and is then reused for inflating and image loading.
     */
    private Context mContext;
    /**
     * May stay null; every tap handler checks it before calling.
     */
    private CollectionGoodsAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * These four constants are the values getItemViewType returns and onCreateViewHolder receives.
     * Only the presale value selects its own layout; the other three share ViewHolder.
     */
    private final int PRESALE_VIEW_TYPE = 0;    // 预售商品
    private final int GROUPBUY_VIEW_TYPE = 1;   //拼团商品
    private final int SUPER_VIEW_TYPE = 2;  //超值特惠
    private final int NORMAL_VIEW_TYPE = 3; //普通商品

    public CollectionGoodsAdapter() {
        super();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // Any view type other than presale, including group buy and super value, gets the general
        // goods layout.
        if (viewType == PRESALE_VIEW_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_boutique_presale, parent, false);
            PresaleViewHolder presaleViewHolder = new PresaleViewHolder(view);
            return presaleViewHolder;
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_sales_goods, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        // Branching on the holder's class matches the choice made in onCreateViewHolder, since
        // both follow getItemViewType for the same position.
        if(holder instanceof  PresaleViewHolder){
            PresaleViewHolder presaleViewHolder = (PresaleViewHolder) holder;
            // Prices are concatenated to the currency sign exactly as the item returns them, with
            // no rounding or formatting applied here.
            presaleViewHolder.mTvItemRvBoutiquePresaleHyPrice.setText("￥" + mGoodsListBeans.get(position).getHyPrice());
            presaleViewHolder.mTvItemRvBoutiquePresalePrice.setText("￥" + mGoodsListBeans.get(position).getPrice());
            presaleViewHolder.mTvItemRvBoutiquePresaleTitle.setText(mGoodsListBeans.get(position).getGoodsName());
            presaleViewHolder.mTvItemRvBoutiquePresaleLimitTime.setText(mGoodsListBeans.get(position).getEndTime() +" 结束");
            presaleViewHolder.mTvItemRvBoutiquePresaleUptime.setText("已预订"+mGoodsListBeans.get(position).getSales()+"件");
            ImageUtils.load(mContext,presaleViewHolder.mIvItemRvBoutiquePresalePic,mGoodsListBeans.get(position).getImgUrl());
            // Listeners are set again on every bind, because a recycled holder would otherwise
            // keep handlers tied to an earlier position.
            presaleViewHolder.mBtnItemRvBoutiquePresaleLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onAddShopCar(view,mGoodsListBeans.get(position).getGoodsId());
                    }
                }
            });
            presaleViewHolder.mRlItemRvBoutiquePresaleRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // Row taps pass the position, goods id and the item itself, while the lock
                        // button above passes only the view and goods id through onAddShopCar.
                        mOnItemClickListener.onClick(view, position, mGoodsListBeans.get(position).getGoodsId(), mGoodsListBeans.get(position));
                    }
                }
            });

        }

        else if(holder instanceof  ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mRlItemRvDailySpecialGoodsRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {

                        mOnItemClickListener.onClick(view,position,mGoodsListBeans.get(position).getGoodsId(),mGoodsListBeans.get(position));
                    }
                }
            });
            // The sales and ranking views are hidden on every bind, so this list never shows them
            // even though the shared layout contains them.
            viewHolder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.GONE);
            viewHolder.mTvSalePaiHang.setVisibility(View.GONE);
            ImageUtils.load(viewHolder.mIvItemRvDailySpecialGoodsPic,mGoodsListBeans.get(position).getImgUrl());
            viewHolder.mTvItemRvDailySpecialGoodsTitle.setText(mGoodsListBeans.get(position).getGoodsName());
            viewHolder.mTvItemRvDailySpecialGoodsPrice.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getPrice()));
            viewHolder.mTvItemRvDailySpecialGoodsHyPrice.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getHyPrice()));

            viewHolder.mIvItemRvDailySpecialGoodsAddShopCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddShopCar(view,mGoodsListBeans.get(position).getGoodsId());
                    }

                }
            });
            // The regular price is always written to the line view, and the view type then decides
            // which of the two price views is visible.
            viewHolder.mTvDrawLineView.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getPrice()));
            // Example: an item with recommend 8 maps to SUPER_VIEW_TYPE, so the line view shows
            // the price and the plain price view is hidden. Recommend 3, or any other value that
            // is not 5, takes the else branch and shows the plain price.
            if(getItemViewType(position)==SUPER_VIEW_TYPE){ // 如果是超值特惠,显示删除线
                viewHolder.mTvDrawLineView.setVisibility(View.VISIBLE);
                viewHolder.mTvItemRvDailySpecialGoodsPrice.setVisibility(View.GONE);
            }else {
                viewHolder.mTvDrawLineView.setVisibility(View.GONE);
                viewHolder.mTvItemRvDailySpecialGoodsPrice.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The list is never set to null in this class, so the count is its size.
        return mGoodsListBeans == null ? 0 : mGoodsListBeans.size();
    }

    public void setOnItemClickListener(CollectionGoodsAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * Appends rather than replaces, so loading the next page adds rows, while reloading a page
     * without calling clear first duplicates them. A null argument makes addAll throw.
     */
    public void setData(List<CollectionGoods.ResultBean.GoodsListBean> goodsListBeans) {
        mGoodsListBeans.addAll(goodsListBeans);
        notifyDataSetChanged();
    }
    /**
     * Use before setData when the rows should be replaced rather than appended.
     */
    public void clear(){
        if(mGoodsListBeans!=null){
            mGoodsListBeans.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Removes by index and refreshes every row; an index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public void removeList(int position){
        mGoodsListBeans.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Returns null instead of throwing when the position is past the end. With three items,
     * position 2 gives the third goods id and position 3 gives null; a negative position still
     * throws.
     */
    public String getCollectionId(int position){
        if(mGoodsListBeans.size()>position){
            return mGoodsListBeans.get(position).getGoodsId();
        }
        return null;
    }
    /**
     * Finds its views by hand with findViewById, so no ButterKnife binding or unbind applies to
     * presale rows.
     */
    static class PresaleViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mIvItemRvBoutiquePresalePic;
        TextView mTvItemRvBoutiquePresaleTitle;
        TextView mTvItemRvBoutiquePresalePrice;
        TextView mTvItemRvBoutiquePresaleHyPrice;
        TextView mTvItemRvBoutiquePresaleUptime;
        TextView mTvItemRvBoutiquePresaleLimitTime;
        Button mBtnItemRvBoutiquePresaleLock;
        LinearLayout mRlItemRvBoutiquePresaleRoot;

        PresaleViewHolder(View view) {
            super(view);
            this.view=view;
            mIvItemRvBoutiquePresalePic = (ImageView) view.findViewById(R.id.iv_item_rv_boutique_presale_pic);
            mTvItemRvBoutiquePresaleTitle = (TextView) view.findViewById(R.id.tv_item_rv_boutique_presale_title);
            mTvItemRvBoutiquePresalePrice = (TextView) view.findViewById(R.id.tv_item_rv_boutique_presale_price);
            mTvItemRvBoutiquePresaleHyPrice = (TextView) view.findViewById(R.id.tv_item_rv_boutique_presale_hy_price);
            mTvItemRvBoutiquePresaleUptime = (TextView) view.findViewById(R.id.tv_item_rv_boutique_presale_presell);
            mTvItemRvBoutiquePresaleLimitTime = (TextView) view.findViewById(R.id.tv_item_rv_boutique_presale_limit_time);
            mBtnItemRvBoutiquePresaleLock = (Button) view.findViewById(R.id.btn_item_rv_boutique_presale_lock);
            mRlItemRvBoutiquePresaleRoot = (LinearLayout) view.findViewById(R.id.rl_item_rv_boutique_presale_root);
        }
    }

    /**
     * ButterKnife binds this holder in its constructor; all nine annotated ids must exist in the
     * general goods item layout, or binding fails.
     */
    static class ViewHolder  extends RecyclerView.ViewHolder{


        @BindView(R.id.iv_item_rv_daily_special_goods_pic)
        ImageView mIvItemRvDailySpecialGoodsPic;
        @BindView(R.id.tv_item_rv_daily_special_goods_title)
        TextView mTvItemRvDailySpecialGoodsTitle;
        @BindView(R.id.tv_item_rv_daily_special_goods_price)
        TextView mTvItemRvDailySpecialGoodsPrice;
        @BindView(R.id.tv_item_rv_daily_special_goods_hy_price)
        TextView mTvItemRvDailySpecialGoodsHyPrice;
        @BindView(R.id.iv_item_rv_daily_special_goods_add_shop_car)
        ImageView mIvItemRvDailySpecialGoodsAddShopCar;
        @BindView(R.id.rl_item_rv_daily_special_goods_root)
        LinearLayout mRlItemRvDailySpecialGoodsRoot;
        @BindView(R.id.tv_draw_item_rv_daily_special_goods_price)
        DrawLineTextView mTvDrawLineView;
        @BindView(R.id.tv_item_rv_daily_special_goods_sales)
        TextView mIvItemRvDailySpecialGoodsSales;
        @BindView(R.id.tv_paihang)
        TextView mTvSalePaiHang;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Which method is called depends on the tapped view, the row root or the cart or lock control,
     * not on the row's view type.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position, String GoodsId, CollectionGoods.ResultBean.GoodsListBean goodsListBean);

        void onAddShopCar(View view, String GoodsId);
    }

    /**
     * Maps the item's recommend code to a layout type: 5 gives presale, 3 gives group buy, 8 gives
     * super value and anything else gives normal. Example: recommend 5 returns 0, so
     * onCreateViewHolder inflates the presale layout and onBindViewHolder takes the
     * PresaleViewHolder branch.
     */
    @Override
    public int getItemViewType(int position) {
        if (mGoodsListBeans.get(position).getRecommend() ==5) {   //为5则显示为预售商品
            return PRESALE_VIEW_TYPE;
        } else if (mGoodsListBeans.get(position).getRecommend() ==5) {
            return PRESALE_VIEW_TYPE;
        }else if(mGoodsListBeans.get(position).getRecommend() == 3) {
            return GROUPBUY_VIEW_TYPE;
        }else if(mGoodsListBeans.get(position).getRecommend() == 8){
            return SUPER_VIEW_TYPE;
        }else {
            return NORMAL_VIEW_TYPE;
        }

    }
}
