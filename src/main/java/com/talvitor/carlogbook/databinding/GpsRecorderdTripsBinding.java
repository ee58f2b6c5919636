/*
 * Binds the views of the gps_recorderd_trips layout: a RelativeLayout root holding an app bar,
 * toolbar, progress bar, RecyclerView and a summary text view. Inflating goes through bind, which
 * looks up the five children in a fixed order and throws, naming the id, at the first one missing.
 * The instance keeps final references, so it stays valid as long as the inflated hierarchy is
 * used.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;

public final class GpsRecorderdTripsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so the layout's root
   * element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar toolbarProgressBar;

  /**
   * Only found here. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView tripsRecyclerView;

  @NonNull
  public final TextView tvTripsListSummary;

  /**
   * Private, so an instance exists only after bind has confirmed all five children are non-null.
   */
  private GpsRecorderdTripsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Toolbar toolbar, @NonNull ProgressBar toolbarProgressBar,
      @NonNull RecyclerView tripsRecyclerView, @NonNull TextView tvTripsListSummary) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.toolbarProgressBar = toolbarProgressBar;
    this.tripsRecyclerView = tripsRecyclerView;
    this.tvTripsListSummary = tvTripsListSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static GpsRecorderdTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsRecorderdTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, always with false, and then adds the root manually when asked. The
    // parent, if any, still shapes the root's layout parameters. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.gps_recorderd_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsRecorderdTripsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the id that was searched for.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.tripsRecyclerView;
      RecyclerView tripsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tripsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTripsListSummary;
      TextView tvTripsListSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTripsListSummary == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast to RelativeLayout is the last check
      // performed.
      return new GpsRecorderdTripsBinding((RelativeLayout) rootView, appbar, toolbar,
          toolbarProgressBar, tripsRecyclerView, tvTripsListSummary);
    }
    // Converts the failing id into its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
