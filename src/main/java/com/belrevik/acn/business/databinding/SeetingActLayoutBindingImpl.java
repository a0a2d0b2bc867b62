/*
 * Builds the settings binding by resolving 7 view slots from the inflated tree in one mapBindings
 * pass and handing them by index to the parent constructor. mDirtyFlags tracks pending work: 0x1
 * is set when the included header reports a change to all its fields, and 0x2 is set by
 * invalidateAll. executeBindings clears the flags and only runs the header's bindings, because
 * this layout binds no variables. Invalidation, pending-binding checks and the lifecycle owner are
 * all forwarded to settingView.
 */
package com.belrevik.acn.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrevik.acn.business.BR;
import com.belrevik.acn.business.R;

public class SeetingActLayoutBindingImpl extends SeetingActLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: index 0 is the root ConstraintLayout, index 1 is the header include, and
        // indices 2 to 6 are the id-bearing views. The count must match the one passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include is a child of slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"business_common_header"},
            new int[] {1},
            new int[] {R.layout.business_common_header});
        // Slot table used by the constructor. For example, R.id.logoutBtn maps to 6, and
        // bindings[6] is cast to Button for logoutBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawalLl, 2);
        sViewsWithIds.put(R.id.invoiceLl, 3);
        sViewsWithIds.put(R.id.platformLl, 4);
        sViewsWithIds.put(R.id.yinsiLl, 5);
        sViewsWithIds.put(R.id.logoutBtn, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SeetingActLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 7-entry array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SeetingActLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must pair with the parent's parameter order: invoiceLl comes first and reads
        // bindings[3], while bindings[2] is withdrawalLl, passed fifth. The 1 is the single
        // observed field, settingView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.belrevik.acn.business.databinding.BusinessCommonHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout's plain tag from the root. setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        // Registers the header as a child binding, so its changes reach onFieldChange as local id
        // 0.
        setContainedBinding(this.settingView);
        setRootTag(root);
        // Called last, once every field is assigned, so the first pass covers the header too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites any pending 0x1, but the nonzero value still marks a
                // rebind as pending.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated before requestRebind so that the scheduled pass executes its
        // bindings as well.
        settingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here, even if this binding's flags
        // are 0.
        if (settingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so its lifecycle-aware observers follow this screen.
        settingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only settingView, as local field 0, is observed. Any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingView((com.belrevik.acn.business.databinding.BusinessCommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingView(com.belrevik.acn.business.databinding.BusinessCommonHeaderBinding SettingView, int fieldId) {
        // Only a change to all of the header's fields sets 0x1. A single-field id returns false.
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
            // Cleared under the lock before executing, so changes that arrive mid-pass set a bit
            // again and are handled by the next pass.
            mDirtyFlags = 0;
        }
        // Executing the header's pending bindings is the only work at this level.
        executeBindingsOn(settingView);
    }

    // The layout declares no variables; every variable id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingView
        flag 1 (0x2L): null
    flag mapping end*/
}
