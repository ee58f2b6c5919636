/*
 * Binds the item_empty_places layout, a RelativeLayout root holding two images and a linear
 * container, to typed fields. inflate creates the layout and hands its root to bind, and bind can
 * also take a root the caller already has. bind looks up imageView2, iv_cafe and ll_center in that
 * order and throws for the first one absent, naming its resource.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class ItemEmptyPlacesBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top view must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivCafe;

  @NonNull
  public final LinearLayout llCenter;

  private ItemEmptyPlacesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView ivCafe, @NonNull LinearLayout llCenter) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivCafe = ivCafe;
    this.llCenter = llCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only provides layout parameters;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyPlacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so after a break, id still holds the view that
    // was not found.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_cafe;
      ImageView ivCafe = ViewBindings.findChildViewById(rootView, id);
      if (ivCafe == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemEmptyPlacesBinding((RelativeLayout) rootView, imageView2, ivCafe, llCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
