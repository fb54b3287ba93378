/*
 * Gives typed access to the fragment_index layout. It exposes no view fields, only a bindable
 * IndexModel. Where no component is given, the static inflate and bind overloads fill in the
 * default one, then resolve the binding through DataBindingUtil or the base bind helper using
 * R.layout.fragment_index.
 */
package com.fendator.huiminyougou.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.ui.main.index.IndexModel;

public abstract class FragmentIndexBinding extends ViewDataBinding {
  @Bindable
  protected IndexModel mModel;

  /**
   * No views are located here. The subclass passes a local field count of 1, for the model.
   */
  protected FragmentIndexBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the subclass. The getter returns whatever it stored, or null before any set.
   */
  public abstract void setModel(@Nullable IndexModel model);

  @Nullable
  public IndexModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil creating the binding registered for
    // R.layout.fragment_index.
    return (FragmentIndexBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent and no attachment, so the caller must place the view from
    // getRoot() in a hierarchy.
    return (FragmentIndexBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_index, null, false, component);
  }

  public static FragmentIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from fragment_index for the resolved binding to match this
    // cast.
    return (FragmentIndexBinding)bind(component, view, R.layout.fragment_index);
  }
}
