/*
 * Declares the typed view holder for the general cost list and the factories that create it
 * through the data binding library. The inflate overloads build a new tree from
 * R.layout.activity_general_main, and the bind overloads wrap a tree that already exists. The
 * variants without a component pass DataBindingUtil's default one to the deprecated variants,
 * which hand off to ViewDataBinding so the mapper creates the subclass for this layout. The three
 * view fields are final and set once by the subclass constructor.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data binding for activity_general_main, the general cost list: a toolbar, the included list
 * content (fragment_service_recyclerview with recycler, showalldata and showbydate) and the add
 * button.
 */
public abstract class ActivityGeneralMainBinding extends ViewDataBinding {
  /**
   * Add button, a direct view of this layout rather than part of the included list.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Binding of the included list layout; its recycler and filter views are reached through it, and
   * it keeps its own dirty state.
   */
  @NonNull
  public final FragmentServiceRecyclerviewBinding listcontent;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityGeneralMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, FragmentServiceRecyclerviewBinding listcontent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.listcontent = listcontent;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGeneralMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ActivityGeneralMainBinding>inflateInternal(inflater, R.layout.activity_general_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneralMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ActivityGeneralMainBinding>inflateInternal(inflater, R.layout.activity_general_main, null, false, component);
  }

  public static ActivityGeneralMainBinding bind(@NonNull View view) {
    // The view must be the root of an activity_general_main layout inflated earlier; the default
    // component is added here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralMainBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ActivityGeneralMainBinding)bind(component, view, R.layout.activity_general_main);
  }
}
