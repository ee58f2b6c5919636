/*
 * Binds the activity_new_trip_depature_arrival_alt layout, a ScrollView tree with start and end
 * date and time fields, to twenty-five final typed fields. inflate creates the tree from the
 * layout resource and delegates to bind, while bind can also be called on a tree that already
 * exists. bind resolves the ids one after another and throws on the first one it cannot find, so
 * an object is only built when the whole set is present. Callers then read the fields directly and
 * use getRoot for the top-level view.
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

public final class ActivityNewTripDepatureArrivalAltBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns ScrollView instead of the interface's plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like ACTVStartAddress, this is an AutoCompleteTextView, an editable field able to show a
   * suggestion dropdown once it has an adapter.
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

  /**
   * ETEndDate and ETEndTime are declared as TextView, the same as ETStartDate and ETStartTime,
   * whereas the kilometre fields are EditText.
   */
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
  public final TextView drivingtype;

  @NonNull
  public final Spinner drivingtypespinner;

  /**
   * headerstartend, startenddate and startendtime are LinearLayout containers, giving callers the
   * rows themselves and not only the widgets inside them.
   */
  @NonNull
  public final LinearLayout headerstartend;

  @NonNull
  public final EditText mixedtripprivatekm;

  @NonNull
  public final TextView mixedtripprivatekmtitle;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout startenddate;

  @NonNull
  public final LinearLayout startendtime;

  /**
   * Only bind calls this constructor, and only once all twenty-five lookups have succeeded. Its
   * argument list must be kept in the same order as the call in bind; views of the same type could
   * be swapped without any compile error.
   */
  private ActivityNewTripDepatureArrivalAltBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView ACTVEndAdresse, @NonNull EditText ACTVNote,
      @NonNull AutoCompleteTextView ACTVStartAddress, @NonNull MaterialButton BTFinish,
      @NonNull MaterialButton BTSaveTrip, @NonNull TextView ETDrivenKm,
      @NonNull TextView ETDrivenKmvalue, @NonNull TextView ETEndDate, @NonNull EditText ETEndKm,
      @NonNull TextView ETEndTime, @NonNull TextView ETStartDate, @NonNull EditText ETStartKilometer,
      @NonNull TextView ETStartTime, @NonNull TextView TVStart,
      @NonNull ImageButton buttongetaddress, @NonNull ImageButton buttongetendaddress,
      @NonNull ImageButton buttonvoicerec, @NonNull TextView drivingtype,
      @NonNull Spinner drivingtypespinner, @NonNull LinearLayout headerstartend,
      @NonNull EditText mixedtripprivatekm, @NonNull TextView mixedtripprivatekmtitle,
      @NonNull ProgressBar progressBar2, @NonNull LinearLayout startenddate,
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
    this.drivingtype = drivingtype;
    this.drivingtypespinner = drivingtypespinner;
    this.headerstartend = headerstartend;
    this.mixedtripprivatekm = mixedtripprivatekm;
    this.mixedtripprivatekmtitle = mixedtripprivatekmtitle;
    this.progressBar2 = progressBar2;
    this.startenddate = startenddate;
    this.startendtime = startendtime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTripDepatureArrivalAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTripDepatureArrivalAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater derive layout parameters from it
    // but keeps the root detached. The manual addView below then adds the layout's own ScrollView,
    // which is what bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_new_trip_depature_arrival_alt, parent, false);
    // Calls addView on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same views are found whether or not the root was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewTripDepatureArrivalAltBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so that the id of the failing lookup survives the break and
    // can be reported.
    int id;
    // Each null result jumps past this block; a full success returns inside it, so the lines after
    // the block run only when a required view was not found.
    missingId: {
      id = R.id.ACTV_EndAdresse;
      // Returns null when no view under rootView carries the id. Because the result is cast to the
      // variable's type, a view of a different class with that id throws ClassCastException
      // instead of being treated as missing.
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

      // Checks are ordered: with ET_EndTime absent, the nine earlier ids have resolved, id holds
      // R.id.ET_EndTime at the break, and the ids below are never looked up.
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

      // The cast assumes the bound root is the ScrollView itself; any other root type fails here
      // even after every child lookup has succeeded.
      return new ActivityNewTripDepatureArrivalAltBinding((ScrollView) rootView, ACTVEndAdresse,
          ACTVNote, ACTVStartAddress, BTFinish, BTSaveTrip, ETDrivenKm, ETDrivenKmvalue, ETEndDate,
          ETEndKm, ETEndTime, ETStartDate, ETStartKilometer, ETStartTime, TVStart, buttongetaddress,
          buttongetendaddress, buttonvoicerec, drivingtype, drivingtypespinner, headerstartend,
          mixedtripprivatekm, mixedtripprivatekmtitle, progressBar2, startenddate, startendtime);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as
    // com.talvitor.carlogbook:id/ET_EndTime, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it; only the
    // first missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
