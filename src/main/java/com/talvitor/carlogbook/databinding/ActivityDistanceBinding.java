/*
 * Holds typed references to the button and five text views of the activity_distance layout, so
 * callers can reach them without repeated lookups. A caller either inflates the layout through one
 * of the two inflate overloads or passes an already inflated root to bind. Both paths end in bind,
 * which looks up each child by ID and builds an instance only when all six views are found.
 * getRoot returns the ConstraintLayout that the activity or parent should display.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class ActivityDistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGetGPS;

  @NonNull
  public final TextView textViewAccuracy;

  @NonNull
  public final TextView textViewAltitude;

  @NonNull
  public final TextView textViewEnd;

  @NonNull
  public final TextView textViewResult;

  @NonNull
  public final TextView textViewStart;

  private ActivityDistanceBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGetGPS,
      @NonNull TextView textViewAccuracy, @NonNull TextView textViewAltitude,
      @NonNull TextView textViewEnd, @NonNull TextView textViewResult,
      @NonNull TextView textViewStart) {
    this.rootView = rootView;
    this.buttonGetGPS = buttonGetGPS;
    this.textViewAccuracy = textViewAccuracy;
    this.textViewAltitude = textViewAltitude;
    this.textViewEnd = textViewEnd;
    this.textViewResult = textViewResult;
    this.textViewStart = textViewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand, so root is the
    // layout's own top view and never the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the first missing view breaks out with
    // id still naming that view.
    missingId: {
      id = R.id.button_getGPS;
      Button buttonGetGPS = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetGPS == null) {
        break missingId;
      }

      id = R.id.textViewAccuracy;
      TextView textViewAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccuracy == null) {
        break missingId;
      }

      id = R.id.textViewAltitude;
      TextView textViewAltitude = ViewBindings.findChildViewById(rootView, id);
      if (textViewAltitude == null) {
        break missingId;
      }

      id = R.id.textViewEnd;
      TextView textViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnd == null) {
        break missingId;
      }

      id = R.id.textViewResult;
      TextView textViewResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewResult == null) {
        break missingId;
      }

      id = R.id.textViewStart;
      TextView textViewStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewStart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDistanceBinding((ConstraintLayout) rootView, buttonGetGPS,
          textViewAccuracy, textViewAltitude, textViewEnd, textViewResult, textViewStart);
    }
    // Turns the numeric ID into its resource name so the exception names the absent view; a layout
    // lacking button_getGPS fails at the first check and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
