/*
 * Typed handle for the activity_main layout. The static inflate and bind methods create or attach
 * a binding through DataBindingUtil, use the default DataBindingComponent when none is passed, and
 * cast the result to this type. Subclasses receive the two id-bearing views, the ImageView and the
 * ViewPager, through the constructor. They must implement setModel, which stores the MainModel
 * that getModel returns.
 */
package com.fendator.huiminyougou.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.main.MainModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMessageRemind;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Holds the bound model; it stays null until setModel is called with a non-null value.
   */
  @Bindable
  protected MainModel mModel;

  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessageRemind, ViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessageRemind = ivMessageRemind;
    this.vpMain = vpMain;
  }

  public abstract void setModel(@Nullable MainModel model);

  @Nullable
  public MainModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes that the binding built for this layout id is an ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
