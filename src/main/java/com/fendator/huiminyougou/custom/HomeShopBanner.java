/*
 * An XBanner for the home page's shop banners. The three-argument constructor, which the other
 * constructors reach, installs an adapter right away. For each page, the adapter casts the model
 * to a banner list bean and loads that bean's index background image, not an image path, into the
 * page view.
 */
package com.fendator.huiminyougou.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fendator.huiminyougou.dto.IndexBean;
import com.fendator.huiminyougou.utils.ImageUtils;
import com.stx.xhb.xbanner.XBanner;

public class HomeShopBanner extends XBanner {
    public HomeShopBanner(Context context) {
        this(context, null);
    }

    public HomeShopBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeShopBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdapter();
    }

    public void setAdapter() {
        super.setmAdapter(new XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // A model of any other type fails this cast with ClassCastException when its page
                // is bound.
                IndexBean.ResultBean.BannerListBean bean = (IndexBean.ResultBean.BannerListBean) model;
                ImageUtils.load((ImageView) view, bean.getIndexBgImg());
            }
        });
    }
}
