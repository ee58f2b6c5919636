/*
 * Binds the gps_saved_trip_map layout: a RelativeLayout root with one FragmentContainerView child.
 * inflate builds the layout and defers to bind. bind either finds that single child and returns an
 * immutable holder, or throws a NullPointerException naming the id.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class GpsSavedTripMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView savedMap;

  /**
   * Private, so instances come only from bind after the map container has been found.
   */
  private GpsSavedTripMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView savedMap) {
    this.rootView = rootView;
    this.savedMap = savedMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsSavedTripMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSavedTripMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent only supplies layout parameters, and attaching is done
    // manually below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.gps_saved_trip_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSavedTripMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only id the error path can ever report is savedMap.
    missingId: {
      id = R.id.savedMap;
      FragmentContainerView savedMap = ViewBindings.findChildViewById(rootView, id);
      if (savedMap == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after savedMap is found, so a wrong root type
      // fails here with ClassCastException.
      return new GpsSavedTripMapBinding((RelativeLayout) rootView, savedMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
