/*
 * Declares the data binding class for the activity_changedtexts layout: an abstract
 * ViewDataBinding subclass with a final field for each view that has an ID. Most fields are
 * TextView or EditText, alongside a ScrollView, a LinearLayout of buttons, the toolbar and the ad
 * container. Unlike a plain view binding, it does no lookups itself. The inflate overloads go
 * through ViewDataBinding.inflateInternal with this layout's ID, and bind goes through
 * ViewDataBinding.bind, so the library locates the views and creates the concrete instance.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(), and those that
 * take one are deprecated.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Silences deprecation warnings inside the class, where the non-deprecated inflate and bind
 * overloads call the deprecated ones.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityChangedtextsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TextView arrivalsign;

  @NonNull
  public final EditText arrivaltext;

  @NonNull
  public final TextView arrivaltitle;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView departuresign;

  @NonNull
  public final EditText departuretext;

  @NonNull
  public final TextView departuretitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionsign;

  @NonNull
  public final TextView destinationaddress;

  @NonNull
  public final TextView destinationaddressvalue;

  @NonNull
  public final TextView diastolehighpressurelightinfo;

  @NonNull
  public final TextView diastolekleinergleich;

  @NonNull
  public final TextView drivetypework;

  @NonNull
  public final EditText drivetypeworkreason;

  @NonNull
  public final TextView drivetypeworksign;

  @NonNull
  public final TextView drovekilometer;

  @NonNull
  public final TextView drovekilometersign;

  @NonNull
  public final TextView drovemiles;

  @NonNull
  public final TextView drovemilessign;

  @NonNull
  public final TextView endmiles;

  @NonNull
  public final TextView endmilessign;

  @NonNull
  public final TextView extramiddlehighsystoletext;

  @NonNull
  public final TextView infotext;

  @NonNull
  public final TextView kilometerbeginning;

  @NonNull
  public final TextView kilometerend;

  @NonNull
  public final TextView kilometerendsign;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView reasonsign;

  @NonNull
  public final MaterialButton savebutton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startaddress;

  @NonNull
  public final TextView startaddresssign;

  @NonNull
  public final TextView startmilessign;

  @NonNull
  public final TextView startrmiles;

  @NonNull
  public final TextView systolenormal4;

  @NonNull
  public final EditText textdescription;

  @NonNull
  public final EditText textdestinationaddress;

  @NonNull
  public final EditText textdrovekilometer;

  @NonNull
  public final EditText textdrovemiles;

  @NonNull
  public final EditText textendmiles;

  @NonNull
  public final EditText textkilometerend;

  @NonNull
  public final EditText textprivatetrip;

  @NonNull
  public final EditText textreason;

  @NonNull
  public final EditText textstartaddress;

  @NonNull
  public final EditText textstartkilometer;

  @NonNull
  public final EditText textstartmiles;

  @NonNull
  public final EditText texttripbusiness;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tripbusiness;

  @NonNull
  public final TextView tripbusinesssign;

  /**
   * Protected because the class is abstract, so only a subclass calls it. It passes the binding
   * component, the root and the local field count first, then every view in the same order as the
   * fields.
   */
  protected ActivityChangedtextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, AppBarLayout appbarlayout, TextView arrivalsign,
      EditText arrivaltext, TextView arrivaltitle, LinearLayout buttons, TextView departuresign,
      EditText departuretext, TextView departuretitle, TextView description,
      TextView descriptionsign, TextView destinationaddress, TextView destinationaddressvalue,
      TextView diastolehighpressurelightinfo, TextView diastolekleinergleich,
      TextView drivetypework, EditText drivetypeworkreason, TextView drivetypeworksign,
      TextView drovekilometer, TextView drovekilometersign, TextView drovemiles,
      TextView drovemilessign, TextView endmiles, TextView endmilessign,
      TextView extramiddlehighsystoletext, TextView infotext, TextView kilometerbeginning,
      TextView kilometerend, TextView kilometerendsign, TextView reason, TextView reasonsign,
      MaterialButton savebutton, ScrollView scrollView, TextView startaddress,
      TextView startaddresssign, TextView startmilessign, TextView startrmiles,
      TextView systolenormal4, EditText textdescription, EditText textdestinationaddress,
      EditText textdrovekilometer, EditText textdrovemiles, EditText textendmiles,
      EditText textkilometerend, EditText textprivatetrip, EditText textreason,
      EditText textstartaddress, EditText textstartkilometer, EditText textstartmiles,
      EditText texttripbusiness, Toolbar toolbar, TextView tripbusiness,
      TextView tripbusinesssign) {
    // Java requires the superclass call first. The three leading arguments go only to
    // ViewDataBinding, and the view fields after it are stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.appbarlayout = appbarlayout;
    this.arrivalsign = arrivalsign;
    this.arrivaltext = arrivaltext;
    this.arrivaltitle = arrivaltitle;
    this.buttons = buttons;
    this.departuresign = departuresign;
    this.departuretext = departuretext;
    this.departuretitle = departuretitle;
    this.description = description;
    this.descriptionsign = descriptionsign;
    this.destinationaddress = destinationaddress;
    this.destinationaddressvalue = destinationaddressvalue;
    this.diastolehighpressurelightinfo = diastolehighpressurelightinfo;
    this.diastolekleinergleich = diastolekleinergleich;
    this.drivetypework = drivetypework;
    this.drivetypeworkreason = drivetypeworkreason;
    this.drivetypeworksign = drivetypeworksign;
    this.drovekilometer = drovekilometer;
    this.drovekilometersign = drovekilometersign;
    this.drovemiles = drovemiles;
    this.drovemilessign = drovemilessign;
    this.endmiles = endmiles;
    this.endmilessign = endmilessign;
    this.extramiddlehighsystoletext = extramiddlehighsystoletext;
    this.infotext = infotext;
    this.kilometerbeginning = kilometerbeginning;
    this.kilometerend = kilometerend;
    this.kilometerendsign = kilometerendsign;
    this.reason = reason;
    this.reasonsign = reasonsign;
    this.savebutton = savebutton;
    this.scrollView = scrollView;
    this.startaddress = startaddress;
    this.startaddresssign = startaddresssign;
    this.startmilessign = startmilessign;
    this.startrmiles = startrmiles;
    this.systolenormal4 = systolenormal4;
    this.textdescription = textdescription;
    this.textdestinationaddress = textdestinationaddress;
    this.textdrovekilometer = textdrovekilometer;
    this.textdrovemiles = textdrovemiles;
    this.textendmiles = textendmiles;
    this.textkilometerend = textkilometerend;
    this.textprivatetrip = textprivatetrip;
    this.textreason = textreason;
    this.textstartaddress = textstartaddress;
    this.textstartkilometer = textstartkilometer;
    this.textstartmiles = textstartmiles;
    this.texttripbusiness = texttripbusiness;
    this.toolbar = toolbar;
    this.tripbusiness = tripbusiness;
    this.tripbusinesssign = tripbusinesssign;
  }

  @NonNull
  public static ActivityChangedtextsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root must be non-null here. With attachToRoot true, the inflated layout is added to it;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the overload above except that it uses the caller's component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ActivityChangedtextsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's ID together with the caller's component. The explicit type argument
    // makes inflateInternal return this class without a cast here.
    return ViewDataBinding.<ActivityChangedtextsBinding>inflateInternal(inflater, R.layout.activity_changedtexts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangedtextsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, the same choice the other non-deprecated
    // overloads make.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangedtextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root has no container layout params
    // and is attached nowhere.
    return ViewDataBinding.<ActivityChangedtextsBinding>inflateInternal(inflater, R.layout.activity_changedtexts, null, false, component);
  }

  public static ActivityChangedtextsBinding bind(@NonNull View view) {
    // Entry point for a layout that is already inflated. It supplies the default component and
    // defers to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangedtextsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast. The layout ID
    // tells the library which binding the view belongs to.
    return (ActivityChangedtextsBinding)bind(component, view, R.layout.activity_changedtexts);
  }
}
