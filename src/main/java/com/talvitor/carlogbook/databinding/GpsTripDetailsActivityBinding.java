/*
 * Binds the views of the gps_trip_details_activity layout to typed fields, so callers reach the
 * app bar, toolbar, progress bar and two nested sections without their own lookups. Either call
 * inflate, which ends by calling bind on the new root, or pass an already inflated root to bind.
 * bind checks each required child in a fixed order and binds the two nested sections through their
 * own binding classes. It throws as soon as one view is missing.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;

public final class GpsTripDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout detailsView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar toolbarProgressBar;

  /**
   * Built by GpsSavedTripMapBinding.bind, so it carries the nested trip_map section's own fields.
   */
  @NonNull
  public final GpsSavedTripMapBinding tripMap;

  @NonNull
  public final GpsSavedTripDetailsBinding tripRawDetails;

  private GpsTripDetailsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout detailsView, @NonNull Toolbar toolbar,
      @NonNull ProgressBar toolbarProgressBar, @NonNull GpsSavedTripMapBinding tripMap,
      @NonNull GpsSavedTripDetailsBinding tripRawDetails) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.detailsView = detailsView;
    this.toolbar = toolbar;
    this.toolbarProgressBar = toolbarProgressBar;
    this.tripMap = tripMap;
    this.tripRawDetails = tripRawDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsTripDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsTripDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters and attaching is done by hand below,
    // so when attachToParent is true the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.gps_trip_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsTripDetailsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order, so if several views are missing, the one reported is the first in
    // the order.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root doubles as details_view, and this cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout details_view = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarProgressBar;
      ProgressBar toolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressBar == null) {
        break missingId;
      }

      id = R.id.trip_map;
      View tripMap = ViewBindings.findChildViewById(rootView, id);
      if (tripMap == null) {
        break missingId;
      }
      // Binding the nested section may itself throw for a view missing inside trip_map, before
      // trip_raw_details is checked.
      GpsSavedTripMapBinding binding_tripMap = GpsSavedTripMapBinding.bind(tripMap);

      id = R.id.trip_raw_details;
      View tripRawDetails = ViewBindings.findChildViewById(rootView, id);
      if (tripRawDetails == null) {
        break missingId;
      }
      GpsSavedTripDetailsBinding binding_tripRawDetails = GpsSavedTripDetailsBinding.bind(tripRawDetails);

      return new GpsTripDetailsActivityBinding((RelativeLayout) rootView, appbar, details_view,
          toolbar, toolbarProgressBar, binding_tripMap, binding_tripRawDetails);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
