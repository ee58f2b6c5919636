/*
 * Concrete binding for the service layout. A static table gives each of 17 view ids a slot,
 * mapBindings fills an 18-slot array from the inflated tree, and the private constructor casts the
 * slots into the superclass's typed fields. The layout declares no variables or observed fields,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty
 * flag.
 */
package com.talvitor.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.R;
import com.google.android.material.button.MaterialButton;

public class ContentCreateEditServiceBindingImpl extends ContentCreateEditServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 follow the order of the views in the layout, and slot 0 is the root.
        // Adding a view means adding a slot here and raising the 18 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.serviceimage, 15);
        sViewsWithIds.put(R.id.progressBar2, 16);
        sViewsWithIds.put(R.id.BT_SaveTrip, 17);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ContentCreateEditServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 mapped ids. A smaller count would leave the highest slots
        // without room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ContentCreateEditServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's alphabetical parameter order, so the indexes jump
        // around: ETDrivenKmvalue is slot 11, buttongetaddress slot 6, buttonvoicerec slot 13.
        // Both ImageButtons, and many of the TextViews, share a type, so a swapped index would
        // still compile and cast but would wire the wrong view to the field.
        super(bindingComponent, root, 0
            , (EditText) bindings[12]
            , (MaterialButton) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[13]
            , (LinearLayout) bindings[14]
            , (EditText) bindings[10]
            , (EditText) bindings[8]
            , (ProgressBar) bindings[16]
            , (ImageView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (AutoCompleteTextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so the framework can
        // look the binding up from the root view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, and it stands for the whole layout.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flag is the entire rebind.
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
