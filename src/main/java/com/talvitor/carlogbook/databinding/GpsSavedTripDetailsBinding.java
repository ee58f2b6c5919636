/*
 * Binds the gps_saved_trip_details layout, whose LinearLayout root is exposed twice: as the
 * private rootView and as the public hebrewLayout. The root also holds twenty-three TextViews. The
 * inflate overloads build the layout and pass the root to bind. bind casts the root first and then
 * resolves every TextView by id in a fixed order. The first missing id aborts the bind with a
 * NullPointerException naming it. After construction, all fields are final and refer to views
 * inside the one inflated hierarchy.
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

public final class GpsSavedTripDetailsBinding implements ViewBinding {
  /**
   * Same object as hebrewLayout, because bind passes the cast root as both arguments. getRoot and
   * hebrewLayout always return the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id like the other fields. bind assigns it the root view itself, so changes
   * made through this field affect the whole layout.
   */
  @NonNull
  public final LinearLayout hebrewLayout;

  /**
   * This and the other twenty-two TextView fields are each filled from a single findChildViewById
   * call in bind, and none of them can be null once an instance exists.
   */
  @NonNull
  public final TextView tvAvMoveSpeedHead;

  @NonNull
  public final TextView tvAveSpeed;

  @NonNull
  public final TextView tvAverageMoveSpeed;

  @NonNull
  public final TextView tvDistanceDetails;

  @NonNull
  public final TextView tvDistanceHead;

  @NonNull
  public final TextView tvDurationDetails;

  @NonNull
  public final TextView tvDurationHead;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromHead;

  @NonNull
  public final TextView tvMaxAltHeader;

  @NonNull
  public final TextView tvMaxAltitude;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvMaxSpeedHead;

  @NonNull
  public final TextView tvMoveTime;

  @NonNull
  public final TextView tvMoveTimeHeader;

  @NonNull
  public final TextView tvSpeedHead;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvStopTimeHeader;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToHead;

  @NonNull
  public final TextView tvTripDetailsHead;

  @NonNull
  public final TextView tvWhen;

  @NonNull
  public final TextView tvWhenHeader;

  /**
   * The first two parameters receive the same view from bind. If the layout ever nests a separate
   * LinearLayout for hebrewLayout, bind must change to look it up instead of reusing the root.
   */
  private GpsSavedTripDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hebrewLayout, @NonNull TextView tvAvMoveSpeedHead,
      @NonNull TextView tvAveSpeed, @NonNull TextView tvAverageMoveSpeed,
      @NonNull TextView tvDistanceDetails, @NonNull TextView tvDistanceHead,
      @NonNull TextView tvDurationDetails, @NonNull TextView tvDurationHead,
      @NonNull TextView tvFrom, @NonNull TextView tvFromHead, @NonNull TextView tvMaxAltHeader,
      @NonNull TextView tvMaxAltitude, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvMaxSpeedHead, @NonNull TextView tvMoveTime,
      @NonNull TextView tvMoveTimeHeader, @NonNull TextView tvSpeedHead,
      @NonNull TextView tvStopTime, @NonNull TextView tvStopTimeHeader, @NonNull TextView tvTo,
      @NonNull TextView tvToHead, @NonNull TextView tvTripDetailsHead, @NonNull TextView tvWhen,
      @NonNull TextView tvWhenHeader) {
    this.rootView = rootView;
    this.hebrewLayout = hebrewLayout;
    this.tvAvMoveSpeedHead = tvAvMoveSpeedHead;
    this.tvAveSpeed = tvAveSpeed;
    this.tvAverageMoveSpeed = tvAverageMoveSpeed;
    this.tvDistanceDetails = tvDistanceDetails;
    this.tvDistanceHead = tvDistanceHead;
    this.tvDurationDetails = tvDurationDetails;
    this.tvDurationHead = tvDurationHead;
    this.tvFrom = tvFrom;
    this.tvFromHead = tvFromHead;
    this.tvMaxAltHeader = tvMaxAltHeader;
    this.tvMaxAltitude = tvMaxAltitude;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvMaxSpeedHead = tvMaxSpeedHead;
    this.tvMoveTime = tvMoveTime;
    this.tvMoveTimeHeader = tvMoveTimeHeader;
    this.tvSpeedHead = tvSpeedHead;
    this.tvStopTime = tvStopTime;
    this.tvStopTimeHeader = tvStopTimeHeader;
    this.tvTo = tvTo;
    this.tvToHead = tvToHead;
    this.tvTripDetailsHead = tvTripDetailsHead;
    this.tvWhen = tvWhen;
    this.tvWhenHeader = tvWhenHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters come from no container and it is left
   * unattached.
   */
  @NonNull
  public static GpsSavedTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSavedTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if given, only supplies layout
    // parameters, and the manual addView below does the attaching. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.gps_saved_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSavedTripDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so when a null result breaks out of this block, id identifies
    // exactly the view that was missing. Later ids are never searched after the first failure.
    missingId: {
      // Done before any lookup because findChildViewById looks only among rootView's children, so
      // the root cannot be found that way. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked. This differs from the other
      // bindings, where the root cast comes last.
      LinearLayout hebrewLayout = (LinearLayout) rootView;
      // Lookups follow the field names in sorted order, not any visual order. If tvAvMoveSpeedHead
      // and tvWhen were both absent, only tvAvMoveSpeedHead would be named in the exception.
      id = R.id.tvAvMoveSpeedHead;
      TextView tvAvMoveSpeedHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAvMoveSpeedHead == null) {
        break missingId;
      }

      id = R.id.tvAveSpeed;
      TextView tvAveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAveSpeed == null) {
        break missingId;
      }

      id = R.id.tvAverageMoveSpeed;
      TextView tvAverageMoveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageMoveSpeed == null) {
        break missingId;
      }

      // tvDistanceDetails is searched before tvDistanceHead. A layout missing both reports
      // tvDistanceDetails, and after fixing it, the next run reports tvDistanceHead.
      id = R.id.tvDistanceDetails;
      TextView tvDistanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDetails == null) {
        break missingId;
      }

      id = R.id.tvDistanceHead;
      TextView tvDistanceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceHead == null) {
        break missingId;
      }

      id = R.id.tvDurationDetails;
      TextView tvDurationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDetails == null) {
        break missingId;
      }

      id = R.id.tvDurationHead;
      TextView tvDurationHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationHead == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromHead;
      TextView tvFromHead = ViewBindings.findChildViewById(rootView, id);
      if (tvFromHead == null) {
        break missingId;
      }

      // Both tvMaxAltHeader and tvMaxAltitude must exist. Renaming either id in the layout without
      // updating this lookup makes bind throw for every inflation of the layout, not only in some
      // cases.
      id = R.id.tvMaxAltHeader;
      TextView tvMaxAltHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAltHeader == null) {
        break missingId;
      }

      id = R.id.tvMaxAltitude;
      TextView tvMaxAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAltitude == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedHead;
      TextView tvMaxSpeedHead = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedHead == null) {
        break missingId;
      }

      id = R.id.tvMoveTime;
      TextView tvMoveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveTime == null) {
        break missingId;
      }

      id = R.id.tvMoveTimeHeader;
      TextView tvMoveTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveTimeHeader == null) {
        break missingId;
      }

      // tvSpeedHead is searched after the move-time pair and before the stop-time pair. A missing
      // id is reported only once every earlier id in this sequence has been found.
      id = R.id.tvSpeedHead;
      TextView tvSpeedHead = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedHead == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tvStopTimeHeader;
      TextView tvStopTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTimeHeader == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToHead;
      TextView tvToHead = ViewBindings.findChildViewById(rootView, id);
      if (tvToHead == null) {
        break missingId;
      }

      id = R.id.tvTripDetailsHead;
      TextView tvTripDetailsHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsHead == null) {
        break missingId;
      }

      id = R.id.tvWhen;
      TextView tvWhen = ViewBindings.findChildViewById(rootView, id);
      if (tvWhen == null) {
        break missingId;
      }

      // The last of the twenty-three lookups. Reaching the constructor below means every required
      // TextView was found.
      id = R.id.tvWhenHeader;
      TextView tvWhenHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWhenHeader == null) {
        break missingId;
      }

      // hebrewLayout is passed twice, filling both the rootView and hebrewLayout parameters with
      // the same LinearLayout.
      return new GpsSavedTripDetailsBinding(hebrewLayout, hebrewLayout, tvAvMoveSpeedHead,
          tvAveSpeed, tvAverageMoveSpeed, tvDistanceDetails, tvDistanceHead, tvDurationDetails,
          tvDurationHead, tvFrom, tvFromHead, tvMaxAltHeader, tvMaxAltitude, tvMaxSpeed,
          tvMaxSpeedHead, tvMoveTime, tvMoveTimeHeader, tvSpeedHead, tvStopTime, tvStopTimeHeader,
          tvTo, tvToHead, tvTripDetailsHead, tvWhen, tvWhenHeader);
    }
    // The resource name, in package:type/entry form, makes the failure message name the missing
    // view rather than print a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
