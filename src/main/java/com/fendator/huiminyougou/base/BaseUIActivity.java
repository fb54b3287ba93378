/*
 * Base activity that builds its whole window in code: a vertical root holding a 48dp title bar
 * above a FrameLayout that takes the remaining height. The bar has a back button on the left, a
 * centred title and an optional right-hand icon. Subclasses call super.onCreate first and then
 * setContentView, which inflates their layout into the container and installs the root as the
 * window content. It also offers toasts, a progress dialog made on first use and Retrofit service
 * creation; onDestroy closes the dialog and disposes mCompositeDisposable.
 */
package com.fendator.huiminyougou.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.disposables.CompositeDisposable;

public class BaseUIActivity extends AppCompatActivity {

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private LinearLayout mRoot;
    private RelativeLayout mTitleBar;
    private TextView mTvNavTitle;
    private ImageView mIvNavBack;
    private ImageView mIvNavMsg;
    private FrameLayout mContainer;
    private ProgressDialog mProgressDialog;

    /**
     * Callback for taps on the right-hand title bar icon, registered through setImageMsgOnClick.
     */
    public interface ImageMsgClick {
        void imageClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title bar height in pixels. The back and message icons are squares of this size, and the
        // message icon's padding is a quarter of it, e.g. 12dp on each side at 48dp.
        int barHeight = UIUtils.dip2px(48);
        mRoot = new LinearLayout(this);
        mRoot.setOrientation(LinearLayout.VERTICAL);

        mTitleBar = new RelativeLayout(this);
        mTitleBar.setBackgroundColor(UIUtils.getColor(R.color.colorPrimary));
        mRoot.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        mIvNavBack = new ImageView(this);
        // The fixed ids let the back button and title be looked up by id.
        mIvNavBack.setId(R.id.iv_nav_back);
        mIvNavBack.setImageResource(R.drawable.fanhui);
        mIvNavBack.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mIvNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(barHeight, barHeight);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mTitleBar.addView(mIvNavBack, backParams);

        mTvNavTitle = new TextView(this);
        mTvNavTitle.setId(R.id.tv_nav_title);
        mTvNavTitle.setTextColor(Color.WHITE);
        mTvNavTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvNavTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTitleBar.addView(mTvNavTitle, titleParams);

        mIvNavMsg = new ImageView(this);
        // The icon is a plain white oval drawn in code; it stays hidden until setImageMsgOnClick
        // makes it visible.
        GradientDrawable msgIcon = new GradientDrawable();
        msgIcon.setShape(GradientDrawable.OVAL);
        msgIcon.setColor(Color.WHITE);
        mIvNavMsg.setImageDrawable(msgIcon);
        mIvNavMsg.setPadding(barHeight / 4, barHeight / 4, barHeight / 4, barHeight / 4);
        mIvNavMsg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(barHeight, barHeight);
        msgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mTitleBar.addView(mIvNavMsg, msgParams);

        mContainer = new FrameLayout(this);
        // Height 0 with weight 1 lets the container fill whatever height the title bar leaves,
        // including the full height once hiddenTitle sets the bar to GONE.
        mRoot.addView(mContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Clears the old content first, so a second call replaces the layout rather than stacking it.
     * The root, not the inflated layout, becomes the window content each time. Calling this before
     * onCreate would hit a null mContainer.
     */
    @Override
    public void setContentView(int layoutResID) {
        mContainer.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mContainer, true);
        super.setContentView(mRoot);
    }

    public void setTitle(String title) {
        mTvNavTitle.setText(title);
    }

    public void hiddenTitle() {
        mTitleBar.setVisibility(View.GONE);
    }

    /**
     * Selects a level of the back icon's drawable; it changes the picture only if that drawable
     * defines levels.
     */
    public void setBackIcon(int level) {
        mIvNavBack.setImageLevel(level);
    }

    /**
     * Each call shows the icon and replaces any earlier listener.
     */
    public void setImageMsgOnClick(final ImageMsgClick imageMsgClick) {
        mIvNavMsg.setVisibility(View.VISIBLE);
        mIvNavMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageMsgClick.imageClick();
            }
        });
    }

    public void showToast(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showNetworkError() {
        showToast("网络错误,请重试");
    }

    /**
     * Creates the dialog once and reuses it; a call while it is already showing does nothing.
     */
    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void closeProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public <T> T createRequestService(Class<T> cls) {
        return RetrofitManager.getInstance().create(cls);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down so it is not left attached to a
        // destroyed window.
        closeProgress();
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
