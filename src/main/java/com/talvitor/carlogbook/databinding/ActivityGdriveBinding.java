/*
 * Gives typed access to the Google Drive screen's views through the data binding library. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_gdrive, and the
 * library's mapper picks the concrete subclass that fills the fields. The overloads without a
 * component argument only add DataBindingUtil's default component and delegate to the deprecated
 * ones. The two public fields are final and set once in the constructor, so a returned binding
 * always has them assigned.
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
 * Data binding for activity_gdrive: the Google Drive screen, a toolbar over the included content
 * with its container. It exposes the included content binding and the toolbar.
 */
public abstract class ActivityGdriveBinding extends ViewDataBinding {
  /**
   * Binding of the included content layout; its views and its own pending bindings are reached
   * through this object, not through this class.
   */
  @NonNull
  public final ContentGdriveBinding contentgdrive;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityGdriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentGdriveBinding contentgdrive, Toolbar toolbar) {
    // The local field count sizes the base class's table of observed fields; the subclass passes
    // how many it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentgdrive = contentgdrive;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ActivityGdriveBinding>inflateInternal(inflater, R.layout.activity_gdrive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGdriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root itself,
    // for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ActivityGdriveBinding>inflateInternal(inflater, R.layout.activity_gdrive, null, false, component);
  }

  /**
   * Wraps a root that is already inflated instead of creating a new one, adding the default
   * component as inflate does.
   */
  public static ActivityGdriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGdriveBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ActivityGdriveBinding)bind(component, view, R.layout.activity_gdrive);
  }
}
