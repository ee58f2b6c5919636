/*
 * Declares the binding type for the content_gdrive layout and exposes its FrameLayout container to
 * callers. Every inflate and bind factory ends in one of two calls into the data binding library,
 * and the shorter overloads fill in the default component. ContentGdriveBindingImpl supplies the
 * cast container through the protected constructor.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;

/**
 * Abstract data-binding base for content_gdrive: the container that holds the Drive backup and
 * restore views.
 */
public abstract class ContentGdriveBinding extends ViewDataBinding {
  /**
   * Public and final, so callers can add the Drive views into it directly after inflating.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ContentGdriveBindingImpl passes 0.
   */
  protected ContentGdriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ContentGdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentGdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ContentGdriveBinding>inflateInternal(inflater, R.layout.content_gdrive, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ContentGdriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentGdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ContentGdriveBinding>inflateInternal(inflater, R.layout.content_gdrive, null, false, component);
  }

  /**
   * Use this for a view that was already inflated elsewhere; it delegates with the default
   * component.
   */
  public static ContentGdriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentGdriveBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ContentGdriveBinding)bind(component, view, R.layout.content_gdrive);
  }
}
