/*
 * Concrete binding for content_create_edit_general, laid out like its parent's field list. A
 * static table assigns each widget ID a slot from 1 to 17, mapBindings fills an 18-slot array by
 * walking the inflated tree, and the private constructor casts each slot into the matching parent
 * argument. No variables or observable fields exist, so binding work is only setting and clearing
 * one dirty bit under the object's lock.
 */
package com.talvitor.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitor.carlogbook.R;

public class ContentCreateEditGeneralBindingImpl extends ContentCreateEditGeneralBinding  {

    /**
     * Null since no included layouts are given slots of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root, so IDs are numbered from 1. Each number must match the index read
     * below: for example, texttitle at 5 is cast to AutoCompleteTextView for the texttitle
     * argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.TV_Start, 1);
        sViewsWithIds.put(R.id.ET_StartDate, 2);
        sViewsWithIds.put(R.id.ET_StartTime, 3);
        sViewsWithIds.put(R.id.texttitleheader, 4);
        sViewsWithIds.put(R.id.texttitle, 5);
        sViewsWithIds.put(R.id.buttongetaddress, 6);
        sViewsWithIds.put(R.id.textpriceheader, 7);
        sViewsWithIds.put(R.id.priceinput, 8);
        sViewsWithIds.put(R.id.textkmmilesheader, 9);
        sViewsWithIds.put(R.id.kmmilesinput, 10);
        sViewsWithIds.put(R.id.ET_DrivenKmvalue, 11);
        sViewsWithIds.put(R.id.ACTV_Note, 12);
        sViewsWithIds.put(R.id.buttonvoicerec, 13);
        sViewsWithIds.put(R.id.image_layout, 14);
        sViewsWithIds.put(R.id.generalimage, 15);
        sViewsWithIds.put(R.id.progressBar2, 16);
        sViewsWithIds.put(R.id.BT_SaveTrip, 17);
    }
    /**
     * The RelativeLayout root, read from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits set so the binding starts out pending, before invalidateAll reduces it to bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContentCreateEditGeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 IDs registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ContentCreateEditGeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field assignments because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so repeated calls before a rebind change nothing.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame; it does not run bindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value is pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId while storing nothing, since the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the rebind does; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
