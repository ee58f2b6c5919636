/*
 * Gives typed access to the dialog_reasonchoice layout: a RelativeLayout root holding a
 * MaterialButton, a FrameLayout header, an ImageView, a Lottie animation view, a Spinner and a
 * TextView. inflate creates the tree and hands it to bind. bind resolves the six children in field
 * order and returns a binding only when all are present; otherwise it throws naming the first
 * absent id.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public final class DialogReasonchoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton getreasonbutton;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView imagebackgroundnavheader;

  /**
   * A LottieAnimationView from the Lottie library; the view under R.id.logo must be of that type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView logo;

  @NonNull
  public final Spinner reasonspinner;

  @NonNull
  public final TextView reasontext;

  private DialogReasonchoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton getreasonbutton, @NonNull FrameLayout header,
      @NonNull ImageView imagebackgroundnavheader, @NonNull LottieAnimationView logo,
      @NonNull Spinner reasonspinner, @NonNull TextView reasontext) {
    this.rootView = rootView;
    this.getreasonbutton = getreasonbutton;
    this.header = header;
    this.imagebackgroundnavheader = imagebackgroundnavheader;
    this.logo = logo;
    this.reasonspinner = reasonspinner;
    this.reasontext = reasontext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReasonchoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReasonchoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reasonchoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReasonchoiceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id pointing at the view that was
      // not found; for example, a layout without reasonspinner fails with that id's name.
      id = R.id.getreasonbutton;
      MaterialButton getreasonbutton = ViewBindings.findChildViewById(rootView, id);
      if (getreasonbutton == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imagebackgroundnavheader;
      ImageView imagebackgroundnavheader = ViewBindings.findChildViewById(rootView, id);
      if (imagebackgroundnavheader == null) {
        break missingId;
      }

      id = R.id.logo;
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.reasonspinner;
      Spinner reasonspinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonspinner == null) {
        break missingId;
      }

      id = R.id.reasontext;
      TextView reasontext = ViewBindings.findChildViewById(rootView, id);
      if (reasontext == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root; otherwise this throws ClassCastException even
      // though every child was found.
      return new DialogReasonchoiceBinding((RelativeLayout) rootView, getreasonbutton, header,
          imagebackgroundnavheader, logo, reasonspinner, reasontext);
    }
    // getResourceName maps the stored integer id back to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
