/*
 * Binds the item_loading_places layout, a LinearLayout holding one CircularProgressBar from the
 * castorflex circular progress bar library. inflate creates the layout and passes its root to
 * bind, which checks that the progress bar exists before building the binding.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ItemLoadingPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed, and its type comes from the circularprogressbar library, not from
   * android.widget.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  private ItemLoadingPlacesBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation, and adding the view to it
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loading_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingPlacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With a single required view, the block either builds the binding or falls through to the
    // error with progressBar's id.
    missingId: {
      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLoadingPlacesBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
