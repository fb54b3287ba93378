/*
 * Pages a `ViewPager` through images given as drawable resource ids. `instantiateItem` builds one
 * stretched `ImageView` per position, adds it to the container and returns the view itself as the
 * page key. `isViewFromObject` matches that key by identity, and `destroyItem` removes it. Tapping
 * a page reports its position and resource id to an optional listener.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendator.huiminyougou.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class EveryDayViewPagerAdapter extends PagerAdapter {

    /**
     * Starts empty. `setData` may replace it with null, in which case `getCount` returns 0.
     */
    List<Integer> list = new ArrayList<>();
    private OnClickListener listener;

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final Integer bean = list.get(position);
        // The image view is built from the `UIUtils` context, not the container's context.
        ImageView view = new ImageView(UIUtils.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // The boxed id is unboxed here, so a null entry in the list would fail at this point.
        view.setImageResource(bean);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCLick(position, bean);
                }
            }
        });
        container.addView(view);        //容器添加View  左右滑动
        // Returning the view itself is what lets `isViewFromObject` compare by identity and lets
        // `destroyItem` cast the key back to a `View`.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);        //删除指定view
    }

    public void setData(List<Integer> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    interface OnClickListener {
        void onCLick(int position, Integer bean);
    }
}
