/*
 * Binds FeedbackActivity's three view fields from its layout and routes taps on the submit button
 * to onViewClicked. unbind clears those fields and the button listener, and it may run only once
 * per binding.
 */
package com.fendator.huiminyougou.ui.main.mine.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View feedbackOkView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // The description strings name the field in the error thrown when the id is missing or the
    // view has the wrong type.
    target.mEtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'", EditText.class);
    target.mRvFeedbackScreenShot = Utils.findRequiredViewAsType(source, R.id.rv_feedback_screen_shot, "field 'mRvFeedbackScreenShot'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_feedback_ok, "field 'mBtnFeedbackOk' and method 'onViewClicked'");
    target.mBtnFeedbackOk = Utils.castView(view, R.id.btn_feedback_ok, "field 'mBtnFeedbackOk'", Button.class);
    // Kept so that unbind can remove the listener later.
    feedbackOkView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFeedbackContent = null;
    target.mRvFeedbackScreenShot = null;
    target.mBtnFeedbackOk = null;

    feedbackOkView.setOnClickListener(null);
    feedbackOkView = null;
  }
}
