/*
 * Wraps one inflated row layout and keeps direct references to its named child views, so callers
 * can read and fill them without repeated lookups. The two inflate overloads build the view tree
 * and pass it to bind. bind looks up every required child by id, stops at the first one that is
 * absent and throws an exception naming it, or else hands all references to the private
 * constructor. Callers reach the top view through getRoot. Every field is fixed once the binding
 * is built, so one instance stays tied to one view tree for its whole life.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

/**
 * Implements ViewBinding so that generic code can get the top view through getRoot without knowing
 * this concrete class.
 */
public final class FragmentDayRecyclerviewItemNewBinding implements ViewBinding {
  /**
   * The top view of the row; bind also stores this same object in onClickItem, so a listener set
   * through either field acts on one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and filled only by bind. A layout edit that drops one of
   * these views makes bind throw at once, instead of failing later when the field is used. A
   * layout edit that changes a view's class makes bind fail with ClassCastException.
   */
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

  /**
   * Not looked up by id: bind assigns the root itself here, so onClickItem and getRoot() return
   * the same object for every instance.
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
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor only stores them.
   */
  private FragmentDayRecyclerviewItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arrivaltitle, @NonNull TextView arrivalvalue,
      @NonNull RelativeLayout departurearrival, @NonNull TextView departuretitle,
      @NonNull TextView departurevale, @NonNull RelativeLayout description,
      @NonNull TextView drivetype, @NonNull RelativeLayout drovekilometer,
      @NonNull RelativeLayout onClickItem, @NonNull RelativeLayout startendaddress,
      @NonNull RelativeLayout startendkilometer, @NonNull RelativeLayout theendaddress,
      @NonNull TextView tvDescription, @NonNull TextView tvTime, @NonNull TextView tvdesc,
      @NonNull TextView tvdrovekilometer, @NonNull TextView tvdrovekilometervalue,
      @NonNull TextView tvendaddress, @NonNull TextView tvendaddressvalue,
      @NonNull TextView tvendkilometer, @NonNull TextView tvendkilometervalue,
      @NonNull TextView tvstartaddress, @NonNull TextView tvstartaddressvalue,
      @NonNull TextView tvstartkilometer, @NonNull TextView tvstartkilometervalue) {
    this.rootView = rootView;
    this.arrivaltitle = arrivaltitle;
    this.arrivalvalue = arrivalvalue;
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

  /**
   * Returns the row's top view, which is what an adapter or parent must attach; the return type is
   * narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; use the three-argument form when the row will be placed in a known parent.
   */
  @NonNull
  public static FragmentDayRecyclerviewItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayRecyclerviewItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters that
    // suit that parent. Attaching is done below by hand, so bind receives the row's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_day_recyclerview_item_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and returns a binding only when all of them are
   * present. rootView must be the RelativeLayout root of this layout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentDayRecyclerviewItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that failed.
    missingId: {
      // id is set before each lookup so that it names the view being searched for, which is the
      // view the error message reports. Moving a lookup without its assignment would make the
      // message name the wrong view.
      id = R.id.arrivaltitle;
      TextView arrivaltitle = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under the root; every check after this
      // one is skipped.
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

      // The root is reused rather than searched for, so this step cannot fail and needs no id.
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

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and onClickItem share one object.
      return new FragmentDayRecyclerviewItemNewBinding((RelativeLayout) rootView, arrivaltitle,
          arrivalvalue, departurearrival, departuretitle, departurevale, description, drivetype,
          drovekilometer, onClickItem, startendaddress, startendkilometer, theendaddress,
          tvDescription, tvTime, tvdesc, tvdrovekilometer, tvdrovekilometervalue, tvendaddress,
          tvendaddressvalue, tvendkilometer, tvendkilometervalue, tvstartaddress,
          tvstartaddressvalue, tvstartkilometer, tvstartkilometervalue);
    }
    // Turns the failing numeric id into its resource name, for example
    // com.talvitor.carlogbook:id/tvTime when tvTime was the first view missing, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a required view came back null; no view after the
    // first missing one is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
