/*
 * View binding for the gps_activity_maps layout, whose root is itself a FragmentContainerView, so
 * getRoot() and map return the same object. inflate creates the tree and hands it to bind, which
 * only checks for null and casts the root instead of searching for children.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.talvitor.carlogbook.R;

public final class GpsActivityMapsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView map;

  private GpsActivityMapsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params; the view is added
    // in a separate step, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.gps_activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsActivityMapsBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup runs here that would otherwise fail
    // first; a root that is not a FragmentContainerView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView map = (FragmentContainerView) rootView;

    return new GpsActivityMapsBinding((FragmentContainerView) rootView, map);
  }
}
