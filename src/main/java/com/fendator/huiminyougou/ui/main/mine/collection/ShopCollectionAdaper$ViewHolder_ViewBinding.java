/*
 * Connects a ShopCollectionAdaper row's fields to the views inside its item layout, and clears
 * them again on unbind. The constructor must run against the inflated row so that each required id
 * is found with the expected type.
 */
package com.fendator.huiminyougou.ui.main.mine.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class ShopCollectionAdaper$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks that the bindings were cleared.
     */
    private ShopCollectionAdaper.ViewHolder target;

    @UiThread
    public ShopCollectionAdaper$ViewHolder_ViewBinding(ShopCollectionAdaper.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent from the row or the view has
        // another type; the quoted field name goes into that error message.
        target.mIvGoodsDetailShopImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_shop_img, "field 'mIvGoodsDetailShopImg'", ImageView.class);
        target.mTvGoodsDetailShopName = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_shop_name, "field 'mTvGoodsDetailShopName'", TextView.class);
        target.mTvGoodsDetailShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_shop_address, "field 'mTvGoodsDetailShopAddress'", TextView.class);
        // This id is looked up as a LinearLayout, so the layout must declare it as one.
        target.mIvShopAddress = Utils.findRequiredViewAsType(source, R.id.iv_shop_address, "field 'mIvShopAddress'", LinearLayout.class);
        target.mLlShopHome = Utils.findRequiredViewAsType(source, R.id.ll_shop_home, "field 'mLlShopHome'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCollectionAdaper.ViewHolder target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.mIvGoodsDetailShopImg = null;
        target.mTvGoodsDetailShopName = null;
        target.mTvGoodsDetailShopAddress = null;
        target.mIvShopAddress = null;
        target.mLlShopHome = null;
    }
}
