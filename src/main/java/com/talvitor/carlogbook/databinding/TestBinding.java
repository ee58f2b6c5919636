/*
 * Binds the test layout: inflate builds the view tree from R.layout.test and passes its root to
 * bind. bind looks up eighteen child views by id (two TableLayouts, four TableRows and twelve
 * TextViews) and stores them in public final fields beside the RelativeLayout root. The binding is
 * all-or-nothing: bind either finds every view and returns a fully populated object, or throws on
 * the first id it cannot find. Views are fetched once, so a view later swapped into the hierarchy
 * under the same id is not reflected in these fields.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class TestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RelativeLayout type rather than
   * plain View so callers can use layout-specific methods without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView kmbusinesspercentvalue;

  @NonNull
  public final TextView kmbusinessvalue;

  @NonNull
  public final TextView kmprivatpercentvalue;

  @NonNull
  public final TextView kmprivatvalue;

  @NonNull
  public final TextView kmtotalvalue;

  @NonNull
  public final TextView percenttotalvalue;

  @NonNull
  public final TextView privatetitle;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TableLayout table2;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRowprivate;

  @NonNull
  public final TableRow tableRowtotal;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView totaltext;

  private TestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView kmbusinesspercentvalue, @NonNull TextView kmbusinessvalue,
      @NonNull TextView kmprivatpercentvalue, @NonNull TextView kmprivatvalue,
      @NonNull TextView kmtotalvalue, @NonNull TextView percenttotalvalue,
      @NonNull TextView privatetitle, @NonNull TableLayout table, @NonNull TableLayout table2,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRowprivate,
      @NonNull TableRow tableRowtotal, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView21, @NonNull TextView totaltext) {
    this.rootView = rootView;
    this.kmbusinesspercentvalue = kmbusinesspercentvalue;
    this.kmbusinessvalue = kmbusinessvalue;
    this.kmprivatpercentvalue = kmprivatpercentvalue;
    this.kmprivatvalue = kmprivatvalue;
    this.kmtotalvalue = kmtotalvalue;
    this.percenttotalvalue = percenttotalvalue;
    this.privatetitle = privatetitle;
    this.table = table;
    this.table2 = table2;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRowprivate = tableRowprivate;
    this.tableRowtotal = tableRowtotal;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView21 = textView21;
    this.totaltext = totaltext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. With no parent, the root's own
    // layout_ attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params suited to that parent.
    // Attachment happens through the explicit addView, so bind always receives the inflated root
    // itself; inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order and no later view is searched after a miss. If both table and
      // textView11 were absent, the error would name table, the earlier one.
      id = R.id.kmbusinesspercentvalue;
      // findChildViewById searches the root's descendants, not the root itself. Its generic return
      // type is inferred from the variable, so a view of another class under this id fails with
      // ClassCastException at this assignment.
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

      id = R.id.kmtotalvalue;
      TextView kmtotalvalue = ViewBindings.findChildViewById(rootView, id);
      if (kmtotalvalue == null) {
        break missingId;
      }

      id = R.id.percenttotalvalue;
      TextView percenttotalvalue = ViewBindings.findChildViewById(rootView, id);
      if (percenttotalvalue == null) {
        break missingId;
      }

      id = R.id.privatetitle;
      TextView privatetitle = ViewBindings.findChildViewById(rootView, id);
      if (privatetitle == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.table2;
      TableLayout table2 = ViewBindings.findChildViewById(rootView, id);
      if (table2 == null) {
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

      id = R.id.tableRowtotal;
      TableRow tableRowtotal = ViewBindings.findChildViewById(rootView, id);
      if (tableRowtotal == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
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

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.totaltext;
      TextView totaltext = ViewBindings.findChildViewById(rootView, id);
      if (totaltext == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new TestBinding((RelativeLayout) rootView, kmbusinesspercentvalue, kmbusinessvalue,
          kmprivatpercentvalue, kmprivatvalue, kmtotalvalue, percenttotalvalue, privatetitle, table,
          table2, tableRow1, tableRow2, tableRowprivate, tableRowtotal, textView11, textView12,
          textView13, textView21, totaltext);
    }
    // For a missing totaltext the message reads "Missing required view with ID:
    // com.talvitor.carlogbook:id/totaltext", the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
