/*
 * An XBanner whose pages show goods banner images. Each constructor chains to the three-argument
 * one, which installs the adapter as soon as the superclass is built. The adapter reads each page
 * model as a goods banner bean and loads its image path into the page view through
 * ImageUtils.load.
 */
package com.fendator.huiminyougou.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fendator.huiminyougou.dto.IndexBean;
import com.fendator.huiminyougou.utils.ImageUtils;
import com.stx.xhb.xbanner.XBanner;

public class HomeGoodsBanner extends XBanner {
    public HomeGoodsBanner(Context context) {
        this(context, null);
    }

    public HomeGoodsBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeGoodsBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdapter();
    }

    public void setAdapter() {
        super.setmAdapter(new XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The data list given to this banner must hold only goods banner beans, because
                // this cast throws ClassCastException for any other type.
                IndexBean.ResultBean.GoodsBannerListBean bean = (IndexBean.ResultBean.GoodsBannerListBean) model;
                ImageUtils.load((ImageView) view, bean.getImgPath());
            }
        });
    }
}
