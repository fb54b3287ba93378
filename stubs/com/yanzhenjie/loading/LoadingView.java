// Small replacement for com.yanzhenjie:loading's LoadingView, which recyclerview-swipe's default
// load-more view inflates: three dots in the colours given to setCircleColors, one lit in turn.
package com.yanzhenjie.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDot;
    private int[] mColors = {0xFF777777, 0xFF777777, 0xFF777777};
    private int mStep;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDot = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setCircleColors(int color1, int color2, int color3) {
        mColors = new int[]{color1, color2, color3};
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mDot * 5, mDot);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 3; i++) {
            mPaint.setColor(mColors[(i + mStep) % 3]);
            canvas.drawCircle(mDot / 2f + i * 2 * mDot, mDot / 2f, mDot / 2f, mPaint);
        }
        if (getVisibility() == VISIBLE) {
            mStep++;
            postInvalidateDelayed(300);
        }
    }
}
