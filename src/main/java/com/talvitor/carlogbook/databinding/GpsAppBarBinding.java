/*
 * View binding for the gps_app_bar layout, whose root AppBarLayout holds a Toolbar and a
 * ProgressBar. inflate builds the tree and passes it to bind, which looks up each required child
 * by id in a fixed order. The first one it cannot find stops the search and becomes the subject of
 * a NullPointerException. The root needs no lookup; it is cast and serves as both getRoot() and
 * appbar.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;

public final class GpsAppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar toolbarProgressBar;

  private GpsAppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Toolbar toolbar, @NonNull ProgressBar toolbarProgressBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.toolbarProgressBar = toolbarProgressBar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation, so attaching is a separate addView and the
    // returned binding is the same either way.
    View root = inflater.inflate(R.layout.gps_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsAppBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break from this labelled block skips the return and falls through to the throw with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the children of rootView and their subtrees, never rootView
      // itself.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarProgressBar;
      ProgressBar toolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressBar == null) {
        break missingId;
      }

      // The root is the app bar, so appbar and rootView are the same object.
      AppBarLayout appbar = (AppBarLayout) rootView;

      return new GpsAppBarBinding((AppBarLayout) rootView, appbar, toolbar, toolbarProgressBar);
    }
    // getResourceName turns the int id into a package:type/name string, so a missing toolbar gives
    // a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
