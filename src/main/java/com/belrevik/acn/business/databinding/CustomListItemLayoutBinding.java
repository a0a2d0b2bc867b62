/*
 * Binds one custom_list_item_layout row: a ConstraintLayout root holding the customer_name and
 * has_offer AppCompatTextViews, which bind looks up once so callers reuse the references instead
 * of searching the tree again. The one-argument inflate gives a detached row; the three-argument
 * form lets a parent supply layout params.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class CustomListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView customerName;

    @NonNull
    public final AppCompatTextView hasOffer;

    private CustomListItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView customerName, @NonNull AppCompatTextView hasOffer) {
        this.rootView = rootView;
        this.customerName = customerName;
        this.hasOffer = hasOffer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container, and it is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; if both views are absent the exception reports
        // customer_name, since the block breaks on the first null.
        missingId: {
            id = R.id.customer_name;
            AppCompatTextView customerName = rootView.findViewById(id);
            if (customerName == null) {
                break missingId;
            }

            id = R.id.has_offer;
            AppCompatTextView hasOffer = rootView.findViewById(id);
            if (hasOffer == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast fails with ClassCastException
            // unless the passed view is a ConstraintLayout.
            return new CustomListItemLayoutBinding((ConstraintLayout) rootView, customerName, hasOffer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
