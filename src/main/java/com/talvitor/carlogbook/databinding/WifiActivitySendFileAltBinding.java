/*
 * Binds the wifi_activity_send_file_alt layout. inflate builds it, and bind resolves two nested
 * bindings, layoutBottomNav through BottomNavBinding and layoutTopNav through TopNavBinding, plus
 * three RecyclerViews and two TextViews, keeping them all with the ConstraintLayout root. Callers
 * reach views inside the nested top bar through the binding field, e.g.
 * layoutTopNav.tvTopNavTitle. bind returns only when every lookup and both nested binds succeed;
 * otherwise an exception propagates.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitor.carlogbook.R;

public final class WifiActivitySendFileAltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavBinding layoutBottomNav;

  /**
   * Nested binding of the top_nav views; layoutTopNav.getRoot() returns the ConstraintLayout found
   * under this id.
   */
  @NonNull
  public final TopNavBinding layoutTopNav;

  @NonNull
  public final RecyclerView rvDevicesList;

  @NonNull
  public final RecyclerView rvReceivingFilesList;

  @NonNull
  public final RecyclerView rvSendingFilesList;

  @NonNull
  public final TextView tvAvailableDevices;

  @NonNull
  public final TextView tvSendOrReceive;

  private WifiActivitySendFileAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavBinding layoutBottomNav, @NonNull TopNavBinding layoutTopNav,
      @NonNull RecyclerView rvDevicesList, @NonNull RecyclerView rvReceivingFilesList,
      @NonNull RecyclerView rvSendingFilesList, @NonNull TextView tvAvailableDevices,
      @NonNull TextView tvSendOrReceive) {
    this.rootView = rootView;
    this.layoutBottomNav = layoutBottomNav;
    this.layoutTopNav = layoutTopNav;
    this.rvDevicesList = rvDevicesList;
    this.rvReceivingFilesList = rvReceivingFilesList;
    this.rvSendingFilesList = rvSendingFilesList;
    this.tvAvailableDevices = tvAvailableDevices;
    this.tvSendOrReceive = tvSendOrReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiActivitySendFileAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiActivitySendFileAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below attaches the root, so
    // bind gets the root rather than the parent; it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.wifi_activity_send_file_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiActivitySendFileAltBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.layoutBottomNav;
      // Looked up as a plain View; checking the root type is left to the nested bind, just as
      // TopNavBinding.bind casts its root to ConstraintLayout.
      View layoutBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNav == null) {
        break missingId;
      }
      // Binding the nested layout here, before the next lookup, means any exception from
      // BottomNavBinding.bind surfaces ahead of the checks for later ids.
      BottomNavBinding binding_layoutBottomNav = BottomNavBinding.bind(layoutBottomNav);

      id = R.id.layoutTopNav;
      View layoutTopNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopNav == null) {
        break missingId;
      }
      // If tvTopNavTitle is missing inside this included view, TopNavBinding.bind throws its own
      // exception naming it. That happens before rvDevicesList and the rest are searched.
      TopNavBinding binding_layoutTopNav = TopNavBinding.bind(layoutTopNav);

      id = R.id.rvDevicesList;
      RecyclerView rvDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (rvDevicesList == null) {
        break missingId;
      }

      id = R.id.rvReceivingFilesList;
      RecyclerView rvReceivingFilesList = ViewBindings.findChildViewById(rootView, id);
      if (rvReceivingFilesList == null) {
        break missingId;
      }

      id = R.id.rvSendingFilesList;
      RecyclerView rvSendingFilesList = ViewBindings.findChildViewById(rootView, id);
      if (rvSendingFilesList == null) {
        break missingId;
      }

      id = R.id.tvAvailableDevices;
      TextView tvAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDevices == null) {
        break missingId;
      }

      id = R.id.tvSendOrReceive;
      TextView tvSendOrReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOrReceive == null) {
        break missingId;
      }

      // Reached only when both nested binds returned and all five direct lookups succeeded. The
      // root must be a ConstraintLayout or the cast throws.
      return new WifiActivitySendFileAltBinding((ConstraintLayout) rootView, binding_layoutBottomNav,
          binding_layoutTopNav, rvDevicesList, rvReceivingFilesList, rvSendingFilesList,
          tvAvailableDevices, tvSendOrReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
