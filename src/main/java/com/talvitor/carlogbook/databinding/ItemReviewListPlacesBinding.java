/*
 * Binds the item_review_list_places layout, a LinearLayout root holding a rating bar and three
 * text views for date, review text and reviewer. inflate builds the layout and forwards its root
 * to bind, which can also be used on an existing root. bind finds the four children in a fixed
 * order and throws for the first one missing, so a returned binding has all four set.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class ItemReviewListPlacesBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so other root types fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewer;

  private ItemReviewListPlacesBinding(@NonNull LinearLayout rootView, @NonNull RatingBar rbRating,
      @NonNull TextView tvDate, @NonNull TextView tvReview, @NonNull TextView tvReviewer) {
    this.rootView = rootView;
    this.rbRating = rbRating;
    this.tvDate = tvDate;
    this.tvReview = tvReview;
    this.tvReviewer = tvReviewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewListPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewListPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_review_list_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewListPlacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order rb_rating, tv_date, tv_review, tv_reviewer. For example, if both
    // tv_date and tv_reviewer are absent, the error names tv_date.
    missingId: {
      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_reviewer;
      TextView tvReviewer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewer == null) {
        break missingId;
      }

      return new ItemReviewListPlacesBinding((LinearLayout) rootView, rbRating, tvDate, tvReview,
          tvReviewer);
    }
    // getResourceName maps the id held when the block was left to its resource name, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
