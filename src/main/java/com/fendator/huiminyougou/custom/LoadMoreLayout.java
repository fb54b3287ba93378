/*
 * A NestedScrollView that calls a listener when the content is scrolled to its bottom edge.
 * onScrollChanged compares the single child's measured height with the scroll offset plus the
 * viewport height on every scroll event. A counter makes the listener fire only on the first event
 * at the bottom until the view scrolls back up.
 */
package com.fendator.huiminyougou.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class LoadMoreLayout extends NestedScrollView {
    private OnLoadMoreListener mOnLoadingListener;
    private View footView;
    /**
     * Counts consecutive scroll events at the bottom and is reset to 0 by any event above the
     * bottom. Only the value 1 triggers a load.
     */
    private int count = 0;

    public LoadMoreLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadingListener = listener;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // This expects a child at index 0. getChildAt returns null for an empty layout, and then
        // this line throws NullPointerException.
        int scrollViewMeasuredHeight = this.getChildAt(0).getMeasuredHeight();
        int scrollY = this.getScrollY();
        int height = this.getHeight();

        // Example: child height 2000, viewport 800 and scrollY 1200 gives 2000 <= 2000, so the
        // bottom counts as reached. At scrollY 1199 the else branch runs instead.
        if (scrollViewMeasuredHeight <= scrollY + height ) {
            count++;
            if (count == 1) {
                Log.i("myscrollview", "开始加载更多");
                if (mOnLoadingListener != null) {
                    mOnLoadingListener.onLoadMore();
                    // count stays above 0 until the view leaves the bottom, so onLoadMore
                    // runs once each time the bottom is reached.
                }
            }
        } else {
            // Resetting here re-arms the trigger, so the next arrival at the bottom can load
            // again.
            count = 0;
        }

    }

}
