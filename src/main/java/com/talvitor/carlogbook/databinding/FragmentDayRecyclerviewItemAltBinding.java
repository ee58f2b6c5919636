/*
 * Wraps a layout with a RelativeLayout root and twenty views: the root reused as onClickItem, four
 * nested RelativeLayouts, an ImageView and fourteen TextViews. inflate creates the tree and always
 * ends in bind. bind performs nineteen id lookups in a fixed order and reuses the root for
 * onClickItem. The first lookup that returns null ends the labeled block, and a
 * NullPointerException names that id. A returned binding therefore has no null field, and its
 * getRoot() is the same object as onClickItem.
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

public final class FragmentDayRecyclerviewItemAltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of four RelativeLayout fields (description, drovekilometer, startendaddress,
   * startendkilometer) found by id. If the view with that id is not a RelativeLayout, the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout description;

  @NonNull
  public final TextView drivetype;

  @NonNull
  public final RelativeLayout drovekilometer;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not a child view: bind stores the root here, so this field and rootView are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final RelativeLayout startendaddress;

  @NonNull
  public final RelativeLayout startendkilometer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  /**
   * tvdesc and tvDescription are looked up by different ids and are separate fields, despite the
   * similar names.
   */
  @NonNull
  public final TextView tvdesc;

  @NonNull
  public final TextView tvdrovekilometer;

  /**
   * Each field ending in value is looked up by its own id, separately from the field with the same
   * name minus that suffix, and either can be the one reported missing.
   */
  @NonNull
  public final TextView tvdrovekilometervalue;

  @NonNull
  public final TextView tvendaddress;

  @NonNull
  public final TextView tvendaddressvalue;

  @NonNull
  public final TextView tvendkilometer;

  @NonNull
  public final TextView tvendkilometervalue;

  @NonNull
  public final TextView tvstartaddress;

  @NonNull
  public final TextView tvstartaddressvalue;

  @NonNull
  public final TextView tvstartkilometer;

  @NonNull
  public final TextView tvstartkilometervalue;

  /**
   * Private, so bind is the only way to obtain an instance. It takes twenty-one views: the root,
   * the nineteen looked-up children and the root again as onClickItem.
   */
  private FragmentDayRecyclerviewItemAltBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout description, @NonNull TextView drivetype,
      @NonNull RelativeLayout drovekilometer, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout onClickItem, @NonNull RelativeLayout startendaddress,
      @NonNull RelativeLayout startendkilometer, @NonNull TextView tvDescription,
      @NonNull TextView tvTime, @NonNull TextView tvdesc, @NonNull TextView tvdrovekilometer,
      @NonNull TextView tvdrovekilometervalue, @NonNull TextView tvendaddress,
      @NonNull TextView tvendaddressvalue, @NonNull TextView tvendkilometer,
      @NonNull TextView tvendkilometervalue, @NonNull TextView tvstartaddress,
      @NonNull TextView tvstartaddressvalue, @NonNull TextView tvstartkilometer,
      @NonNull TextView tvstartkilometervalue) {
    this.rootView = rootView;
    this.description = description;
    this.drivetype = drivetype;
    this.drovekilometer = drovekilometer;
    this.ivIcon = ivIcon;
    this.onClickItem = onClickItem;
    this.startendaddress = startendaddress;
    this.startendkilometer = startendkilometer;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvdesc = tvdesc;
    this.tvdrovekilometer = tvdrovekilometer;
    this.tvdrovekilometervalue = tvdrovekilometervalue;
    this.tvendaddress = tvendaddress;
    this.tvendaddressvalue = tvendaddressvalue;
    this.tvendkilometer = tvendkilometer;
    this.tvendkilometervalue = tvendkilometervalue;
    this.tvstartaddress = tvstartaddress;
    this.tvstartaddressvalue = tvstartaddressvalue;
    this.tvstartkilometer = tvstartkilometer;
    this.tvstartkilometervalue = tvstartkilometervalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayRecyclerviewItemAltBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayRecyclerviewItemAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_day_recyclerview_item_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayRecyclerviewItemAltBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if everything through tvTime resolves but
    // tvdesc does not, id is R.id.tvdesc when the block is left, and the ten later lookups are
    // skipped.
    missingId: {
      id = R.id.description;
      RelativeLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.drivetype;
      TextView drivetype = ViewBindings.findChildViewById(rootView, id);
      if (drivetype == null) {
        break missingId;
      }

      id = R.id.drovekilometer;
      RelativeLayout drovekilometer = ViewBindings.findChildViewById(rootView, id);
      if (drovekilometer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root layout itself carries the onClickItem id
      RelativeLayout onClickItem = (RelativeLayout) rootView;

      // Lookups resume after the root reuse. That step cannot fail and leaves id unchanged from
      // R.id.ivIcon.
      id = R.id.startendaddress;
      RelativeLayout startendaddress = ViewBindings.findChildViewById(rootView, id);
      if (startendaddress == null) {
        break missingId;
      }

      id = R.id.startendkilometer;
      RelativeLayout startendkilometer = ViewBindings.findChildViewById(rootView, id);
      if (startendkilometer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvdesc;
      TextView tvdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvdesc == null) {
        break missingId;
      }

      id = R.id.tvdrovekilometer;
      TextView tvdrovekilometer = ViewBindings.findChildViewById(rootView, id);
      if (tvdrovekilometer == null) {
        break missingId;
      }

      id = R.id.tvdrovekilometervalue;
      TextView tvdrovekilometervalue = ViewBindings.findChildViewById(rootView, id);
      if (tvdrovekilometervalue == null) {
        break missingId;
      }

      id = R.id.tvendaddress;
      TextView tvendaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvendaddress == null) {
        break missingId;
      }

      id = R.id.tvendaddressvalue;
      TextView tvendaddressvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvendaddressvalue == null) {
        break missingId;
      }

      id = R.id.tvendkilometer;
      TextView tvendkilometer = ViewBindings.findChildViewById(rootView, id);
      if (tvendkilometer == null) {
        break missingId;
      }

      id = R.id.tvendkilometervalue;
      TextView tvendkilometervalue = ViewBindings.findChildViewById(rootView, id);
      if (tvendkilometervalue == null) {
        break missingId;
      }

      id = R.id.tvstartaddress;
      TextView tvstartaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvstartaddress == null) {
        break missingId;
      }

      id = R.id.tvstartaddressvalue;
      TextView tvstartaddressvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvstartaddressvalue == null) {
        break missingId;
      }

      id = R.id.tvstartkilometer;
      TextView tvstartkilometer = ViewBindings.findChildViewById(rootView, id);
      if (tvstartkilometer == null) {
        break missingId;
      }

      id = R.id.tvstartkilometervalue;
      TextView tvstartkilometervalue = ViewBindings.findChildViewById(rootView, id);
      if (tvstartkilometervalue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The root has already been cast once
      // for onClickItem, so this cast does not fail where that one passed.
      return new FragmentDayRecyclerviewItemAltBinding((RelativeLayout) rootView, description,
          drivetype, drovekilometer, ivIcon, onClickItem, startendaddress, startendkilometer,
          tvDescription, tvTime, tvdesc, tvdrovekilometer, tvdrovekilometervalue, tvendaddress,
          tvendaddressvalue, tvendkilometer, tvendkilometervalue, tvstartaddress,
          tvstartaddressvalue, tvstartkilometer, tvstartkilometervalue);
    }
    // The resource name gives the package:type/entry form of the failed id, so the message
    // identifies which of the nineteen children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
