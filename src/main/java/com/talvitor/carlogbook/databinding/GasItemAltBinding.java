/*
 * Holds typed references to the views of the gas_item_alt layout, whose root is a RelativeLayout.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up ten required
 * children by id in a fixed order, stops at the first one absent and throws an exception naming
 * that id; otherwise it returns the holder. The root fills both rootView and onClickItem, so those
 * two fields refer to the same view.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.fonts.MerriweatherTextView;

public final class GasItemAltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout literlayout;

  @NonNull
  public final MerriweatherTextView litertext;

  @NonNull
  public final MerriweatherTextView litertitle;

  /**
   * Set from the root in bind, not from a child lookup, so it is the same object as rootView.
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
   * Private, so bind is the only way to get an instance.
   */
  private GasItemAltBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIcon,
      @NonNull LinearLayout literlayout, @NonNull MerriweatherTextView litertext,
      @NonNull MerriweatherTextView litertitle, @NonNull RelativeLayout onClickItem,
      @NonNull LinearLayout pricelayout, @NonNull MerriweatherTextView pricetext,
      @NonNull MerriweatherTextView pricetitle, @NonNull MerriweatherTextView textDate,
      @NonNull MerriweatherTextView textSubTitle, @NonNull MerriweatherTextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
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
  public static GasItemAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GasItemAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind requires.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.gas_item_alt, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GasItemAltBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that just failed. It skips the return
    // and falls into the exception below.
    missingId: {
      id = R.id.imageIcon;
      // findChildViewById looks only among rootView's descendants, so each required view must sit
      // below the root, not be the root itself.
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.literlayout;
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

      // The root is cast and reused instead of looked up, so id is not updated for it. A root that
      // is not a RelativeLayout throws ClassCastException here instead of the missing-id
      // exception.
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

      // Argument order must match the constructor. The first argument and onClickItem are the same
      // root view.
      return new GasItemAltBinding((RelativeLayout) rootView, imageIcon, literlayout, litertext,
          litertitle, onClickItem, pricelayout, pricetext, pricetitle, textDate, textSubTitle,
          textTitle);
    }
    // Example: if pricetext is absent, the checks for imageIcon through pricelayout pass and id
    // holds R.id.pricetext. getResourceName then returns its package:type/entry name, which ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
