/*
 * Binds the layout_screen layout, a ConstraintLayout with a guideline, a title, a description and
 * a Lottie animation view, to four typed fields. inflate builds the views and passes the root to
 * bind. bind looks up the four children in order and builds the object only when all are present;
 * otherwise it throws with the first missing id's name.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvitor.carlogbook.R;

public final class LayoutScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView introDescription;

  @NonNull
  public final LottieAnimationView introImg;

  @NonNull
  public final TextView introTitle;

  /**
   * Called only from bind, after the four lookups succeed.
   */
  private LayoutScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull TextView introDescription, @NonNull LottieAnimationView introImg,
      @NonNull TextView introTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.introDescription = introDescription;
    this.introImg = introImg;
    this.introTitle = introTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent, when given, only supplies layout parameters. addView
    // attaches the view afterwards if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The Guideline draws nothing but is still required; without guideline2 the binding fails
      // here before the other three are tried.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The lookup uses the R.id constant with underscores, not the camel-case field name, so
      // renaming the field does not change what is found.
      id = R.id.intro_description;
      TextView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = R.id.intro_img;
      LottieAnimationView introImg = ViewBindings.findChildViewById(rootView, id);
      if (introImg == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view other than a ConstraintLayout.
      return new LayoutScreenBinding((ConstraintLayout) rootView, guideline2, introDescription,
          introImg, introTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
