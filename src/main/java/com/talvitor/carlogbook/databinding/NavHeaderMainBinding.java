/*
 * Binds the nav_header_main layout, whose root is a LinearLayout, to an image view, a Lottie
 * animation view and a text view. Both inflate overloads end in bind. bind finds the three
 * children in order and builds the object only if none is missing; otherwise it throws with the
 * missing id's name.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvitor.carlogbook.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagebackgroundnavheader;

  @NonNull
  public final LottieAnimationView logo;

  @NonNull
  public final TextView profilename;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagebackgroundnavheader, @NonNull LottieAnimationView logo,
      @NonNull TextView profilename) {
    this.rootView = rootView;
    this.imagebackgroundnavheader = imagebackgroundnavheader;
    this.logo = logo;
    this.profilename = profilename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than a plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent only supplies layout parameters; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imagebackgroundnavheader;
      // If this view is absent, logo and profilename are never looked up, and the error names only
      // imagebackgroundnavheader.
      ImageView imagebackgroundnavheader = ViewBindings.findChildViewById(rootView, id);
      if (imagebackgroundnavheader == null) {
        break missingId;
      }

      id = R.id.logo;
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.profilename;
      TextView profilename = ViewBindings.findChildViewById(rootView, id);
      if (profilename == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, rather than taking
      // the missing-id path.
      return new NavHeaderMainBinding((LinearLayout) rootView, imagebackgroundnavheader, logo,
          profilename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
