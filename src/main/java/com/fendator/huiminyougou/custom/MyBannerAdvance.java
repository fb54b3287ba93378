/*
 * An XBanner for advertisement banners. Every constructor ends in the three-argument one, which
 * sets an adapter right after the superclass is built. The adapter treats each page model as an
 * AdeverBannerList and loads its image path into the page view.
 */
package com.fendator.huiminyougou.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fendator.huiminyougou.dto.AdeverBannerList;
import com.fendator.huiminyougou.utils.ImageUtils;
import com.stx.xhb.xbanner.XBanner;

public class MyBannerAdvance extends XBanner {
    public MyBannerAdvance(Context context) {
        this(context, null);
    }

    public MyBannerAdvance(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBannerAdvance(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdapter();
    }

    public void setAdapter() {
        super.setmAdapter(new XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The banner's data must contain AdeverBannerList objects. Any other type fails
                // this cast with ClassCastException.
                AdeverBannerList resultBean = (AdeverBannerList) model;
                ImageUtils.load((ImageView) view,resultBean.getImgPath());
            }
        });
    }
}
