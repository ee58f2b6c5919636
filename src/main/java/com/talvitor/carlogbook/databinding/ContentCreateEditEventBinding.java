/*
 * Gives typed access to the widgets of the content_create_edit_event layout, whose root is a
 * ScrollView. Both inflate methods inflate that layout and pass its root to bind. bind looks up
 * each required child by ID and builds an instance only when all thirteen are found. Callers then
 * read the public final fields directly and use getRoot to place the tree in a window or parent.
 * Nothing here changes after construction, so an instance stays tied to the one view tree it was
 * bound from.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and is set once, in the private constructor.
 */
public final class ContentCreateEditEventBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as ScrollView because bind casts the
   * given root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountlayout;

  @NonNull
  public final EditText amountvalue;

  @NonNull
  public final TextView bloodsugar;

  @NonNull
  public final LinearLayout bloodsugarandinsulin;

  @NonNull
  public final EditText bloodsugarvalue;

  @NonNull
  public final AutoCompleteTextView etDescription;

  @NonNull
  public final TextView insulinunits;

  @NonNull
  public final EditText insulinunitsvalue;

  @NonNull
  public final ImageView ivTypes;

  @NonNull
  public final Spinner spTypes;

  @NonNull
  public final TextView tvDatePicker;

  @NonNull
  public final TextView tvTimePicker;

  /**
   * Private, so bind is the only way to make an instance. bind has already checked every child for
   * null before calling it, and the arguments are stored exactly as given.
   */
  private ContentCreateEditEventBinding(@NonNull ScrollView rootView, @NonNull TextView amount,
      @NonNull LinearLayout amountlayout, @NonNull EditText amountvalue,
      @NonNull TextView bloodsugar, @NonNull LinearLayout bloodsugarandinsulin,
      @NonNull EditText bloodsugarvalue, @NonNull AutoCompleteTextView etDescription,
      @NonNull TextView insulinunits, @NonNull EditText insulinunitsvalue,
      @NonNull ImageView ivTypes, @NonNull Spinner spTypes, @NonNull TextView tvDatePicker,
      @NonNull TextView tvTimePicker) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountlayout = amountlayout;
    this.amountvalue = amountvalue;
    this.bloodsugar = bloodsugar;
    this.bloodsugarandinsulin = bloodsugarandinsulin;
    this.bloodsugarvalue = bloodsugarvalue;
    this.etDescription = etDescription;
    this.insulinunits = insulinunits;
    this.insulinunitsvalue = insulinunitsvalue;
    this.ivTypes = ivTypes;
    this.spTypes = spTypes;
    this.tvDatePicker = tvDatePicker;
    this.tvTimePicker = tvTimePicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreateEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated tree comes back detached and its root LayoutParams are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreateEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so LayoutInflater returns the layout root itself
    // and not the parent. That root is the view bind must receive, which is why attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.content_create_edit_event, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreateEditEventBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that when a lookup fails the code after the block
    // can name that exact view.
    int id;
    // Labeled block: any failed lookup breaks out to the error path at its end, while full success
    // returns from inside it. The two lines after the block therefore run only when a view is
    // missing.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches below rootView for the ID and returns null when it is absent.
      // The lookups run in a fixed order and stop at the first miss, so a message names only the
      // first missing view.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountlayout;
      LinearLayout amountlayout = ViewBindings.findChildViewById(rootView, id);
      if (amountlayout == null) {
        break missingId;
      }

      id = R.id.amountvalue;
      EditText amountvalue = ViewBindings.findChildViewById(rootView, id);
      if (amountvalue == null) {
        break missingId;
      }

      id = R.id.bloodsugar;
      TextView bloodsugar = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugar == null) {
        break missingId;
      }

      id = R.id.bloodsugarandinsulin;
      LinearLayout bloodsugarandinsulin = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarandinsulin == null) {
        break missingId;
      }

      id = R.id.bloodsugarvalue;
      EditText bloodsugarvalue = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarvalue == null) {
        break missingId;
      }

      id = R.id.etDescription;
      AutoCompleteTextView etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.insulinunits;
      TextView insulinunits = ViewBindings.findChildViewById(rootView, id);
      if (insulinunits == null) {
        break missingId;
      }

      id = R.id.insulinunitsvalue;
      EditText insulinunitsvalue = ViewBindings.findChildViewById(rootView, id);
      if (insulinunitsvalue == null) {
        break missingId;
      }

      id = R.id.ivTypes;
      ImageView ivTypes = ViewBindings.findChildViewById(rootView, id);
      if (ivTypes == null) {
        break missingId;
      }

      id = R.id.spTypes;
      Spinner spTypes = ViewBindings.findChildViewById(rootView, id);
      if (spTypes == null) {
        break missingId;
      }

      id = R.id.tvDatePicker;
      TextView tvDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePicker == null) {
        break missingId;
      }

      id = R.id.tvTimePicker;
      TextView tvTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePicker == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check, so binding a view whose root is another
      // type throws ClassCastException here.
      return new ContentCreateEditEventBinding((ScrollView) rootView, amount, amountlayout,
          amountvalue, bloodsugar, bloodsugarandinsulin, bloodsugarvalue, etDescription,
          insulinunits, insulinunitsvalue, ivTypes, spTypes, tvDatePicker, tvTimePicker);
    }
    // Example: if tvDatePicker is absent, id still holds R.id.tvDatePicker, and getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
