/*
 * Binds a PhotoViewStringFragment's photo view from a root view and sends its clicks to
 * onViewClicked, and unbind later releases both. The constructor does the binding. unbind clears
 * the target field, the view reference and the listener, and a second call throws
 * IllegalStateException.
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

public class PhotoViewStringFragment_ViewBinding implements Unbinder {
  private PhotoViewStringFragment target;

  private View view2131296814;

  @UiThread
  public PhotoViewStringFragment_ViewBinding(final PhotoViewStringFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pv_fragment_photo_view, "field 'mPvFragmentPhotoView' and method 'onViewClicked'");
    target.mPvFragmentPhotoView = Utils.castView(view, R.id.pv_fragment_photo_view, "field 'mPvFragmentPhotoView'", PhotoView.class);
    // The view is kept so that unbind can remove the click listener from this same view.
    view2131296814 = view;
    // The debouncing listener calls doClick, and doClick passes the click on to the fragment's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewStringFragment target = this.target;
    // target is set to null just below, so a repeated unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvFragmentPhotoView = null;

    view2131296814.setOnClickListener(null);
    view2131296814 = null;
  }
}
