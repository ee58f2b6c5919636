/*
 * Base class for the data binding of the service editor screen, giving callers typed access to the
 * included service form binding and the toolbar. Every static inflate and bind method ends in the
 * data binding runtime with R.layout.activity_edit_service. The runtime builds the generated
 * implementation for that layout and returns it as this type. The overloads without a component
 * pass DataBindingUtil's default component, while those that take one are deprecated.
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

/**
 * Data binding for activity_edit_service: the service cost editor, a toolbar over the included
 * service form. It exposes the included content binding and the toolbar.
 */
public abstract class ActivityEditServiceBinding extends ViewDataBinding {
  /**
   * The included form's own binding; views inside the form are reached through it, not through
   * fields here.
   */
  @NonNull
  public final ContentCreateEditServiceBinding serviceEditContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells the runtime how many observables the subclass tracks; the
   * implementation passes 1, for the included binding.
   */
  protected ActivityEditServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentCreateEditServiceBinding serviceEditContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceEditContent = serviceEditContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ActivityEditServiceBinding>inflateInternal(inflater, R.layout.activity_edit_service, root, attachToRoot, component);
  }

  /**
   * The root comes back unattached, so the caller must add it to a parent or pass it to
   * setContentView.
   */
  @NonNull
  public static ActivityEditServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ActivityEditServiceBinding>inflateInternal(inflater, R.layout.activity_edit_service, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, such as one created by setContentView, using
   * the default component.
   */
  public static ActivityEditServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ActivityEditServiceBinding)bind(component, view, R.layout.activity_edit_service);
  }
}
