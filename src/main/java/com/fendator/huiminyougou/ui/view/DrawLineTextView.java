/*
 * A TextView that turns on strike-through when inflated; OR-ing the flag into the existing paint
 * flags keeps the others, such as anti-aliasing.
 */
package com.fendator.huiminyougou.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawLineTextView extends TextView {

    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
