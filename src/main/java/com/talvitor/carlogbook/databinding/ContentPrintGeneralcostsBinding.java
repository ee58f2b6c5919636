/*
 * Holds typed references to the eight views of the general-costs print layout and offers static
 * factories that produce them. The inflate overloads without a component pass the default
 * DataBindingComponent to their deprecated twins. Those twins inflate
 * R.layout.content_print_generalcosts through ViewDataBinding.inflateInternal, while bind wraps a
 * view that is already inflated. The concrete subclass supplies the views by casting its mapped
 * slots into the constructor, so the fields are set once and never change.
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

public abstract class ContentPrintGeneralcostsBinding extends ViewDataBinding {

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
     * _localFieldCount is the number of observed fields the subclass tracks;
     * ContentPrintGeneralcostsBindingImpl passes 0.
     */
    protected ContentPrintGeneralcostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public static ContentPrintGeneralcostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentPrintGeneralcostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Even when attachToRoot is false, root is still used to build layout params for the
        // inflated view.
        return ViewDataBinding.<ContentPrintGeneralcostsBinding>inflateInternal(inflater, R.layout.content_print_generalcosts, root, attachToRoot, component);
    }
    @NonNull
    public static ContentPrintGeneralcostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentPrintGeneralcostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container itself.
        return ViewDataBinding.<ContentPrintGeneralcostsBinding>inflateInternal(inflater, R.layout.content_print_generalcosts, null, false, component);
    }
    @NonNull
    public static ContentPrintGeneralcostsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentPrintGeneralcostsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (ContentPrintGeneralcostsBinding)bind(component, view, R.layout.content_print_generalcosts);
    }
}
