/*
 * View binding for the gps_checked_list_row layout, a RelativeLayout row with a CheckBox, two
 * ImageViews, a nested RelativeLayout and three TextViews. inflate builds the row and passes it to
 * bind, which resolves the seven children in a fixed order. The first child it cannot find ends
 * the lookups and is named in the NullPointerException. Every field is therefore non-null on any
 * binding that bind returns.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class GpsCheckedListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RelativeLayout thumbnail;

  @NonNull
  public final TextView tvListRowDate;

  @NonNull
  public final TextView tvListRowDuration;

  @NonNull
  public final TextView tvListRowTripTitle;

  /**
   * Only reachable from bind, after all seven lookups have succeeded.
   */
  private GpsCheckedListRowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView1, @NonNull ImageView itemImage,
      @NonNull RelativeLayout thumbnail, @NonNull TextView tvListRowDate,
      @NonNull TextView tvListRowDuration, @NonNull TextView tvListRowTripTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView1 = imageView1;
    this.itemImage = itemImage;
    this.thumbnail = thumbnail;
    this.tvListRowDate = tvListRowDate;
    this.tvListRowDuration = tvListRowDuration;
    this.tvListRowTripTitle = tvListRowTripTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsCheckedListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsCheckedListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so parent only shapes its layout params; attaching is a
    // separate addView when attachToParent is true.
    View root = inflater.inflate(R.layout.gps_checked_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsCheckedListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent:
      // with both checkBox and imageView1 gone, only checkBox is named.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView1;
      // findChildViewById searches the children of rootView and their subtrees, so a view nested
      // inside thumbnail is still found, but rootView itself is never matched.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // thumbnail is a layout, not a leaf view, yet it is required and found by id just like the
      // others.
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

      // Only the root is cast without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new GpsCheckedListRowBinding((RelativeLayout) rootView, checkBox, imageView1,
          itemImage, thumbnail, tvListRowDate, tvListRowDuration, tvListRowTripTitle);
    }
    // If tvListRowDate is absent, the first four lookups pass, id still holds R.id.tvListRowDate,
    // and the message ends in ":id/tvListRowDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
