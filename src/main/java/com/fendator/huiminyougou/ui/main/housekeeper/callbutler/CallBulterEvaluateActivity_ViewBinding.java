/*
 * Looks up the evaluation screen's views inside a given root view and stores them in the
 * activity's fields, and routes clicks on the evaluate button to the activity's onClick. unbind
 * undoes this by clearing every bound field and detaching the click listener. A binding can be
 * unbound only once: the second call finds target already null and throws.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class CallBulterEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null is what marks this binding
   * as cleared.
   */
  private CallBulterEvaluateActivity target;

  /**
   * The evaluate button is held here so unbind can still remove its click listener after the
   * activity fields are nulled.
   */
  private View view2131296337;

  @UiThread
  public CallBulterEvaluateActivity_ViewBinding(CallBulterEvaluateActivity target) {
    // The single-argument form searches the window's decor view, so every id is looked up in the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallBulterEvaluateActivity_ViewBinding(final CallBulterEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.mIvBulterEvaluatePic = Utils.findRequiredViewAsType(source, R.id.iv_bulter_evaluate_pic, "field 'mIvBulterEvaluatePic'", ImageView.class);
    target.mIvCallBulterLevel = Utils.findRequiredViewAsType(source, R.id.iv_call_bulter_level, "field 'mIvCallBulterLevel'", ImageView.class);
    // Despite the Iv prefix, this field and the next two are bound as TextView.
    target.mIvCallBulterPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_bulter_phone, "field 'mIvCallBulterPhone'", TextView.class);
    target.mIvCallBulterSignature = Utils.findRequiredViewAsType(source, R.id.iv_call_bulter_signature, "field 'mIvCallBulterSignature'", TextView.class);
    target.mIvCallBulterEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_call_bulter_evaluate, "field 'mIvCallBulterEvaluate'", TextView.class);
    // The button is fetched once and then used twice, for the field (type-checked by castView) and
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.bt_evaluate_call_bulter, "field 'mBtEvaluateCallBulter' and method 'onClick'");
    target.mBtEvaluateCallBulter = Utils.castView(view, R.id.bt_evaluate_call_bulter, "field 'mBtEvaluateCallBulter'", Button.class);
    view2131296337 = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'mRvEvaluate'", RecyclerView.class);
    target.mTvNoresultEvalute = Utils.findRequiredViewAsType(source, R.id.tv_noresult_evalute, "field 'mTvNoresultEvalute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallBulterEvaluateActivity target = this.target;
    // A second unbind lands here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBulterEvaluatePic = null;
    target.mIvCallBulterLevel = null;
    target.mIvCallBulterPhone = null;
    target.mIvCallBulterSignature = null;
    target.mIvCallBulterEvaluate = null;
    target.mBtEvaluateCallBulter = null;
    target.mRvEvaluate = null;
    target.mTvNoresultEvalute = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
