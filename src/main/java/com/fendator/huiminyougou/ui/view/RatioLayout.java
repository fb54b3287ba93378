/*
 * A FrameLayout subclass that only adds the inflation constructor, so it measures and lays out
 * exactly like FrameLayout.
 */
package com.fendator.huiminyougou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioLayout extends FrameLayout {

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
