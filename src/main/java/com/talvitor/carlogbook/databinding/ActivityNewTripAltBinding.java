/*
 * Binds the scroll-view layout for entering a trip and gives typed access to its twenty named
 * views: text and auto-complete fields, buttons, image buttons, a spinner and a progress bar. Both
 * inflate overloads create the tree without attaching it, optionally add it to a parent, and pass
 * the root to bind. bind looks up each view by id in a fixed order and then builds the binding
 * through the private constructor. At the first view it cannot find, bind throws a
 * NullPointerException that names that id, so a binding that is returned holds no null view.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * The type Activity new trip alt binding.
 */
public final class ActivityNewTripAltBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the passed view to ScrollView when it builds the binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The Actv end adresse.
   */
  @NonNull
  public final AutoCompleteTextView ACTVEndAdresse;

  /**
   * The Actv note.
   */
  @NonNull
  public final EditText ACTVNote;

  /**
   * The Actv start address.
   */
  @NonNull
  public final AutoCompleteTextView ACTVStartAddress;

  /**
   * The Bt finish.
   */
  @NonNull
  public final MaterialButton BTFinish;

  /**
   * The Bt save trip.
   */
  @NonNull
  public final MaterialButton BTSaveTrip;

  /**
   * The Et driven km.
   */
  @NonNull
  public final TextView ETDrivenKm;

  /**
   * The Et driven kmvalue.
   */
  @NonNull
  public final TextView ETDrivenKmvalue;

  /**
   * The Et end km.
   */
  @NonNull
  public final EditText ETEndKm;

  /**
   * The Et start date.
   */
  @NonNull
  public final TextView ETStartDate;

  /**
   * The Et start kilometer.
   */
  @NonNull
  public final EditText ETStartKilometer;

  /**
   * The Et start time.
   */
  @NonNull
  public final TextView ETStartTime;

  /**
   * The Tv start.
   */
  @NonNull
  public final TextView TVStart;

  /**
   * The Buttongetaddress.
   */
  @NonNull
  public final ImageButton buttongetaddress;

  /**
   * The Buttongetendaddress.
   */
  @NonNull
  public final ImageButton buttongetendaddress;

  /**
   * The Buttonvoicerec.
   */
  @NonNull
  public final ImageButton buttonvoicerec;

  /**
   * The Drivingtype.
   */
  @NonNull
  public final TextView drivingtype;

  /**
   * The Drivingtypespinner.
   */
  @NonNull
  public final Spinner drivingtypespinner;

  /**
   * The Mixedtripprivatekm.
   */
  @NonNull
  public final EditText mixedtripprivatekm;

  /**
   * The Mixedtripprivatekmtitle.
   */
  @NonNull
  public final TextView mixedtripprivatekmtitle;

  /**
   * The Progress bar 2.
   */
  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Reached only from bind after all twenty lookups have succeeded; the argument order matches the
   * order of the lookups.
   */
  private ActivityNewTripAltBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView ACTVEndAdresse, @NonNull EditText ACTVNote,
      @NonNull AutoCompleteTextView ACTVStartAddress, @NonNull MaterialButton BTFinish,
      @NonNull MaterialButton BTSaveTrip, @NonNull TextView ETDrivenKm,
      @NonNull TextView ETDrivenKmvalue, @NonNull EditText ETEndKm,
      @NonNull TextView ETStartDate, @NonNull EditText ETStartKilometer,
      @NonNull TextView ETStartTime, @NonNull TextView TVStart,
      @NonNull ImageButton buttongetaddress, @NonNull ImageButton buttongetendaddress,
      @NonNull ImageButton buttonvoicerec, @NonNull TextView drivingtype,
      @NonNull Spinner drivingtypespinner, @NonNull EditText mixedtripprivatekm,
      @NonNull TextView mixedtripprivatekmtitle, @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.ACTVEndAdresse = ACTVEndAdresse;
    this.ACTVNote = ACTVNote;
    this.ACTVStartAddress = ACTVStartAddress;
    this.BTFinish = BTFinish;
    this.BTSaveTrip = BTSaveTrip;
    this.ETDrivenKm = ETDrivenKm;
    this.ETDrivenKmvalue = ETDrivenKmvalue;
    this.ETEndKm = ETEndKm;
    this.ETStartDate = ETStartDate;
    this.ETStartKilometer = ETStartKilometer;
    this.ETStartTime = ETStartTime;
    this.TVStart = TVStart;
    this.buttongetaddress = buttongetaddress;
    this.buttongetendaddress = buttongetendaddress;
    this.buttonvoicerec = buttonvoicerec;
    this.drivingtype = drivingtype;
    this.drivingtypespinner = drivingtypespinner;
    this.mixedtripprivatekm = mixedtripprivatekm;
    this.mixedtripprivatekmtitle = mixedtripprivatekmtitle;
    this.progressBar2 = progressBar2;
  }

  /**
   * Returns the root ScrollView that bind received, not a copy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate activity new trip alt binding.
   *
   * @param inflater the inflater
   * @return the activity new trip alt binding
   */
  @NonNull
  public static ActivityNewTripAltBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity new trip alt binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity new trip alt binding
   */
  @NonNull
  public static ActivityNewTripAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, because passing true would make the call return the parent
    // instead of this layout's root, and bind casts that root to ScrollView.
    View root = inflater.inflate(R.layout.activity_new_trip_alt, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens only in bind, so a layout that lacks any of the ids fails here, right
    // after inflation.
    return bind(root);
  }

  /**
   * Bind activity new trip alt binding.
   *
   * @param rootView the root view
   * @return the activity new trip alt binding
   */
  @NonNull
  public static ActivityNewTripAltBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the first absent view;
    // views after that one are never searched, and only that first id appears in the message.
    missingId: {
      // Field names drop the underscores of the ids: R.id.ACTV_EndAdresse fills ACTVEndAdresse,
      // and R.id.BT_finish fills BTFinish.
      id = R.id.ACTV_EndAdresse;
      AutoCompleteTextView ACTVEndAdresse = ViewBindings.findChildViewById(rootView, id);
      if (ACTVEndAdresse == null) {
        break missingId;
      }

      id = R.id.ACTV_Note;
      // This id is bound as an EditText, not an AutoCompleteTextView, so callers get only the
      // EditText API for this field.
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
      // Bound as a plain TextView, so the view under this id may be any TextView subclass, but
      // anything else fails the cast.
      TextView ETDrivenKm = ViewBindings.findChildViewById(rootView, id);
      if (ETDrivenKm == null) {
        break missingId;
      }

      // This is a separate lookup with its own id, distinct from ET_DrivenKm; one being present
      // says nothing about the other.
      id = R.id.ET_DrivenKmvalue;
      TextView ETDrivenKmvalue = ViewBindings.findChildViewById(rootView, id);
      if (ETDrivenKmvalue == null) {
        break missingId;
      }

      id = R.id.ET_EndKm;
      EditText ETEndKm = ViewBindings.findChildViewById(rootView, id);
      if (ETEndKm == null) {
        break missingId;
      }

      id = R.id.ET_StartDate;
      // Date and time are bound as TextView rather than EditText, so only the TextView API is
      // offered for them.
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
      // The assignment's Spinner type drives the cast; a view with this id of another class throws
      // ClassCastException.
      Spinner drivingtypespinner = ViewBindings.findChildViewById(rootView, id);
      if (drivingtypespinner == null) {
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

      // Last lookup; once it passes, all twenty views are known to be present.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every lookup has passed, so a wrong root type
      // shows up as ClassCastException and not as a missing id.
      return new ActivityNewTripAltBinding((ScrollView) rootView, ACTVEndAdresse, ACTVNote,
          ACTVStartAddress, BTFinish, BTSaveTrip, ETDrivenKm, ETDrivenKmvalue, ETEndKm,
          ETStartDate, ETStartKilometer, ETStartTime, TVStart, buttongetaddress,
          buttongetendaddress, buttonvoicerec, drivingtype, drivingtypespinner, mixedtripprivatekm,
          mixedtripprivatekmtitle, progressBar2);
    }
    // getResourceName gives package:type/entry, so for example a missing progress bar would be
    // reported as com.talvitor.carlogbook:id/progressBar2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
