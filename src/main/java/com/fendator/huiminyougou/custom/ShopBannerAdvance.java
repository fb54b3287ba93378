/*
 * An XBanner for a store's home page banners. The three-argument constructor, reached by the other
 * constructors, installs an adapter. For each page, the adapter casts the model to a store banner
 * list bean and hands its image path to ImageUtils.load for the page view.
 */
package com.fendator.huiminyougou.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fendator.huiminyougou.dto.StoreIndex;
import com.fendator.huiminyougou.utils.ImageUtils;
import com.stx.xhb.xbanner.XBanner;

public class ShopBannerAdvance extends XBanner {
    public ShopBannerAdvance(Context context) {
        this(context, null);
    }

    public ShopBannerAdvance(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopBannerAdvance(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdapter();
    }

    public void setAdapter() {
        super.setmAdapter(new XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // This cast needs StoreIndex banner beans. Models from the home page's banner
                // lists are different types and would throw ClassCastException here.
                StoreIndex.ResultBean.BannerListBean resultBean = (StoreIndex.ResultBean.BannerListBean) model;
                 ImageUtils.load((ImageView) view,resultBean.getImgPath());
            }
        });
    }
}
