/*
 * Declares typed widget fields for the content_create_edit_general layout on top of
 * ViewDataBinding. Instances come only from the static methods, which pass
 * R.layout.content_create_edit_general to the data binding library. The library builds the
 * subclass mapped to that layout, and that subclass resolves the views and hands them to the
 * protected constructor. The overloads that omit a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that accept one.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so the object returned by inflate or bind is always a subclass instance.
 */
public abstract class ContentCreateEditGeneralBinding extends ViewDataBinding {
  @NonNull
  public final EditText ACTVNote;

  @NonNull
  public final MaterialButton BTSaveTrip;

  @NonNull
  public final TextView ETDrivenKmvalue;

  @NonNull
  public final TextView ETStartDate;

  @NonNull
  public final TextView ETStartTime;

  @NonNull
  public final TextView TVStart;

  @NonNull
  public final ImageButton buttongetaddress;

  @NonNull
  public final ImageButton buttonvoicerec;

  @NonNull
  public final ImageView generalimage;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final EditText kmmilesinput;

  @NonNull
  public final EditText priceinput;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textkmmilesheader;

  @NonNull
  public final TextView textpriceheader;

  @NonNull
  public final AutoCompleteTextView texttitle;

  @NonNull
  public final TextView texttitleheader;

  /**
   * Receives seventeen widgets already resolved by the subclass, in field order. _localFieldCount
   * is forwarded so the base class knows how many observable fields to track.
   */
  protected ContentCreateEditGeneralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText ACTVNote, MaterialButton BTSaveTrip,
      TextView ETDrivenKmvalue, TextView ETStartDate, TextView ETStartTime, TextView TVStart,
      ImageButton buttongetaddress, ImageButton buttonvoicerec, ImageView generalimage,
      LinearLayout imageLayout, EditText kmmilesinput, EditText priceinput,
      ProgressBar progressBar2, TextView textkmmilesheader, TextView textpriceheader,
      AutoCompleteTextView texttitle, TextView texttitleheader) {
    // The base class stores the component and root. Each widget field below is final and is
    // assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ACTVNote = ACTVNote;
    this.BTSaveTrip = BTSaveTrip;
    this.ETDrivenKmvalue = ETDrivenKmvalue;
    this.ETStartDate = ETStartDate;
    this.ETStartTime = ETStartTime;
    this.TVStart = TVStart;
    this.buttongetaddress = buttongetaddress;
    this.buttonvoicerec = buttonvoicerec;
    this.generalimage = generalimage;
    this.imageLayout = imageLayout;
    this.kmmilesinput = kmmilesinput;
    this.priceinput = priceinput;
    this.progressBar2 = progressBar2;
    this.textkmmilesheader = textkmmilesheader;
    this.textpriceheader = textpriceheader;
    this.texttitle = texttitle;
    this.texttitleheader = texttitleheader;
  }

  @NonNull
  public static ContentCreateEditGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding for this layout.
    // The type argument casts the result to this class.
    return ViewDataBinding.<ContentCreateEditGeneralBinding>inflateInternal(inflater, R.layout.content_create_edit_general, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCreateEditGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with parent null and attach false.
    return ViewDataBinding.<ContentCreateEditGeneralBinding>inflateInternal(inflater, R.layout.content_create_edit_general, null, false, component);
  }

  public static ContentCreateEditGeneralBinding bind(@NonNull View view) {
    // For a view already inflated from content_create_edit_general, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCreateEditGeneralBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID selects which binding the library creates. The cast holds because that ID maps
    // to a subclass of this type.
    return (ContentCreateEditGeneralBinding)bind(component, view, R.layout.content_create_edit_general);
  }
}
