/*
 * Fills the four view fields of a screenshot tile holder from the tile's layout when
 * ButterKnife.bind runs in the holder's constructor, and nulls them again on unbind. The $ in the
 * name matches the nested class's binary name, and that name is how the binding is found for
 * FeedbackRecyclerViewAdapter.ViewHolder.
 */
package com.fendator.huiminyougou.ui.main.mine.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class FeedbackRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public FeedbackRecyclerViewAdapter$ViewHolder_ViewBinding(FeedbackRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the tile layout or its view
    // has another type.
    target.mRlItemRvFeedbackScreenShotRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_rv_feedback_screen_shot_root, "field 'mRlItemRvFeedbackScreenShotRoot'", RelativeLayout.class);
    target.mIvItemRvFeedbackScreenShot = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_feedback_screen_shot, "field 'mIvItemRvFeedbackScreenShot'", ImageView.class);
    target.mLlAddPictureRoot = Utils.findRequiredViewAsType(source, R.id.ll_add_picture_root, "field 'mLlAddPictureRoot'", LinearLayout.class);
    target.mIvItemRvFeedbackScreenShotDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_rv_feedback_screen_shot_delete, "field 'mIvItemRvFeedbackScreenShotDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRecyclerViewAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; the target reference is cleared before the fields so that the holder
    // is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlItemRvFeedbackScreenShotRoot = null;
    target.mIvItemRvFeedbackScreenShot = null;
    target.mLlAddPictureRoot = null;
    target.mIvItemRvFeedbackScreenShotDelete = null;
  }
}
