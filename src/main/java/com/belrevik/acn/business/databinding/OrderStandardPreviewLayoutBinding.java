/*
 * Binds the order_standard_preview_layout tree into one object holding three TextViews, a
 * RecyclerView, two Buttons and the binding of an included header layout. inflate builds the tree
 * and hands it to bind. bind checks each ID in a fixed order and binds the header as soon as it is
 * found. It builds the object only after every lookup succeeds, and the first absent ID ends with
 * a NullPointerException that names it.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderStandardPreviewLayoutBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView givingPointTv;

/**
 * Header binding, not a view; the same BusinessCommonHeaderBinding type that
 * OrderPutPackageLayoutBinding holds as putTitleView.
 */
@NonNull
public final BusinessCommonHeaderBinding previewLayout;

@NonNull
public final RecyclerView previewRv;

@NonNull
public final TextView productAmountTv;

@NonNull
public final Button signContractBtn;

@NonNull
public final Button stardartShareBtn;

@NonNull
public final TextView totlePointTv;

private OrderStandardPreviewLayoutBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView givingPointTv, @NonNull BusinessCommonHeaderBinding previewLayout,
        @NonNull RecyclerView previewRv, @NonNull TextView productAmountTv,
        @NonNull Button signContractBtn, @NonNull Button stardartShareBtn,
        @NonNull TextView totlePointTv) {
    this.rootView = rootView;
    this.givingPointTv = givingPointTv;
    this.previewLayout = previewLayout;
    this.previewRv = previewRv;
    this.productAmountTv = productAmountTv;
    this.signContractBtn = signContractBtn;
    this.stardartShareBtn = stardartShareBtn;
    this.totlePointTv = totlePointTv;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static OrderStandardPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root element are ignored; the three-argument
    // form keeps them.
    return inflate(inflater, null, false);
}

@NonNull
public static OrderStandardPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_standard_preview_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static OrderStandardPreviewLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a failure it names the view that was absent.
    int id;
    missingId: {
        id = R.id.givingPointTv;
        TextView givingPointTv = rootView.findViewById(id);
        if (givingPointTv == null) {
            break missingId;
        }

        id = R.id.previewLayout;
        View previewLayout = rootView.findViewById(id);
        if (previewLayout == null) {
            break missingId;
        }
        // If the header's bind throws, the checks for previewRv through totlePointTv never run, so
        // only the first problem found is reported.
        BusinessCommonHeaderBinding binding_previewLayout = BusinessCommonHeaderBinding.bind(previewLayout);

        id = R.id.previewRv;
        RecyclerView previewRv = rootView.findViewById(id);
        if (previewRv == null) {
            break missingId;
        }

        id = R.id.productAmountTv;
        TextView productAmountTv = rootView.findViewById(id);
        if (productAmountTv == null) {
            break missingId;
        }

        id = R.id.signContractBtn;
        Button signContractBtn = rootView.findViewById(id);
        if (signContractBtn == null) {
            break missingId;
        }

        id = R.id.stardartShareBtn;
        Button stardartShareBtn = rootView.findViewById(id);
        if (stardartShareBtn == null) {
            break missingId;
        }

        id = R.id.totlePointTv;
        TextView totlePointTv = rootView.findViewById(id);
        if (totlePointTv == null) {
            break missingId;
        }

        // Argument order must match the private constructor's parameters, and the cast requires a
        // RelativeLayout root.
        return new OrderStandardPreviewLayoutBinding((RelativeLayout) rootView, givingPointTv,
                binding_previewLayout, previewRv, productAmountTv, signContractBtn, stardartShareBtn,
                totlePointTv);
    }
    // A missing totlePointTv, the last lookup, is reported only if every earlier ID was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
