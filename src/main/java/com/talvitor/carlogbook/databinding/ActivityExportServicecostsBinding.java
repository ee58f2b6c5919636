/*
 * Declares the service-costs export binding and the static factories that create it. Each inflate
 * or bind overload ends in ViewDataBinding with activity_export_servicecosts and returns the
 * concrete binding typed as this class. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;

/**
 * Data binding for activity_export_servicecosts: the service-costs export screen, a toolbar over
 * the included export content. It exposes the included content binding.
 */
public abstract class ActivityExportServicecostsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's mapped slots; callers reach the included
   * views through it.
   */
  @NonNull
  public final ContentExportServicecostsBinding contentexportservicecosts;

  /**
   * Subclasses pass the number of local fields they observe and the child binding taken from their
   * slot array.
   */
  protected ActivityExportServicecostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentExportServicecostsBinding contentexportservicecosts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentexportservicecosts = contentexportservicecosts;
  }

  @NonNull
  public static ActivityExportServicecostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportServicecostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ActivityExportServicecostsBinding>inflateInternal(inflater, R.layout.activity_export_servicecosts, root, attachToRoot, component);
  }

  /**
   * With no parent given, layout attributes such as layout_width on the layout's root element are
   * not applied.
   */
  @NonNull
  public static ActivityExportServicecostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportServicecostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ActivityExportServicecostsBinding>inflateInternal(inflater, R.layout.activity_export_servicecosts, null, false, component);
  }

  /**
   * Wraps an already inflated view that must be the root of this layout.
   */
  public static ActivityExportServicecostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportServicecostsBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ActivityExportServicecostsBinding)bind(component, view, R.layout.activity_export_servicecosts);
  }
}
