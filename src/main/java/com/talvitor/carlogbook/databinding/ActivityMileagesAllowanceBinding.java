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

/**
 * The type Activity mileages allowance binding.
 */
public final class ActivityMileagesAllowanceBinding implements ViewBinding {
  /**
   * The inflated root view. bind stores the same object in mainContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The Contentmileages.
   */
  @NonNull
  public final ContentMileagesallowanceBinding contentmileages;

  /**
   * The Main content.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * The Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityMileagesAllowanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMileagesallowanceBinding contentmileages,
      @NonNull CoordinatorLayout mainContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentmileages = contentmileages;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity mileages allowance binding.
   *
   * @param inflater the inflater
   * @return the activity mileages allowance binding
   */
  @NonNull
  public static ActivityMileagesAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity mileages allowance binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity mileages allowance binding
   */
  @NonNull
  public static ActivityMileagesAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_mileages_allowance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity mileages allowance binding.
   *
   * @param rootView the root view
   * @return the activity mileages allowance binding
   */
  @NonNull
  public static ActivityMileagesAllowanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentmileages;
      // The included layout is found as a plain View, so its root may be any class. Its own
      // binding then looks up its children.
      View contentmileages = ViewBindings.findChildViewById(rootView, id);
      if (contentmileages == null) {
        break missingId;
      }
      // Any exception from the nested bind passes through unchanged. It is not reported under the
      // contentmileages id.
      ContentMileagesallowanceBinding binding_contentmileages = ContentMileagesallowanceBinding.bind(contentmileages);

      // Cast before the toolbar lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException even if toolbar is present.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // The id is reassigned here, so a break after this point reports toolbar, not
      // contentmileages.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMileagesAllowanceBinding((CoordinatorLayout) rootView,
          binding_contentmileages, mainContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
