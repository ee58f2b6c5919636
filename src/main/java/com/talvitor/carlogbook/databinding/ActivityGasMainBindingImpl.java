/*
 * Binds the gas cost list screen: a coordinator root, a toolbar, an included list layout and a
 * floating add button. The public constructor maps the tree into four slots. The private
 * constructor hands the views and the child binding to the parent, registers the child as observed
 * local field 0 and invalidates. mDirtyFlags, under this object's lock, takes 0x2 for a full
 * rebind and 0x1 for a child change. executeBindings clears it and runs only the child's bindings,
 * since this layout has no expressions of its own.
 */
package com.talvitor.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.BR;
import com.talvitor.carlogbook.R;

/**
 * Slots: 0 coordinator root, 1 toolbar, 2 included fragment_service_recyclerview, 3 fab; the
 * included binding is observed as local field 0.
 */
public class ActivityGasMainBindingImpl extends ActivityGasMainBinding {

    /**
     * Records which slot holds each included layout for mapBindings; shared by all instances.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four slots mapped in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include is a direct child of the root (slot 0); its layout root carries the tag
        // "layout/<name>_0" that mapBindings matches against these names.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_service_recyclerview"},
            new int[] {2},
            new int[] {com.talvitor.carlogbook.R.layout.fragment_service_recyclerview});
        sViewsWithIds = new android.util.SparseIntArray();
        // The include takes slot 2, so the IDs place the toolbar in slot 1 and the button in slot
        // 3.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fab, 3);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityGasMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 3 follow the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the slot holds that type; a layout that no longer matches throws
     * ClassCastException here.
     */
    private ActivityGasMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read as 3, 2, 1: button,
        // list content, toolbar.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.talvitor.carlogbook.databinding.FragmentServiceRecyclerviewBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Makes the included binding a child observed as local field 0.
        setContainedBinding(this.listcontent);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root tag after mapping so the view is not bound twice.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting flags into 0x2 and schedules the first bind of this binding
        // and the list child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 asks for a full rebind; 0x1 records a child change.
                mDirtyFlags = 0x2L;
        }
        // The child needs its own invalidation because its flags are separate.
        listcontent.invalidateAll();
        // Requests a later executeBindings instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A dirty child also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked once the lock is released; flags of 0 with a dirty list child still give true.
        if (listcontent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child must follow the same lifecycle as this binding.
        listcontent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists; any other ID returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeListcontent((com.talvitor.carlogbook.databinding.FragmentServiceRecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListcontent(com.talvitor.carlogbook.databinding.FragmentServiceRecyclerviewBinding Listcontent, int fieldId) {
        switch (fieldId) {
            // Only whole-object changes of the child are acted on.
            case BR._all: {
                synchronized(this) {
                        // ORing preserves a pending 0x2, so 0x2 becomes 0x3 until executeBindings
                        // resets it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Changes to a single property of the list binding return false and leave the flags
        // unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags reset before the child runs, so new changes are not lost.
            mDirtyFlags = 0;
        }
        // Binds the list child's pending changes within this pass.
        executeBindingsOn(listcontent);
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist; every ID reports success.
        boolean variableSet = true;
        return variableSet;
    }
    /**
     * Every bit is set so the binding counts as pending until the first invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
