/*
 * Wraps the inflated reasons layout in a plain view binding, with no data binding involved.
 * inflate builds the view tree, and bind looks up each required child by id and hands the views to
 * a private constructor that stores them in final fields. If any view is absent, bind throws a
 * NullPointerException naming the id. A layout edit that removes or renames one of these views
 * therefore fails when the binding is created, not later.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Inline view binding implementation class for <code>content_create_edit_reasons.xml</code> at
 * runtime.
 */
public final class ContentCreateEditReasonsBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to RelativeLayout, and getRoot returns it.
   */
  private final RelativeLayout rootView;

  public final TextView TVStart;

  public final EditText addreasontitle;

  public final ImageButton buttonvoicerec;

  public final AppCompatCheckBox isfixedcheckbox;

  public final EditText reasondescription;

  public final TextView reasontitle;

  public final MaterialButton savereason;

  /**
   * Private, so instances come only from bind, after every view has been found and is non-null.
   */
  private ContentCreateEditReasonsBinding(RelativeLayout rootView, TextView TVStart,
      EditText addreasontitle, ImageButton buttonvoicerec, AppCompatCheckBox isfixedcheckbox,
      EditText reasondescription, TextView reasontitle, MaterialButton savereason) {
    this.rootView = rootView;
    this.TVStart = TVStart;
    this.addreasontitle = addreasontitle;
    this.buttonvoicerec = buttonvoicerec;
    this.isfixedcheckbox = isfixedcheckbox;
    this.reasondescription = reasondescription;
    this.reasontitle = reasontitle;
    this.savereason = savereason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreateEditReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters in the root XML are not resolved against a container, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreateEditReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout's own root rather
    // than the parent. Attaching is done by hand next. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.content_create_edit_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreateEditReasonsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. A break out of this labeled block
    // therefore leaves id pointing at the first missing view, in field order.
    missingId: {
      id = R.id.TV_Start;
      TextView TVStart = ViewBindings.findChildViewById(rootView, id);
      if (TVStart == null) {
        break missingId;
      }

      id = R.id.addreasontitle;
      EditText addreasontitle = ViewBindings.findChildViewById(rootView, id);
      if (addreasontitle == null) {
        break missingId;
      }

      id = R.id.buttonvoicerec;
      ImageButton buttonvoicerec = ViewBindings.findChildViewById(rootView, id);
      if (buttonvoicerec == null) {
        break missingId;
      }

      id = R.id.isfixedcheckbox;
      AppCompatCheckBox isfixedcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (isfixedcheckbox == null) {
        break missingId;
      }

      id = R.id.reasondescription;
      EditText reasondescription = ViewBindings.findChildViewById(rootView, id);
      if (reasondescription == null) {
        break missingId;
      }

      id = R.id.reasontitle;
      TextView reasontitle = ViewBindings.findChildViewById(rootView, id);
      if (reasontitle == null) {
        break missingId;
      }

      id = R.id.savereason;
      MaterialButton savereason = ViewBindings.findChildViewById(rootView, id);
      if (savereason == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. A different root type
      // throws ClassCastException here.
      return new ContentCreateEditReasonsBinding((RelativeLayout) rootView, TVStart, addreasontitle,
          buttonvoicerec, isfixedcheckbox, reasondescription, reasontitle, savereason);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
