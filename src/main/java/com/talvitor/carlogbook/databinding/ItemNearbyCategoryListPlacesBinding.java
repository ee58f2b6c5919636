/*
 * Binds the item_nearby_category_list_places layout, a FrameLayout root with one text view for a
 * category name. inflate builds the layout and hands its root to bind. bind finds tv_category_name
 * and throws a NullPointerException naming it if it is absent, so a returned binding always holds
 * a non-null text view.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class ItemNearbyCategoryListPlacesBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  private ItemNearbyCategoryListPlacesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyCategoryListPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyCategoryListPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only sets layout parameters, and the explicit
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nearby_category_list_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyCategoryListPlacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Only one view is required, so the block either returns a binding or breaks with
    // tv_category_name's id.
    missingId: {
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemNearbyCategoryListPlacesBinding((FrameLayout) rootView, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
