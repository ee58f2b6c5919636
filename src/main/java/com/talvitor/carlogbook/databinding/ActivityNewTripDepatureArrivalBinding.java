/*
 * Wraps the trip entry layout, whose root is a ScrollView, in an object that holds a typed
 * reference to each of its required child views. Callers either inflate the layout through one of
 * the inflate overloads or hand an existing view tree to bind, and both paths end in bind. bind
 * looks up each view by its resource ID and stops at the first one that is absent. The private
 * constructor only stores the views it is given, so every field of a returned instance refers to a
 * view that was found.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityNewTripDepatureArrivalBinding implements ViewBinding {
  /**
   * getRoot returns this field as a ScrollView. bind casts the view it is given, so a layout root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and is set once in the constructor. Since bind returns only
   * after every lookup succeeds, none of these fields holds null.
   */
  @NonNull
  public final AutoCompleteTextView ACTVEndAdresse;

  @NonNull
  public final EditText ACTVNote;

  @NonNull
  public final AutoCompleteTextView ACTVStartAddress;

  @NonNull
  public final MaterialButton BTFinish;

  @NonNull
  public final MaterialButton BTSaveTrip;

  @NonNull
  public final TextView ETDrivenKm;

  @NonNull
  public final TextView ETDrivenKmvalue;

  @NonNull
  public final TextView ETEndDate;

  @NonNull
  public final EditText ETEndKm;

  @NonNull
  public final TextView ETEndTime;

  @NonNull
  public final TextView ETStartDate;

  @NonNull
  public final EditText ETStartKilometer;

  @NonNull
  public final TextView ETStartTime;

  @NonNull
  public final TextView TVStart;

  @NonNull
  public final ImageButton buttongetaddress;

  @NonNull
  public final ImageButton buttongetendaddress;

  @NonNull
  public final ImageButton buttonvoicerec;

  @NonNull
  public final TextView carDrivername;

  @NonNull
  public final TextView carRegonumber;

  @NonNull
  public final LinearLayout drivernameLayout;

  @NonNull
  public final TextView drivingtype;

  @NonNull
  public final Spinner drivingtypespinner;

  @NonNull
  public final LinearLayout headerstartend;

  @NonNull
  public final MaterialButton insertreasonbutton;

  @NonNull
  public final EditText mixedtripprivatekm;

  @NonNull
  public final TextView mixedtripprivatekmtitle;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout regoLayout;

  @NonNull
  public final LinearLayout startenddate;

  @NonNull
  public final LinearLayout startendtime;

  /**
   * Only assigns fields. No checks are done here, because bind has already rejected any view that
   * is missing.
   */
  private ActivityNewTripDepatureArrivalBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView ACTVEndAdresse, @NonNull EditText ACTVNote,
      @NonNull AutoCompleteTextView ACTVStartAddress, @NonNull MaterialButton BTFinish,
      @NonNull MaterialButton BTSaveTrip, @NonNull TextView ETDrivenKm,
      @NonNull TextView ETDrivenKmvalue, @NonNull TextView ETEndDate, @NonNull EditText ETEndKm,
      @NonNull TextView ETEndTime, @NonNull TextView ETStartDate, @NonNull EditText ETStartKilometer,
      @NonNull TextView ETStartTime, @NonNull TextView TVStart, @NonNull ImageButton buttongetaddress,
      @NonNull ImageButton buttongetendaddress, @NonNull ImageButton buttonvoicerec,
      @NonNull TextView carDrivername, @NonNull TextView carRegonumber,
      @NonNull LinearLayout drivernameLayout, @NonNull TextView drivingtype,
      @NonNull Spinner drivingtypespinner, @NonNull LinearLayout headerstartend,
      @NonNull MaterialButton insertreasonbutton, @NonNull EditText mixedtripprivatekm,
      @NonNull TextView mixedtripprivatekmtitle, @NonNull ProgressBar progressBar2,
      @NonNull LinearLayout regoLayout, @NonNull LinearLayout startenddate,
      @NonNull LinearLayout startendtime) {
    this.rootView = rootView;
    this.ACTVEndAdresse = ACTVEndAdresse;
    this.ACTVNote = ACTVNote;
    this.ACTVStartAddress = ACTVStartAddress;
    this.BTFinish = BTFinish;
    this.BTSaveTrip = BTSaveTrip;
    this.ETDrivenKm = ETDrivenKm;
    this.ETDrivenKmvalue = ETDrivenKmvalue;
    this.ETEndDate = ETEndDate;
    this.ETEndKm = ETEndKm;
    this.ETEndTime = ETEndTime;
    this.ETStartDate = ETStartDate;
    this.ETStartKilometer = ETStartKilometer;
    this.ETStartTime = ETStartTime;
    this.TVStart = TVStart;
    this.buttongetaddress = buttongetaddress;
    this.buttongetendaddress = buttongetendaddress;
    this.buttonvoicerec = buttonvoicerec;
    this.carDrivername = carDrivername;
    this.carRegonumber = carRegonumber;
    this.drivernameLayout = drivernameLayout;
    this.drivingtype = drivingtype;
    this.drivingtypespinner = drivingtypespinner;
    this.headerstartend = headerstartend;
    this.insertreasonbutton = insertreasonbutton;
    this.mixedtripprivatekm = mixedtripprivatekm;
    this.mixedtripprivatekmtitle = mixedtripprivatekmtitle;
    this.progressBar2 = progressBar2;
    this.regoLayout = regoLayout;
    this.startenddate = startenddate;
    this.startendtime = startendtime;
  }

  /**
   * Returns the view that was passed to bind, which is the outermost view of the layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attach. The inflated root is returned
   * on its own and is added to no view group.
   */
  @NonNull
  public static ActivityNewTripDepatureArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTripDepatureArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent, and that root is what bind needs. The parent still supplies layout params when
    // it is not null.
    View root = inflater.inflate(R.layout.activity_new_trip_depature_arrival, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding. Lookups use ViewBindings.findChildViewById, which
   * searches below rootView. Either every field is filled or an exception is thrown.
   */
  @NonNull
  public static ActivityNewTripDepatureArrivalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block makes break jump to the error path with id still holding the ID that
    // failed. On success the method returns from inside the block, so the code after it runs only
    // when a view is missing.
    missingId: {
      // The order of the lookups decides which ID the error names. For example, if both ET_EndKm
      // and TV_Start are absent, ET_EndKm is reported, because it is checked earlier.
      id = R.id.ACTV_EndAdresse;
      AutoCompleteTextView ACTVEndAdresse = ViewBindings.findChildViewById(rootView, id);
      if (ACTVEndAdresse == null) {
        break missingId;
      }

      id = R.id.ACTV_Note;
      EditText ACTVNote = ViewBindings.findChildViewById(rootView, id);
      if (ACTVNote == null) {
        break missingId;
      }

      id = R.id.ACTV_StartAddress;
      AutoCompleteTextView ACTVStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (ACTVStartAddress == null) {
        break missingId;
      }

      id = R.id.BT_finish;
      MaterialButton BTFinish = ViewBindings.findChildViewById(rootView, id);
      if (BTFinish == null) {
        break missingId;
      }

      id = R.id.BT_SaveTrip;
      MaterialButton BTSaveTrip = ViewBindings.findChildViewById(rootView, id);
      if (BTSaveTrip == null) {
        break missingId;
      }

      id = R.id.ET_DrivenKm;
      TextView ETDrivenKm = ViewBindings.findChildViewById(rootView, id);
      if (ETDrivenKm == null) {
        break missingId;
      }

      id = R.id.ET_DrivenKmvalue;
      TextView ETDrivenKmvalue = ViewBindings.findChildViewById(rootView, id);
      if (ETDrivenKmvalue == null) {
        break missingId;
      }

      id = R.id.ET_EndDate;
      TextView ETEndDate = ViewBindings.findChildViewById(rootView, id);
      if (ETEndDate == null) {
        break missingId;
      }

      id = R.id.ET_EndKm;
      EditText ETEndKm = ViewBindings.findChildViewById(rootView, id);
      if (ETEndKm == null) {
        break missingId;
      }

      id = R.id.ET_EndTime;
      TextView ETEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ETEndTime == null) {
        break missingId;
      }

      id = R.id.ET_StartDate;
      TextView ETStartDate = ViewBindings.findChildViewById(rootView, id);
      if (ETStartDate == null) {
        break missingId;
      }

      id = R.id.ET_StartKilometer;
      EditText ETStartKilometer = ViewBindings.findChildViewById(rootView, id);
      if (ETStartKilometer == null) {
        break missingId;
      }

      id = R.id.ET_StartTime;
      TextView ETStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ETStartTime == null) {
        break missingId;
      }

      id = R.id.TV_Start;
      TextView TVStart = ViewBindings.findChildViewById(rootView, id);
      if (TVStart == null) {
        break missingId;
      }

      id = R.id.buttongetaddress;
      ImageButton buttongetaddress = ViewBindings.findChildViewById(rootView, id);
      if (buttongetaddress == null) {
        break missingId;
      }

      id = R.id.buttongetendaddress;
      ImageButton buttongetendaddress = ViewBindings.findChildViewById(rootView, id);
      if (buttongetendaddress == null) {
        break missingId;
      }

      id = R.id.buttonvoicerec;
      ImageButton buttonvoicerec = ViewBindings.findChildViewById(rootView, id);
      if (buttonvoicerec == null) {
        break missingId;
      }

      id = R.id.car_drivername;
      TextView carDrivername = ViewBindings.findChildViewById(rootView, id);
      if (carDrivername == null) {
        break missingId;
      }

      id = R.id.car_regonumber;
      TextView carRegonumber = ViewBindings.findChildViewById(rootView, id);
      if (carRegonumber == null) {
        break missingId;
      }

      id = R.id.drivername_layout;
      LinearLayout drivernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (drivernameLayout == null) {
        break missingId;
      }

      id = R.id.drivingtype;
      TextView drivingtype = ViewBindings.findChildViewById(rootView, id);
      if (drivingtype == null) {
        break missingId;
      }

      id = R.id.drivingtypespinner;
      Spinner drivingtypespinner = ViewBindings.findChildViewById(rootView, id);
      if (drivingtypespinner == null) {
        break missingId;
      }

      id = R.id.headerstartend;
      LinearLayout headerstartend = ViewBindings.findChildViewById(rootView, id);
      if (headerstartend == null) {
        break missingId;
      }

      id = R.id.insertreasonbutton;
      MaterialButton insertreasonbutton = ViewBindings.findChildViewById(rootView, id);
      if (insertreasonbutton == null) {
        break missingId;
      }

      id = R.id.mixedtripprivatekm;
      EditText mixedtripprivatekm = ViewBindings.findChildViewById(rootView, id);
      if (mixedtripprivatekm == null) {
        break missingId;
      }

      id = R.id.mixedtripprivatekmtitle;
      TextView mixedtripprivatekmtitle = ViewBindings.findChildViewById(rootView, id);
      if (mixedtripprivatekmtitle == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rego_layout;
      LinearLayout regoLayout = ViewBindings.findChildViewById(rootView, id);
      if (regoLayout == null) {
        break missingId;
      }

      id = R.id.startenddate;
      LinearLayout startenddate = ViewBindings.findChildViewById(rootView, id);
      if (startenddate == null) {
        break missingId;
      }

      id = R.id.startendtime;
      LinearLayout startendtime = ViewBindings.findChildViewById(rootView, id);
      if (startendtime == null) {
        break missingId;
      }

      // This line is reached only when all lookups returned non-null. The cast to ScrollView is
      // the last check that can fail.
      return new ActivityNewTripDepatureArrivalBinding((ScrollView) rootView, ACTVEndAdresse,
          ACTVNote, ACTVStartAddress, BTFinish, BTSaveTrip, ETDrivenKm, ETDrivenKmvalue, ETEndDate,
          ETEndKm, ETEndTime, ETStartDate, ETStartKilometer, ETStartTime, TVStart, buttongetaddress,
          buttongetendaddress, buttonvoicerec, carDrivername, carRegonumber, drivernameLayout,
          drivingtype, drivingtypespinner, headerstartend, insertreasonbutton, mixedtripprivatekm,
          mixedtripprivatekmtitle, progressBar2, regoLayout, startenddate, startendtime);
    }
    // Converts the numeric ID into its full resource name, so the message names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, matching the @NonNull contract of the fields that could not be
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
