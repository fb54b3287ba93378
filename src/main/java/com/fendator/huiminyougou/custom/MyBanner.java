/*
 * An XBanner whose page models are plain image URL strings. The three-argument constructor,
 * reached by the other constructors, installs an adapter that passes each string to
 * ImageUtils.load for its page view.
 */
package com.fendator.huiminyougou.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fendator.huiminyougou.utils.ImageUtils;
import com.stx.xhb.xbanner.XBanner;

public class MyBanner extends XBanner {
    public MyBanner(Context context) {
        this(context, null);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdapter();
    }

    public void setAdapter() {
        super.setmAdapter(new XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Non-String models throw ClassCastException here. A null model casts through and
                // is passed on as null.
                String s = (String) model;
                ImageUtils.load((ImageView) view,s);

            }
        });
    }
}
