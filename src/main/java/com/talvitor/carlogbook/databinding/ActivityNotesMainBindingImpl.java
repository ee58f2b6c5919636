/*
 * Implements the notes main binding. mapBindings fills a seven-slot array from the inflated tree,
 * following the table of IDs. The constructor hands six of those views to ActivityNotesMainBinding
 * and keeps the root CoordinatorLayout in a private field. The binding has no variables and no
 * observed fields. Its dirty flag is set by invalidateAll and cleared by executeBindings, which
 * updates no view.
 */
package com.talvitor.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.carlogbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityNotesMainBindingImpl extends ActivityNotesMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers differ from the order of the constructor parameters. For example,
        // ad_view_container lands in slot 4, so the first view passed to super is bindings[4].
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMedia, 1);
        sViewsWithIds.put(R.id.appbarlayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ad_view_container, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }
    /**
     * Holds the root CoordinatorLayout from slot 0. It is private, so subclass callers reach it
     * only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityNotesMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root plus the six mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotesMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (AppBarLayout) bindings[2]
            , (FloatingActionButton) bindings[6]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[3]
            );
        // Any change to sViewsWithIds must keep these casts in line with the slot numbers, or a
        // ClassCastException follows.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding, so binding the same view again can find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty and asks for a rebind, which later runs executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result is true whatever variableId and variable are, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, this reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flags to zero, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor body replaces this with 0x1L through
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
