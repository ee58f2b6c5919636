/*
 * Binds the item_list_places layout, whose LinearLayout root holds a material card, an inner
 * relative container and three text views for address, title and year. inflate builds the layout
 * and passes the root to bind, which can also be called on an existing root. bind resolves the
 * five children in a fixed order and throws a NullPointerException naming the first one absent, so
 * a returned binding never has a null field.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemListPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * A Material Components card, looked up under the id card_view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  private ItemListPlacesBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull MaterialCardView cardView, @NonNull RelativeLayout rlItem, @NonNull TextView title,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.address = address;
    this.cardView = cardView;
    this.rlItem = rlItem;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. When attachToParent is true it is added to the
    // parent afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_list_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPlacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order address, card_view, rl_item, title, year, and the first missing one
    // leaves the block and is the only one reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // children were found.
      return new ItemListPlacesBinding((LinearLayout) rootView, address, cardView, rlItem, title,
          year);
    }
    // Converts the stored id to its package-qualified resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
