/*
 * View binding for the gps_googlemap_license layout, a RelativeLayout that holds an AppBarLayout,
 * a TextView, a Toolbar and a ProgressBar. inflate builds the tree and passes it to bind, which
 * looks up the four children in a fixed order. The first one missing ends the search and is
 * reported by resource name in a NullPointerException. Unlike the app bar binding, the
 * AppBarLayout here is a child found by id, not the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;

public final class GpsGooglemapLicenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView gpsLicenseText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar toolbarProgressBar;

  private GpsGooglemapLicenseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView gpsLicenseText, @NonNull Toolbar toolbar,
      @NonNull ProgressBar toolbarProgressBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.gpsLicenseText = gpsLicenseText;
    this.toolbar = toolbar;
    this.toolbarProgressBar = toolbarProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsGooglemapLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsGooglemapLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; the view is added afterwards only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gps_googlemap_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsGooglemapLicenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The app bar must be a descendant of rootView; findChildViewById never matches the root
      // itself, so the root cannot stand in for it.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.gps_license_text;
      TextView gpsLicenseText = ViewBindings.findChildViewById(rootView, id);
      if (gpsLicenseText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found from rootView, not from inside appbar, so it must only sit somewhere
      // below the root.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarProgressBar;
      // This lookup runs last, so its id is reported only when the app bar, the text view and the
      // toolbar were all found.
      ProgressBar toolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressBar == null) {
        break missingId;
      }

      // Only the root is cast without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException instead.
      return new GpsGooglemapLicenseBinding((RelativeLayout) rootView, appbar, gpsLicenseText,
          toolbar, toolbarProgressBar);
    }
    // If gps_license_text is absent, id still holds R.id.gps_license_text and the message ends in
    // ":id/gps_license_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
