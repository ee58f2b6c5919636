/*
 * Gives typed access to the fourteen named views of the maps layout: four buttons, three linear
 * layouts, four text views, an app bar, a toolbar and a fragment container. Both inflate overloads
 * build the tree and pass its root to bind, and bind can also be used on a tree that is already
 * inflated. bind looks up every view by id in a fixed order and stops at the first one it cannot
 * find. It then throws a NullPointerException naming that id, so a binding it returns has no null
 * field.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The type Activity maps binding.
 */
public final class ActivityMapsBinding implements ViewBinding {
  /**
   * Root of the tree; bind takes it from the view passed in rather than from a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Addressendbutton.
   */
  @NonNull
  public final MaterialButton addressendbutton;

  /**
   * The Addresses.
   */
  @NonNull
  public final LinearLayout addresses;

  /**
   * The Addressslayout.
   */
  @NonNull
  public final LinearLayout addressslayout;

  /**
   * The Addressstartbutton.
   */
  @NonNull
  public final MaterialButton addressstartbutton;

  /**
   * The Appbarlayout.
   */
  @NonNull
  public final AppBarLayout appbarlayout;

  /**
   * The Info.
   */
  @NonNull
  public final TextView info;

  /**
   * The Insertlocation.
   */
  @NonNull
  public final MaterialButton insertlocation;

  /**
   * The Longlat.
   */
  @NonNull
  public final LinearLayout longlat;

  /**
   * The Map.
   */
  @NonNull
  public final FragmentContainerView map;

  /**
   * The Saveaddress.
   */
  @NonNull
  public final MaterialButton saveaddress;

  /**
   * The Textlong.
   */
  @NonNull
  public final TextView textlong;

  /**
   * The Textlonglat.
   */
  @NonNull
  public final TextView textlonglat;

  /**
   * The Title.
   */
  @NonNull
  public final TextView title;

  /**
   * The Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only through bind once all fourteen lookups have succeeded; the argument order matches
   * the order of the lookups.
   */
  private ActivityMapsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addressendbutton, @NonNull LinearLayout addresses,
      @NonNull LinearLayout addressslayout, @NonNull MaterialButton addressstartbutton,
      @NonNull AppBarLayout appbarlayout, @NonNull TextView info,
      @NonNull MaterialButton insertlocation, @NonNull LinearLayout longlat,
      @NonNull FragmentContainerView map, @NonNull MaterialButton saveaddress,
      @NonNull TextView textlong, @NonNull TextView textlonglat, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressendbutton = addressendbutton;
    this.addresses = addresses;
    this.addressslayout = addressslayout;
    this.addressstartbutton = addressstartbutton;
    this.appbarlayout = appbarlayout;
    this.info = info;
    this.insertlocation = insertlocation;
    this.longlat = longlat;
    this.map = map;
    this.saveaddress = saveaddress;
    this.textlong = textlong;
    this.textlonglat = textlonglat;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that bind received, so it can be handed to setContentView or
   * added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity maps binding.
   *
   * @param inflater the inflater
   * @return the activity maps binding
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity maps binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity maps binding
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, because the true form returns the parent rather than this
    // layout's root, which bind must cast; the parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    // A null parent with attachToParent true fails on the next line, so callers asking to attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity maps binding.
   *
   * @param rootView the root view
   * @return the activity maps binding
   */
  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so on a break it still names the view that was not found; for
    // example, if info and title were both absent, only info would be reported because it is
    // checked first.
    missingId: {
      id = R.id.addressendbutton;
      // The assignment casts the found view to MaterialButton, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      MaterialButton addressendbutton = ViewBindings.findChildViewById(rootView, id);
      if (addressendbutton == null) {
        break missingId;
      }

      id = R.id.addresses;
      LinearLayout addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.addressslayout;
      LinearLayout addressslayout = ViewBindings.findChildViewById(rootView, id);
      if (addressslayout == null) {
        break missingId;
      }

      id = R.id.addressstartbutton;
      MaterialButton addressstartbutton = ViewBindings.findChildViewById(rootView, id);
      if (addressstartbutton == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.insertlocation;
      MaterialButton insertlocation = ViewBindings.findChildViewById(rootView, id);
      if (insertlocation == null) {
        break missingId;
      }

      id = R.id.longlat;
      LinearLayout longlat = ViewBindings.findChildViewById(rootView, id);
      if (longlat == null) {
        break missingId;
      }

      // Only the container view is bound here; any fragment placed inside it is not reachable
      // through this field.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.saveaddress;
      MaterialButton saveaddress = ViewBindings.findChildViewById(rootView, id);
      if (saveaddress == null) {
        break missingId;
      }

      id = R.id.textlong;
      TextView textlong = ViewBindings.findChildViewById(rootView, id);
      if (textlong == null) {
        break missingId;
      }

      id = R.id.textlonglat;
      TextView textlonglat = ViewBindings.findChildViewById(rootView, id);
      if (textlonglat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The declared type is the androidx Toolbar, so the layout must use that class under this id
      // or the cast fails.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after every lookup has passed, so a
      // wrong root type surfaces as ClassCastException and not as a missing id.
      return new ActivityMapsBinding((RelativeLayout) rootView, addressendbutton, addresses,
          addressslayout, addressstartbutton, appbarlayout, info, insertlocation, longlat, map,
          saveaddress, textlong, textlonglat, title, toolbar);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
