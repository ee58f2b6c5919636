/*
 * Gives typed references to the toolbar, labels, spinners, text inputs and two buttons of the
 * kalc_main_calories layout, so callers use fields instead of looking up each view. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds every child by id in a fixed
 * order and only then calls the private constructor. A missing child stops the binding with a
 * NullPointerException that names that id. The object holds nothing but these final references,
 * each set once.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public final class KalcMainCaloriesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; its type is
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final Spinner activitySpinner;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final Spinner ageSpinner;

  @NonNull
  public final MaterialButton calculateButton;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final MaterialButton historyButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tryinTo;

  @NonNull
  public final Spinner tryingToSpinner;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final EditText weightInput;

  @NonNull
  public final TextView weightLabel;

  /**
   * Private, so instances come only from bind, and only after all seventeen child lookups have
   * returned non-null views.
   */
  private KalcMainCaloriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityLabel, @NonNull Spinner activitySpinner, @NonNull TextView ageLabel,
      @NonNull Spinner ageSpinner, @NonNull MaterialButton calculateButton,
      @NonNull TextView genderLabel, @NonNull Spinner genderSpinner, @NonNull EditText heightInput,
      @NonNull TextView heightLabel, @NonNull MaterialButton historyButton,
      @NonNull Toolbar toolbar, @NonNull TextView tryinTo, @NonNull Spinner tryingToSpinner,
      @NonNull TextView unitLabel, @NonNull Spinner unitSpinner, @NonNull EditText weightInput,
      @NonNull TextView weightLabel) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.activitySpinner = activitySpinner;
    this.ageLabel = ageLabel;
    this.ageSpinner = ageSpinner;
    this.calculateButton = calculateButton;
    this.genderLabel = genderLabel;
    this.genderSpinner = genderSpinner;
    this.heightInput = heightInput;
    this.heightLabel = heightLabel;
    this.historyButton = historyButton;
    this.toolbar = toolbar;
    this.tryinTo = tryinTo;
    this.tryingToSpinner = tryingToSpinner;
    this.unitLabel = unitLabel;
    this.unitSpinner = unitSpinner;
    this.weightInput = weightInput;
    this.weightLabel = weightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, so callers add this view to their
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static KalcMainCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent to take layout parameters from and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KalcMainCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout parameters. Attaching is
    // done by addView below, so a true flag with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.kalc_main_calories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KalcMainCaloriesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return and falls
    // through to the throw, with id still holding the view that was not found.
    missingId: {
      id = R.id.activityLabel;
      // findChildViewById returns null when no view under rootView has this id. Only the first
      // absent id is reported, so the order of lookups decides which one appears in the message.
      TextView activityLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.activitySpinner;
      Spinner activitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (activitySpinner == null) {
        break missingId;
      }

      id = R.id.ageLabel;
      TextView ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.ageSpinner;
      Spinner ageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.calculateButton;
      MaterialButton calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.genderLabel;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.heightInput;
      // For example, if heightInput were absent, the seven lookups above succeed, this one returns
      // null, and the break leaves id at R.id.heightInput, so the message ends in id/heightInput.
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.heightLabel;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.historyButton;
      MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryinTo;
      TextView tryinTo = ViewBindings.findChildViewById(rootView, id);
      if (tryinTo == null) {
        break missingId;
      }

      id = R.id.tryingToSpinner;
      Spinner tryingToSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tryingToSpinner == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.unitSpinner;
      Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unitSpinner == null) {
        break missingId;
      }

      id = R.id.weightInput;
      EditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.weightLabel;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException, which bypasses the missing-view message.
      return new KalcMainCaloriesBinding((ConstraintLayout) rootView, activityLabel,
          activitySpinner, ageLabel, ageSpinner, calculateButton, genderLabel, genderSpinner,
          heightInput, heightLabel, historyButton, toolbar, tryinTo, tryingToSpinner, unitLabel,
          unitSpinner, weightInput, weightLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
