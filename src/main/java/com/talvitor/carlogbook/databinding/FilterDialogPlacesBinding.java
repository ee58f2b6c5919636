/*
 * Wraps the filter dialog layout, whose root is a LinearLayout, and exposes two buttons, a seek
 * bar and a text view from it as final fields. Both inflate overloads hand the inflated root to
 * bind. bind looks up every child by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id, so a returned binding never holds a null view.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class FilterDialogPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatSeekBar seekbarDistance;

  @NonNull
  public final TextView tvSeekBarMax;

  private FilterDialogPlacesBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnCancel, @NonNull AppCompatSeekBar seekbarDistance,
      @NonNull TextView tvSeekBarMax) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.seekbarDistance = seekbarDistance;
    this.tvSeekBarMax = tvSeekBarMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params. The root is not attached here,
    // so the add below decides attachment. A true attachToParent needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.filter_dialog_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogPlacesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if btn_apply resolves but btn_cancel does not, the message names btn_cancel.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.seekbar_distance;
      AppCompatSeekBar seekbarDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDistance == null) {
        break missingId;
      }

      id = R.id.tv_seek_bar_max;
      TextView tvSeekBarMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarMax == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-id exception.
      return new FilterDialogPlacesBinding((LinearLayout) rootView, btnApply, btnCancel,
          seekbarDistance, tvSeekBarMax);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
