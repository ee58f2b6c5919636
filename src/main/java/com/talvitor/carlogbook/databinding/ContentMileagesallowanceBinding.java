/*
 * Holds typed references to the views of the content_mileagesallowance layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree from that layout and may add it to a
 * parent, then pass the root to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws, naming the first id it
 * could not find. Once built, every field is final: callers reach single views through the public
 * fields and the whole tree through getRoot.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, since the constructor is private. Each reference is set once and
 * points into one inflated tree, so a fresh inflation needs a fresh binding.
 */
public final class ContentMileagesallowanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView amounttitle;

  @NonNull
  public final TextView amounttotal;

  @NonNull
  public final LinearLayout buttons2Layout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView drivetypebusinesstitle;

  @NonNull
  public final TextView drivetypetitle;

  @NonNull
  public final LinearLayout enterkilometerheader;

  @NonNull
  public final MaterialButton exportBtn;

  @NonNull
  public final GridLayout gridviev;

  @NonNull
  public final TextView kmbusinessamountvalue;

  @NonNull
  public final TextView kmbusinessvalue;

  @NonNull
  public final TextView kmprivatvalue;

  @NonNull
  public final TextView kmtotalvalue;

  @NonNull
  public final TextView kmtoworkamountvalue;

  @NonNull
  public final TextView kmtoworkvalue;

  @NonNull
  public final TextView mileageallowancetitle;

  @NonNull
  public final EditText mileageamount;

  @NonNull
  public final TextView mixedtripinfo;

  @NonNull
  public final MaterialButton printBtn;

  @NonNull
  public final ScrollView printcontent;

  @NonNull
  public final TextView privateamountvalue;

  @NonNull
  public final TextView privatetitle;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRowprivate;

  @NonNull
  public final TableRow tableRowptowork;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TableRow totaltitle;

  @NonNull
  public final TextView totaltitletext;

  @NonNull
  public final TextView toworktitle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromDatePicker;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToDatePicker;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is null here. Most
   * parameters share the type TextView, so the argument order in bind must match this list
   * exactly. A swap would still compile and leave fields pointing at the wrong views.
   */
  private ContentMileagesallowanceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextView amounttitle,
      @NonNull TextView amounttotal, @NonNull LinearLayout buttons2Layout,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView drivetypebusinesstitle,
      @NonNull TextView drivetypetitle, @NonNull LinearLayout enterkilometerheader,
      @NonNull MaterialButton exportBtn, @NonNull GridLayout gridviev,
      @NonNull TextView kmbusinessamountvalue, @NonNull TextView kmbusinessvalue,
      @NonNull TextView kmprivatvalue, @NonNull TextView kmtotalvalue,
      @NonNull TextView kmtoworkamountvalue, @NonNull TextView kmtoworkvalue,
      @NonNull TextView mileageallowancetitle, @NonNull EditText mileageamount,
      @NonNull TextView mixedtripinfo, @NonNull MaterialButton printBtn,
      @NonNull ScrollView printcontent, @NonNull TextView privateamountvalue,
      @NonNull TextView privatetitle, @NonNull RelativeLayout relativelayout,
      @NonNull TableLayout table, @NonNull TableRow tableRow1, @NonNull TableRow tableRow2,
      @NonNull TableRow tableRowprivate, @NonNull TableRow tableRowptowork,
      @NonNull TextView textView12, @NonNull TableRow totaltitle, @NonNull TextView totaltitletext,
      @NonNull TextView toworktitle, @NonNull TextView tvFrom, @NonNull TextView tvFromDatePicker,
      @NonNull TextView tvTo, @NonNull TextView tvToDatePicker) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.amounttitle = amounttitle;
    this.amounttotal = amounttotal;
    this.buttons2Layout = buttons2Layout;
    this.buttonsLayout = buttonsLayout;
    this.drivetypebusinesstitle = drivetypebusinesstitle;
    this.drivetypetitle = drivetypetitle;
    this.enterkilometerheader = enterkilometerheader;
    this.exportBtn = exportBtn;
    this.gridviev = gridviev;
    this.kmbusinessamountvalue = kmbusinessamountvalue;
    this.kmbusinessvalue = kmbusinessvalue;
    this.kmprivatvalue = kmprivatvalue;
    this.kmtotalvalue = kmtotalvalue;
    this.kmtoworkamountvalue = kmtoworkamountvalue;
    this.kmtoworkvalue = kmtoworkvalue;
    this.mileageallowancetitle = mileageallowancetitle;
    this.mileageamount = mileageamount;
    this.mixedtripinfo = mixedtripinfo;
    this.printBtn = printBtn;
    this.printcontent = printcontent;
    this.privateamountvalue = privateamountvalue;
    this.privatetitle = privatetitle;
    this.relativelayout = relativelayout;
    this.table = table;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRowprivate = tableRowprivate;
    this.tableRowptowork = tableRowptowork;
    this.textView12 = textView12;
    this.totaltitle = totaltitle;
    this.totaltitletext = totaltitletext;
    this.toworktitle = toworktitle;
    this.tvFrom = tvFrom;
    this.tvFromDatePicker = tvFromDatePicker;
    this.tvTo = tvTo;
    this.tvToDatePicker = tvToDatePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMileagesallowanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMileagesallowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent.
    // A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.content_mileagesallowance, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the value passed to bind equal to the layout root, which
      // bind needs for its lookups.
      parent.addView(root);
    }
    // If a required view is missing, bind throws. When attachToParent was true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ContentMileagesallowanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so breaking out at the first null leaves id naming
    // the missing view. The return inside this block is reached only when every lookup succeeds.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById returns a type inferred from the variable. If the layout gives this id
      // to a view of another class, the assignment throws ClassCastException before the null check
      // is reached.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.amounttitle;
      TextView amounttitle = ViewBindings.findChildViewById(rootView, id);
      if (amounttitle == null) {
        break missingId;
      }

      id = R.id.amounttotal;
      TextView amounttotal = ViewBindings.findChildViewById(rootView, id);
      if (amounttotal == null) {
        break missingId;
      }

      id = R.id.buttons2_layout;
      LinearLayout buttons2Layout = ViewBindings.findChildViewById(rootView, id);
      if (buttons2Layout == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.drivetypebusinesstitle;
      TextView drivetypebusinesstitle = ViewBindings.findChildViewById(rootView, id);
      if (drivetypebusinesstitle == null) {
        break missingId;
      }

      id = R.id.drivetypetitle;
      TextView drivetypetitle = ViewBindings.findChildViewById(rootView, id);
      if (drivetypetitle == null) {
        break missingId;
      }

      id = R.id.enterkilometerheader;
      LinearLayout enterkilometerheader = ViewBindings.findChildViewById(rootView, id);
      if (enterkilometerheader == null) {
        break missingId;
      }

      id = R.id.export_btn;
      MaterialButton exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.gridviev;
      GridLayout gridviev = ViewBindings.findChildViewById(rootView, id);
      if (gridviev == null) {
        break missingId;
      }

      id = R.id.kmbusinessamountvalue;
      TextView kmbusinessamountvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmbusinessamountvalue == null) {
        break missingId;
      }

      id = R.id.kmbusinessvalue;
      TextView kmbusinessvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmbusinessvalue == null) {
        break missingId;
      }

      id = R.id.kmprivatvalue;
      TextView kmprivatvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmprivatvalue == null) {
        break missingId;
      }

      id = R.id.kmtotalvalue;
      TextView kmtotalvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmtotalvalue == null) {
        break missingId;
      }

      id = R.id.kmtoworkamountvalue;
      TextView kmtoworkamountvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmtoworkamountvalue == null) {
        break missingId;
      }

      id = R.id.kmtoworkvalue;
      TextView kmtoworkvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmtoworkvalue == null) {
        break missingId;
      }

      id = R.id.mileageallowancetitle;
      TextView mileageallowancetitle = ViewBindings.findChildViewById(rootView, id);
      if (mileageallowancetitle == null) {
        break missingId;
      }

      // This lookup expects an EditText, so the layout's mileageamount view must be an EditText or
      // a subclass of it.
      id = R.id.mileageamount;
      EditText mileageamount = ViewBindings.findChildViewById(rootView, id);
      if (mileageamount == null) {
        break missingId;
      }

      id = R.id.mixedtripinfo;
      TextView mixedtripinfo = ViewBindings.findChildViewById(rootView, id);
      if (mixedtripinfo == null) {
        break missingId;
      }

      id = R.id.print_btn;
      MaterialButton printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.printcontent;
      ScrollView printcontent = ViewBindings.findChildViewById(rootView, id);
      if (printcontent == null) {
        break missingId;
      }

      id = R.id.privateamountvalue;
      TextView privateamountvalue = ViewBindings.findChildViewById(rootView, id);
      if (privateamountvalue == null) {
        break missingId;
      }

      id = R.id.privatetitle;
      TextView privatetitle = ViewBindings.findChildViewById(rootView, id);
      if (privatetitle == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRowprivate;
      TableRow tableRowprivate = ViewBindings.findChildViewById(rootView, id);
      if (tableRowprivate == null) {
        break missingId;
      }

      id = R.id.tableRowptowork;
      TableRow tableRowptowork = ViewBindings.findChildViewById(rootView, id);
      if (tableRowptowork == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.totaltitle;
      TableRow totaltitle = ViewBindings.findChildViewById(rootView, id);
      if (totaltitle == null) {
        break missingId;
      }

      id = R.id.totaltitletext;
      TextView totaltitletext = ViewBindings.findChildViewById(rootView, id);
      if (totaltitletext == null) {
        break missingId;
      }

      id = R.id.toworktitle;
      TextView toworktitle = ViewBindings.findChildViewById(rootView, id);
      if (toworktitle == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromDatePicker;
      TextView tvFromDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDatePicker == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // This is the last lookup. Because the search stops at the first miss, a layout lacking both
      // tvFrom and tvToDatePicker reports only tvFrom.
      id = R.id.tvToDatePicker;
      TextView tvToDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvToDatePicker == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout
      // therefore fails only once every child has been found.
      return new ContentMileagesallowanceBinding((RelativeLayout) rootView, adViewContainer,
          amounttitle, amounttotal, buttons2Layout, buttonsLayout, drivetypebusinesstitle,
          drivetypetitle, enterkilometerheader, exportBtn, gridviev, kmbusinessamountvalue,
          kmbusinessvalue, kmprivatvalue, kmtotalvalue, kmtoworkamountvalue, kmtoworkvalue,
          mileageallowancetitle, mileageamount, mixedtripinfo, printBtn, printcontent,
          privateamountvalue, privatetitle, relativelayout, table, tableRow1, tableRow2,
          tableRowprivate, tableRowptowork, textView12, totaltitle, totaltitletext, toworktitle,
          tvFrom, tvFromDatePicker, tvTo, tvToDatePicker);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that full name, which shows in the log which layout id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
