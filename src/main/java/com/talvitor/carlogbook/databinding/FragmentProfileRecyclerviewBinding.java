/*
 * Declares the typed fields of a data-binding layout that holds a media container, a button bar,
 * two buttons and a list. Every inflate and bind overload goes through the data-binding library.
 * Overloads without a component fill in DataBindingUtil's default component and delegate to the
 * overloads that take one; those inflate or bind the layout and return a concrete subclass
 * instance. The class is abstract, and its fields are set only through the protected constructor
 * that the subclass calls.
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

public abstract class FragmentProfileRecyclerviewBinding extends ViewDataBinding {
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
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * subclass shown passes 0.
   */
  protected FragmentProfileRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentProfileRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument overload, so
    // both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and binds it with the given component; root
    // and attachToRoot act as they do in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentProfileRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_profile_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<FragmentProfileRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_profile_recyclerview, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static FragmentProfileRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's resource id to the base class so the library can pick the matching
    // concrete binding; the cast assumes that the view was inflated from this layout.
    return (FragmentProfileRecyclerviewBinding)bind(component, view, R.layout.fragment_profile_recyclerview);
  }
}
