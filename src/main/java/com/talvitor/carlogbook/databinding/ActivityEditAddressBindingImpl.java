/*
 * Concrete binding for activity_edit_address. It maps the inflated tree into three slots (root
 * coordinator, included address form, toolbar), registers the included form as a child binding,
 * and keeps a dirty-flag word that drives rebinding. invalidateAll marks the binding dirty and
 * cascades to the child, and onFieldChange sets bit 0x1 when the child reports a whole-object
 * change. executeBindings clears the flags and then runs the child's bindings. This layout
 * declares no expressions of its own, so all view updates happen inside the included binding.
 */
package com.talvitor.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.BR;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots; the root at index 0 includes content_create_edit_address into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_create_edit_address"},
            new int[] {1},
            new int[] {com.talvitor.carlogbook.R.layout.content_create_edit_address});
        // The toolbar has an ID but no expressions, so slot 2 only serves to fill the toolbar
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvitor.carlogbook.R.id.toolbar, 2);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array indexed by slot: 0 root, 1 included
        // binding, 2 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included binding, which
        // matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.talvitor.carlogbook.databinding.ContentCreateEditAddressBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Registers the child so that its changes come back through onFieldChange.
        setContainedBinding(this.addressEditContent);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 rather than ORing them in, so
                // hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because this binding has no expressions that would
        // refresh it.
        addressEditContent.invalidateAll();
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
        if (addressEditContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included form observes the same lifecycle.
        addressEditContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other ID falls through and reports no change.
                return onChangeAddressEditContent((com.talvitor.carlogbook.databinding.ContentCreateEditAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressEditContent(com.talvitor.carlogbook.databinding.ContentCreateEditAddressBinding AddressEditContent, int fieldId) {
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
            // new bits and lead to another rebind.
            mDirtyFlags = 0;
        }
        // Delegates the actual view updates to the included binding.
        executeBindingsOn(addressEditContent);
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
