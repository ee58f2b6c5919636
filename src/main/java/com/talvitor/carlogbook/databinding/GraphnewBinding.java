/*
 * Binds the views of the graphnew layout to typed fields: an app bar, a toolbar, an info text, two
 * linear containers and a frame for tab content. Callers either inflate the layout through
 * inflate, which ends by calling bind on the new root, or call bind on a root they already have.
 * bind checks each required child in a fixed order and throws for the first one that is missing,
 * so a returned binding always has every field set.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;

public final class GraphnewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TextView infotext;

  @NonNull
  public final LinearLayout insulinstats;

  @NonNull
  public final LinearLayout linear;

  /**
   * This is the same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout relview;

  /**
   * Found under the platform id android.R.id.tabcontent rather than an app id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final Toolbar toolbar;

  private GraphnewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarlayout,
      @NonNull TextView infotext, @NonNull LinearLayout insulinstats, @NonNull LinearLayout linear,
      @NonNull RelativeLayout relview, @NonNull FrameLayout tabcontent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.infotext = infotext;
    this.insulinstats = insulinstats;
    this.linear = linear;
    this.relview = relview;
    this.tabcontent = tabcontent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses the parent only for layout
    // parameters; attaching happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.graphnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphnewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.infotext;
      TextView infotext = ViewBindings.findChildViewById(rootView, id);
      if (infotext == null) {
        break missingId;
      }

      id = R.id.insulinstats;
      LinearLayout insulinstats = ViewBindings.findChildViewById(rootView, id);
      if (insulinstats == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // relview needs no lookup because it is the root, and the cast throws ClassCastException if
      // the root is some other view type.
      RelativeLayout relview = (RelativeLayout) rootView;

      // This uses the platform R class, so the layout must give the frame the framework id;
      // getResourceName below still resolves it to a name for the error.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new GraphnewBinding((RelativeLayout) rootView, appbarlayout, infotext, insulinstats,
          linear, relview, tabcontent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
