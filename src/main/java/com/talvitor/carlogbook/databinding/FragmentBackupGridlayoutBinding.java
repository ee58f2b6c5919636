/*
 * Wraps the backup layout, whose root is an androidx GridLayout, and exposes one Spinner and five
 * TextViews as final fields. inflate creates the view tree and always ends in bind. bind resolves
 * the six children in a fixed order and returns a binding only when all of them are present. If
 * one is missing, it reports that id through a NullPointerException. getRoot returns the same
 * GridLayout that bind was given.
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

public final class FragmentBackupGridlayoutBinding implements ViewBinding {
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

  private FragmentBackupGridlayoutBinding(@NonNull GridLayout rootView, @NonNull Spinner spFormats,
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
  public static FragmentBackupGridlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupGridlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, not to attach the view. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_backup_gridlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupGridlayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: spFormats, tvFrom, tvFromDatePicker, tvTo, tvToDatePicker,
    // tvType. Breaking out at the first null skips the rest. For example, if tvTo is missing, id
    // holds R.id.tvTo and the two later lookups never run.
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

      // Reached only when all six lookups returned views. The cast fails with a ClassCastException
      // if the root is not a GridLayout.
      return new FragmentBackupGridlayoutBinding((GridLayout) rootView, spFormats, tvFrom,
          tvFromDatePicker, tvTo, tvToDatePicker, tvType);
    }
    // id still holds the value that failed, so the exception names the exact missing view rather
    // than the last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
