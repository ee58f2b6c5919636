/*
 * Wraps one inflated day-list item layout, whose root is a CardView, in an object that holds a
 * typed reference to each of its 34 named views, so callers can read and set them without doing
 * their own lookups. Both inflate overloads inflate the layout resource
 * fragment_day_recyclerview_item, optionally add it to a parent, and hand the root to bind. bind
 * finds every required child by id in a fixed order. It then either builds the object through the
 * private constructor or throws on the first child it cannot find, so a returned binding never
 * holds a null view. Every field is final, so an instance does not change after construction.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

/**
 * Implements ViewBinding so getRoot returns the item's top view; each public field is set once by
 * the constructor, so one instance stays tied to one inflated view tree for its whole life.
 */
public final class FragmentDayRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView arrivaltitle;

  @NonNull
  public final TextView arrivalvalue;

  /**
   * Not filled by a child lookup: bind fills it by casting the root itself, so it is the same view
   * that getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardviewarrival;

  @NonNull
  public final RelativeLayout cardviewarrival1;

  @NonNull
  public final CardView cardviewdeparture;

  @NonNull
  public final RelativeLayout cardviewdeparture1;

  @NonNull
  public final CardView cardviewkilometer;

  @NonNull
  public final RelativeLayout cardviewkilometer1;

  @NonNull
  public final CardView cardviewstartaddress;

  @NonNull
  public final RelativeLayout cardviewstartaddress1;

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
   * Private so instances only come from bind, which has already checked every argument for null;
   * the constructor only stores references and does no checking of its own.
   */
  private FragmentDayRecyclerviewItemBinding(@NonNull CardView rootView, @NonNull TextView arrivaltitle,
      @NonNull TextView arrivalvalue, @NonNull CardView cardView, @NonNull CardView cardviewarrival,
      @NonNull RelativeLayout cardviewarrival1, @NonNull CardView cardviewdeparture,
      @NonNull RelativeLayout cardviewdeparture1, @NonNull CardView cardviewkilometer,
      @NonNull RelativeLayout cardviewkilometer1, @NonNull CardView cardviewstartaddress,
      @NonNull RelativeLayout cardviewstartaddress1, @NonNull RelativeLayout departurearrival,
      @NonNull TextView departuretitle, @NonNull TextView departurevale,
      @NonNull RelativeLayout description, @NonNull TextView drivetype,
      @NonNull RelativeLayout drovekilometer, @NonNull RelativeLayout onClickItem,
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
    this.cardView = cardView;
    this.cardviewarrival = cardviewarrival;
    this.cardviewarrival1 = cardviewarrival1;
    this.cardviewdeparture = cardviewdeparture;
    this.cardviewdeparture1 = cardviewdeparture1;
    this.cardviewkilometer = cardviewkilometer;
    this.cardviewkilometer1 = cardviewkilometer1;
    this.cardviewstartaddress = cardviewstartaddress;
    this.cardviewstartaddress1 = cardviewstartaddress1;
    this.departurearrival = departurearrival;
    this.departuretitle = departuretitle;
    this.departurevale = departurevale;
    this.description = description;
    this.drivetype = drivetype;
    this.drovekilometer = drovekilometer;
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
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater has no
   * container to build layout params for the root from, so the root's layout_ attributes are not
   * applied until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDayRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's layout params and, when attachToParent is true, is also the
   * container; a caller passing true must therefore pass a non-null parent, because the null case
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentDayRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated view, and bind needs the item's own root;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_day_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and a required child is absent, the
    // exception leaves the new root already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, such as one a list adapter inflated itself;
   * rootView must be a CardView and must contain all 33 ids looked up below, otherwise the call
   * throws instead of returning.
   */
  @NonNull
  public static FragmentDayRecyclerviewItemBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id still in "id".
    int id;
    // Lookups run in the same order as the fields are declared, so when several ids are absent the
    // error names the earliest one; e.g. if arrivaltitle and arrivalvalue are found but
    // cardviewarrival is not, the block exits with id set to R.id.cardviewarrival and the message
    // ends in a name of the form <package>:id/cardviewarrival.
    missingId: {
      id = R.id.arrivaltitle;
      // findChildViewById searches the views below rootView, not rootView itself, and its generic
      // return type makes this assignment a cast, so a view with the right id but a different
      // class fails with a ClassCastException instead of breaking out.
      TextView arrivaltitle = ViewBindings.findChildViewById(rootView, id);
      if (arrivaltitle == null) {
        break missingId;
      }

      id = R.id.arrivalvalue;
      TextView arrivalvalue = ViewBindings.findChildViewById(rootView, id);
      if (arrivalvalue == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because the child search does not
      // examine the root; the cast runs after the first two lookups, so a non-CardView root throws
      // ClassCastException only if arrivaltitle and arrivalvalue were found, and otherwise the
      // missing-view error comes first.
      CardView cardView = (CardView) rootView;

      id = R.id.cardviewarrival;
      CardView cardviewarrival = ViewBindings.findChildViewById(rootView, id);
      if (cardviewarrival == null) {
        break missingId;
      }

      id = R.id.cardviewarrival1;
      RelativeLayout cardviewarrival1 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewarrival1 == null) {
        break missingId;
      }

      id = R.id.cardviewdeparture;
      CardView cardviewdeparture = ViewBindings.findChildViewById(rootView, id);
      if (cardviewdeparture == null) {
        break missingId;
      }

      id = R.id.cardviewdeparture1;
      RelativeLayout cardviewdeparture1 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewdeparture1 == null) {
        break missingId;
      }

      id = R.id.cardviewkilometer;
      CardView cardviewkilometer = ViewBindings.findChildViewById(rootView, id);
      if (cardviewkilometer == null) {
        break missingId;
      }

      id = R.id.cardviewkilometer1;
      RelativeLayout cardviewkilometer1 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewkilometer1 == null) {
        break missingId;
      }

      id = R.id.cardviewstartaddress;
      CardView cardviewstartaddress = ViewBindings.findChildViewById(rootView, id);
      if (cardviewstartaddress == null) {
        break missingId;
      }

      id = R.id.cardviewstartaddress1;
      RelativeLayout cardviewstartaddress1 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewstartaddress1 == null) {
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

      id = R.id.onClickItem;
      RelativeLayout onClickItem = ViewBindings.findChildViewById(rootView, id);
      if (onClickItem == null) {
        break missingId;
      }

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

      // Reached only when all 33 lookups succeeded; the root is cast again for the rootView
      // parameter, so rootView and cardView hold one object.
      return new FragmentDayRecyclerviewItemBinding((CardView) rootView, arrivaltitle, arrivalvalue,
          cardView, cardviewarrival, cardviewarrival1, cardviewdeparture, cardviewdeparture1,
          cardviewkilometer, cardviewkilometer1, cardviewstartaddress, cardviewstartaddress1,
          departurearrival, departuretitle, departurevale, description, drivetype, drovekilometer,
          onClickItem, startendaddress, startendkilometer, theendaddress, tvDescription, tvTime,
          tvdesc, tvdrovekilometer, tvdrovekilometervalue, tvendaddress, tvendaddressvalue,
          tvendkilometer, tvendkilometervalue, tvstartaddress, tvstartaddressvalue, tvstartkilometer,
          tvstartkilometervalue);
    }
    // Turns the numeric id into its full resource name so the message is readable; getResourceName
    // throws Resources.NotFoundException instead if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class fails here with a NullPointerException at bind time,
    // so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
