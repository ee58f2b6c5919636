/*
 * View binding for the gps_fragment_map layout, whose root is a FragmentContainerView and is also
 * the map field, so both names refer to one object. inflate creates the tree and hands it to bind,
 * which casts the root instead of searching for children.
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

public final class GpsFragmentMapBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView map;

  private GpsFragmentMapBinding(@NonNull FragmentContainerView rootView,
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
  public static GpsFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params and adding the view
    // is a separate step.
    View root = inflater.inflate(R.layout.gps_fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsFragmentMapBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup runs that would fail first; a root
    // of any other type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView map = (FragmentContainerView) rootView;

    return new GpsFragmentMapBinding((FragmentContainerView) rootView, map);
  }
}
