/*
 * Gives typed access to the drive_file_item layout: a RelativeLayout root with an ImageView and
 * three TextViews, tvDate, tvDeviceName and tvSize. inflate creates the tree and passes it to
 * bind. bind resolves the four children in field order and builds the binding only if all are
 * found; otherwise it throws naming the first missing id.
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

public final class DriveFileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSize;

  private DriveFileItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvDate, @NonNull TextView tvDeviceName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvDate = tvDate;
    this.tvDeviceName = tvDeviceName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.drive_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveFileItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the missing view's id; if
      // tvDate and tvSize are both absent, tvDate is reported because it is checked first.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new DriveFileItemBinding((RelativeLayout) rootView, icon, tvDate, tvDeviceName,
          tvSize);
    }
    // Only reached by a break; getResourceName converts the stored id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
