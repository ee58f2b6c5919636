/*
 * Gives typed access to the dialog_gpssave layout: a LinearLayout root with two MaterialButtons
 * and a set of TextViews. inflate creates the tree and passes it to bind. bind looks up thirteen
 * children by id in field order and stops at the first one missing. One field, hebrewLayout, is
 * not looked up at all but is the root itself, so getRoot() and hebrewLayout return the same view.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGpssaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelbutton;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView endtime;

  /**
   * Holds the root view, not a child: bind assigns it from the cast root, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout hebrewLayout;

  @NonNull
  public final MaterialButton savetologbook;

  @NonNull
  public final TextView starttime;

  @NonNull
  public final TextView streetend;

  @NonNull
  public final TextView streetstart;

  @NonNull
  public final TextView textdrove;

  @NonNull
  public final TextView tvDistanceHead;

  @NonNull
  public final TextView tvDurationHead;

  @NonNull
  public final TextView tvStopTimeHeader;

  @NonNull
  public final TextView tvTripDetailsHead;

  @NonNull
  public final TextView tvWhenHeader;

  /**
   * Takes every view already resolved; bind is its only caller and passes only non-null values, so
   * the fields need no null checks.
   */
  private DialogGpssaveBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelbutton, @NonNull TextView distance, @NonNull TextView endtime,
      @NonNull LinearLayout hebrewLayout, @NonNull MaterialButton savetologbook,
      @NonNull TextView starttime, @NonNull TextView streetend, @NonNull TextView streetstart,
      @NonNull TextView textdrove, @NonNull TextView tvDistanceHead,
      @NonNull TextView tvDurationHead, @NonNull TextView tvStopTimeHeader,
      @NonNull TextView tvTripDetailsHead, @NonNull TextView tvWhenHeader) {
    this.rootView = rootView;
    this.cancelbutton = cancelbutton;
    this.distance = distance;
    this.endtime = endtime;
    this.hebrewLayout = hebrewLayout;
    this.savetologbook = savetologbook;
    this.starttime = starttime;
    this.streetend = streetend;
    this.streetstart = streetstart;
    this.textdrove = textdrove;
    this.tvDistanceHead = tvDistanceHead;
    this.tvDurationHead = tvDurationHead;
    this.tvStopTimeHeader = tvStopTimeHeader;
    this.tvTripDetailsHead = tvTripDetailsHead;
    this.tvWhenHeader = tvWhenHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpssaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpssaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent is used only for layout params, and the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gpssave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpssaveBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the absent view; for example,
      // if endtime is missing, id is R.id.endtime when control reaches the exception.
      id = R.id.cancelbutton;
      MaterialButton cancelbutton = ViewBindings.findChildViewById(rootView, id);
      if (cancelbutton == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      // No lookup here and id is left unchanged, so this step can never cause the missing-view
      // exception; the cast throws ClassCastException if the root is not a LinearLayout, before
      // the remaining lookups run.
      LinearLayout hebrewLayout = (LinearLayout) rootView;

      id = R.id.savetologbook;
      MaterialButton savetologbook = ViewBindings.findChildViewById(rootView, id);
      if (savetologbook == null) {
        break missingId;
      }

      id = R.id.starttime;
      TextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.streetend;
      TextView streetend = ViewBindings.findChildViewById(rootView, id);
      if (streetend == null) {
        break missingId;
      }

      id = R.id.streetstart;
      TextView streetstart = ViewBindings.findChildViewById(rootView, id);
      if (streetstart == null) {
        break missingId;
      }

      id = R.id.textdrove;
      TextView textdrove = ViewBindings.findChildViewById(rootView, id);
      if (textdrove == null) {
        break missingId;
      }

      id = R.id.tvDistanceHead;
      TextView tvDistanceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceHead == null) {
        break missingId;
      }

      id = R.id.tvDurationHead;
      TextView tvDurationHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationHead == null) {
        break missingId;
      }

      id = R.id.tvStopTimeHeader;
      TextView tvStopTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTimeHeader == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsHead;
      TextView tvTripDetailsHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsHead == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all thirteen children were found.
      id = R.id.tvWhenHeader;
      TextView tvWhenHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWhenHeader == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as hebrewLayout, matching the constructor's
      // parameter order.
      return new DialogGpssaveBinding((LinearLayout) rootView, cancelbutton, distance, endtime,
          hebrewLayout, savetologbook, starttime, streetend, streetstart, textdrove,
          tvDistanceHead, tvDurationHead, tvStopTimeHeader, tvTripDetailsHead, tvWhenHeader);
    }
    // Only reached by a break; getResourceName converts the stored numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
