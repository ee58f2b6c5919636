/*
 * Declares the typed view fields of the service-costs export binding and the static methods that
 * create it. The inflate overloads all end in inflateInternal with
 * R.layout.content_export_servicecosts; those without a component argument add DataBindingUtil's
 * default component. bind wraps a view of that layout that is already inflated. The subclass
 * supplies the mapped views through the protected constructor, which stores each one once in a
 * final field.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract data-binding base for the service-costs export content: the date grid with its two date
 * pickers, the format spinner and the export button. The captions tvFrom, tvTo and tvType are
 * found by id in the grid.
 */
public abstract class ContentExportServicecostsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton exportBtn;

  @NonNull
  public final GridLayout gridviev;

  @NonNull
  public final Spinner spFormats;

  @NonNull
  public final TextView tvFromDatePicker;

  @NonNull
  public final TextView tvToDatePicker;

  /**
   * The parameters follow field-name order, and the Impl must match it; for example, exportBtn is
   * first but comes from slot 5.
   */
  protected ContentExportServicecostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton exportBtn, GridLayout gridviev, Spinner spFormats, TextView tvFromDatePicker,
      TextView tvToDatePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportBtn = exportBtn;
    this.gridviev = gridviev;
    this.spFormats = spFormats;
    this.tvFromDatePicker = tvFromDatePicker;
    this.tvToDatePicker = tvToDatePicker;
  }

  @NonNull
  public static ContentExportServicecostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentExportServicecostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ContentExportServicecostsBinding>inflateInternal(inflater, R.layout.content_export_servicecosts, root, attachToRoot, component);
  }

  @NonNull
  public static ContentExportServicecostsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached for the caller to attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentExportServicecostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ContentExportServicecostsBinding>inflateInternal(inflater, R.layout.content_export_servicecosts, null, false, component);
  }

  /**
   * Works only on the root of a content_export_servicecosts layout; another layout's root makes
   * the cast below fail.
   */
  public static ContentExportServicecostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentExportServicecostsBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ContentExportServicecostsBinding)bind(component, view, R.layout.content_export_servicecosts);
  }
}
