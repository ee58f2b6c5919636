package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitor.carlogbook.R;

/**
 * The type Activity main wifidirect binding.
 */
public final class ActivityMainWifidirectBinding implements ViewBinding {
  /**
   * This layout binds no child views, so only the root is held.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityMainWifidirectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity main wifidirect binding.
   *
   * @param inflater the inflater
   * @return the activity main wifidirect binding
   */
  @NonNull
  public static ActivityMainWifidirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity main wifidirect binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity main wifidirect binding
   */
  @NonNull
  public static ActivityMainWifidirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main_wifidirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity main wifidirect binding.
   *
   * @param rootView the root view
   * @return the activity main wifidirect binding
   */
  @NonNull
  public static ActivityMainWifidirectBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would be cast and stored
    // silently. No child lookup exists to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a LinearLayout throws ClassCastException here.
    return new ActivityMainWifidirectBinding((LinearLayout) rootView);
  }
}
