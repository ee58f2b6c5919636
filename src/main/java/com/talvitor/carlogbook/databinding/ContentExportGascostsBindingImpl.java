/*
 * Concrete binding for the gas-costs export screen. The constructor maps the root and twelve ids
 * into thirteen slots, passes each slot to the base constructor cast to its widget type, and then
 * marks itself dirty. The dirty flag is the only state. invalidateAll sets it to 1,
 * hasPendingBindings tests it and executeBindings resets it to 0, each under the instance lock, so
 * a rebind does no view work.
 */
package com.talvitor.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitor.carlogbook.R;

/**
 * Binding for the gas-costs export content. It has no variables or observed fields, so binding
 * work reduces to clearing the dirty flag.
 */
public class ContentExportGascostsBindingImpl extends ContentExportGascostsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no data-binding includes, so mapBindings receives null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to a slot; for example, R.id.export_btn goes to slot 11, which
        // the constructor reads back as bindings[11].
        sViewsWithIds.put(R.id.gridviev, 1);
        sViewsWithIds.put(R.id.tvFrom, 2);
        sViewsWithIds.put(R.id.tvFromDatePicker, 3);
        sViewsWithIds.put(R.id.tvTo, 4);
        sViewsWithIds.put(R.id.tvToDatePicker, 5);
        sViewsWithIds.put(R.id.tvType, 6);
        sViewsWithIds.put(R.id.spFormats, 7);
        sViewsWithIds.put(R.id.infotextexport, 8);
        sViewsWithIds.put(R.id.exportinfo, 9);
        sViewsWithIds.put(R.id.buttons_layout, 10);
        sViewsWithIds.put(R.id.export_btn, 11);
        sViewsWithIds.put(R.id.ad_view_container, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ContentExportGascostsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 12 follow the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContentExportGascostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: slot 12
        // comes first, then slots 10, 11, 9 and 1. Each cast must match the real type of the view
        // under that id.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.gridlayout.widget.GridLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag after mapping so the view is not bound twice.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout has no variables to track.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and then ignored, because the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state; there are no expressions to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
