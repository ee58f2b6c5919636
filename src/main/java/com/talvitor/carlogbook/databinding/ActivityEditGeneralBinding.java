/*
 * Declares the abstract data-binding type for activity_edit_general, exposing the included general
 * form binding and the toolbar as fields. Every static inflate and bind overload passes the layout
 * ID to ViewDataBinding's inflateInternal or bind, which create the concrete binding. Overloads
 * that take no component argument fill in DataBindingUtil's default component and delegate to the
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

public abstract class ActivityEditGeneralBinding extends ViewDataBinding {
  @NonNull
  public final ContentCreateEditGeneralBinding generalEditContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots to track.
   */
  protected ActivityEditGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentCreateEditGeneralBinding generalEditContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalEditContent = generalEditContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditGeneralBinding>inflateInternal(inflater, R.layout.activity_edit_general, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attach false, so the result is detached and the caller must place its root.
    return ViewDataBinding.<ActivityEditGeneralBinding>inflateInternal(inflater, R.layout.activity_edit_general, null, false, component);
  }

  public static ActivityEditGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout ID resolving to a subclass of this type; a view from another
    // layout does not produce this binding.
    return (ActivityEditGeneralBinding)bind(component, view, R.layout.activity_edit_general);
  }
}
