/*
 * Binds the note_item_image_alt layout, a RelativeLayout with a description, an image, a date and
 * a title, to typed fields. bind finds the four children by id and also exposes the root a second
 * time as onClickItem. Both inflate overloads only inflate the layout and delegate to bind. The
 * first missing child stops binding with a NullPointerException naming its id.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class NoteItemImageAltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView title;

  private NoteItemImageAltBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull ImageView imageView,
      @NonNull RelativeLayout onClickItem, @NonNull TextView textDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imageView = imageView;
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
  public static NoteItemImageAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteItemImageAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.note_item_image_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteItemImageAltBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root with no lookup and without setting id, so it can never be the view
      // reported missing.
      RelativeLayout onClickItem = (RelativeLayout) rootView;

      // If textDate is missing, id changes here from R.id.imageView to R.id.textDate, so the
      // message names textDate, not the skipped onClickItem.
      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice in effect, as the root and as onClickItem. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new NoteItemImageAltBinding((RelativeLayout) rootView, description, imageView,
          onClickItem, textDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
