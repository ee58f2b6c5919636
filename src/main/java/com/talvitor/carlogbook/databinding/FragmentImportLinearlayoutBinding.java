/*
 * Gives typed access to the single spinner inside a LinearLayout-rooted import layout. bind
 * confirms that the spinner exists before building an instance, and throws with its resource name
 * if it does not.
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

public final class FragmentImportLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spFiles;

  private FragmentImportLinearlayoutBinding(@NonNull LinearLayout rootView,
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
  public static FragmentImportLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the LinearLayout root; attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_import_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportLinearlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one required child, the only way out of this block is a missing spinner, and id
    // then holds R.id.spFiles.
    missingId: {
      id = R.id.spFiles;
      Spinner spFiles = ViewBindings.findChildViewById(rootView, id);
      if (spFiles == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // spinner was found.
      return new FragmentImportLinearlayoutBinding((LinearLayout) rootView, spFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
