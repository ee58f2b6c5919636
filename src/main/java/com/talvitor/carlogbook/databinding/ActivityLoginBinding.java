/*
 * Wraps the view tree of the login layout and gives typed references to its named views, so
 * callers need no id lookups or casts of their own. Both inflate overloads build the tree and pass
 * its root to bind. bind can also be called on a tree that already exists. It looks up each
 * required child once and hands them all to the private constructor. A missing view ends bind with
 * a NullPointerException that names its id, so a returned binding has every field set.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvitor.carlogbook.R;
import com.flaviofaria.kenburnsview.KenBurnsView;

/**
 * The type Activity login binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind stores this same object in backgroundimage as
   * well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Animationview.
   */
  @NonNull
  public final LottieAnimationView animationview;

  /**
   * The App premiumtitle.
   */
  @NonNull
  public final TextView appPremiumtitle;

  /**
   * The App title.
   */
  @NonNull
  public final TextView appTitle;

  /**
   * The Backgroundimage.
   */
  @NonNull
  public final RelativeLayout backgroundimage;

  /**
   * The Imagebackground.
   */
  @NonNull
  public final KenBurnsView imagebackground;

  /**
   * The Password field.
   */
  @NonNull
  public final EditText passwordField;

  /**
   * The Rating bar.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * The Textviev field.
   */
  @NonNull
  public final TextView textvievField;

  /**
   * Called only from bind, after every lookup has succeeded, so none of these arguments is null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationview, @NonNull TextView appPremiumtitle,
      @NonNull TextView appTitle, @NonNull RelativeLayout backgroundimage,
      @NonNull KenBurnsView imagebackground, @NonNull EditText passwordField,
      @NonNull RatingBar ratingBar, @NonNull TextView textvievField) {
    this.rootView = rootView;
    this.animationview = animationview;
    this.appPremiumtitle = appPremiumtitle;
    this.appTitle = appTitle;
    this.backgroundimage = backgroundimage;
    this.imagebackground = imagebackground;
    this.passwordField = passwordField;
    this.ratingBar = ratingBar;
    this.textvievField = textvievField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity login binding.
   *
   * @param inflater the inflater
   * @return the activity login binding
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity login binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity login binding
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, because with true the call would return the
    // parent instead of the layout's root, and bind needs that root; a given parent still supplies
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // The parent must be non-null whenever attachToParent is true, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity login binding.
   *
   * @param rootView the root view
   * @return the activity login binding
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view;
    // views are checked in field order, and any views after the first gap are not looked at.
    missingId: {
      id = R.id.animationview;
      LottieAnimationView animationview = ViewBindings.findChildViewById(rootView, id);
      if (animationview == null) {
        break missingId;
      }

      id = R.id.app_premiumtitle;
      TextView appPremiumtitle = ViewBindings.findChildViewById(rootView, id);
      if (appPremiumtitle == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      // This step does no lookup; the root itself fills the field, and the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout; id is left unchanged
      // because this step cannot break.
      RelativeLayout backgroundimage = (RelativeLayout) rootView;

      id = R.id.imagebackground;
      KenBurnsView imagebackground = ViewBindings.findChildViewById(rootView, id);
      if (imagebackground == null) {
        break missingId;
      }

      id = R.id.passwordField;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textvievField;
      TextView textvievField = ViewBindings.findChildViewById(rootView, id);
      if (textvievField == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, animationview, appPremiumtitle,
          appTitle, backgroundimage, imagebackground, passwordField, ratingBar,
          textvievField);
    }
    // getResourceName gives package:type/entry, so a missing password field would be reported as
    // com.talvitor.carlogbook:id/passwordField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
