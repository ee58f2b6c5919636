/*
 * Ties the profile layout's views to typed fields through the data-binding base class. The static
 * table gives each view id a slot number. The public constructor has mapBindings fill a 21-slot
 * array from the root view, and the private constructor casts each slot and passes it up to the
 * superclass. One dirty flag drives rebinding: invalidateAll raises it, hasPendingBindings reads
 * it, and executeBindings only clears it, because no variable is kept and no field change is
 * observed.
 */
package com.talvitor.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the ids are numbered 1 to 20. mapBindings
        // stores each view it finds at its number, so R.id.save_btn ends up in bindings[20].
        // sIncludes stays null because no included layout is mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.profilename_layout, 3);
        sViewsWithIds.put(R.id.car_profilename, 4);
        sViewsWithIds.put(R.id.car_licenseplate, 5);
        sViewsWithIds.put(R.id.carmodel_layout, 6);
        sViewsWithIds.put(R.id.weighttext, 7);
        sViewsWithIds.put(R.id.car_carmodel, 8);
        sViewsWithIds.put(R.id.rego_layout, 9);
        sViewsWithIds.put(R.id.car_regonumber, 10);
        sViewsWithIds.put(R.id.drivername_layout, 11);
        sViewsWithIds.put(R.id.car_drivername, 12);
        sViewsWithIds.put(R.id.description_layout, 13);
        sViewsWithIds.put(R.id.descriptiontext, 14);
        sViewsWithIds.put(R.id.car_description, 15);
        sViewsWithIds.put(R.id.metric, 16);
        sViewsWithIds.put(R.id.image_layout, 17);
        sViewsWithIds.put(R.id.carimage, 18);
        sViewsWithIds.put(R.id.buttons_layout, 19);
        sViewsWithIds.put(R.id.save_btn, 20);
    }

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 covers slot 0 for the root plus slots 1 to 20 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the order of the superclass constructor's parameters, not slot order, so
        // the third view argument reads bindings[19]. A view of another type at that id throws
        // ClassCastException here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root layout's tag; setRootTag then attaches this binding to root, and
        // invalidateAll schedules the first pass.
        this.activityProfile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and only the lowest bit is used.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Nothing is stored; every variableId, known or not, gets true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
