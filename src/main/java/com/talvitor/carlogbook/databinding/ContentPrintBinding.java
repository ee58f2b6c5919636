/*
 * Declares the data-binding type for the content_print layout, holding eight views as final fields
 * that a concrete subclass supplies through the protected constructor. Every static inflate and
 * bind overload ends in a ViewDataBinding helper given R.layout.content_print. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The helper's generic
 * result is cast to this type.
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

public abstract class ContentPrintBinding extends ViewDataBinding {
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

  /**
   * _localFieldCount goes to ViewDataBinding along with the component and root. The view arguments
   * are stored once and never reassigned.
   */
  protected ContentPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, LinearLayout buttonsLayout, MaterialButton exportBtn,
      GridLayout gridviev, TextView tvFrom, TextView tvFromDatePicker, TextView tvTo,
      TextView tvToDatePicker) {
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
  public static ContentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // then builds the binding for the resulting views.
    return ViewDataBinding.<ContentPrintBinding>inflateInternal(inflater, R.layout.content_print, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached tree; the caller adds it to a container afterwards.
    return ViewDataBinding.<ContentPrintBinding>inflateInternal(inflater, R.layout.content_print, null, false, component);
  }

  public static ContentPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ContentPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist. The view must be the root of an inflated content_print
    // layout, because the layout id selects which binding class is built.
    return (ContentPrintBinding)bind(component, view, R.layout.content_print);
  }
}
