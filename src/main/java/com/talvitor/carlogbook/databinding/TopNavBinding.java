/*
 * Binds the top_nav layout, a ConstraintLayout holding the title TextView tvTopNavTitle. inflate
 * creates the layout, and bind looks up the title and throws if it is missing. Other bindings in
 * this package also call bind directly on a view found under their layoutTopNav id, as
 * WifiActivitySendFileBinding does.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class TopNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTopNavTitle;

  private TopNavBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTopNavTitle) {
    this.rootView = rootView;
    this.tvTopNavTitle = tvTopNavTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params. addView below attaches the root when asked
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.top_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNavBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tvTopNavTitle;
      TextView tvTopNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNavTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout. That also applies
      // when another binding passes in the view it found under layoutTopNav.
      return new TopNavBinding((ConstraintLayout) rootView, tvTopNavTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
