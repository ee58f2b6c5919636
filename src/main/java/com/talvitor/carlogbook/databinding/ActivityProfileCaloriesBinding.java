/*
 * Holds typed references to the views of the activity_profile_calories layout, so callers need no
 * per-view lookups. Both inflate overloads end in bind. bind looks up each required child by id in
 * a fixed order and either builds the binding through the private constructor or throws on the
 * first view that is absent. getRoot returns the ConstraintLayout the lookups were made from.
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

public final class ActivityProfileCaloriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final Spinner ageSpinner;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final MaterialButton loadButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final EditText weightInput;

  @NonNull
  public final TextView weightLabel;

  /**
   * Only bind calls this, and only after every view has been found, so all fields are non-null by
   * the time a caller sees the binding.
   */
  private ActivityProfileCaloriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageLabel, @NonNull Spinner ageSpinner, @NonNull TextView genderLabel,
      @NonNull Spinner genderSpinner, @NonNull EditText heightInput,
      @NonNull TextView heightLabel, @NonNull MaterialButton loadButton,
      @NonNull Toolbar toolbar, @NonNull TextView unitLabel, @NonNull Spinner unitSpinner,
      @NonNull MaterialButton updateButton, @NonNull EditText weightInput,
      @NonNull TextView weightLabel) {
    this.rootView = rootView;
    this.ageLabel = ageLabel;
    this.ageSpinner = ageSpinner;
    this.genderLabel = genderLabel;
    this.genderSpinner = genderSpinner;
    this.heightInput = heightInput;
    this.heightLabel = heightLabel;
    this.loadButton = loadButton;
    this.toolbar = toolbar;
    this.unitLabel = unitLabel;
    this.unitSpinner = unitSpinner;
    this.updateButton = updateButton;
    this.weightInput = weightInput;
    this.weightLabel = weightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent, while attachment is left to the step below.
    View root = inflater.inflate(R.layout.activity_profile_calories, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCaloriesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path after it,
    // skipping the constructor call.
    missingId: {
      id = R.id.ageLabel;
      // findChildViewById searches the root's descendants for the id; null means the inflated
      // layout has no view with it.
      TextView ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.ageSpinner;
      Spinner ageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinner == null) {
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
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.heightLabel;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.loadButton;
      MaterialButton loadButton = ViewBindings.findChildViewById(rootView, id);
      if (loadButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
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

      // Reached only when all thirteen lookups succeed. The root is cast to ConstraintLayout, so a
      // root of any other type throws ClassCastException.
      return new ActivityProfileCaloriesBinding((ConstraintLayout) rootView, ageLabel, ageSpinner,
          genderLabel, genderSpinner, heightInput, heightLabel, loadButton, toolbar, unitLabel,
          unitSpinner, updateButton, weightInput, weightLabel);
    }
    // Example: if heightInput is absent, the first four lookups pass, id is left at
    // R.id.heightInput, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
