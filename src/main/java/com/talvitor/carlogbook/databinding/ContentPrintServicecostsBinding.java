/*
 * Holds typed references to the eight views of the service-costs print layout, together with the
 * static factories that create them. Each public inflate overload fills in DataBindingUtil's
 * default component and calls its deprecated counterpart, which inflates
 * R.layout.content_print_servicecosts through ViewDataBinding.inflateInternal. bind takes a view
 * that is already inflated from that layout. The views arrive through the protected constructor
 * from the concrete subclass and are stored once in final fields.
 */
package com.talvitor.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public abstract class ContentPrintServicecostsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final MaterialButton exportBtn;
    @NonNull
    public final GridLayout gridviev;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final TextView tvFromDatePicker;
    @NonNull
    public final TextView tvTo;
    @NonNull
    public final TextView tvToDatePicker;

    /**
     * _localFieldCount tells the base class how many observed fields to track; the subclass shown
     * passes 0.
     */
    protected ContentPrintServicecostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adViewContainer, LinearLayout buttonsLayout, MaterialButton exportBtn,
        GridLayout gridviev, TextView tvFrom, TextView tvFromDatePicker, TextView tvTo,
        TextView tvToDatePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.buttonsLayout = buttonsLayout;
        this.exportBtn = exportBtn;
        this.gridviev = gridviev;
        this.tvFrom = tvFrom;
        this.tvFromDatePicker = tvFromDatePicker;
        this.tvTo = tvTo;
        this.tvToDatePicker = tvToDatePicker;
    }

    @NonNull
    public static ContentPrintServicecostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which stays null until an app sets one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentPrintServicecostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies the layout params of the inflated view;
        // with true, the view is added to root.
        return ViewDataBinding.<ContentPrintServicecostsBinding>inflateInternal(inflater, R.layout.content_print_servicecosts, root, attachToRoot, component);
    }
    @NonNull
    public static ContentPrintServicecostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentPrintServicecostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root has no container layout params until
        // the caller adds it somewhere.
        return ViewDataBinding.<ContentPrintServicecostsBinding>inflateInternal(inflater, R.layout.content_print_servicecosts, null, false, component);
    }
    @NonNull
    public static ContentPrintServicecostsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentPrintServicecostsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the library mapping content_print_servicecosts to this binding type.
        return (ContentPrintServicecostsBinding)bind(component, view, R.layout.content_print_servicecosts);
    }
}
