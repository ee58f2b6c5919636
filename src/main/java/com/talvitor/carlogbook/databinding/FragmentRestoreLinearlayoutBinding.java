/*
 * Binds the fragment_restore_linearlayout layout, whose root is a LinearLayout holding one
 * required Spinner. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the spinner and returns a holder for the root and the spinner, or throws an exception
 * naming the spinner's id when it is absent.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class FragmentRestoreLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spFiles;

  private FragmentRestoreLinearlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spFiles) {
    this.rootView = rootView;
    this.spFiles = spFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoreLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_restore_linearlayout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreLinearlayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.spFiles;
      Spinner spFiles = ViewBindings.findChildViewById(rootView, id);
      if (spFiles == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root throws ClassCastException
      // instead of the missing-id exception.
      return new FragmentRestoreLinearlayoutBinding((LinearLayout) rootView, spFiles);
    }
    // Reached only through the break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
