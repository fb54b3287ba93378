/*
 * A RecyclerView subclass with only the inflation constructor, so it behaves exactly like a plain
 * RecyclerView.
 */
package com.fendator.huiminyougou.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class WrapRecyclerView extends RecyclerView {

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
