/*
 * Concrete binding for content_create_edit_gas. A static table maps each widget ID to a slot
 * index, and the public constructor has mapBindings walk the inflated tree and fill a 20-slot
 * array from it. The private constructor then casts each slot to the type the parent constructor
 * expects. The layout binds no variables or observable fields, so the dirty-flag cycle stays
 * minimal: invalidateAll marks one pending bit and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it. mDirtyFlags is the only mutable state and is accessed under
 * the object's monitor.
 */
package com.talvitor.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitor.carlogbook.R;

public class ContentCreateEditGasBindingImpl extends ContentCreateEditGasBinding  {

    /**
     * Null because no included layouts need their own slots in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so IDs start at 1. Each number must match the index read in
     * the private constructor: for example, ACTV_Note at 14 becomes the ACTVNote argument.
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
        sViewsWithIds.put(R.id.textliterheader, 7);
        sViewsWithIds.put(R.id.literinput, 8);
        sViewsWithIds.put(R.id.textpriceheader, 9);
        sViewsWithIds.put(R.id.priceinput, 10);
        sViewsWithIds.put(R.id.textkmmilesheader, 11);
        sViewsWithIds.put(R.id.kmmilesinput, 12);
        sViewsWithIds.put(R.id.ET_DrivenKmvalue, 13);
        sViewsWithIds.put(R.id.ACTV_Note, 14);
        sViewsWithIds.put(R.id.buttonvoicerec, 15);
        sViewsWithIds.put(R.id.image_layout, 16);
        sViewsWithIds.put(R.id.gasimage, 17);
        sViewsWithIds.put(R.id.progressBar2, 18);
        sViewsWithIds.put(R.id.BT_SaveTrip, 19);
    }
    /**
     * The layout root, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending. The constructor's invalidateAll
     * then narrows it to the single bit this layout uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContentCreateEditGasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root plus the 19 IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ContentCreateEditGasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag marks the root with this binding so the
        // view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so calling this again while already pending leaves the
                // state unchanged.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything, because this layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole rebind, since there are no
            // expressions to evaluate. After it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
