/*
 * Connects the notes layout's views to the typed fields of its data binding superclass. A static
 * table gives each view id a slot number. mapBindings fills an array from the inflated tree using
 * that table, and the private constructor casts each slot into the superclass field. The layout
 * has no variables or observed fields, so the rebind cycle only sets and clears a dirty flag.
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

public class ContentCreateEditNotesBindingImpl extends ContentCreateEditNotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the ids start at 1. That is why mapBindings
        // below is given an array size of 12: the root plus 11 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TV_Start, 1);
        sViewsWithIds.put(R.id.ET_StartDate, 2);
        sViewsWithIds.put(R.id.ET_StartTime, 3);
        sViewsWithIds.put(R.id.texttitleheader, 4);
        sViewsWithIds.put(R.id.texttitle, 5);
        sViewsWithIds.put(R.id.ACTV_Note, 6);
        sViewsWithIds.put(R.id.buttonvoicerec, 7);
        sViewsWithIds.put(R.id.image_layout, 8);
        sViewsWithIds.put(R.id.generalimage, 9);
        sViewsWithIds.put(R.id.progressBar2, 10);
        sViewsWithIds.put(R.id.BT_SaveTrip, 11);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ContentCreateEditNotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 must cover the highest slot in sViewsWithIds. If it is smaller,
        // mapBindings cannot store the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentCreateEditNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not the slot order. For example,
        // the first view argument is slot 6 (ACTV_Note) and the button is slot 11. The local field
        // count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (MaterialButton) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (ProgressBar) bindings[10]
            , (AutoCompleteTextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag records this binding on the root view so
        // a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used. Setting it marks the whole layout as needing a rebind.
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
            // No binding expressions exist, so clearing the flags is all the work. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
