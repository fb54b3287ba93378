/*
 * Connects PhotoViewStringActivity's mVpPhotoView field to the vp_photo_view view, and clears it
 * again on unbind.
 */
package com.fendator.huiminyougou.ui.main.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class PhotoViewStringActivity_ViewBinding implements Unbinder {
  private PhotoViewStringActivity target;

  @UiThread
  public PhotoViewStringActivity_ViewBinding(PhotoViewStringActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewStringActivity_ViewBinding(PhotoViewStringActivity target, View source) {
    this.target = target;

    target.mVpPhotoView = Utils.findRequiredViewAsType(source, R.id.vp_photo_view, "field 'mVpPhotoView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewStringActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpPhotoView = null;
  }
}
