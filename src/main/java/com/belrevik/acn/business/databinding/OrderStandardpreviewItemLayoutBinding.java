/*
 * Wraps the order_standardpreview_item_layout tree, whose RelativeLayout root is the only view it
 * binds, so the binding gives typed access to that root through getRoot and nothing more.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderStandardpreviewItemLayoutBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

private OrderStandardpreviewItemLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static OrderStandardpreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static OrderStandardpreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_standardpreview_item_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static OrderStandardpreviewItemLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, and casting null to
    // RelativeLayout succeeds; this check keeps a binding with a null root from being built.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new OrderStandardpreviewItemLayoutBinding((RelativeLayout) rootView);
}
}
