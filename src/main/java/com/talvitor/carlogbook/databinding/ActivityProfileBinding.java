/*
 * Holds typed references to the views of the activity_profile layout, so activity code can read
 * and write the profile inputs without looking them up by id. Instances come only from the static
 * inflate and bind methods, which go through ViewDataBinding with the activity_profile id; the
 * concrete subclass created there finds the views and passes them to the protected constructor.
 * Each view is stored in a final field and stays tied to that one inflated tree for the life of
 * the binding.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract data-binding base for activity_profile (the profile editor with driver name and
 * registration number). The view fields are fixed at construction, and ActivityProfileBindingImpl
 * supplies the views.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityProfile;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * The EditText fields from here to carRegonumber are the editable inputs; no binding expression
   * fills them, so callers read and set their text directly.
   */
  @NonNull
  public final EditText carCarmodel;

  @NonNull
  public final EditText carDescription;

  @NonNull
  public final EditText carDrivername;

  @NonNull
  public final EditText carLicenseplate;

  @NonNull
  public final EditText carProfilename;

  @NonNull
  public final EditText carRegonumber;

  /**
   * Nothing in this class sets the image; the holder of the binding does that.
   */
  @NonNull
  public final ImageView carimage;

  @NonNull
  public final LinearLayout carmodelLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptiontext;

  @NonNull
  public final LinearLayout drivernameLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout metric;

  @NonNull
  public final LinearLayout profilenameLayout;

  @NonNull
  public final LinearLayout regoLayout;

  /**
   * No click listener is attached here; the owner of the binding must set one.
   */
  @NonNull
  public final MaterialButton saveBtn;

  /**
   * This is the androidx appcompat Toolbar, the type that AppCompatActivity.setSupportActionBar
   * accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView weighttext;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views come in the order of the fields
   * above, which is the order ActivityProfileBindingImpl passes them in.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityProfile, AppBarLayout appbarlayout, LinearLayout buttonsLayout,
      EditText carCarmodel, EditText carDescription, EditText carDrivername,
      EditText carLicenseplate, EditText carProfilename, EditText carRegonumber,
      ImageView carimage, LinearLayout carmodelLayout, LinearLayout descriptionLayout,
      TextView descriptiontext, LinearLayout drivernameLayout, LinearLayout imageLayout,
      LinearLayout metric, LinearLayout profilenameLayout, LinearLayout regoLayout,
      MaterialButton saveBtn, Toolbar toolbar, TextView weighttext) {
    // Hands the component, root and observer slot count to ViewDataBinding; the twenty-one view
    // fields are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as received, with no null check; the @NonNull annotations hold only
    // if the subclass maps every view.
    this.activityProfile = activityProfile;
    this.appbarlayout = appbarlayout;
    this.buttonsLayout = buttonsLayout;
    this.carCarmodel = carCarmodel;
    this.carDescription = carDescription;
    this.carDrivername = carDrivername;
    this.carLicenseplate = carLicenseplate;
    this.carProfilename = carProfilename;
    this.carRegonumber = carRegonumber;
    this.carimage = carimage;
    this.carmodelLayout = carmodelLayout;
    this.descriptionLayout = descriptionLayout;
    this.descriptiontext = descriptiontext;
    this.drivernameLayout = drivernameLayout;
    this.imageLayout = imageLayout;
    this.metric = metric;
    this.profilenameLayout = profilenameLayout;
    this.regoLayout = regoLayout;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
    this.weighttext = weighttext;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the binding component currently set as default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_profile and returns the binding created for its root; when attachToRoot is
    // true, the view is also added to root.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Forwards to the two-argument form with the default component, as the inflate overloads do.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_profile, since the lookup is keyed by that layout id.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
