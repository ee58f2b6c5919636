/*
 * Declares the typed view fields of the PDF export binding and the static methods that create it.
 * The inflate overloads all reach inflateInternal with R.layout.content_exportpdf, and the shorter
 * forms add DataBindingUtil's default component. bind attaches to a view of that layout that is
 * already inflated. The subclass gives the mapped views to the protected constructor, which fixes
 * them in final fields.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract data-binding base for the PDF export content: the free-version info, the wait timer and
 * the export and print buttons. The date grid and the format spinner are found by id.
 */
public abstract class ContentExportpdfBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton exportBtn;

  @NonNull
  public final TextView exportinfo;

  @NonNull
  public final MaterialButton printbutton;

  @NonNull
  public final LinearLayout timerlayout;

  @NonNull
  public final TextView timertime;

  /**
   * Parameters are in field-name order: exportBtn, exportinfo, printbutton, timerlayout and
   * timertime. A subclass must pass its views in exactly this order.
   */
  protected ContentExportpdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton exportBtn, TextView exportinfo, MaterialButton printbutton,
      LinearLayout timerlayout, TextView timertime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportBtn = exportBtn;
    this.exportinfo = exportinfo;
    this.printbutton = printbutton;
    this.timerlayout = timerlayout;
    this.timertime = timertime;
  }

  @NonNull
  public static ContentExportpdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentExportpdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ContentExportpdfBinding>inflateInternal(inflater, R.layout.content_exportpdf, root, attachToRoot, component);
  }

  @NonNull
  public static ContentExportpdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the form without a parent, so the root is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentExportpdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ContentExportpdfBinding>inflateInternal(inflater, R.layout.content_exportpdf, null, false, component);
  }

  /**
   * The view must be the root of a content_exportpdf layout, or the cast in the overload below
   * throws.
   */
  public static ContentExportpdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentExportpdfBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ContentExportpdfBinding)bind(component, view, R.layout.content_exportpdf);
  }
}
