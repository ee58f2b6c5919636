/*
 * Declares typed widget fields for the content_create_edit_notes layout on top of ViewDataBinding.
 * Each static inflate or bind passes R.layout.content_create_edit_notes to the data binding
 * library, which builds the binding mapped to that layout. The constructor of that binding
 * receives the resolved widgets. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so instances are subclasses obtained only through the static factories.
 */
public abstract class ContentCreateEditNotesBinding extends ViewDataBinding {
  @NonNull
  public final EditText ACTVNote;

  @NonNull
  public final MaterialButton BTSaveTrip;

  @NonNull
  public final TextView ETStartDate;

  @NonNull
  public final TextView ETStartTime;

  @NonNull
  public final TextView TVStart;

  @NonNull
  public final ImageButton buttonvoicerec;

  @NonNull
  public final ImageView generalimage;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final AutoCompleteTextView texttitle;

  @NonNull
  public final TextView texttitleheader;

  /**
   * Takes eleven widgets already resolved, in field order, plus _localFieldCount for the base
   * class's observable-field tracking.
   */
  protected ContentCreateEditNotesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText ACTVNote, MaterialButton BTSaveTrip, TextView ETStartDate,
      TextView ETStartTime, TextView TVStart, ImageButton buttonvoicerec, ImageView generalimage,
      LinearLayout imageLayout, ProgressBar progressBar2, AutoCompleteTextView texttitle,
      TextView texttitleheader) {
    // The base class keeps the component and root. The final widget fields below are assigned only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ACTVNote = ACTVNote;
    this.BTSaveTrip = BTSaveTrip;
    this.ETStartDate = ETStartDate;
    this.ETStartTime = ETStartTime;
    this.TVStart = TVStart;
    this.buttonvoicerec = buttonvoicerec;
    this.generalimage = generalimage;
    this.imageLayout = imageLayout;
    this.progressBar2 = progressBar2;
    this.texttitle = texttitle;
    this.texttitleheader = texttitleheader;
  }

  @NonNull
  public static ContentCreateEditNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding, cast by
    // the type argument.
    return ViewDataBinding.<ContentCreateEditNotesBinding>inflateInternal(inflater, R.layout.content_create_edit_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCreateEditNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCreateEditNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the four-argument form with parent null and attach false.
    return ViewDataBinding.<ContentCreateEditNotesBinding>inflateInternal(inflater, R.layout.content_create_edit_notes, null, false, component);
  }

  public static ContentCreateEditNotesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from content_create_edit_notes, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCreateEditNotesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only because this layout ID maps to a subclass of this type.
    return (ContentCreateEditNotesBinding)bind(component, view, R.layout.content_create_edit_notes);
  }
}
