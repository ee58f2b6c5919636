/*
 * Holds typed references to the views of activity_edit_reasons, looked up by id once when the
 * binding is created. inflate builds the view tree and passes its root to bind. bind finds the
 * included reasons editor and then the toolbar, wrapping the included root in its own
 * ContentCreateEditReasonsBinding. If either view is absent, bind throws with the first missing id
 * and never returns a partial binding.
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

/**
 * View binding for activity_edit_reasons: the toolbar and the included reason editor content.
 */
public final class ActivityEditReasonsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentCreateEditReasonsBinding reasonsEditContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditReasonsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentCreateEditReasonsBinding reasonsEditContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.reasonsEditContent = reasonsEditContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back for bind to cast; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditReasonsBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view; a missing toolbar, for example, reports the resource name of R.id.toolbar.
    int id;
    missingId: {
      id = R.id.reasons_edit_content;
      View reasonsEditContent = ViewBindings.findChildViewById(rootView, id);
      if (reasonsEditContent == null) {
        break missingId;
      }
      // The child binding is built before the toolbar is checked, so a view missing inside the
      // included layout makes the child's bind throw first.
      ContentCreateEditReasonsBinding binding_reasonsEditContent = ContentCreateEditReasonsBinding.bind(reasonsEditContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEditReasonsBinding((CoordinatorLayout) rootView, binding_reasonsEditContent,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
