/*
 * Gives typed access to the dialog_addresseschoice layout: a ConstraintLayout root with a Spinner,
 * two MaterialButtons and a TextView. inflate creates the tree and passes it to bind. bind looks
 * up the four children in a fixed order and builds the binding only when all are found, so each
 * public field is non-null once a binding exists.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAddresseschoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner addressspinner;

  @NonNull
  public final MaterialButton getaddressbutton;

  @NonNull
  public final MaterialButton locationbutton;

  @NonNull
  public final TextView textView5;

  private DialogAddresseschoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner addressspinner, @NonNull MaterialButton getaddressbutton,
      @NonNull MaterialButton locationbutton, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.addressspinner = addressspinner;
    this.getaddressbutton = getaddressbutton;
    this.locationbutton = locationbutton;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddresseschoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddresseschoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_addresseschoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddresseschoiceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in field order; if several views are absent, only the first one in this order
      // is reported.
      id = R.id.addressspinner;
      Spinner addressspinner = ViewBindings.findChildViewById(rootView, id);
      if (addressspinner == null) {
        break missingId;
      }

      id = R.id.getaddressbutton;
      MaterialButton getaddressbutton = ViewBindings.findChildViewById(rootView, id);
      if (getaddressbutton == null) {
        break missingId;
      }

      id = R.id.locationbutton;
      MaterialButton locationbutton = ViewBindings.findChildViewById(rootView, id);
      if (locationbutton == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException here, after all lookups succeed.
      return new DialogAddresseschoiceBinding((ConstraintLayout) rootView, addressspinner,
          getaddressbutton, locationbutton, textView5);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message, so
    // an absent locationbutton is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
