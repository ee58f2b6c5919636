/*
 * Binds the activity_calculate layout: the CoordinatorLayout root, a Toolbar, and an included
 * section exposed as a ContentCalculateBinding rather than as a raw view. bind finds the included
 * view by ID, binds it through ContentCalculateBinding.bind, then looks up the toolbar, throwing
 * with the resource name of the first ID not found.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class ActivityCalculateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding, so the included section's views are reached through this field.
   */
  @NonNull
  public final ContentCalculateBinding contentcalculate;

  /**
   * Same object as the root; bind takes it from rootView without a lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCalculateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentCalculateBinding contentcalculate, @NonNull CoordinatorLayout mainContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentcalculate = contentcalculate;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calculate, parent, false);
    // Attaching is done here rather than by the inflater, so the root passed to bind stays the
    // layout's own root. parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.contentcalculate;
      // Kept as a plain View because only ContentCalculateBinding.bind below needs its concrete
      // type.
      View contentcalculate = ViewBindings.findChildViewById(rootView, id);
      if (contentcalculate == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so a failure inside this nested bind surfaces before a
      // missing toolbar would be reported.
      ContentCalculateBinding binding_contentcalculate = ContentCalculateBinding.bind(contentcalculate);

      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCalculateBinding((CoordinatorLayout) rootView, binding_contentcalculate,
          mainContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
