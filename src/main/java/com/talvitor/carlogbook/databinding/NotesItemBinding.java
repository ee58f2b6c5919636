/*
 * Binds the notes_item layout, a RelativeLayout with a description, a date and a title, to typed
 * fields, and exposes the root a second time as onClickItem. inflate delegates to bind. bind looks
 * up the three children in order and throws with the first missing id's name when one is absent.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.fonts.MerriweatherTextView;

public final class NotesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final TextView textDate;

  /**
   * The title view must be a MerriweatherTextView, since bind assigns the lookup result to this
   * type.
   */
  @NonNull
  public final MerriweatherTextView title;

  private NotesItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull RelativeLayout onClickItem, @NonNull TextView textDate,
      @NonNull MerriweatherTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.onClickItem = onClickItem;
    this.textDate = textDate;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.notes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is reused as onClickItem with no lookup, so rootView and onClickItem are the same
      // reference.
      RelativeLayout onClickItem = (RelativeLayout) rootView;

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.title;
      // The generic lookup result is assigned to MerriweatherTextView, so a title view of another
      // class raises ClassCastException here instead of taking the missing-id path.
      MerriweatherTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NotesItemBinding((RelativeLayout) rootView, description, onClickItem, textDate,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
