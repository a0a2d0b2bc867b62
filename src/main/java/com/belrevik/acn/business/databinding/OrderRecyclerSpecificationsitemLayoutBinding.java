/*
 * Binds the order_recycler_specificationsitem_layout tree, a RelativeLayout root with one required
 * TextView, so callers can reach standardItemTv without their own lookup. A missing ID ends bind
 * with a NullPointerException that names it.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderRecyclerSpecificationsitemLayoutBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView standardItemTv;

private OrderRecyclerSpecificationsitemLayoutBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView standardItemTv) {
    this.rootView = rootView;
    this.standardItemTv = standardItemTv;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static OrderRecyclerSpecificationsitemLayoutBinding inflate(@NonNull
        LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static OrderRecyclerSpecificationsitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attaching is requested, addView does it after
    // inflation, so the new root is what bind receives.
    View root = inflater.inflate(R.layout.order_recycler_specificationsitem_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static OrderRecyclerSpecificationsitemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // With a single lookup, the error path can only ever report standardItemTv.
        id = R.id.standardItemTv;
        TextView standardItemTv = rootView.findViewById(id);
        if (standardItemTv == null) {
            break missingId;
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new OrderRecyclerSpecificationsitemLayoutBinding((RelativeLayout) rootView, standardItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
