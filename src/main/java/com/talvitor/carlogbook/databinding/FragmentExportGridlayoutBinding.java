/*
 * Holds typed references to the spinner and text views of a grid-based export form. The binding is
 * built either by inflating its layout through the inflate overloads or by wrapping an existing
 * view tree with bind. bind looks up the six required children in order and throws, naming the
 * first one missing, before any instance exists.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

/**
 * getRoot exposes the form's top view as an androidx GridLayout rather than as a plain View.
 */
public final class FragmentExportGridlayoutBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final Spinner spFormats;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromDatePicker;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToDatePicker;

  @NonNull
  public final TextView tvType;

  private FragmentExportGridlayoutBinding(@NonNull GridLayout rootView, @NonNull Spinner spFormats,
      @NonNull TextView tvFrom, @NonNull TextView tvFromDatePicker, @NonNull TextView tvTo,
      @NonNull TextView tvToDatePicker, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.spFormats = spFormats;
    this.tvFrom = tvFrom;
    this.tvFromDatePicker = tvFromDatePicker;
    this.tvTo = tvTo;
    this.tvToDatePicker = tvToDatePicker;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportGridlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportGridlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters for that parent.
    // The manual addView below attaches the root only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_export_gridlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportGridlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a jump out of this block carries the id of the view that was
    // not found.
    missingId: {
      id = R.id.spFormats;
      Spinner spFormats = ViewBindings.findChildViewById(rootView, id);
      if (spFormats == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromDatePicker;
      TextView tvFromDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDatePicker == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToDatePicker;
      TextView tvToDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvToDatePicker == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casts the root to the androidx GridLayout; a root of any other class, including the
      // platform android.widget.GridLayout, fails here with ClassCastException.
      return new FragmentExportGridlayoutBinding((GridLayout) rootView, spFormats, tvFrom,
          tvFromDatePicker, tvTo, tvToDatePicker, tvType);
    }
    // Turns the failed id into its resource name for the exception message, for example an entry
    // ending in id/tvTo when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
