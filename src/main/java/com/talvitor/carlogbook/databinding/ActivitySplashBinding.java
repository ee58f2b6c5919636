/*
 * Binds the splash layout directly, without data binding. inflate inflates
 * R.layout.activity_splash and passes the root to bind, which looks up the title text and the
 * rating bar by id and stores them with the root. A missing view ends binding with a
 * NullPointerException that names the resource, so a built instance always holds both views.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

/**
 * View binding for activity_splash: the premium/trial title and the rating bar.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The App premiumtitle.
   */
  @NonNull
  public final TextView appPremiumtitle;

  /**
   * The Rating bar.
   */
  @NonNull
  public final RatingBar ratingBar;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appPremiumtitle, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.appPremiumtitle = appPremiumtitle;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_premiumtitle;
      TextView appPremiumtitle = ViewBindings.findChildViewById(rootView, id);
      if (appPremiumtitle == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, appPremiumtitle, ratingBar);
    }
    // id still holds the last id tried; for example, if only the rating bar is absent, the message
    // names R.id.rating_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
