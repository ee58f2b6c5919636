/*
 * Wraps a layout whose RelativeLayout root holds a FrameLayout, a LinearLayout, a RecyclerView and
 * two MaterialButtons. Both inflate overloads route the view into bind. bind resolves five
 * children by id and reuses the root itself for layoutMedia. It throws a NullPointerException
 * naming the first id it cannot find. A returned binding has every field non-null, and layoutMedia
 * is the same object as rootView.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDayRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RelativeLayout layoutMedia;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton showalldata;

  @NonNull
  public final MaterialButton showbydate;

  private FragmentDayRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout buttons,
      @NonNull RelativeLayout layoutMedia, @NonNull RecyclerView recycler,
      @NonNull MaterialButton showalldata, @NonNull MaterialButton showbydate) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.buttons = buttons;
    this.layoutMedia = layoutMedia;
    this.recycler = recycler;
    this.showalldata = showalldata;
    this.showbydate = showbydate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done separately, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_day_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the exception after the block always names the lookup
    // that returned null. The root reuse between buttons and recycler cannot fail and does not
    // change id.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // The root layout itself carries the layoutMedia id
      RelativeLayout layoutMedia = (RelativeLayout) rootView;

      // If recycler is missing, id is R.id.recycler, and showalldata and showbydate are never
      // looked up.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.showalldata;
      MaterialButton showalldata = ViewBindings.findChildViewById(rootView, id);
      if (showalldata == null) {
        break missingId;
      }

      id = R.id.showbydate;
      MaterialButton showbydate = ViewBindings.findChildViewById(rootView, id);
      if (showbydate == null) {
        break missingId;
      }

      // rootView and layoutMedia are cast from the same view, so getRoot() and layoutMedia return
      // one object. A non-RelativeLayout root would already have failed at the earlier layoutMedia
      // cast.
      return new FragmentDayRecyclerviewBinding((RelativeLayout) rootView, adViewContainer, buttons,
          layoutMedia, recycler, showalldata, showbydate);
    }
    // Reached only through a break, with id naming the missing view. getResourceName turns it into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
