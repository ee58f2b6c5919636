/*
 * Gives typed access to the views of the gps_activity_help layout through the data binding
 * library: a RelativeLayout root, an AppBarLayout, a Toolbar and an HtmlTextView. The static
 * inflate overloads build a new view tree from that layout, while the bind overloads wrap a tree
 * that already exists. Both paths end in ViewDataBinding, which returns the concrete subclass
 * registered for the layout id. The overloads without a component argument pass DataBindingUtil's
 * default component, so most callers can ignore that parameter.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class GpsActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityImpressum;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HtmlTextView tvImpressum;

  /**
   * The subclass resolves the four views before calling this, so every public field is set once
   * here and never changes; _localFieldCount is the number of observable fields the binding would
   * watch.
   */
  protected GpsActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityImpressum, AppBarLayout appbarlayout, Toolbar toolbar,
      HtmlTextView tvImpressum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImpressum = activityImpressum;
    this.appbarlayout = appbarlayout;
    this.toolbar = toolbar;
    this.tvImpressum = tvImpressum;
  }

  @NonNull
  public static GpsActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpsActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths pass the same layout id, which is how ViewDataBinding knows to create
    // this binding type; attachToRoot decides whether the new tree is added to root or only uses
    // it for layout params.
    return ViewDataBinding.<GpsActivityHelpBinding>inflateInternal(inflater, R.layout.gps_activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static GpsActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpsActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is created detached, with no parent layout params
    // applied, and the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<GpsActivityHelpBinding>inflateInternal(inflater, R.layout.gps_activity_help, null, false, component);
  }

  public static GpsActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpsActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the given layout id, so the cast narrows
    // it to this type.
    return (GpsActivityHelpBinding)bind(component, view, R.layout.gps_activity_help);
  }
}
