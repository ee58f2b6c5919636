/*
 * Declares the typed handle for the service-costs print layout and the static ways to get one. All
 * inflate and bind overloads reach ViewDataBinding with the activity_print_servicecosts layout id,
 * and the concrete binding created there fills the one final field with the binding of the
 * included content.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;

/**
 * Data binding for activity_print_servicecosts: the service-costs print screen, a toolbar over the
 * included print content. It exposes the included content binding.
 */
public abstract class ActivityPrintServicecostsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; it holds the child binding that the subclass took from slot
   * 1 of the mapped views.
   */
  @NonNull
  public final ContentPrintServicecostsBinding contentprintservicecosts;

  /**
   * Only subclasses call this; _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected ActivityPrintServicecostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentPrintServicecostsBinding contentprintservicecosts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentprintservicecosts = contentprintservicecosts;
  }

  @NonNull
  public static ActivityPrintServicecostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintServicecostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ActivityPrintServicecostsBinding>inflateInternal(inflater, R.layout.activity_print_servicecosts, root, attachToRoot, component);
  }

  /**
   * With no container, the root gets no parent layout params and is left unattached, so the caller
   * must add it to a parent.
   */
  @NonNull
  public static ActivityPrintServicecostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintServicecostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ActivityPrintServicecostsBinding>inflateInternal(inflater, R.layout.activity_print_servicecosts, null, false, component);
  }

  /**
   * Expects the root view of an activity_print_servicecosts layout that is already inflated, and
   * uses the default component.
   */
  public static ActivityPrintServicecostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintServicecostsBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ActivityPrintServicecostsBinding)bind(component, view, R.layout.activity_print_servicecosts);
  }
}
