/*
 * Declares the abstract data-binding type for the notes main layout, which exposes six views as
 * final fields, including the list, the floating button and the ad container. Each static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_notes_main. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass such as ActivityNotesMainBindingImpl supplies
 * the views through the protected constructor.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityNotesMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout layoutMedia;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views that the subclass pulled out of the bindings array. The base constructor
   * receives the binding component, the root and the count of observed fields.
   */
  protected ActivityNotesMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, AppBarLayout appbarlayout, FloatingActionButton fab,
      RelativeLayout layoutMedia, RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.appbarlayout = appbarlayout;
    this.fab = fab;
    this.layoutMedia = layoutMedia;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNotesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for the inflate variant with a parent and an attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_notes_main through the data-binding runtime. root is attached to only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityNotesMainBinding>inflateInternal(inflater, R.layout.activity_notes_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotesMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is detached and the caller must place the root view.
    return ViewDataBinding.<ActivityNotesMainBinding>inflateInternal(inflater, R.layout.activity_notes_main, null, false, component);
  }

  public static ActivityNotesMainBinding bind(@NonNull View view) {
    // Wraps a view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotesMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout's ID and casts the result to the notes
    // type.
    return (ActivityNotesMainBinding)bind(component, view, R.layout.activity_notes_main);
  }
}
