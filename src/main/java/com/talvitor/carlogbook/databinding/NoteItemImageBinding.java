/*
 * Binds the note_item_image layout, a RelativeLayout with a description, an icon, a date and a
 * title, to typed fields. Both inflate overloads inflate it and hand the root to bind. bind looks
 * up the four children in order, reuses the root itself as onClickItem, and throws with the first
 * missing id's name if any lookup fails.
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

public final class NoteItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Refers to the same RelativeLayout as rootView, set from the root inside bind.
   */
  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView title;

  private NoteItemImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull ImageView imageIcon, @NonNull RelativeLayout onClickItem,
      @NonNull TextView textDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imageIcon = imageIcon;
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
  public static NoteItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only supplies layout parameters unless attachToParent asks for
    // addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.note_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteItemImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The child here has the id imageIcon, which is not the imageView id used by the alternate
      // item binding, so layouts that use the other id fail at this lookup.
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // The root is cast directly and id is left unchanged, so this step cannot trigger the
      // missing-view exit.
      RelativeLayout onClickItem = (RelativeLayout) rootView;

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

      // Built only after description, imageIcon, textDate and title are all found; a root that is
      // not a RelativeLayout fails the cast with ClassCastException.
      return new NoteItemImageBinding((RelativeLayout) rootView, description, imageIcon,
          onClickItem, textDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
