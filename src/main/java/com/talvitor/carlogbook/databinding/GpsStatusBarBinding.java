/*
 * Binds the gps_status_bar layout, which exposes no child views, so the binding only wraps the
 * inflated root. inflate builds the layout and bind checks the root for null before wrapping it.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitor.carlogbook.R;

/**
 * rootView is kept as a plain View with no cast, so any root type the layout uses is accepted.
 */
public final class GpsStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GpsStatusBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, and attaching happens separately below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.gps_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsStatusBarBinding bind(@NonNull View rootView) {
    // No lookup here dereferences rootView, so the null check is the only thing that stops a null
    // root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GpsStatusBarBinding(rootView);
  }
}
