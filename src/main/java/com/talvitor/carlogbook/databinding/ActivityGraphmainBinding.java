/*
 * Holds direct references to the statistics start screen's views so callers need no findViewById.
 * inflate builds activity_graphmain without attaching it and hands the root to bind. bind looks up
 * the three trip-count buttons, the period spinner and the toolbar in a fixed order, and builds
 * the holder only if all five are found. The first ID not found is turned into its resource name
 * and thrown in a NullPointerException. A layout that loses or renames one of these views
 * therefore fails at bind time.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of activity_graphmain (the statistics start screen): the period spinner and the
 * 30/60/90 trips buttons.
 */
public final class ActivityGraphmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonninety;

  @NonNull
  public final MaterialButton buttonsixty;

  @NonNull
  public final MaterialButton buttonthirty;

  @NonNull
  public final Spinner spinnerevents;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGraphmainBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonninety,
      @NonNull MaterialButton buttonsixty, @NonNull MaterialButton buttonthirty,
      @NonNull Spinner spinnerevents, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonninety = buttonninety;
    this.buttonsixty = buttonsixty;
    this.buttonthirty = buttonthirty;
    this.spinnerevents = spinnerevents;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only supplies layout params and the add happens below;
    // passing attachToParent as true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_graphmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraphmainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit: any failed lookup breaks to the error below, and
    // only a full set of views reaches the return.
    missingId: {
      id = R.id.buttonninety;
      // findChildViewById searches the root's subtree and returns null when no view has this ID.
      MaterialButton buttonninety = ViewBindings.findChildViewById(rootView, id);
      if (buttonninety == null) {
        break missingId;
      }

      id = R.id.buttonsixty;
      MaterialButton buttonsixty = ViewBindings.findChildViewById(rootView, id);
      if (buttonsixty == null) {
        break missingId;
      }

      id = R.id.buttonthirty;
      MaterialButton buttonthirty = ViewBindings.findChildViewById(rootView, id);
      if (buttonthirty == null) {
        break missingId;
      }

      id = R.id.spinnerevents;
      Spinner spinnerevents = ViewBindings.findChildViewById(rootView, id);
      if (spinnerevents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityGraphmainBinding((LinearLayout) rootView, buttonninety, buttonsixty,
          buttonthirty, spinnerevents, toolbar);
    }
    // For example, if the spinner is absent, id is R.id.spinnerevents and the message ends with
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
