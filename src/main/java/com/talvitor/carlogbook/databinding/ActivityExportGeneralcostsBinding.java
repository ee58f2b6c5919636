/*
 * Declares the general-costs export binding and the static factories that create it. Each inflate
 * or bind overload ends in ViewDataBinding, which inflates or inspects
 * activity_export_generalcosts and returns the concrete binding typed as this class. The overloads
 * without a component supply DataBindingUtil's default component.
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
 * Data binding for activity_export_generalcosts: the general-costs export screen, a toolbar over
 * the included export content. It exposes the included content binding.
 */
public abstract class ActivityExportGeneralcostsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's mapped slots; callers reach the included views
   * through it.
   */
  @NonNull
  public final ContentExportGeneralcostsBinding contentexportgeneralcosts;

  /**
   * Subclasses pass the number of local fields they observe and the child binding taken from their
   * slot array.
   */
  protected ActivityExportGeneralcostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentExportGeneralcostsBinding contentexportgeneralcosts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentexportgeneralcosts = contentexportgeneralcosts;
  }

  @NonNull
  public static ActivityExportGeneralcostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportGeneralcostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ActivityExportGeneralcostsBinding>inflateInternal(inflater, R.layout.activity_export_generalcosts, root, attachToRoot, component);
  }

  /**
   * With no parent given, layout attributes such as layout_width on the layout's root element are
   * not applied.
   */
  @NonNull
  public static ActivityExportGeneralcostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportGeneralcostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ActivityExportGeneralcostsBinding>inflateInternal(inflater, R.layout.activity_export_generalcosts, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of this layout.
   */
  public static ActivityExportGeneralcostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportGeneralcostsBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ActivityExportGeneralcostsBinding)bind(component, view, R.layout.activity_export_generalcosts);
  }
}
