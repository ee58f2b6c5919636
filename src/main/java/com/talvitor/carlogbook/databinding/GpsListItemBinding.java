/*
 * Gives typed, named access to the views of the gps_list_item layout, so callers can read them
 * without doing their own id lookups. Both inflate overloads create the layout and pass its root
 * to bind. bind finds each required child by id and throws if any child is absent. Otherwise it
 * builds an instance whose view fields never change afterwards. Code that already holds an
 * inflated item view can call bind directly.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class GpsListItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind casts the inflated root to
   * LinearLayout only after all six child lookups succeed, so a root of another type fails at that
   * point with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivListItemImage;

  @NonNull
  public final RelativeLayout thumbnail;

  @NonNull
  public final TextView tvListRowDate;

  @NonNull
  public final TextView tvListRowDuration;

  @NonNull
  public final TextView tvListRowTripTitle;

  /**
   * Private, so every instance comes from bind, and bind calls this only once every child
   * reference has been found non-null.
   */
  private GpsListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView ivListItemImage, @NonNull RelativeLayout thumbnail,
      @NonNull TextView tvListRowDate, @NonNull TextView tvListRowDuration,
      @NonNull TextView tvListRowTripTitle) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivListItemImage = ivListItemImage;
    this.thumbnail = thumbnail;
    this.tvListRowDate = tvListRowDate;
    this.tvListRowDuration = tvListRowDuration;
    this.tvListRowTripTitle = tvListRowTripTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static GpsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching is wanted. A given parent still supplies
    // the root's layout parameters, and attaching is done separately below. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gps_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before it searches. When a lookup returns null and breaks out of
    // this block, id still holds the id that was missing. The lookups run in a fixed order, so
    // only the first absent view is reported.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivListItemImage;
      ImageView ivListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemImage == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RelativeLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvListRowDate;
      TextView tvListRowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListRowDate == null) {
        break missingId;
      }

      id = R.id.tvListRowDuration;
      TextView tvListRowDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvListRowDuration == null) {
        break missingId;
      }

      id = R.id.tvListRowTripTitle;
      TextView tvListRowTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListRowTripTitle == null) {
        break missingId;
      }

      return new GpsListItemBinding((LinearLayout) rootView, imageView1, ivListItemImage, thumbnail,
          tvListRowDate, tvListRowDuration, tvListRowTripTitle);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
