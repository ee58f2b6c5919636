/*
 * Gives typed access to the thirteen child views of the calorie results layout, whose root is a
 * ConstraintLayout. inflate loads R.layout.content_results_calories, optionally adds it to a
 * parent, and passes the root to bind. bind resolves each id in declaration order and constructs
 * the binding only when all thirteen lookups succeed. Otherwise it converts the first missing id
 * to its resource name and throws NullPointerException. The fields are final and assigned once, so
 * a binding cannot be repointed to other views.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public final class ContentResultsCaloriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bmiDetail;

  @NonNull
  public final TextView bmiLabel;

  @NonNull
  public final TextView bmiStatus;

  @NonNull
  public final TextView bmiValue;

  @NonNull
  public final TextView bmrLabel;

  @NonNull
  public final TextView bmrValue;

  @NonNull
  public final MaterialButton historyButton2;

  @NonNull
  public final TextView infotext;

  @NonNull
  public final MaterialButton logButton;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tdeeLabel;

  @NonNull
  public final TextView tdeeValue;

  @NonNull
  public final TextView tryingToView;

  private ContentResultsCaloriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bmiDetail, @NonNull TextView bmiLabel, @NonNull TextView bmiStatus,
      @NonNull TextView bmiValue, @NonNull TextView bmrLabel, @NonNull TextView bmrValue,
      @NonNull MaterialButton historyButton2, @NonNull TextView infotext,
      @NonNull MaterialButton logButton, @NonNull TableLayout tableLayout,
      @NonNull TextView tdeeLabel, @NonNull TextView tdeeValue, @NonNull TextView tryingToView) {
    this.rootView = rootView;
    this.bmiDetail = bmiDetail;
    this.bmiLabel = bmiLabel;
    this.bmiStatus = bmiStatus;
    this.bmiValue = bmiValue;
    this.bmrLabel = bmrLabel;
    this.bmrValue = bmrValue;
    this.historyButton2 = historyButton2;
    this.infotext = infotext;
    this.logButton = logButton;
    this.tableLayout = tableLayout;
    this.tdeeLabel = tdeeLabel;
    this.tdeeValue = tdeeValue;
    this.tryingToView = tryingToView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResultsCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResultsCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.content_results_calories, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResultsCaloriesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error can name its id.
    int id;
    missingId: {
      // Each id is written to the shared variable before its lookup, so a break always leaves id
      // naming the view that was not found.
      id = R.id.bmiDetail;
      TextView bmiDetail = ViewBindings.findChildViewById(rootView, id);
      if (bmiDetail == null) {
        break missingId;
      }

      id = R.id.bmiLabel;
      TextView bmiLabel = ViewBindings.findChildViewById(rootView, id);
      if (bmiLabel == null) {
        break missingId;
      }

      id = R.id.bmiStatus;
      TextView bmiStatus = ViewBindings.findChildViewById(rootView, id);
      if (bmiStatus == null) {
        break missingId;
      }

      id = R.id.bmiValue;
      TextView bmiValue = ViewBindings.findChildViewById(rootView, id);
      if (bmiValue == null) {
        break missingId;
      }

      id = R.id.bmrLabel;
      TextView bmrLabel = ViewBindings.findChildViewById(rootView, id);
      if (bmrLabel == null) {
        break missingId;
      }

      id = R.id.bmrValue;
      TextView bmrValue = ViewBindings.findChildViewById(rootView, id);
      if (bmrValue == null) {
        break missingId;
      }

      id = R.id.historyButton2;
      MaterialButton historyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (historyButton2 == null) {
        break missingId;
      }

      id = R.id.infotext;
      // Each lookup trusts the declared type; a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      TextView infotext = ViewBindings.findChildViewById(rootView, id);
      if (infotext == null) {
        break missingId;
      }

      id = R.id.logButton;
      MaterialButton logButton = ViewBindings.findChildViewById(rootView, id);
      if (logButton == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tdeeLabel;
      TextView tdeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tdeeLabel == null) {
        break missingId;
      }

      id = R.id.tdeeValue;
      TextView tdeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tdeeValue == null) {
        break missingId;
      }

      id = R.id.tryingToView;
      TextView tryingToView = ViewBindings.findChildViewById(rootView, id);
      if (tryingToView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails with ClassCastException if bind is given a view
      // with a different root type.
      return new ContentResultsCaloriesBinding((ConstraintLayout) rootView, bmiDetail, bmiLabel,
          bmiStatus, bmiValue, bmrLabel, bmrValue, historyButton2, infotext, logButton, tableLayout,
          tdeeLabel, tdeeValue, tryingToView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tdeeValue, for example, the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
