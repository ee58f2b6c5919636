/*
 * Wraps the item_empty_reviews_places layout, which exposes no child views, so the binding is just
 * its LinearLayout root.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvitor.carlogbook.R;

public final class ItemEmptyReviewsPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEmptyReviewsPlacesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyReviewsPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyReviewsPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters here; addView below attaches the view
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.item_empty_reviews_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyReviewsPlacesBinding bind(@NonNull View rootView) {
    // A null root ends in a NullPointerException with the message rootView, since @NonNull does
    // not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new ItemEmptyReviewsPlacesBinding((LinearLayout) rootView);
  }
}
