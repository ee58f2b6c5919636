/*
 * Holds typed references to the 26 named views of the fragment_day_recyclerview_item_new_backup
 * layout, whose root is a RelativeLayout, so callers can work with them without repeated lookups.
 * inflate inflates that layout, optionally adds it to a parent and passes the root to bind. bind
 * looks up each required child by id in field order and either calls the private constructor or
 * throws, naming the first id it could not find. A returned instance therefore never holds a null
 * view, and its final fields never change.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

/**
 * Implements ViewBinding with a RelativeLayout root; that root is both the value of getRoot and
 * the onClickItem field, and one ImageView, ivIcon, is among its required children.
 */
public final class FragmentDayRecyclerviewItemNewBackupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arrivaltitle;

  @NonNull
  public final TextView arrivalvalue;

  @NonNull
  public final RelativeLayout departurearrival;

  @NonNull
  public final TextView departuretitle;

  @NonNull
  public final TextView departurevale;

  @NonNull
  public final RelativeLayout description;

  @NonNull
  public final TextView drivetype;

  @NonNull
  public final RelativeLayout drovekilometer;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Filled by casting the root rather than by an id lookup, so any change made through this field
   * changes the very view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final RelativeLayout startendaddress;

  @NonNull
  public final RelativeLayout startendkilometer;

  @NonNull
  public final RelativeLayout theendaddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvdesc;

  @NonNull
  public final TextView tvdrovekilometer;

  @NonNull
  public final TextView tvdrovekilometervalue;

  @NonNull
  public final TextView tvendaddress;

  @NonNull
  public final TextView tvendaddressvalue;

  @NonNull
  public final TextView tvendkilometer;

  @NonNull
  public final TextView tvendkilometervalue;

  @NonNull
  public final TextView tvstartaddress;

  @NonNull
  public final TextView tvstartaddressvalue;

  @NonNull
  public final TextView tvstartkilometer;

  @NonNull
  public final TextView tvstartkilometervalue;

  /**
   * Only bind calls this, after confirming each argument is non-null; the constructor copies
   * references and checks nothing.
   */
  private FragmentDayRecyclerviewItemNewBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arrivaltitle, @NonNull TextView arrivalvalue,
      @NonNull RelativeLayout departurearrival, @NonNull TextView departuretitle,
      @NonNull TextView departurevale, @NonNull RelativeLayout description,
      @NonNull TextView drivetype, @NonNull RelativeLayout drovekilometer,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout onClickItem,
      @NonNull RelativeLayout startendaddress, @NonNull RelativeLayout startendkilometer,
      @NonNull RelativeLayout theendaddress, @NonNull TextView tvDescription,
      @NonNull TextView tvTime, @NonNull TextView tvdesc, @NonNull TextView tvdrovekilometer,
      @NonNull TextView tvdrovekilometervalue, @NonNull TextView tvendaddress,
      @NonNull TextView tvendaddressvalue, @NonNull TextView tvendkilometer,
      @NonNull TextView tvendkilometervalue, @NonNull TextView tvstartaddress,
      @NonNull TextView tvstartaddressvalue, @NonNull TextView tvstartkilometer,
      @NonNull TextView tvstartkilometervalue) {
    this.rootView = rootView;
    this.arrivaltitle = arrivaltitle;
    this.arrivalvalue = arrivalvalue;
    this.departurearrival = departurearrival;
    this.departuretitle = departuretitle;
    this.departurevale = departurevale;
    this.description = description;
    this.drivetype = drivetype;
    this.drovekilometer = drovekilometer;
    this.ivIcon = ivIcon;
    this.onClickItem = onClickItem;
    this.startendaddress = startendaddress;
    this.startendkilometer = startendkilometer;
    this.theendaddress = theendaddress;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvdesc = tvdesc;
    this.tvdrovekilometer = tvdrovekilometer;
    this.tvdrovekilometervalue = tvdrovekilometervalue;
    this.tvendaddress = tvendaddress;
    this.tvendaddressvalue = tvendaddressvalue;
    this.tvendkilometer = tvendkilometer;
    this.tvendkilometervalue = tvendkilometervalue;
    this.tvstartaddress = tvstartaddress;
    this.tvstartaddressvalue = tvstartaddressvalue;
    this.tvstartkilometer = tvstartkilometer;
    this.tvstartkilometervalue = tvstartkilometervalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is built without layout params from a container and is not
   * attached; the caller is left to add it to a parent later.
   */
  @NonNull
  public static FragmentDayRecyclerviewItemNewBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly;
   * when false, parent is only used to build the root's layout params.
   */
  @NonNull
  public static FragmentDayRecyclerviewItemNewBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return parent instead of the
    // item root that bind needs; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_day_recyclerview_item_new_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so if a required child is absent while attachToParent is true, the
    // exception leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Takes a view built from this layout, for example one inflated elsewhere; the root must be a
   * RelativeLayout, and the 25 ids searched below must all exist beneath it with matching view
   * classes, or the call throws.
   */
  @NonNull
  public static FragmentDayRecyclerviewItemNewBackupBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id still in "id".
    int id;
    // Each step records its id before searching, so the break leaves the failing id in place; e.g.
    // if all nine lookups from arrivaltitle through ivIcon succeed but startendaddress is absent,
    // id equals R.id.startendaddress and the message ends in a name of the form
    // <package>:id/startendaddress.
    missingId: {
      id = R.id.arrivaltitle;
      TextView arrivaltitle = ViewBindings.findChildViewById(rootView, id);
      if (arrivaltitle == null) {
        break missingId;
      }

      id = R.id.arrivalvalue;
      TextView arrivalvalue = ViewBindings.findChildViewById(rootView, id);
      if (arrivalvalue == null) {
        break missingId;
      }

      id = R.id.departurearrival;
      RelativeLayout departurearrival = ViewBindings.findChildViewById(rootView, id);
      if (departurearrival == null) {
        break missingId;
      }

      id = R.id.departuretitle;
      TextView departuretitle = ViewBindings.findChildViewById(rootView, id);
      if (departuretitle == null) {
        break missingId;
      }

      id = R.id.departurevale;
      TextView departurevale = ViewBindings.findChildViewById(rootView, id);
      if (departurevale == null) {
        break missingId;
      }

      id = R.id.description;
      RelativeLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.drivetype;
      TextView drivetype = ViewBindings.findChildViewById(rootView, id);
      if (drivetype == null) {
        break missingId;
      }

      id = R.id.drovekilometer;
      RelativeLayout drovekilometer = ViewBindings.findChildViewById(rootView, id);
      if (drovekilometer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // The generic lookup infers ImageView here, so a view with this id but an unrelated class
      // throws ClassCastException at this assignment rather than reaching the null check.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // onClickItem gets no id step because it is the root, which the child search never examines;
      // the cast runs only once the nine lookups above have passed, so a root of another class
      // throws ClassCastException at this point and not earlier.
      RelativeLayout onClickItem = (RelativeLayout) rootView;

      id = R.id.startendaddress;
      RelativeLayout startendaddress = ViewBindings.findChildViewById(rootView, id);
      if (startendaddress == null) {
        break missingId;
      }

      id = R.id.startendkilometer;
      RelativeLayout startendkilometer = ViewBindings.findChildViewById(rootView, id);
      if (startendkilometer == null) {
        break missingId;
      }

      id = R.id.theendaddress;
      RelativeLayout theendaddress = ViewBindings.findChildViewById(rootView, id);
      if (theendaddress == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvdesc;
      TextView tvdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvdesc == null) {
        break missingId;
      }

      id = R.id.tvdrovekilometer;
      TextView tvdrovekilometer = ViewBindings.findChildViewById(rootView, id);
      if (tvdrovekilometer == null) {
        break missingId;
      }

      id = R.id.tvdrovekilometervalue;
      TextView tvdrovekilometervalue = ViewBindings.findChildViewById(rootView, id);
      if (tvdrovekilometervalue == null) {
        break missingId;
      }

      id = R.id.tvendaddress;
      TextView tvendaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvendaddress == null) {
        break missingId;
      }

      id = R.id.tvendaddressvalue;
      TextView tvendaddressvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvendaddressvalue == null) {
        break missingId;
      }

      id = R.id.tvendkilometer;
      TextView tvendkilometer = ViewBindings.findChildViewById(rootView, id);
      if (tvendkilometer == null) {
        break missingId;
      }

      id = R.id.tvendkilometervalue;
      TextView tvendkilometervalue = ViewBindings.findChildViewById(rootView, id);
      if (tvendkilometervalue == null) {
        break missingId;
      }

      id = R.id.tvstartaddress;
      TextView tvstartaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvstartaddress == null) {
        break missingId;
      }

      id = R.id.tvstartaddressvalue;
      TextView tvstartaddressvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvstartaddressvalue == null) {
        break missingId;
      }

      id = R.id.tvstartkilometer;
      TextView tvstartkilometer = ViewBindings.findChildViewById(rootView, id);
      if (tvstartkilometer == null) {
        break missingId;
      }

      id = R.id.tvstartkilometervalue;
      TextView tvstartkilometervalue = ViewBindings.findChildViewById(rootView, id);
      if (tvstartkilometervalue == null) {
        break missingId;
      }

      // Reached only if every lookup found its view; the root is cast a second time for rootView,
      // so rootView and onClickItem refer to the same object.
      return new FragmentDayRecyclerviewItemNewBackupBinding((RelativeLayout) rootView, arrivaltitle,
          arrivalvalue, departurearrival, departuretitle, departurevale, description, drivetype,
          drovekilometer, ivIcon, onClickItem, startendaddress, startendkilometer, theendaddress,
          tvDescription, tvTime, tvdesc, tvdrovekilometer, tvdrovekilometervalue, tvendaddress,
          tvendaddressvalue, tvendkilometer, tvendkilometervalue, tvstartaddress,
          tvstartaddressvalue, tvstartkilometer, tvstartkilometervalue);
    }
    // getResourceName turns the recorded id into a package:type/name string for the message, and
    // throws Resources.NotFoundException itself if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match the fields fails here at bind time with a NullPointerException
    // carrying that name, rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
