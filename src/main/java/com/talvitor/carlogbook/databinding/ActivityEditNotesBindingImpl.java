/*
 * Concrete binding for activity_edit_notes. It maps the inflated tree into three slots (root
 * coordinator, included notes form, toolbar), registers the included form as a child binding, and
 * tracks pending work in a dirty-flag word. invalidateAll marks the binding dirty and cascades to
 * the child, and onFieldChange sets bit 0x1 when the child reports a whole-object change.
 * executeBindings clears the flags and then runs the child's bindings. The layout has no
 * expressions of its own, so every view update happens inside the included binding.
 */
package com.talvitor.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.BR;

public class ActivityEditNotesBindingImpl extends ActivityEditNotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots; the root at index 0 includes content_create_edit_notes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_create_edit_notes"},
            new int[] {1},
            new int[] {com.talvitor.carlogbook.R.layout.content_create_edit_notes});
        // The toolbar has an ID but no expressions, so slot 2 only fills the toolbar field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvitor.carlogbook.R.id.toolbar, 2);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array indexed by slot: 0 root, 1 included
        // binding, 2 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEditNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.talvitor.carlogbook.databinding.ContentCreateEditNotesBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.coordinatorLayout.setTag(null);
        // Registers the child so that its changes come back through onFieldChange; this must
        // happen before invalidateAll below.
        setContainedBinding(this.notesEditContent);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 instead of ORing, so hasPendingBindings
                // stays true until the next pass.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because nothing in this binding would refresh it.
        notesEditContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writers use, so a concurrent invalidate is
            // not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending work here.
        if (notesEditContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included form observes the same lifecycle.
        notesEditContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other ID falls through and reports no change.
                return onChangeNotesEditContent((com.talvitor.carlogbook.databinding.ContentCreateEditNotesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotesEditContent(com.talvitor.carlogbook.databinding.ContentCreateEditNotesBinding NotesEditContent, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the child marks this binding dirty; any specific field
            // ID returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the work starts, so changes that arrive during the pass set
            // fresh bits and lead to another rebind.
            mDirtyFlags = 0;
        }
        // Delegates the actual view updates to the included binding.
        executeBindingsOn(notesEditContent);
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
