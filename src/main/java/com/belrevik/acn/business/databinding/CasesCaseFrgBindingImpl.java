/*
 * Concrete binding for cases_case_frg whose only dynamic part is the included empty_layout
 * binding. The constructor maps the views into a five-slot array, registers the included binding
 * as a child, and triggers a first rebind. Invalidation, the pending check, the lifecycle owner,
 * field changes and execution are each forwarded to that child, so it rebinds together with this
 * layout.
 */
package com.belrevik.acn.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrevik.acn.business.BR;
import com.belrevik.acn.business.R;

public class CasesCaseFrgBindingImpl extends CasesCaseFrgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 the scroll view, 2 the included empty layout, 3 the refresh
        // layout, 4 the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 1 holds the include, whose binding goes into slot 2 and is built for
        // R.layout.empty_layout.
        sIncludes.setIncludes(1, 
            new String[] {"empty_layout"},
            new int[] {2},
            new int[] {R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CasesCaseFrgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CasesCaseFrgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing caseEmptyLayout, the localFieldId
        // that onFieldChange checks.
        super(bindingComponent, root, 1
            , (com.belrevik.acn.business.databinding.EmptyLayoutBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Registers the included binding so it is treated as a child of this one.
        setContainedBinding(this.caseEmptyLayout);
        this.caseEmptyScroll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, clearing the child bit 0x1 and the all-ones start value; the
                // child then invalidates itself.
                mDirtyFlags = 0x2L;
        }
        caseEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (caseEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes the same lifecycle.
        caseEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCaseEmptyLayout((com.belrevik.acn.business.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCaseEmptyLayout(com.belrevik.acn.business.databinding.EmptyLayoutBinding CaseEmptyLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Any change in the child, signalled as BR._all, sets bit 0x1; returning
                        // true asks the base class for a rebind.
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(caseEmptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): caseEmptyLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
