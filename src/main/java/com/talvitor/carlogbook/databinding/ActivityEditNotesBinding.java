/*
 * Declares the abstract data-binding type for activity_edit_notes, exposing the included notes
 * form binding and the toolbar as fields. Every static inflate and bind overload passes the layout
 * ID to ViewDataBinding's inflateInternal or bind, which create the concrete binding. Overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;

public abstract class ActivityEditNotesBinding extends ViewDataBinding {
  @NonNull
  public final ContentCreateEditNotesBinding notesEditContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views the subclass has already located; _localFieldCount sets how many observable
   * slots the base class tracks.
   */
  protected ActivityEditNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentCreateEditNotesBinding notesEditContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notesEditContent = notesEditContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditNotesBinding>inflateInternal(inflater, R.layout.activity_edit_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attach false, so the result is detached and the caller must place its root.
    return ViewDataBinding.<ActivityEditNotesBinding>inflateInternal(inflater, R.layout.activity_edit_notes, null, false, component);
  }

  public static ActivityEditNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout ID resolving to a subclass of this type; a view from another
    // layout does not produce this binding.
    return (ActivityEditNotesBinding)bind(component, view, R.layout.activity_edit_notes);
  }
}
