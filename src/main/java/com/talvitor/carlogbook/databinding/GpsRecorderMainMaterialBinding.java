/*
 * Gives typed access to the eleven views of the gps_recorder_main_material screen: a
 * CoordinatorLayout root plus ten children, including an app bar, toolbar, map container, button
 * and three text views. The inflate overloads build the layout and hand its root to bind. bind
 * resolves each child by id and fails fast with the name of the first one it cannot find. The
 * resulting instance is immutable, and callers reach the screen's views only through its public
 * fields and getRoot.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class GpsRecorderMainMaterialBinding implements ViewBinding {
  /**
   * getRoot returns this value, typed as CoordinatorLayout because bind casts the inflated root to
   * that type when it builds the instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imRecording;

  @NonNull
  public final LinearLayout llGauges;

  /**
   * A FragmentContainerView, found here only as a view. Nothing in this class adds or looks up a
   * fragment inside it.
   */
  @NonNull
  public final FragmentContainerView map;

  /**
   * Typed as MaterialButton, so the layout must declare this id with a view of that type.
   * Otherwise the assignment inside bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton startstop;

  @NonNull
  public final LinearLayout startstoplayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimer;

  /**
   * Reached only from bind, which passes the root and the ten children in the same order as the
   * fields are declared.
   */
  private GpsRecorderMainMaterialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView imRecording, @NonNull LinearLayout llGauges,
      @NonNull FragmentContainerView map, @NonNull MaterialButton startstop,
      @NonNull LinearLayout startstoplayout, @NonNull Toolbar toolbar, @NonNull TextView tvDistance,
      @NonNull TextView tvSpeed, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imRecording = imRecording;
    this.llGauges = llGauges;
    this.map = map;
    this.startstop = startstop;
    this.startstoplayout = startstoplayout;
    this.toolbar = toolbar;
    this.tvDistance = tvDistance;
    this.tvSpeed = tvSpeed;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, for example when the result goes straight to
   * an activity's setContentView through getRoot.
   */
  @NonNull
  public static GpsRecorderMainMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsRecorderMainMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself because the last argument is always false. The
    // parent, when given, only supplies layout parameters, and attaching happens on the next
    // lines. attachToParent true with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.gps_recorder_main_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsRecorderMainMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so breaking out of this labelled block leaves it set to
    // the first id whose view was not found. For example, if both toolbar and tvSpeed were absent,
    // toolbar comes earlier and is the one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.imRecording;
      ImageView imRecording = ViewBindings.findChildViewById(rootView, id);
      if (imRecording == null) {
        break missingId;
      }

      id = R.id.llGauges;
      LinearLayout llGauges = ViewBindings.findChildViewById(rootView, id);
      if (llGauges == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.startstop;
      MaterialButton startstop = ViewBindings.findChildViewById(rootView, id);
      if (startstop == null) {
        break missingId;
      }

      id = R.id.startstoplayout;
      LinearLayout startstoplayout = ViewBindings.findChildViewById(rootView, id);
      if (startstoplayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast happens last, so an
      // unexpected root type surfaces only after the children are confirmed.
      return new GpsRecorderMainMaterialBinding((CoordinatorLayout) rootView, appbar, imRecording,
          llGauges, map, startstop, startstoplayout, toolbar, tvDistance, tvSpeed, tvTimer);
    }
    // getResourceName gives the id's full resource name, making the NullPointerException message
    // identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
