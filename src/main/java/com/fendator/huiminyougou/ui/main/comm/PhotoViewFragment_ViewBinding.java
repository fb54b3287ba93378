/*
 * Connects PhotoViewFragment's photo view field and sends taps on that view to onViewClicked;
 * unbind clears the field and removes the listener.
 */
package com.fendator.huiminyougou.ui.main.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.fendator.huiminyougou.R;

public class PhotoViewFragment_ViewBinding implements Unbinder {
  private PhotoViewFragment target;

  /**
   * Keeps the clicked view so unbind can detach the listener from that same view.
   */
  private View view2131296814;

  @UiThread
  public PhotoViewFragment_ViewBinding(final PhotoViewFragment target, View source) {
    this.target = target;

    View view;
    // The same view serves both as the bound field and as the click source.
    view = Utils.findRequiredView(source, R.id.pv_fragment_photo_view, "field 'mPvFragmentPhotoView' and method 'onViewClicked'");
    target.mPvFragmentPhotoView = Utils.castView(view, R.id.pv_fragment_photo_view, "field 'mPvFragmentPhotoView'", PhotoView.class);
    view2131296814 = view;
    // ButterKnife's debouncing listener drops repeated taps in quick succession, so one tap posts
    // one close event.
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
    PhotoViewFragment target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvFragmentPhotoView = null;

    // Detaching the listener stops the view from keeping a reference to the fragment.
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
  }
}
