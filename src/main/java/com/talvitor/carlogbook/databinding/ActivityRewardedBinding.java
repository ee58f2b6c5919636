/*
 * Gives typed access to two views of the activity_rewarded layout, the coin count text and the
 * reward button, and offers inflate and bind entry points. All of them end in ViewDataBinding with
 * the activity_rewarded id, which builds the concrete binding that hands both views to the
 * constructor.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data binding for activity_rewarded, the reward-coins screen: the coin count and the reward
 * button. The toolbar and the coins label are found by id.
 */
public abstract class ActivityRewardedBinding extends ViewDataBinding {
  /**
   * Nothing in the binding writes this TextView; the coin number must be set by whoever holds the
   * binding.
   */
  @NonNull
  public final TextView creditscount;

  /**
   * No click listener is set here; the caller wires the reward action.
   */
  @NonNull
  public final MaterialButton rewardBtn;

  /**
   * Both views arrive already found in the inflated tree and are kept for the life of the binding.
   */
  protected ActivityRewardedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView creditscount, MaterialButton rewardBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditscount = creditscount;
    this.rewardBtn = rewardBtn;
  }

  @NonNull
  public static ActivityRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID must match this class, or the cast fails.
    return ViewDataBinding.<ActivityRewardedBinding>inflateInternal(inflater, R.layout.activity_rewarded, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is unattached and the caller must add it.
   */
  @NonNull
  public static ActivityRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is never attached, since the parent is null and the attach flag false.
    return ViewDataBinding.<ActivityRewardedBinding>inflateInternal(inflater, R.layout.activity_rewarded, null, false, component);
  }

  /**
   * Needs a view inflated from activity_rewarded; the default component is passed on.
   */
  public static ActivityRewardedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardedBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout causes a ClassCastException.
    return (ActivityRewardedBinding)bind(component, view, R.layout.activity_rewarded);
  }
}
