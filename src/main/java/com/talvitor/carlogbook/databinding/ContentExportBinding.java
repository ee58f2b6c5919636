/*
 * Wraps the inflated export layout in a plain view binding. inflate builds the view tree, and bind
 * resolves 17 required child views by id, then passes them to a private constructor that stores
 * them in final fields. The root view must be a RelativeLayout. The first child that cannot be
 * found ends the lookup with a NullPointerException naming its id. The returned object holds no
 * other state, and its fields never change after construction.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * The inline view binding implementation class for <code>content_export.xml</code> at
 * runtime.
 */
public final class ContentExportBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout, and returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final FrameLayout adViewContainer;

  public final LinearLayout buttonsLayout;

  public final MaterialButton exportBtn;

  public final TextView exportinfo;

  public final TextView exportinfocsvexcel;

  /**
   * The type is the androidx GridLayout from the gridlayout library, not
   * android.widget.GridLayout. The layout XML must use the same class, or bind fails with a
   * ClassCastException when it assigns the view.
   */
  public final GridLayout gridviev;

  public final LinearLayout infotextexport;

  public final MaterialButton proversionbutton;

  public final Spinner spFormats;

  public final LinearLayout timerlayout;

  public final TextView timertime;

  public final TextView timertitle;

  public final TextView tvFrom;

  public final TextView tvFromDatePicker;

  public final TextView tvTo;

  public final TextView tvToDatePicker;

  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after all 17 views
   * were found.
   */
  private ContentExportBinding(RelativeLayout rootView, FrameLayout adViewContainer,
      LinearLayout buttonsLayout, MaterialButton exportBtn, TextView exportinfo,
      TextView exportinfocsvexcel, GridLayout gridviev, LinearLayout infotextexport,
      MaterialButton proversionbutton, Spinner spFormats, LinearLayout timerlayout,
      TextView timertime, TextView timertitle, TextView tvFrom, TextView tvFromDatePicker,
      TextView tvTo, TextView tvToDatePicker, TextView tvType) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.buttonsLayout = buttonsLayout;
    this.exportBtn = exportBtn;
    this.exportinfo = exportinfo;
    this.exportinfocsvexcel = exportinfocsvexcel;
    this.gridviev = gridviev;
    this.infotextexport = infotextexport;
    this.proversionbutton = proversionbutton;
    this.spFormats = spFormats;
    this.timerlayout = timerlayout;
    this.timertime = timertime;
    this.timertitle = timertitle;
    this.tvFrom = tvFrom;
    this.tvFromDatePicker = tvFromDatePicker;
    this.tvTo = tvTo;
    this.tvToDatePicker = tvToDatePicker;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout parameters are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is this layout's root, which bind
    // needs, rather than the parent. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.content_export, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was missing. The lookups run in alphabetical field order, not layout order. If several views
    // are absent, the error names only the first one in that order.
    missingId: {
      // findChildViewById searches the root's descendants for the id. A view with the right id but
      // a different class is not caught here; it fails with a ClassCastException at the assignment
      // instead.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.export_btn;
      MaterialButton exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.exportinfo;
      TextView exportinfo = ViewBindings.findChildViewById(rootView, id);
      if (exportinfo == null) {
        break missingId;
      }

      id = R.id.exportinfocsvexcel;
      TextView exportinfocsvexcel = ViewBindings.findChildViewById(rootView, id);
      if (exportinfocsvexcel == null) {
        break missingId;
      }

      id = R.id.gridviev;
      GridLayout gridviev = ViewBindings.findChildViewById(rootView, id);
      if (gridviev == null) {
        break missingId;
      }

      id = R.id.infotextexport;
      LinearLayout infotextexport = ViewBindings.findChildViewById(rootView, id);
      if (infotextexport == null) {
        break missingId;
      }

      id = R.id.proversionbutton;
      MaterialButton proversionbutton = ViewBindings.findChildViewById(rootView, id);
      if (proversionbutton == null) {
        break missingId;
      }

      id = R.id.spFormats;
      Spinner spFormats = ViewBindings.findChildViewById(rootView, id);
      if (spFormats == null) {
        break missingId;
      }

      id = R.id.timerlayout;
      LinearLayout timerlayout = ViewBindings.findChildViewById(rootView, id);
      if (timerlayout == null) {
        break missingId;
      }

      id = R.id.timertime;
      TextView timertime = ViewBindings.findChildViewById(rootView, id);
      if (timertime == null) {
        break missingId;
      }

      id = R.id.timertitle;
      TextView timertitle = ViewBindings.findChildViewById(rootView, id);
      if (timertitle == null) {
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

      id = R.id.tvToDatePicker;
      TextView tvToDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvToDatePicker == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned non-null views. The cast requires the layout's
      // root element to be a RelativeLayout.
      return new ContentExportBinding((RelativeLayout) rootView, adViewContainer, buttonsLayout,
          exportBtn, exportinfo, exportinfocsvexcel, gridviev, infotextexport, proversionbutton,
          spFormats, timerlayout, timertime, timertitle, tvFrom, tvFromDatePicker, tvTo,
          tvToDatePicker, tvType);
    }
    // Runs only after a break. getResourceName converts the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
