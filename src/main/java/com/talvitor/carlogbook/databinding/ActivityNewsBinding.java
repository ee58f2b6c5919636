/*
 * Declares the abstract data-binding type for the news layout, which exposes four views as final
 * fields. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_news. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass such as ActivityNewsBindingImpl locates the
 * views and passes them to the protected constructor.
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

public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityImpressum;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HtmlTextView tvImpressum;

  /**
   * Stores the views found by the subclass. _localFieldCount is passed to ViewDataBinding as the
   * number of observed fields the subclass tracks.
   */
  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityImpressum, AppBarLayout appbarlayout, Toolbar toolbar,
      HtmlTextView tvImpressum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImpressum = activityImpressum;
    this.appbarlayout = appbarlayout;
    this.toolbar = toolbar;
    this.tvImpressum = tvImpressum;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding runtime inflates activity_news into root. Whether the result is attached
    // follows attachToRoot.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form without a parent: the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new view tree belongs to no view group until the caller adds
    // it.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, component);
  }

  public static ActivityNewsBinding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID and narrows the result to
    // this type.
    return (ActivityNewsBinding)bind(component, view, R.layout.activity_news);
  }
}
