/*
 * Holds typed references to the views of the content_calculate layout, so callers reach them as
 * fields instead of looking them up by id. Instances come only from bind, and each inflate
 * overload ends in bind after inflating that layout. bind looks up thirty-four child views by id
 * in a fixed order, and the private constructor just stores them. The given root must be a
 * RelativeLayout, because bind casts it to one, and getRoot hands it back. If any id cannot be
 * found, no binding is built and a NullPointerException names the first missing id.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implementing ViewBinding lets code that handles any binding get the root through getRoot. The
 * class is final and has no setters, so an instance's view references never change; a newly
 * inflated layout needs a new binding.
 */
public final class ContentCalculateBinding implements ViewBinding {
  /**
   * The view that bind searched, not one of its children, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is final and set once in the constructor from a lookup that
   * bind has already checked for null.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout buttons2Layout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView drivetypebusinesstitle;

  @NonNull
  public final TextView drivetypetitle;

  @NonNull
  public final MaterialButton exportBtn;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout. The view in the layout must be
   * of this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout gridviev;

  @NonNull
  public final TextView kmbusinesspercentvalue;

  @NonNull
  public final TextView kmbusinessvalue;

  @NonNull
  public final TextView kmprivatpercentvalue;

  @NonNull
  public final TextView kmprivatvalue;

  @NonNull
  public final TextView kmtotalpercentvalue;

  @NonNull
  public final TextView kmtotalvalue;

  @NonNull
  public final TextView kmtoworkpercentvalue;

  @NonNull
  public final TextView kmtoworkvalue;

  @NonNull
  public final TextView mixedtripinfo;

  @NonNull
  public final MaterialButton printBtn;

  @NonNull
  public final ScrollView printcontent;

  @NonNull
  public final TextView privatetitle;

  /**
   * This is a descendant found by the relativelayout id and a separate view from rootView, even
   * though both are RelativeLayouts, because the lookup in bind searches only below the root.
   */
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
  public final TextView textView13;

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

  private ContentCalculateBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull LinearLayout buttons2Layout, @NonNull LinearLayout buttonsLayout,
      @NonNull TextView drivetypebusinesstitle, @NonNull TextView drivetypetitle,
      @NonNull MaterialButton exportBtn, @NonNull GridLayout gridviev,
      @NonNull TextView kmbusinesspercentvalue, @NonNull TextView kmbusinessvalue,
      @NonNull TextView kmprivatpercentvalue, @NonNull TextView kmprivatvalue,
      @NonNull TextView kmtotalpercentvalue, @NonNull TextView kmtotalvalue,
      @NonNull TextView kmtoworkpercentvalue, @NonNull TextView kmtoworkvalue,
      @NonNull TextView mixedtripinfo, @NonNull MaterialButton printBtn,
      @NonNull ScrollView printcontent, @NonNull TextView privatetitle,
      @NonNull RelativeLayout relativelayout, @NonNull TableLayout table,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRowprivate,
      @NonNull TableRow tableRowptowork, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TableRow totaltitle, @NonNull TextView totaltitletext, @NonNull TextView toworktitle,
      @NonNull TextView tvFrom, @NonNull TextView tvFromDatePicker, @NonNull TextView tvTo,
      @NonNull TextView tvToDatePicker) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.buttons2Layout = buttons2Layout;
    this.buttonsLayout = buttonsLayout;
    this.drivetypebusinesstitle = drivetypebusinesstitle;
    this.drivetypetitle = drivetypetitle;
    this.exportBtn = exportBtn;
    this.gridviev = gridviev;
    this.kmbusinesspercentvalue = kmbusinesspercentvalue;
    this.kmbusinessvalue = kmbusinessvalue;
    this.kmprivatpercentvalue = kmprivatpercentvalue;
    this.kmprivatvalue = kmprivatvalue;
    this.kmtotalpercentvalue = kmtotalpercentvalue;
    this.kmtotalvalue = kmtotalvalue;
    this.kmtoworkpercentvalue = kmtoworkpercentvalue;
    this.kmtoworkvalue = kmtoworkvalue;
    this.mixedtripinfo = mixedtripinfo;
    this.printBtn = printBtn;
    this.printcontent = printcontent;
    this.privatetitle = privatetitle;
    this.relativelayout = relativelayout;
    this.table = table;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRowprivate = tableRowprivate;
    this.tableRowptowork = tableRowptowork;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.totaltitle = totaltitle;
    this.totaltitletext = totaltitletext;
    this.toworktitle = toworktitle;
    this.tvFrom = tvFrom;
    this.tvFromDatePicker = tvFromDatePicker;
    this.tvTo = tvTo;
    this.tvToDatePicker = tvToDatePicker;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ContentCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, but parent is still passed so LayoutInflater can build
    // layout params for the root from it. With attachment false, inflate returns the root itself
    // rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.content_calculate, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups go through bind, so a layout without one of the expected ids fails here with
    // bind's NullPointerException.
    return bind(root);
  }

  /**
   * bind works on any view whose children carry the expected ids, not only one inflated above, but
   * that view must itself be a RelativeLayout or the final cast throws ClassCastException. Each
   * lookup searches within rootView's children, so an id on the root itself is not matched.
   */
  @NonNull
  public static ContentCalculateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a break leaves this block it still holds the id
    // that failed. The break skips the return and lands on the exception code after the block. For
    // example, if the first thirty lookups succeed but tvFrom, the thirty-first, is absent, id
    // holds the tvFrom id at the break and the three later lookups never run.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById returns null when no descendant has the id. Its return type is inferred
      // from the variable, so a view of another class throws ClassCastException on assignment
      // rather than giving null.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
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

      id = R.id.kmbusinesspercentvalue;
      TextView kmbusinesspercentvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmbusinesspercentvalue == null) {
        break missingId;
      }

      id = R.id.kmbusinessvalue;
      TextView kmbusinessvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmbusinessvalue == null) {
        break missingId;
      }

      id = R.id.kmprivatpercentvalue;
      TextView kmprivatpercentvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmprivatpercentvalue == null) {
        break missingId;
      }

      id = R.id.kmprivatvalue;
      TextView kmprivatvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmprivatvalue == null) {
        break missingId;
      }

      id = R.id.kmtotalpercentvalue;
      TextView kmtotalpercentvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmtotalpercentvalue == null) {
        break missingId;
      }

      id = R.id.kmtotalvalue;
      TextView kmtotalvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmtotalvalue == null) {
        break missingId;
      }

      id = R.id.kmtoworkpercentvalue;
      TextView kmtoworkpercentvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmtoworkpercentvalue == null) {
        break missingId;
      }

      id = R.id.kmtoworkvalue;
      TextView kmtoworkvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmtoworkvalue == null) {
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

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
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

      id = R.id.tvToDatePicker;
      TextView tvToDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvToDatePicker == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null views. The cast requires
      // rootView itself to be a RelativeLayout.
      return new ContentCalculateBinding((RelativeLayout) rootView, adViewContainer,
          buttons2Layout, buttonsLayout, drivetypebusinesstitle, drivetypetitle, exportBtn,
          gridviev, kmbusinesspercentvalue, kmbusinessvalue, kmprivatpercentvalue, kmprivatvalue,
          kmtotalpercentvalue, kmtotalvalue, kmtoworkpercentvalue, kmtoworkvalue, mixedtripinfo,
          printBtn, printcontent, privatetitle, relativelayout, table, tableRow1, tableRow2,
          tableRowprivate, tableRowptowork, textView12, textView13, totaltitle, totaltitletext,
          toworktitle, tvFrom, tvFromDatePicker, tvTo, tvToDatePicker);
    }
    // The local variable missingId does not clash with the block label of the same name, because
    // Java keeps labels and variables in separate namespaces. getResourceName turns the numeric id
    // into its full name (package, type and entry) for the message, and it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not a binding-specific type, so code that
    // wants to handle it must catch NullPointerException. The message is the fixed prefix followed
    // by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
