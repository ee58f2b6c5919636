/*
 * Declares typed widget fields for the content_create_edit_gas layout on top of the data binding
 * base class ViewDataBinding. The static inflate and bind methods hand
 * R.layout.content_create_edit_gas to the library, which creates the binding mapped to that layout
 * and returns it cast to this type. That subclass resolves the views and passes them to the
 * protected constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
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
 * Abstract, so instances are always of a subclass and are obtained through the static factories
 * below.
 */
public abstract class ContentCreateEditGasBinding extends ViewDataBinding {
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
  public final ImageView gasimage;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final EditText kmmilesinput;

  @NonNull
  public final AutoCompleteTextView literinput;

  @NonNull
  public final EditText priceinput;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textkmmilesheader;

  @NonNull
  public final TextView textliterheader;

  @NonNull
  public final TextView textpriceheader;

  @NonNull
  public final AutoCompleteTextView texttitle;

  @NonNull
  public final TextView texttitleheader;

  /**
   * The widgets arrive already resolved in the order the fields are declared. _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected ContentCreateEditGasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText ACTVNote, MaterialButton BTSaveTrip, TextView ETDrivenKmvalue, TextView ETStartDate,
      TextView ETStartTime, TextView TVStart, ImageButton buttongetaddress,
      ImageButton buttonvoicerec, ImageView gasimage, LinearLayout imageLayout,
      EditText kmmilesinput, AutoCompleteTextView literinput, EditText priceinput,
      ProgressBar progressBar2, TextView textkmmilesheader, TextView textliterheader,
      TextView textpriceheader, AutoCompleteTextView texttitle, TextView texttitleheader) {
    // The base class keeps the component and root. The widget fields that follow are final and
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
    this.gasimage = gasimage;
    this.imageLayout = imageLayout;
    this.kmmilesinput = kmmilesinput;
    this.literinput = literinput;
    this.priceinput = priceinput;
    this.progressBar2 = progressBar2;
    this.textkmmilesheader = textkmmilesheader;
    this.textliterheader = textliterheader;
    this.textpriceheader = textpriceheader;
    this.texttitle = texttitle;
    this.texttitleheader = texttitleheader;
  }

  @NonNull
  public static ContentCreateEditGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it. The explicit type argument casts that result to this class.
    return ViewDataBinding.<ContentCreateEditGasBinding>inflateInternal(inflater, R.layout.content_create_edit_gas, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCreateEditGasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view comes back detached and must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with parent fixed to null and attach fixed to false.
    return ViewDataBinding.<ContentCreateEditGasBinding>inflateInternal(inflater, R.layout.content_create_edit_gas, null, false, component);
  }

  public static ContentCreateEditGasBinding bind(@NonNull View view) {
    // Wraps a view already inflated from content_create_edit_gas, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCreateEditGasBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to build, and the cast succeeds only because
    // that ID maps to a subclass of this type.
    return (ContentCreateEditGasBinding)bind(component, view, R.layout.content_create_edit_gas);
  }
}
