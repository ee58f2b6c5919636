/*
 * Declares typed references to six views of the fragment_service_recyclerview layout on top of the
 * data binding base class. Every inflate and bind overload ends in the base class's
 * inflateInternal or bind, called with this layout id. Because the class is abstract, the object
 * returned is always a subclass that supplies the views through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil's default component, and those that
 * take one explicitly are deprecated.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentServiceRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RelativeLayout layoutMedia;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton showalldata;

  @NonNull
  public final MaterialButton showbydate;

  /**
   * Only subclasses call this. The first three arguments go straight to ViewDataBinding and the
   * rest are stored as given, so their order must match the subclass's call.
   */
  protected FragmentServiceRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, LinearLayout buttons, RelativeLayout layoutMedia,
      RecyclerView recycler, MaterialButton showalldata, MaterialButton showbydate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.buttons = buttons;
    this.layoutMedia = layoutMedia;
    this.recycler = recycler;
    this.showalldata = showalldata;
    this.showbydate = showbydate;
  }

  @NonNull
  public static FragmentServiceRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the result type of inflateInternal to this binding class.
    return ViewDataBinding.<FragmentServiceRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_service_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attachToRoot false, the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentServiceRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_service_recyclerview, null, false, component);
  }

  public static FragmentServiceRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup producing a binding for this layout id.
    return (FragmentServiceRecyclerviewBinding)bind(component, view, R.layout.fragment_service_recyclerview);
  }
}
