/*
 * Declares the data-binding type for the content_print_gas layout, keeping eight views as final
 * fields that a subclass passes in through the protected constructor. Its static inflate and bind
 * overloads all call a ViewDataBinding helper with R.layout.content_print_gas. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). Each result is cast to
 * this type, so the binding class the layout maps to must extend it.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public abstract class ContentPrintGasBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton exportBtn;

  @NonNull
  public final GridLayout gridviev;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromDatePicker;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToDatePicker;

  protected ContentPrintGasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, LinearLayout buttonsLayout, MaterialButton exportBtn,
      GridLayout gridviev, TextView tvFrom, TextView tvFromDatePicker, TextView tvTo,
      TextView tvToDatePicker) {
    // _localFieldCount and the component go to ViewDataBinding. The views are stored once here and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.buttonsLayout = buttonsLayout;
    this.exportBtn = exportBtn;
    this.gridviev = gridviev;
    this.tvFrom = tvFrom;
    this.tvFromDatePicker = tvFromDatePicker;
    this.tvTo = tvTo;
    this.tvToDatePicker = tvToDatePicker;
  }

  @NonNull
  public static ContentPrintGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentPrintGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates content_print_gas into root, attaching only when attachToRoot is true, and builds
    // the binding for the new views.
    return ViewDataBinding.<ContentPrintGasBinding>inflateInternal(inflater, R.layout.content_print_gas, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPrintGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentPrintGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached tree that the caller must add to a container.
    return ViewDataBinding.<ContentPrintGasBinding>inflateInternal(inflater, R.layout.content_print_gas, null, false, component);
  }

  public static ContentPrintGasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ContentPrintGasBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated content_print_gas layout, because the layout id
    // decides which binding class is built for it.
    return (ContentPrintGasBinding)bind(component, view, R.layout.content_print_gas);
  }
}
