/*
 * Declares the typed view fields of the gas-costs export layout on top of ViewDataBinding, along
 * with static inflate and bind factories. The overloads without a component fill in
 * DataBindingUtil's default component and call the deprecated overloads, which pass this layout's
 * id to ViewDataBinding.inflateInternal or bind. The framework uses that id to build the concrete
 * subclass, which calls the protected constructor with views it already found. The fields are
 * final and assigned once.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public abstract class ContentExportGascostsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton exportBtn;

  @NonNull
  public final TextView exportinfo;

  @NonNull
  public final GridLayout gridviev;

  @NonNull
  public final LinearLayout infotextexport;

  @NonNull
  public final Spinner spFormats;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromDatePicker;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToDatePicker;

  @NonNull
  public final TextView tvType;

  /**
   * The view parameters arrive in alphabetical field order, and each is copied into the field of
   * the same name. A subclass must match this order exactly. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ContentExportGascostsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewContainer, LinearLayout buttonsLayout,
      MaterialButton exportBtn, TextView exportinfo, GridLayout gridviev,
      LinearLayout infotextexport, Spinner spFormats, TextView tvFrom, TextView tvFromDatePicker,
      TextView tvTo, TextView tvToDatePicker, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.buttonsLayout = buttonsLayout;
    this.exportBtn = exportBtn;
    this.exportinfo = exportinfo;
    this.gridviev = gridviev;
    this.infotextexport = infotextexport;
    this.spFormats = spFormats;
    this.tvFrom = tvFrom;
    this.tvFromDatePicker = tvFromDatePicker;
    this.tvTo = tvTo;
    this.tvToDatePicker = tvToDatePicker;
    this.tvType = tvType;
  }

  @NonNull
  public static ContentExportGascostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentExportGascostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated subclass inflateInternal returns. Its generic result
    // is inferred as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_export_gascosts, root, attachToRoot, component);
  }

  @NonNull
  public static ContentExportGascostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentExportGascostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so root layout parameters are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_export_gascosts, null, false, component);
  }

  @NonNull
  public static ContentExportGascostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentExportGascostsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the protected static ViewDataBinding.bind for this layout. The cast narrows the
    // general ViewDataBinding result to this class.
    return (ContentExportGascostsBinding)bind(component, view, R.layout.content_export_gascosts);
  }
}
