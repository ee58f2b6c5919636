/*
 * Binds the gas print screen's layout, whose own views carry no bound values, so all real binding
 * work is done by the included content binding. The constructor gets the coordinator root and that
 * child binding from mapBindings, registers the child, and then calls invalidateAll. Dirty state
 * is one long guarded by the instance lock: invalidateAll and a whole-object change in the child
 * set bits, hasPendingBindings reads them together with the child's own state, and executeBindings
 * clears them before running the child's pending bindings.
 */
package com.talvitor.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.BR;

/**
 * Slots: 0 coordinator root, 1 included content_print_gas; the included binding is observed as
 * local field 0.
 */
public class ActivityPrintGasBindingImpl extends ActivityPrintGasBinding {

    /**
     * Built once in the static block and shared by all instances; the size 2 matches the two slots
     * the constructor asks mapBindings to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include is a direct child of the root (slot 0); its layout root carries the tag
        // "layout/<name>_0" that mapBindings matches against these names.
        sIncludes.setIncludes(0, 
            new String[] {"content_print_gas"},
            new int[] {1},
            new int[] {com.talvitor.carlogbook.R.layout.content_print_gas});
        // No view needs its id looked up; the root is found by its tag and the include by its
        // layout tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * This is the entry point used when the layout is inflated or bound: mapBindings walks the
     * view tree once and returns an array indexed by slot, which the private constructor then
     * casts.
     */
    public ActivityPrintGasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slot 1 the view or include mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPrintGasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observer slot that setContainedBinding
        // takes below; slot 1 must hold a ContentPrintGasBinding for the cast to succeed.
        super(bindingComponent, root, 1
            , (com.talvitor.carlogbook.databinding.ContentPrintGasBinding) bindings[1]
            );
        // Makes the included binding a child observed as local field 0.
        setContainedBinding(this.contentprint);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root tag after mapping so the view is not bound twice.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, because it calls into the child and schedules
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 asks for a full rebind; 0x1 records a child change.
                mDirtyFlags = 0x2L;
        }
        // The child needs its own invalidation because its flags are separate.
        contentprint.invalidateAll();
        // Schedules a rebind for later instead of binding at once.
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
        // Reached only when this binding's own flags are all clear, so the result is then whatever
        // the child reports; the check runs after the lock is released.
        if (contentprint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child must follow the same lifecycle as this binding.
        contentprint.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the contained child, is the only observed field; any other id returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeContentprint((com.talvitor.carlogbook.databinding.ContentPrintGasBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentprint(com.talvitor.carlogbook.databinding.ContentPrintGasBinding Contentprint, int fieldId) {
        switch (fieldId) {
            // Only whole-object changes of the child are acted on.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true marks the change as relevant, so the base class requests a
                // rebind; any other field id falls through to false.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags reset before the child runs, so new changes are not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in this same pass instead of waiting for the child's
        // own scheduled rebind.
        executeBindingsOn(contentprint);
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
