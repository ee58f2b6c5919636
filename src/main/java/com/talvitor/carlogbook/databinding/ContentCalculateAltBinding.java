/*
 * Declares the abstract data binding type for the calculate layout, holding sixteen non-null view
 * fields such as date picker texts, several value text views, a grid, a table and an export
 * button. Every static factory funnels into ViewDataBinding, either inflateInternal or bind, with
 * R.layout.content_calculate_alt. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete object returned is created by the data
 * binding runtime, which fills these fields through the protected constructor.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("deprecation")
public abstract class ContentCalculateAltBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton exportBtn;

  @NonNull
  public final androidx.gridlayout.widget.GridLayout gridviev;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView kmpbusinesstitle;

  @NonNull
  public final TextView kmpbusinessvalue;

  @NonNull
  public final TextView kmprivatetitle;

  @NonNull
  public final TextView kmprivatevalue;

  @NonNull
  public final TextView kmptotalvalue;

  @NonNull
  public final TableLayout tablelayout;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromDatePicker;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToDatePicker;

  @NonNull
  public final TextView value;

  /**
   * Receives views already located by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable fields it must track. Every field is assigned once here.
   */
  protected ContentCalculateAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, LinearLayout buttonsLayout, MaterialButton exportBtn,
      GridLayout gridviev, TextView header, TextView kmpbusinesstitle, TextView kmpbusinessvalue,
      TextView kmprivatetitle, TextView kmprivatevalue, TextView kmptotalvalue,
      TableLayout tablelayout, TextView tvFrom, TextView tvFromDatePicker, TextView tvTo,
      TextView tvToDatePicker, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.buttonsLayout = buttonsLayout;
    this.exportBtn = exportBtn;
    this.gridviev = gridviev;
    this.header = header;
    this.kmpbusinesstitle = kmpbusinesstitle;
    this.kmpbusinessvalue = kmpbusinessvalue;
    this.kmprivatetitle = kmprivatetitle;
    this.kmprivatevalue = kmprivatevalue;
    this.kmptotalvalue = kmptotalvalue;
    this.tablelayout = tablelayout;
    this.tvFrom = tvFrom;
    this.tvFromDatePicker = tvFromDatePicker;
    this.tvTo = tvTo;
    this.tvToDatePicker = tvToDatePicker;
    this.value = value;
  }

  @NonNull
  public static ContentCalculateAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the app-wide default component, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCalculateAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the runtime creates for that
    // layout, typed here as this class.
    return ViewDataBinding.<ContentCalculateAltBinding>inflateInternal(inflater, R.layout.content_calculate_alt, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCalculateAltBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding without a parent, so the root is detached and gets no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCalculateAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null parent and no attaching.
    return ViewDataBinding.<ContentCalculateAltBinding>inflateInternal(inflater, R.layout.content_calculate_alt, null, false, component);
  }

  @NonNull
  public static ContentCalculateAltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCalculateAltBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that was inflated elsewhere; the view must come from this layout, and the
    // cast relies on the runtime mapping this layout id to a subclass of this type.
    return (ContentCalculateAltBinding)bind(component, view, R.layout.content_calculate_alt);
  }
}
