/*
 * A concrete binding for content_create_edit_address that declares no variables or observed
 * fields, so it only wires views and tracks one dirty flag. The public constructor maps the root's
 * views into a 13-slot array, and the private one casts those slots into the superclass fields.
 * invalidateAll then sets the flag and requests a rebind. executeBindings only clears the flag,
 * and hasPendingBindings reports whether it is still set.
 */
package com.talvitor.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;

public class ContentCreateEditAddressBindingImpl extends ContentCreateEditAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped for this binding.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids start at 1. For example, addcity's id maps to 9, so bindings[9] is
        // cast to the EditText passed as addcity.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TV_Start, 1);
        sViewsWithIds.put(R.id.addresstitle, 2);
        sViewsWithIds.put(R.id.addaddresstitle, 3);
        sViewsWithIds.put(R.id.streettitle, 4);
        sViewsWithIds.put(R.id.addstreet, 5);
        sViewsWithIds.put(R.id.postcodetitle, 6);
        sViewsWithIds.put(R.id.addpostcode, 7);
        sViewsWithIds.put(R.id.citytitle, 8);
        sViewsWithIds.put(R.id.addcity, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.buttonvoicerec, 11);
        sViewsWithIds.put(R.id.saveaddress, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ContentCreateEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve ids above. Adding a view to the map means
        // changing this count and the constructor's casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContentCreateEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root, so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Every new instance starts with a pending rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses, so assigning it is enough and no OR is
                // needed.
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because with a local field count of 0 there are no observed fields
        // whose change could dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag and sets no view values, so hasPendingBindings becomes false
            // after each run.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, and invalidateAll overwrites that with 1 in the constructor. Every
     * read and write of this flag sits in a synchronized(this) block, so all of them share one
     * lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
