/*
 * An XBanner that shows local drawables. Each page model is an Integer resource ID, set directly
 * on the page view without ImageUtils, so no network loading is involved.
 */
package com.fendator.huiminyougou.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.stx.xhb.xbanner.XBanner;

public class MyBannerId extends XBanner {
    public MyBannerId(Context context) {
        this(context, null);
    }

    public MyBannerId(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBannerId(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdapter();

    }

    public void setAdapter() {
        super.setmAdapter(new XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Unboxing needs an Integer model. A null model throws NullPointerException, and
                // another type throws ClassCastException.
                int s = (int) model;
                ((ImageView) view).setImageResource(s);

            }
        });
    }
}
