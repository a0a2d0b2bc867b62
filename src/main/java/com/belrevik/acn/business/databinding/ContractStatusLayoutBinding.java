/*
 * Binds contract_status_layout, whose LinearLayout root must contain one required Button; inflate
 * builds the view tree and defers to bind, which either returns the holder or throws an exception
 * naming the missing id.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ContractStatusLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button viewDetailsBtn;

    private ContractStatusLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button viewDetailsBtn) {
        this.rootView = rootView;
        this.viewDetailsBtn = viewDetailsBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContractStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false and addView is called only when attachToParent is set,
        // so bind receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.contract_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractStatusLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewDetailsBtn;
            Button viewDetailsBtn = rootView.findViewById(id);
            if (viewDetailsBtn == null) {
                break missingId;
            }

            return new ContractStatusLayoutBinding((LinearLayout) rootView, viewDetailsBtn);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // names the view, for example a name ending in id/viewDetailsBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
