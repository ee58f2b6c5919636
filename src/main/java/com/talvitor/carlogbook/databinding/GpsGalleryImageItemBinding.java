/*
 * View binding for the gps_gallery_image_item layout, a LinearLayout that holds one ImageView.
 * inflate builds the item and passes it to bind. bind requires that ImageView among the root's
 * descendants and throws a NullPointerException naming its id when it is missing.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class GpsGalleryImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGalleryThumbnail;

  private GpsGalleryImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGalleryThumbnail) {
    this.rootView = rootView;
    this.ivGalleryThumbnail = ivGalleryThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the item is created detached with no parent layout params applied.
   */
  @NonNull
  public static GpsGalleryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsGalleryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the item; addView runs only when attachToParent is true, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.gps_gallery_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsGalleryImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The only required child, so any failure reports ivGalleryThumbnail; the root itself is not
      // searched.
      id = R.id.ivGalleryThumbnail;
      ImageView ivGalleryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryThumbnail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new GpsGalleryImageItemBinding((LinearLayout) rootView, ivGalleryThumbnail);
    }
    // getResourceName gives the package:type/name form, so the message ends in
    // ":id/ivGalleryThumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
