/*
 * Holds typed references to the twenty-five child views of the activity_new_trip layout, whose
 * root must be a ScrollView. Callers either use inflate, which builds the tree from
 * R.layout.activity_new_trip and passes it to bind, or call bind on a tree inflated elsewhere.
 * bind looks up each id in a fixed sequence and stops at the first one absent, so an instance
 * exists only when every field could be filled. After that the final fields are read directly, and
 * getRoot hands back the top view for whatever displays it.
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

public final class ActivityNewTripBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed from the ViewBinding
   * interface's View to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * An AutoCompleteTextView is an editable text field that can show a dropdown of suggestions once
   * it is given an adapter.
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
  public final EditText ETEndKm;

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

  /**
   * drivernameLayout and regoLayout are containers, so callers can act on a whole row of the form,
   * not only on the text views inside it.
   */
  @NonNull
  public final LinearLayout drivernameLayout;

  @NonNull
  public final TextView drivingtype;

  @NonNull
  public final Spinner drivingtypespinner;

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

  /**
   * Private so that bind is the only way to create an instance, and bind only calls it after every
   * lookup has returned non-null. The parameter order must match the argument list in bind;
   * swapping two views of the same type would compile but wire the wrong widgets.
   */
  private ActivityNewTripBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView ACTVEndAdresse, @NonNull EditText ACTVNote,
      @NonNull AutoCompleteTextView ACTVStartAddress, @NonNull MaterialButton BTFinish,
      @NonNull MaterialButton BTSaveTrip, @NonNull TextView ETDrivenKm,
      @NonNull TextView ETDrivenKmvalue, @NonNull EditText ETEndKm, @NonNull TextView ETStartDate,
      @NonNull EditText ETStartKilometer, @NonNull TextView ETStartTime, @NonNull TextView TVStart,
      @NonNull ImageButton buttongetaddress, @NonNull ImageButton buttongetendaddress,
      @NonNull ImageButton buttonvoicerec, @NonNull TextView carDrivername,
      @NonNull TextView carRegonumber, @NonNull LinearLayout drivernameLayout,
      @NonNull TextView drivingtype, @NonNull Spinner drivingtypespinner,
      @NonNull MaterialButton insertreasonbutton, @NonNull EditText mixedtripprivatekm,
      @NonNull TextView mixedtripprivatekmtitle, @NonNull ProgressBar progressBar2,
      @NonNull LinearLayout regoLayout) {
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
    this.carDrivername = carDrivername;
    this.carRegonumber = carRegonumber;
    this.drivernameLayout = drivernameLayout;
    this.drivingtype = drivingtype;
    this.drivingtypespinner = drivingtypespinner;
    this.insertreasonbutton = insertreasonbutton;
    this.mixedtripprivatekm = mixedtripprivatekm;
    this.mixedtripprivatekmtitle = mixedtripprivatekmtitle;
    this.progressBar2 = progressBar2;
    this.regoLayout = regoLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout parameters from a container and the
   * caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityNewTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // the root from it while leaving it detached. Attaching through addView afterwards keeps root
    // as the layout's own ScrollView, because inflate returns the parent instead when it does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_new_trip, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityNewTripBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block. The success path returns from inside it, so
    // reaching the code after the block always means a view was missing.
    missingId: {
      id = R.id.ACTV_EndAdresse;
      // findChildViewById searches below rootView and returns null when nothing has the id. The
      // assignment casts to the declared type, so a view of another class under that id throws
      // ClassCastException here rather than breaking out.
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

      // Lookups run strictly in this order: if BT_SaveTrip is missing, the four views above it
      // were found, id now holds R.id.BT_SaveTrip, and none of the later ids are checked.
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

      id = R.id.ET_EndKm;
      EditText ETEndKm = ViewBindings.findChildViewById(rootView, id);
      if (ETEndKm == null) {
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

      // The cast requires the view passed to bind to be the ScrollView itself. A different root
      // whose children happen to carry all these ids passes every lookup and then fails here with
      // ClassCastException.
      return new ActivityNewTripBinding((ScrollView) rootView, ACTVEndAdresse, ACTVNote,
          ACTVStartAddress, BTFinish, BTSaveTrip, ETDrivenKm, ETDrivenKmvalue, ETEndKm, ETStartDate,
          ETStartKilometer, ETStartTime, TVStart, buttongetaddress, buttongetendaddress,
          buttonvoicerec, carDrivername, carRegonumber, drivernameLayout, drivingtype,
          drivingtypespinner, insertreasonbutton, mixedtripprivatekm, mixedtripprivatekmtitle,
          progressBar2, regoLayout);
    }
    // getResourceName expands the int id into its full name, for example
    // com.talvitor.carlogbook:id/BT_SaveTrip, so the message reads as a layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; its message names only the first
    // missing view, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
