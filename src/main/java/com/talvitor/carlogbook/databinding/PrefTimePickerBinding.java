/*
 * Binds the pref_time_picker layout, whose root is itself a TimePicker, exposing that one view
 * both as the root and as aTimePicker. bind looks up no children, so it never raises the
 * missing-id error and fails only on a null or non-TimePicker root.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitor.carlogbook.R;

public final class PrefTimePickerBinding implements ViewBinding {
  @NonNull
  private final TimePicker rootView;

  @NonNull
  public final TimePicker aTimePicker;

  private PrefTimePickerBinding(@NonNull TimePicker rootView, @NonNull TimePicker aTimePicker) {
    this.rootView = rootView;
    this.aTimePicker = aTimePicker;
  }

  @Override
  @NonNull
  public TimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pref_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefTimePickerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and would
    // end up stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a view of another class fails this cast with
    // ClassCastException.
    TimePicker aTimePicker = (TimePicker) rootView;

    return new PrefTimePickerBinding((TimePicker) rootView, aTimePicker);
  }
}
