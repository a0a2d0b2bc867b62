/*
 * Binds the order_search_customer_layout tree into one object with ten required parts, among them
 * a ConstraintLayout, two RecyclerViews, a SmartRefreshLayout from the SmartRefresh library and
 * the binding of an included layout. inflate builds the tree and passes it to bind. bind looks up
 * the IDs in a fixed order and builds the object around the LinearLayout root only after all of
 * them succeed. The first absent ID ends binding with a NullPointerException that names it.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevik.acn.business.R;

public final class OrderSearchCustomerLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ConstraintLayout cslHistory;

@NonNull
public final EditText customSearchEt;

@NonNull
public final RecyclerView customSearchRv;

@NonNull
public final RecyclerView customerHistoryRv;

@NonNull
public final ImageView imgHistoryClear;

@NonNull
public final TextView searchCancleTv;

@NonNull
public final ImageView searchClearIv;

/**
 * Binding of the included layout under the searchEmptyView ID, built with
 * OrderEmptyLayoutBinding.bind; its inner views are reached through this object, not through this
 * class's fields.
 */
@NonNull
public final OrderEmptyLayoutBinding searchEmptyView;

/**
 * Refresh container from the SmartRefresh library; the typed lookup in bind requires the view
 * declared under searchSLayut to be this class or a subclass.
 */
@NonNull
public final SmartRefreshLayout searchSLayut;

@NonNull
public final TextView tvHistoryClear;

private OrderSearchCustomerLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull ConstraintLayout cslHistory, @NonNull EditText customSearchEt,
        @NonNull RecyclerView customSearchRv, @NonNull RecyclerView customerHistoryRv,
        @NonNull ImageView imgHistoryClear, @NonNull TextView searchCancleTv,
        @NonNull ImageView searchClearIv, @NonNull OrderEmptyLayoutBinding searchEmptyView,
        @NonNull SmartRefreshLayout searchSLayut, @NonNull TextView tvHistoryClear) {
    this.rootView = rootView;
    this.cslHistory = cslHistory;
    this.customSearchEt = customSearchEt;
    this.customSearchRv = customSearchRv;
    this.customerHistoryRv = customerHistoryRv;
    this.imgHistoryClear = imgHistoryClear;
    this.searchCancleTv = searchCancleTv;
    this.searchClearIv = searchClearIv;
    this.searchEmptyView = searchEmptyView;
    this.searchSLayut = searchSLayut;
    this.tvHistoryClear = tvHistoryClear;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static OrderSearchCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static OrderSearchCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching, so the returned view is the new root that bind
    // requires; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.order_search_customer_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static OrderSearchCustomerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.csl_history;
        ConstraintLayout cslHistory = rootView.findViewById(id);
        if (cslHistory == null) {
            break missingId;
        }

        id = R.id.customSearchEt;
        EditText customSearchEt = rootView.findViewById(id);
        if (customSearchEt == null) {
            break missingId;
        }

        id = R.id.customSearchRv;
        RecyclerView customSearchRv = rootView.findViewById(id);
        if (customSearchRv == null) {
            break missingId;
        }

        id = R.id.customerHistoryRv;
        RecyclerView customerHistoryRv = rootView.findViewById(id);
        if (customerHistoryRv == null) {
            break missingId;
        }

        id = R.id.img_history_clear;
        ImageView imgHistoryClear = rootView.findViewById(id);
        if (imgHistoryClear == null) {
            break missingId;
        }

        id = R.id.searchCancleTv;
        TextView searchCancleTv = rootView.findViewById(id);
        if (searchCancleTv == null) {
            break missingId;
        }

        id = R.id.searchClearIv;
        ImageView searchClearIv = rootView.findViewById(id);
        if (searchClearIv == null) {
            break missingId;
        }

        id = R.id.searchEmptyView;
        View searchEmptyView = rootView.findViewById(id);
        if (searchEmptyView == null) {
            break missingId;
        }
        // The included layout is only checked for presence above; its own bind then checks its
        // children and fails with its own message before searchSLayut and tvHistoryClear are
        // looked up.
        OrderEmptyLayoutBinding binding_searchEmptyView = OrderEmptyLayoutBinding.bind(searchEmptyView);

        id = R.id.searchSLayut;
        SmartRefreshLayout searchSLayut = rootView.findViewById(id);
        if (searchSLayut == null) {
            break missingId;
        }

        id = R.id.tv_history_clear;
        TextView tvHistoryClear = rootView.findViewById(id);
        if (tvHistoryClear == null) {
            break missingId;
        }

        // Reached only when all ten lookups succeeded; the root must be a LinearLayout for the
        // cast.
        return new OrderSearchCustomerLayoutBinding((LinearLayout) rootView, cslHistory, customSearchEt,
                customSearchRv, customerHistoryRv, imgHistoryClear, searchCancleTv, searchClearIv,
                binding_searchEmptyView, searchSLayut, tvHistoryClear);
    }
    // For a missing csl_history, the message ends in id/csl_history, the resource name in
    // package:type/entry form, and not the field name cslHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
