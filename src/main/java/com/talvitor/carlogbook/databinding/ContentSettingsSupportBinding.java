/*
 * Wraps the content_settings_support layout, whose root is a single FrameLayout, so callers reach
 * it through typed fields. Callers either inflate the layout, which then calls bind, or pass an
 * already inflated root straight to bind.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitor.carlogbook.R;

public final class ContentSettingsSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind does no child lookup for it, so the list container is the root
   * itself.
   */
  @NonNull
  public final FrameLayout listContainer;

  private ContentSettingsSupportBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_settings_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsSupportBinding bind(@NonNull View rootView) {
    // bind reads no child here, so without this check a null root would pass the casts and yield a
    // binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout listContainer = (FrameLayout) rootView;

    return new ContentSettingsSupportBinding((FrameLayout) rootView, listContainer);
  }
}
