/*
 * A RecyclerView that asks a listener for more items when a downward scroll settles at the last
 * item. onScrolled records the direction of the latest movement. When the scroll state turns idle,
 * onScrollStateChanged finds the last visible position for the current layout manager and checks
 * it against the item count before calling the listener. A footer view is inflated up front. It is
 * shown when a load starts and is toggled by callers through setLoadMoreVisible.
 */
package com.fendator.huiminyougou.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fendator.huiminyougou.R;

public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * Set by every onScrolled call. A load is considered only if the last movement was downward.
     */
    private boolean isScrollingToBottom = true;
    private View footView;
    private OnLoadMoreListener mOnLoadingListener;

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // With a null root, the inflated footer gets no layout params from the XML, so they are
        // set by hand on the next line.
        View footer = LayoutInflater.from(context).inflate(R.layout.item_rv_footer_view, null);
        footer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footView = footer;
        footView.setVisibility(View.GONE);

    }

    /**
     * Callers can use this to hide the footer once loading finishes, because onScrollStateChanged
     * only ever makes it visible.
     */
    public void setLoadMoreVisible(boolean visible) {
        if (visible) {
            footView.setVisibility(View.VISIBLE);
        } else {
            footView.setVisibility(View.GONE);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadingListener = listener;
    }


    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // A dy of 0 counts as not scrolling down.
        if (dy > 0) {
            isScrollingToBottom = true;
        } else {
            isScrollingToBottom = false;
        }
    }


    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {

            if (mOnLoadingListener != null) {
                //当手指不再拖动时，获取布局的管理器。并计算出最后一条显示的条目是第几条。
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                int lastVisibleItemPosition;

                // GridLayoutManager is tested before the LinearLayoutManager fallback because it
                // extends LinearLayoutManager.
                if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // A staggered grid reports one last position per span, so the array holds
                    // spanCount entries and the largest one is used.
                    int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                    lastVisibleItemPosition = findMax(into);
                } else {
                    // Any other manager is cast to LinearLayoutManager. A custom manager throws
                    // ClassCastException here, and a null manager throws NullPointerException at
                    // the call.
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                // Example: itemCount 20, childCount 8 and last position 19 triggers a load. With
                // itemCount 6 and childCount 6, the last condition fails, so a list that fits on
                // screen never loads more.
                if (isScrollingToBottom && layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                        && layoutManager.getItemCount() > layoutManager.getChildCount()) {
                    //当前显示的最后一条完全等于当前总条目的时候，说明已经到底了。
                    footView.setVisibility(View.VISIBLE);
                    mOnLoadingListener.onLoadMore();

                }
            }

        }
    }

    /**
     * Returns the largest entry. The array must not be empty, which holds while the span count is
     * at least 1. Example: {5, 7, 6} gives 7.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


}
