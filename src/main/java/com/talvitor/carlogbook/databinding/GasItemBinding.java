/*
 * Holds typed references to the views of the gas_item layout, whose root is a RelativeLayout. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up nine required
 * children by id in a fixed order and throws on the first one absent, naming its id. onClickItem
 * is not looked up: it is the root itself, the same object as rootView.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.fonts.MerriweatherTextView;

public final class GasItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout literlayout;

  @NonNull
  public final MerriweatherTextView litertext;

  @NonNull
  public final MerriweatherTextView litertitle;

  /**
   * Refers to the root view, not to a child.
   */
  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final LinearLayout pricelayout;

  @NonNull
  public final MerriweatherTextView pricetext;

  @NonNull
  public final MerriweatherTextView pricetitle;

  @NonNull
  public final MerriweatherTextView textDate;

  @NonNull
  public final MerriweatherTextView textSubTitle;

  @NonNull
  public final MerriweatherTextView textTitle;

  /**
   * Private; instances come only from bind.
   */
  private GasItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout literlayout,
      @NonNull MerriweatherTextView litertext, @NonNull MerriweatherTextView litertitle,
      @NonNull RelativeLayout onClickItem, @NonNull LinearLayout pricelayout,
      @NonNull MerriweatherTextView pricetext, @NonNull MerriweatherTextView pricetitle,
      @NonNull MerriweatherTextView textDate, @NonNull MerriweatherTextView textSubTitle,
      @NonNull MerriweatherTextView textTitle) {
    this.rootView = rootView;
    this.literlayout = literlayout;
    this.litertext = litertext;
    this.litertitle = litertitle;
    this.onClickItem = onClickItem;
    this.pricelayout = pricelayout;
    this.pricetext = pricetext;
    this.pricetitle = pricetitle;
    this.textDate = textDate;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GasItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind requires.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.gas_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GasItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Any break skips the return below and reaches the exception, with id naming the lookup that
    // failed.
    missingId: {
      id = R.id.literlayout;
      // Only descendants of rootView are searched, never rootView itself.
      LinearLayout literlayout = ViewBindings.findChildViewById(rootView, id);
      if (literlayout == null) {
        break missingId;
      }

      id = R.id.litertext;
      MerriweatherTextView litertext = ViewBindings.findChildViewById(rootView, id);
      if (litertext == null) {
        break missingId;
      }

      id = R.id.litertitle;
      MerriweatherTextView litertitle = ViewBindings.findChildViewById(rootView, id);
      if (litertitle == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so id keeps R.id.litertitle's value here. If
      // the root is not a RelativeLayout, the cast throws ClassCastException before any later
      // lookup runs.
      RelativeLayout onClickItem = (RelativeLayout) rootView;

      id = R.id.pricelayout;
      LinearLayout pricelayout = ViewBindings.findChildViewById(rootView, id);
      if (pricelayout == null) {
        break missingId;
      }

      id = R.id.pricetext;
      MerriweatherTextView pricetext = ViewBindings.findChildViewById(rootView, id);
      if (pricetext == null) {
        break missingId;
      }

      id = R.id.pricetitle;
      MerriweatherTextView pricetitle = ViewBindings.findChildViewById(rootView, id);
      if (pricetitle == null) {
        break missingId;
      }

      id = R.id.textDate;
      MerriweatherTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      MerriweatherTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MerriweatherTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order; rootView and onClickItem receive the same view.
      return new GasItemBinding((RelativeLayout) rootView, literlayout, litertext, litertitle,
          onClickItem, pricelayout, pricetext, pricetitle, textDate, textSubTitle, textTitle);
    }
    // Example: with textDate missing, the six lookups before it succeed and id equals
    // R.id.textDate. The message then ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
