/*
 * Maps the inflated change-texts layout onto the view fields of ActivityChangedtextsBinding and
 * keeps the bookkeeping the data binding runtime expects. The public constructor has mapBindings
 * walk the view tree and fill a 54-slot array, putting each view whose id is in sViewsWithIds at
 * its slot. The private constructor then casts each slot to the type its base-class parameter
 * expects. The layout has no variables or observables, so the only state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package com.talvitor.carlogbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitor.carlogbook.R;

/**
 * Binding for the change-texts screen. The layout declares no variables, so running the bindings
 * only clears the dirty flag; the slots follow the order of the ids in the layout, slot 0 being
 * the root.
 */
public class ActivityChangedtextsBindingImpl extends ActivityChangedtextsBinding {

    /**
     * Null because the layout includes no other layout, so mapBindings has no include tags to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes; a view whose id is not listed stays
        // unmapped, and a listed id absent from the inflated tree leaves its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.infotext, 4);
        sViewsWithIds.put(R.id.tripbusiness, 5);
        sViewsWithIds.put(R.id.tripbusinesssign, 6);
        sViewsWithIds.put(R.id.texttripbusiness, 7);
        sViewsWithIds.put(R.id.textprivatetrip, 8);
        sViewsWithIds.put(R.id.drivetypework, 9);
        sViewsWithIds.put(R.id.drivetypeworksign, 10);
        sViewsWithIds.put(R.id.drivetypeworkreason, 11);
        sViewsWithIds.put(R.id.startaddress, 12);
        sViewsWithIds.put(R.id.startaddresssign, 13);
        sViewsWithIds.put(R.id.textstartaddress, 14);
        sViewsWithIds.put(R.id.destinationaddress, 15);
        sViewsWithIds.put(R.id.destinationaddressvalue, 16);
        sViewsWithIds.put(R.id.textdestinationaddress, 17);
        sViewsWithIds.put(R.id.kilometerbeginning, 18);
        sViewsWithIds.put(R.id.textstartkilometer, 19);
        sViewsWithIds.put(R.id.kilometerend, 20);
        sViewsWithIds.put(R.id.kilometerendsign, 21);
        sViewsWithIds.put(R.id.textkilometerend, 22);
        sViewsWithIds.put(R.id.drovekilometer, 23);
        sViewsWithIds.put(R.id.drovekilometersign, 24);
        sViewsWithIds.put(R.id.textdrovekilometer, 25);
        sViewsWithIds.put(R.id.startrmiles, 26);
        sViewsWithIds.put(R.id.startmilessign, 27);
        sViewsWithIds.put(R.id.textstartmiles, 28);
        sViewsWithIds.put(R.id.endmiles, 29);
        sViewsWithIds.put(R.id.endmilessign, 30);
        sViewsWithIds.put(R.id.textendmiles, 31);
        sViewsWithIds.put(R.id.drovemiles, 32);
        sViewsWithIds.put(R.id.drovemilessign, 33);
        sViewsWithIds.put(R.id.textdrovemiles, 34);
        sViewsWithIds.put(R.id.reason, 35);
        sViewsWithIds.put(R.id.reasonsign, 36);
        sViewsWithIds.put(R.id.textreason, 37);
        sViewsWithIds.put(R.id.description, 38);
        sViewsWithIds.put(R.id.descriptionsign, 39);
        sViewsWithIds.put(R.id.textdescription, 40);
        sViewsWithIds.put(R.id.departuretitle, 41);
        sViewsWithIds.put(R.id.departuresign, 42);
        sViewsWithIds.put(R.id.departuretext, 43);
        sViewsWithIds.put(R.id.arrivaltitle, 44);
        sViewsWithIds.put(R.id.arrivalsign, 45);
        sViewsWithIds.put(R.id.arrivaltext, 46);
        sViewsWithIds.put(R.id.diastolehighpressurelightinfo, 47);
        sViewsWithIds.put(R.id.diastolekleinergleich, 48);
        sViewsWithIds.put(R.id.extramiddlehighsystoletext, 49);
        sViewsWithIds.put(R.id.systolenormal4, 50);
        sViewsWithIds.put(R.id.buttons, 51);
        sViewsWithIds.put(R.id.savebutton, 52);
        // The count passed to mapBindings must exceed the largest index here: adding an id at slot
        // 54 means raising the count from 54 to 55.
        sViewsWithIds.put(R.id.ad_view_container, 53);
    }
    /**
     * The CoordinatorLayout root from slot 0, which the base class does not expose as a named
     * field.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Called by the data binding runtime after inflation; root must be this layout's
     * CoordinatorLayout, or the cast of slot 0 below throws ClassCastException.
     */
    public ActivityChangedtextsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 53 follow the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityChangedtextsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first view
        // is slot 53, the ad_view_container FrameLayout, and the next is slot 1, the AppBarLayout.
        // The 0 is the number of observed local fields, which matches onFieldChange having nothing
        // to handle. If a view in the layout changes class, its cast here must change with it, or
        // construction throws.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[53]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[45]
            , (android.widget.EditText) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[42]
            , (android.widget.EditText) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[52]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[50]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root tag after mapping so the view is not bound twice.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the runtime can find it from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so a scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout has no variables to track.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it at once, so several
        // invalidations cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers and stays true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and then ignored, because the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no outside change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only resets the flag, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
