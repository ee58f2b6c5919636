/*
 * Declares the settings-support screen binding: a toolbar and the content view binding, both fixed
 * at construction in final fields. Callers get an instance from the inflate overloads, which all
 * end in inflateInternal with R.layout.activity_settings_support. They can also call bind on a
 * view of that layout that is already inflated. The forms without a component argument fill in
 * DataBindingUtil's default component. The concrete subclass supplies the views through the
 * protected constructor.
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

/**
 * Data binding for activity_settings_support: a toolbar over the included settings content.
 * content_settings_support is a plain layout with a view binding, so the include is exposed as
 * that view binding; the include's id replaces the id of the included root.
 */
public abstract class ActivitySettingsSupportBinding extends ViewDataBinding {
  @NonNull
  public final ContentSettingsSupportBinding contentsettingssupport;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the settings Impl
   * passes 0.
   */
  protected ActivitySettingsSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentSettingsSupportBinding contentsettingssupport, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsettingssupport = contentsettingssupport;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ActivitySettingsSupportBinding>inflateInternal(inflater, R.layout.activity_settings_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent, so the root comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ActivitySettingsSupportBinding>inflateInternal(inflater, R.layout.activity_settings_support, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_settings_support layout; a root from any
   * other layout fails in the cast below.
   */
  public static ActivitySettingsSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ActivitySettingsSupportBinding)bind(component, view, R.layout.activity_settings_support);
  }
}
