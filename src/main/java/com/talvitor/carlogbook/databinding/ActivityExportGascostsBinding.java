/*
 * Base class for the data binding of the gas-costs export screen, giving callers typed access to
 * the included export content binding and the toolbar. Every inflate and bind call ends in the
 * data binding runtime with R.layout.activity_export_gascosts. The runtime builds the generated
 * implementation for that layout and returns it as this type. Calls without a component use
 * DataBindingUtil's default component, while the overloads that take one are deprecated.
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
 * Data binding for activity_export_gascosts: the gas-costs export screen, a toolbar over the
 * included export content. It exposes the included content binding and the toolbar.
 */
public abstract class ActivityExportGascostsBinding extends ViewDataBinding {
  /**
   * The included export content's own binding; its views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final ContentExportGascostsBinding contentexportgascosts;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityExportGascostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentExportGascostsBinding contentexportgascosts, Toolbar toolbar) {
    // The observed field count is passed on to the runtime, which sizes its listener table from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentexportgascosts = contentexportgascosts;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityExportGascostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportGascostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ActivityExportGascostsBinding>inflateInternal(inflater, R.layout.activity_export_gascosts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExportGascostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component, so the view comes back
    // without a parent and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportGascostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ActivityExportGascostsBinding>inflateInternal(inflater, R.layout.activity_export_gascosts, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_export_gascosts, using the default component.
   */
  public static ActivityExportGascostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportGascostsBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ActivityExportGascostsBinding)bind(component, view, R.layout.activity_export_gascosts);
  }
}
