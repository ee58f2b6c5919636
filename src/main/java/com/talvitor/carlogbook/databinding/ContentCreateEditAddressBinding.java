/*
 * Declares the typed view fields and factory methods for the content_create_edit_address layout as
 * an abstract ViewDataBinding. The object returned is whatever subclass the data binding library
 * creates for that layout id. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it on, so every inflate path ends in
 * inflateInternal and every bind path ends in ViewDataBinding's static bind, both using the same
 * layout.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * The class is abstract so that a subclass supplies the binding logic, while the public final view
 * fields are set once through the protected constructor.
 */
public abstract class ContentCreateEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView TVStart;

  @NonNull
  public final EditText addaddresstitle;

  @NonNull
  public final EditText addcity;

  @NonNull
  public final EditText addpostcode;

  @NonNull
  public final TextView addresstitle;

  @NonNull
  public final EditText addstreet;

  @NonNull
  public final ImageButton buttonvoicerec;

  @NonNull
  public final TextView citytitle;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView postcodetitle;

  @NonNull
  public final MaterialButton saveaddress;

  @NonNull
  public final TextView streettitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields, and the
   * subclass shown passes 0. The view parameters are in a different order from the slots the
   * subclass reads, so each argument must be matched by name.
   */
  protected ContentCreateEditAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView TVStart, EditText addaddresstitle, EditText addcity,
      EditText addpostcode, TextView addresstitle, EditText addstreet, ImageButton buttonvoicerec,
      TextView citytitle, EditText description, TextView postcodetitle, MaterialButton saveaddress,
      TextView streettitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TVStart = TVStart;
    this.addaddresstitle = addaddresstitle;
    this.addcity = addcity;
    this.addpostcode = addpostcode;
    this.addresstitle = addresstitle;
    this.addstreet = addstreet;
    this.buttonvoicerec = buttonvoicerec;
    this.citytitle = citytitle;
    this.description = description;
    this.postcodetitle = postcodetitle;
    this.saveaddress = saveaddress;
    this.streettitle = streettitle;
  }

  @NonNull
  public static ContentCreateEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so inflateInternal decides whether the inflated view is
    // added to root.
    return ViewDataBinding.<ContentCreateEditAddressBinding>inflateInternal(inflater, R.layout.content_create_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCreateEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the layout is inflated without parent layout params and is
    // not attached anywhere.
    return ViewDataBinding.<ContentCreateEditAddressBinding>inflateInternal(inflater, R.layout.content_create_edit_address, null, false, component);
  }

  public static ContentCreateEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCreateEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding.bind produces for this layout id is a
    // ContentCreateEditAddressBinding.
    return (ContentCreateEditAddressBinding)bind(component, view, R.layout.content_create_edit_address);
  }
}
