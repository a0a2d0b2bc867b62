/*
 * Holds typed references to a LinearLayout root and three TextViews from the withdraw dialog
 * layout. inflate creates the view tree, optionally adds it to a parent, then hands it to bind.
 * bind looks up each child id in turn, and the first missing one aborts with an exception that
 * names that resource.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class WithdrawDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView submitBtn;
    @NonNull
    public final TextView titleTv;

    private WithdrawDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTv, @NonNull TextView submitBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.submitBtn = submitBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view manually makes inflate return the inflated root itself
        // rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.withdraw_dialog_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawDialogLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id of the view currently looked up, for the error message
        int id;
        // Any break jumps past the return to the error path, with id still holding the lookup that
        // failed.
        missingId: {
            id = R.id.contentTv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new WithdrawDialogLayoutBinding((LinearLayout) rootView, contentTv, submitBtn,
                    titleTv);
        }
        // Turns the numeric id into its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
