/*
 * Holds typed, non-null references to the views of the activity_add_address layout, so callers
 * reach each view as a field instead of searching and casting. Both inflate methods inflate the
 * layout and then pass its root to bind. bind can also be called directly on a root that is
 * already inflated. bind looks up each required view below the root in a fixed order and builds
 * the instance only when every one is found; otherwise it throws, naming the first ID that was
 * absent.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and set only by the private constructor, which only bind calls, so an
 * instance never changes after it is built.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton addContactBtn;

  @NonNull
  public final EditText addEmailFld;

  @NonNull
  public final EditText addFirstNameFld;

  @NonNull
  public final EditText addLastNameFld;

  @NonNull
  public final EditText addPhoneNumberFld;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final MaterialButton backAddContactBtn;

  @NonNull
  public final RelativeLayout layoutMedia;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton addContactBtn,
      @NonNull EditText addEmailFld, @NonNull EditText addFirstNameFld,
      @NonNull EditText addLastNameFld, @NonNull EditText addPhoneNumberFld,
      @NonNull AppBarLayout appbarlayout, @NonNull MaterialButton backAddContactBtn,
      @NonNull RelativeLayout layoutMedia, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addContactBtn = addContactBtn;
    this.addEmailFld = addEmailFld;
    this.addFirstNameFld = addFirstNameFld;
    this.addLastNameFld = addLastNameFld;
    this.addPhoneNumberFld = addPhoneNumberFld;
    this.appbarlayout = appbarlayout;
    this.backAddContactBtn = backAddContactBtn;
    this.layoutMedia = layoutMedia;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. A non-null parent still supplies the
    // root's layout params, the addView below does the attaching, and the root passed to bind is
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so breaking out of this block leaves it holding the ID
    // that was not found. The remaining views are not checked, so only the first absent one is
    // reported.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.add_contact_btn;
      MaterialButton addContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (addContactBtn == null) {
        break missingId;
      }

      id = R.id.add_email_fld;
      EditText addEmailFld = ViewBindings.findChildViewById(rootView, id);
      if (addEmailFld == null) {
        break missingId;
      }

      id = R.id.add_first_name_fld;
      EditText addFirstNameFld = ViewBindings.findChildViewById(rootView, id);
      if (addFirstNameFld == null) {
        break missingId;
      }

      id = R.id.add_last_name_fld;
      EditText addLastNameFld = ViewBindings.findChildViewById(rootView, id);
      if (addLastNameFld == null) {
        break missingId;
      }

      id = R.id.add_phone_number_fld;
      EditText addPhoneNumberFld = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneNumberFld == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.back_add_contact_btn;
      MaterialButton backAddContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (backAddContactBtn == null) {
        break missingId;
      }

      id = R.id.layoutMedia;
      RelativeLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even after all
      // lookups succeed.
      return new ActivityAddAddressBinding((CoordinatorLayout) rootView, adViewContainer,
          addContactBtn, addEmailFld, addFirstNameFld, addLastNameFld, addPhoneNumberFld,
          appbarlayout, backAddContactBtn, layoutMedia, toolbar);
    }
    // getResourceName gives the ID's full name in package:type/entry form, so a missing toolbar
    // yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
