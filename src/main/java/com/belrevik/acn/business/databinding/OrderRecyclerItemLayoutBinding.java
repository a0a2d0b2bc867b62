/*
 * Binds the order_recycler_item_layout tree, a LinearLayout root with an ImageView, a TextView and
 * a RelativeLayout, into one object with a field for each view. inflate builds the tree and calls
 * bind, which checks the three IDs in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderRecyclerItemLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView orderImageView;

@NonNull
public final TextView orderNameTv;

/**
 * Nested RelativeLayout, found by ID, so it may sit at any depth under the LinearLayout root.
 */
@NonNull
public final RelativeLayout producrRl;

private OrderRecyclerItemLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView orderImageView, @NonNull TextView orderNameTv,
        @NonNull RelativeLayout producrRl) {
    this.rootView = rootView;
    this.orderImageView = orderImageView;
    this.orderNameTv = orderNameTv;
    this.producrRl = producrRl;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static OrderRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static OrderRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // When used for RecyclerView items, pass the RecyclerView as parent with attachToParent false,
    // because RecyclerView adds item views itself and only needs the layout params.
    View root = inflater.inflate(R.layout.order_recycler_item_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static OrderRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that lookup's ID, skipping the return and
    // reaching the throw.
    missingId: {
        id = R.id.orderImageView;
        ImageView orderImageView = rootView.findViewById(id);
        if (orderImageView == null) {
            break missingId;
        }

        id = R.id.orderNameTv;
        TextView orderNameTv = rootView.findViewById(id);
        if (orderNameTv == null) {
            break missingId;
        }

        id = R.id.producrRl;
        RelativeLayout producrRl = rootView.findViewById(id);
        if (producrRl == null) {
            break missingId;
        }

        // The cast requires the layout's root element to be a LinearLayout.
        return new OrderRecyclerItemLayoutBinding((LinearLayout) rootView, orderImageView, orderNameTv,
                producrRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
