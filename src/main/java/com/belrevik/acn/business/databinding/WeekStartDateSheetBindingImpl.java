/*
 * Binds a week-start-date sheet layout to a ViewEvent so that clicks on the cancel and submit
 * views reach that event. The constructor maps seven view slots from the root, hands six of them
 * to the superclass, clears the view tags and calls invalidateAll to schedule the first bind.
 * setViewEvent stores the event, marks flag 0x1 dirty and requests a rebind. executeBindings later
 * copies and clears the dirty flags under the object lock, then attaches one shared listener
 * wrapper to both cancel and submit. Flag 0x1 tracks viewEvent and flag 0x2 forces the initial
 * full bind.
 */
package com.belrevik.acn.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrevik.acn.business.BR;
import com.belrevik.acn.business.R;

public class WeekStartDateSheetBindingImpl extends WeekStartDateSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 6 of the bindings array; slots 0 to 2 hold the root and the
        // two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tips_wrap, 4);
        sViewsWithIds.put(R.id.tips, 5);
        sViewsWithIds.put(R.id.date_picker, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public WeekStartDateSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count: four id-mapped views plus the root and two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WeekStartDateSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.belrevik.acn.business.ui.page.order.WeekStartDatePickerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags are cleared after mapping has read them, so the views carry no binding tag
        // afterwards.
        this.cancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings pass runs even if no ViewEvent is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending 0x1 flag, but no update is lost because
                // executeBindings tests both bits with the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewEvent is the only variable this layout knows; any other id leaves the binding
        // untouched and returns false.
        if (BR.viewEvent == variableId) {
            setViewEvent((com.belrevik.acn.business.utils.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewEvent(@Nullable com.belrevik.acn.business.utils.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            // OR keeps any flag already pending, such as 0x2 before the first bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setViewEvent call made during binding
            // sets a fresh flag for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;
        com.belrevik.acn.business.utils.ViewEvent viewEvent = mViewEvent;

        // The 0x3 mask is true when either the event changed or a full bind was requested.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewEvent leaves the local listener null, so both views get a null click
                // listener.
                if (viewEvent != null) {
                    // read viewEvent::onClick
                    if (mViewEventOnClickAndroidViewViewOnClickListener == null) {
                        // The wrapper is created once and reused; later passes only swap the event
                        // it forwards to.
                        mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewEventOnClickAndroidViewViewOnClickListener = mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancel.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.belrevik.acn.business.utils.ViewEvent value;
        public OnClickListenerImpl setValue(com.belrevik.acn.business.utils.ViewEvent value) {
            this.value = value;
            // Returns null for a null event, which makes the caller install no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so one ViewEvent can tell cancel from submit by the
            // view it receives.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
