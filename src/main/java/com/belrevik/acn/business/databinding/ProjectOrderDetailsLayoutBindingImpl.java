/*
 * Builds the order-details binding by resolving all 23 view slots of the inflated tree in one
 * mapBindings pass and passing them by index to the parent constructor. mDirtyFlags records
 * pending work: bit 0x1 is set when the included header reports a change to all its fields, and
 * bit 0x2 is set by invalidateAll. executeBindings clears the flags and forwards only to the
 * header, because this level binds no variables or expressions. Invalidation, pending-binding
 * checks and the lifecycle owner are all passed on to detailsView, so the header stays in step
 * with this binding.
 */
package com.belrevik.acn.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrevik.acn.business.BR;
import com.belrevik.acn.business.R;

public class ProjectOrderDetailsLayoutBindingImpl extends ProjectOrderDetailsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 is the slot count: index 0 is the root RelativeLayout, index 1 is the included
        // header, and indices 2 to 22 are the id-bearing views below. It must equal the count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits under slot 0, the root, and its business_common_header binding is
        // placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"business_common_header"},
            new int[] {1},
            new int[] {R.layout.business_common_header});
        // Maps each view id to its slot in the bindings array, and the constructor reads the slots
        // back with the same indices. For example, R.id.customRv is stored in bindings[16], which
        // becomes the customRv field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomRl, 2);
        sViewsWithIds.put(R.id.itemDetailBtn, 3);
        sViewsWithIds.put(R.id.orderStatusTv, 4);
        sViewsWithIds.put(R.id.payInfoTv, 5);
        sViewsWithIds.put(R.id.baseInfoLl, 6);
        sViewsWithIds.put(R.id.orderTypeTv, 7);
        sViewsWithIds.put(R.id.signAmountTv, 8);
        sViewsWithIds.put(R.id.givingPointLl, 9);
        sViewsWithIds.put(R.id.givingPointTv, 10);
        sViewsWithIds.put(R.id.cashDiscountLl, 11);
        sViewsWithIds.put(R.id.cashDiscountTv, 12);
        sViewsWithIds.put(R.id.comprehensiveLl, 13);
        sViewsWithIds.put(R.id.comprehensiveTv, 14);
        sViewsWithIds.put(R.id.putDetailLl, 15);
        sViewsWithIds.put(R.id.customRv, 16);
        sViewsWithIds.put(R.id.signNameTv, 17);
        sViewsWithIds.put(R.id.mobileTv, 18);
        sViewsWithIds.put(R.id.detailLl, 19);
        sViewsWithIds.put(R.id.putOrderIdTv, 20);
        sViewsWithIds.put(R.id.orderStartTimeTv, 21);
        sViewsWithIds.put(R.id.payTypeTv, 22);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ProjectOrderDetailsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of 23 entries that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ProjectOrderDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 covers the single observed field, detailsView, which onFieldChange handles as case
        // 0. Each cast must match the view type in the layout, otherwise construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (com.belrevik.acn.business.databinding.BusinessCommonHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the plain tag the root carried from the layout. setRootTag below then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        // Registers the header binding as a child, so its changes are reported through
        // onFieldChange with local id 0.
        setContainedBinding(this.detailsView);
        setRootTag(root);
        // Runs last, after every field and the contained binding are set, so the first rebind
        // reaches the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 from the header is replaced.
                // The flags stay nonzero, so a rebind is still pending.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated before requestRebind schedules the pass, so that pass also
        // runs the header's bindings.
        detailsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's own flags are set or the header still has work. For
        // example, if the flags are 0 but the header is dirty, the result is still true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so lifecycle-aware observers in the header follow the screen
        // that owns this binding.
        detailsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, detailsView, is observed. Any other id returns false, meaning it is
        // not treated as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsView((com.belrevik.acn.business.databinding.BusinessCommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsView(com.belrevik.acn.business.databinding.BusinessCommonHeaderBinding DetailsView, int fieldId) {
        // Only a change to all of the header's fields marks this binding dirty. A single-field id
        // from the header returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives during
            // execution sets a bit again and is handled by the next pass.
            mDirtyFlags = 0;
        }
        // The header's pending bindings are all that this level has to execute.
        executeBindingsOn(detailsView);
    }

    // The layout declares no variables; every variable id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsView
        flag 1 (0x2L): null
    flag mapping end*/
}
