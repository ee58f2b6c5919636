/*
 * View binding for the gps_content_gps_trip_rec_gallery layout, a RelativeLayout that holds a
 * RecyclerView and an ImageView. inflate builds the tree and passes it to bind. bind finds the
 * RecyclerView first and the ImageView second, and stops at the first one missing. That missing id
 * is reported by resource name in a NullPointerException, so a binding that bind returns always
 * has both fields set.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class GpsContentGpsTripRecGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final ImageView ivGalleryImage;

  private GpsContentGpsTripRecGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView galleryRecyclerView, @NonNull ImageView ivGalleryImage) {
    this.rootView = rootView;
    this.galleryRecyclerView = galleryRecyclerView;
    this.ivGalleryImage = ivGalleryImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsContentGpsTripRecGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsContentGpsTripRecGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; with attachToParent true the view
    // is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.gps_content_gps_trip_rec_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsContentGpsTripRecGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both views are absent the error names
      // gallery_recycler_view and never ivGalleryImage.
      id = R.id.gallery_recycler_view;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivGalleryImage;
      // findChildViewById searches only below rootView, so an ImageView with this id on the root
      // itself would not count.
      ImageView ivGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImage == null) {
        break missingId;
      }

      return new GpsContentGpsTripRecGalleryBinding((RelativeLayout) rootView, galleryRecyclerView,
          ivGalleryImage);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
