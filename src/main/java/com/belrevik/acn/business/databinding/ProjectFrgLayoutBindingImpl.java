/*
 * Concrete binding for the project fragment layout that resolves its views from a four-slot array
 * and forwards refresh work to the included empty-state binding. Slot 0 is the root refresh
 * layout, slot 1 the LinearLayout holding the include, slot 2 the included binding and slot 3 the
 * RecyclerView found by id. Dirty state lives in one long: invalidateAll sets bit 0x2, a full
 * change in the include sets 0x1, and executeBindings clears it and rebinds the include.
 */
package com.belrevik.acn.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrevik.acn.business.BR;

public class ProjectFrgLayoutBindingImpl extends ProjectFrgLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four matches the slot count passed to mapBindings, and setIncludes records that the view
        // at slot 1 contains empty_layout, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"empty_layout"},
            new int[] {2},
            new int[] {com.belrevik.acn.business.R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only projectRv is mapped by id into slot 3, while slots 0 and 1 are found through their
        // binding tags.
        sViewsWithIds.put(com.belrevik.acn.business.R.id.projectRv, 3);
    }
    @NonNull
    private final LinearLayout mboundView1;

    public ProjectFrgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProjectFrgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.belrevik.acn.business.databinding.EmptyLayoutBinding) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.includeLayout);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clearing the tags removes the binding markers now that the views have been mapped into
        // fields.
        this.mboundView1.setTag(null);
        this.pjtSRL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value, because the constructor calls this
                // method after the field initializer runs, so a fresh instance starts with only
                // 0x2 set.
                mDirtyFlags = 0x2L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, because executeBindings is what
        // drives the include's rebind.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are handled, so any id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.belrevik.acn.business.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.belrevik.acn.business.databinding.EmptyLayoutBinding IncludeLayout, int fieldId) {
        // Only a whole-object change of the include marks this binding dirty, and a change to a
        // single field of it is ignored here.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
