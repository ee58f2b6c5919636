/*
 * Declares the typed view fields of the service create/edit layout on top of ViewDataBinding, plus
 * static factories for getting a binding. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads give the
 * layout id to ViewDataBinding.inflateInternal or bind, and the framework picks the concrete
 * subclass that fills the fields. The class is abstract; its fields are final and set once by the
 * subclass through the protected constructor.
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

public abstract class ContentCreateEditServiceBinding extends ViewDataBinding {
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
  public final LinearLayout imageLayout;

  @NonNull
  public final EditText kmmilesinput;

  @NonNull
  public final EditText priceinput;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ImageView serviceimage;

  @NonNull
  public final TextView textkmmilesheader;

  @NonNull
  public final TextView textpriceheader;

  @NonNull
  public final AutoCompleteTextView texttitle;

  @NonNull
  public final TextView texttitleheader;

  /**
   * The view parameters come in alphabetical field order, not layout order. A subclass must pass
   * them in exactly this order, because each one is assigned to the field with the same name.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ContentCreateEditServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText ACTVNote, MaterialButton BTSaveTrip,
      TextView ETDrivenKmvalue, TextView ETStartDate, TextView ETStartTime, TextView TVStart,
      ImageButton buttongetaddress, ImageButton buttonvoicerec, LinearLayout imageLayout,
      EditText kmmilesinput, EditText priceinput, ProgressBar progressBar2, ImageView serviceimage,
      TextView textkmmilesheader, TextView textpriceheader, AutoCompleteTextView texttitle,
      TextView texttitleheader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ACTVNote = ACTVNote;
    this.BTSaveTrip = BTSaveTrip;
    this.ETDrivenKmvalue = ETDrivenKmvalue;
    this.ETStartDate = ETStartDate;
    this.ETStartTime = ETStartTime;
    this.TVStart = TVStart;
    this.buttongetaddress = buttongetaddress;
    this.buttonvoicerec = buttonvoicerec;
    this.imageLayout = imageLayout;
    this.kmmilesinput = kmmilesinput;
    this.priceinput = priceinput;
    this.progressBar2 = progressBar2;
    this.serviceimage = serviceimage;
    this.textkmmilesheader = textkmmilesheader;
    this.textpriceheader = textpriceheader;
    this.texttitle = texttitle;
    this.texttitleheader = texttitleheader;
  }

  @NonNull
  public static ContentCreateEditServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal's generic return type is inferred as this class. The layout id decides which
    // generated subclass is built, so passing another layout's id here would fail the cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_create_edit_service, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCreateEditServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so root layout parameters are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_create_edit_service, null, false, component);
  }

  @NonNull
  public static ContentCreateEditServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditServiceBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Calls the protected static ViewDataBinding.bind with this layout's id. It returns the
    // general ViewDataBinding type, hence the cast.
    return (ContentCreateEditServiceBinding)bind(component, view, R.layout.content_create_edit_service);
  }
}
