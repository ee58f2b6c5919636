/*
 * Declares the views of the activity_profile_old layout as public fields on a data-binding base
 * class and leaves the binding logic to a concrete subclass. Each inflate and bind overload
 * without a component fetches DataBindingUtil's default component and forwards it to a deprecated
 * overload that takes one. That overload calls inflateInternal or ViewDataBinding.bind with this
 * layout's id and casts the result. The protected constructor is how the subclass hands over the
 * views it has found.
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

public abstract class ActivityProfileOldBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityProfile;

  @NonNull
  public final LinearLayout ageWeightLayout;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final EditText carCarmodel;

  @NonNull
  public final EditText carDescription;

  @NonNull
  public final EditText carLicenseplate;

  @NonNull
  public final EditText carProfilename;

  @NonNull
  public final ImageView carimage;

  @NonNull
  public final LinearLayout heightSexLayout;

  @NonNull
  public final TextView heighttext;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout metric;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView weighttext;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass shown
   * passes 0. Each view argument is stored as given, without a null check.
   */
  protected ActivityProfileOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityProfile, LinearLayout ageWeightLayout,
      AppBarLayout appbarlayout, LinearLayout buttonsLayout, EditText carCarmodel,
      EditText carDescription, EditText carLicenseplate, EditText carProfilename,
      ImageView carimage, LinearLayout heightSexLayout, TextView heighttext,
      LinearLayout imageLayout, LinearLayout metric, MaterialButton saveBtn, Toolbar toolbar,
      TextView weighttext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProfile = activityProfile;
    this.ageWeightLayout = ageWeightLayout;
    this.appbarlayout = appbarlayout;
    this.buttonsLayout = buttonsLayout;
    this.carCarmodel = carCarmodel;
    this.carDescription = carDescription;
    this.carLicenseplate = carLicenseplate;
    this.carProfilename = carProfilename;
    this.carimage = carimage;
    this.heightSexLayout = heightSexLayout;
    this.heighttext = heighttext;
    this.imageLayout = imageLayout;
    this.metric = metric;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
    this.weighttext = weighttext;
  }

  @NonNull
  public static ActivityProfileOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same call as the deprecated overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_profile_old into root as attachToRoot directs and
    // returns the binding built for that layout, cast to this type.
    return ViewDataBinding.<ActivityProfileOldBinding>inflateInternal(inflater, R.layout.activity_profile_old, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the overload called inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachment make the returned binding's root view free-standing.
    return ViewDataBinding.<ActivityProfileOldBinding>inflateInternal(inflater, R.layout.activity_profile_old, null, false, component);
  }

  public static ActivityProfileOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileOldBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for R.layout.activity_profile_old around view; the
    // cast holds only when the binding made for that layout id is of this type.
    return (ActivityProfileOldBinding)bind(component, view, R.layout.activity_profile_old);
  }
}
