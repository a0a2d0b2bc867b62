/*
 * Wraps the order_put_package_layout view tree in one object that holds typed references to
 * twenty-five required child views and to the binding of an included header. Either inflate
 * overload builds the tree and passes it to bind. bind looks up every ID in a fixed order and only
 * then calls the private constructor, so it can also be used on a tree the caller inflated. The
 * references are final, so a binding always points at the views it found when it was built. If any
 * ID is absent, binding stops with a NullPointerException that names that resource.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderPutPackageLayoutBinding implements ViewBinding {
/**
 * Root of the tree, kept private and exposed through getRoot; bind casts the passed view to this
 * type, so the layout's top element must be a RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView addPlanIv;

@NonNull
public final LinearLayout addPlanLl;

@NonNull
public final TextView cashTv;

@NonNull
public final TextView coinTv;

@NonNull
public final TextView comprehensiveTv;

@NonNull
public final Button gSolutionBtn;

@NonNull
public final ImageView imgServiceHint;

@NonNull
public final LinearLayout linCaseDiscount;

@NonNull
public final LinearLayout linCoin;

@NonNull
public final LinearLayout linTotalDiscount;

@NonNull
public final EditText packageInputEt;

@NonNull
public final LinearLayout payTimeBlock;

@NonNull
public final TextView payTimeTv;

@NonNull
public final LinearLayout percentBlock;

@NonNull
public final ImageView percentImg;

@NonNull
public final TextView percentTv;

@NonNull
public final RecyclerView planRv;

/**
 * Not a view but the binding of the included header layout, built by
 * BusinessCommonHeaderBinding.bind on the view found under the putTitleView ID; the header's own
 * views are reached through it.
 */
@NonNull
public final BusinessCommonHeaderBinding putTitleView;

@NonNull
public final LinearLayout selectPayTimeLl;

@NonNull
public final LinearLayout selectPercentLl;

@NonNull
public final LinearLayout selectServiceLl;

@NonNull
public final LinearLayout serviceBlock;

@NonNull
public final TextView serviceTv;

@NonNull
public final EditText signAmountEt;

@NonNull
public final TextView tvCaseDiscountSummary;

@NonNull
public final TextView tvTotalDiscountSummary;

/**
 * Private, so instances come only from bind, after every lookup has returned a non-null view; the
 * parameter order here must match the argument order in bind's return statement.
 */
private OrderPutPackageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addPlanIv,
        @NonNull LinearLayout addPlanLl, @NonNull TextView cashTv, @NonNull TextView coinTv,
        @NonNull TextView comprehensiveTv, @NonNull Button gSolutionBtn, @NonNull ImageView imgServiceHint,
        @NonNull LinearLayout linCaseDiscount, @NonNull LinearLayout linCoin,
        @NonNull LinearLayout linTotalDiscount, @NonNull EditText packageInputEt,
        @NonNull LinearLayout payTimeBlock, @NonNull TextView payTimeTv, @NonNull LinearLayout percentBlock,
        @NonNull ImageView percentImg, @NonNull TextView percentTv, @NonNull RecyclerView planRv,
        @NonNull BusinessCommonHeaderBinding putTitleView, @NonNull LinearLayout selectPayTimeLl,
        @NonNull LinearLayout selectPercentLl, @NonNull LinearLayout selectServiceLl,
        @NonNull LinearLayout serviceBlock, @NonNull TextView serviceTv, @NonNull EditText signAmountEt,
        @NonNull TextView tvCaseDiscountSummary, @NonNull TextView tvTotalDiscountSummary) {
    this.rootView = rootView;
    this.addPlanIv = addPlanIv;
    this.addPlanLl = addPlanLl;
    this.cashTv = cashTv;
    this.coinTv = coinTv;
    this.comprehensiveTv = comprehensiveTv;
    this.gSolutionBtn = gSolutionBtn;
    this.imgServiceHint = imgServiceHint;
    this.linCaseDiscount = linCaseDiscount;
    this.linCoin = linCoin;
    this.linTotalDiscount = linTotalDiscount;
    this.packageInputEt = packageInputEt;
    this.payTimeBlock = payTimeBlock;
    this.payTimeTv = payTimeTv;
    this.percentBlock = percentBlock;
    this.percentImg = percentImg;
    this.percentTv = percentTv;
    this.planRv = planRv;
    this.putTitleView = putTitleView;
    this.selectPayTimeLl = selectPayTimeLl;
    this.selectPercentLl = selectPercentLl;
    this.selectServiceLl = selectServiceLl;
    this.serviceBlock = serviceBlock;
    this.serviceTv = serviceTv;
    this.signAmountEt = signAmountEt;
    this.tvCaseDiscountSummary = tvCaseDiscountSummary;
    this.tvTotalDiscountSummary = tvTotalDiscountSummary;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static OrderPutPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so layout_width,
    // layout_height and the other layout_ attributes on the root element are dropped; use the
    // three-argument overload when the root will sit in a known container.
    return inflate(inflater, null, false);
}

@NonNull
public static OrderPutPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent is still passed
    // so the root gets layout params generated by that parent, and attaching is done separately
    // below, so inflate returns the new root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.order_put_package_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
        parent.addView(root);
    }
    // Binding after attaching gives the same result, because every lookup searches only the new
    // root's own subtree.
    return bind(root);
}

/**
 * Works on any view whose subtree holds the required IDs; findViewById searches depth-first below
 * rootView, and rootView itself matches if it carries the ID.
 */
@NonNull
public static OrderPutPackageLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that was not found, which
    // the code after the block turns into the error message.
    int id;
    // Labeled block used as the single exit for every failed lookup: each break skips the
    // remaining lookups and the return and lands on the throw below. Only a run in which every
    // lookup succeeds reaches the return.
    missingId: {
        id = R.id.addPlanIv;
        ImageView addPlanIv = rootView.findViewById(id);
        if (addPlanIv == null) {
            break missingId;
        }

        id = R.id.addPlanLl;
        LinearLayout addPlanLl = rootView.findViewById(id);
        if (addPlanLl == null) {
            break missingId;
        }

        id = R.id.cashTv;
        TextView cashTv = rootView.findViewById(id);
        if (cashTv == null) {
            break missingId;
        }

        id = R.id.coinTv;
        TextView coinTv = rootView.findViewById(id);
        if (coinTv == null) {
            break missingId;
        }

        id = R.id.comprehensiveTv;
        TextView comprehensiveTv = rootView.findViewById(id);
        if (comprehensiveTv == null) {
            break missingId;
        }

        id = R.id.gSolutionBtn;
        Button gSolutionBtn = rootView.findViewById(id);
        if (gSolutionBtn == null) {
            break missingId;
        }

        id = R.id.img_service_hint;
        ImageView imgServiceHint = rootView.findViewById(id);
        if (imgServiceHint == null) {
            break missingId;
        }

        id = R.id.lin_case_discount;
        LinearLayout linCaseDiscount = rootView.findViewById(id);
        if (linCaseDiscount == null) {
            break missingId;
        }

        id = R.id.lin_coin;
        LinearLayout linCoin = rootView.findViewById(id);
        if (linCoin == null) {
            break missingId;
        }

        id = R.id.lin_total_discount;
        LinearLayout linTotalDiscount = rootView.findViewById(id);
        if (linTotalDiscount == null) {
            break missingId;
        }

        id = R.id.packageInputEt;
        EditText packageInputEt = rootView.findViewById(id);
        if (packageInputEt == null) {
            break missingId;
        }

        id = R.id.payTime_block;
        LinearLayout payTimeBlock = rootView.findViewById(id);
        if (payTimeBlock == null) {
            break missingId;
        }

        id = R.id.payTimeTv;
        TextView payTimeTv = rootView.findViewById(id);
        if (payTimeTv == null) {
            break missingId;
        }

        id = R.id.percent_block;
        LinearLayout percentBlock = rootView.findViewById(id);
        if (percentBlock == null) {
            break missingId;
        }

        id = R.id.percentImg;
        ImageView percentImg = rootView.findViewById(id);
        if (percentImg == null) {
            break missingId;
        }

        id = R.id.percentTv;
        TextView percentTv = rootView.findViewById(id);
        if (percentTv == null) {
            break missingId;
        }

        id = R.id.planRv;
        RecyclerView planRv = rootView.findViewById(id);
        if (planRv == null) {
            break missingId;
        }

        id = R.id.putTitleView;
        // Found as a plain View because only its presence is checked here; the header's own
        // children are checked by the nested bind.
        View putTitleView = rootView.findViewById(id);
        if (putTitleView == null) {
            break missingId;
        }
        // The header is bound in the middle of the sequence, so if both a header child and
        // selectPayTimeLl were missing, the header's failure would be the one reported and the
        // later lookups would never run.
        BusinessCommonHeaderBinding binding_putTitleView = BusinessCommonHeaderBinding.bind(putTitleView);

        id = R.id.selectPayTimeLl;
        LinearLayout selectPayTimeLl = rootView.findViewById(id);
        if (selectPayTimeLl == null) {
            break missingId;
        }

        id = R.id.selectPercentLl;
        LinearLayout selectPercentLl = rootView.findViewById(id);
        if (selectPercentLl == null) {
            break missingId;
        }

        id = R.id.selectServiceLl;
        LinearLayout selectServiceLl = rootView.findViewById(id);
        if (selectServiceLl == null) {
            break missingId;
        }

        id = R.id.service_block;
        LinearLayout serviceBlock = rootView.findViewById(id);
        if (serviceBlock == null) {
            break missingId;
        }

        id = R.id.serviceTv;
        TextView serviceTv = rootView.findViewById(id);
        if (serviceTv == null) {
            break missingId;
        }

        id = R.id.signAmountEt;
        EditText signAmountEt = rootView.findViewById(id);
        if (signAmountEt == null) {
            break missingId;
        }

        id = R.id.tv_case_discount_summary;
        TextView tvCaseDiscountSummary = rootView.findViewById(id);
        if (tvCaseDiscountSummary == null) {
            break missingId;
        }

        id = R.id.tv_total_discount_summary;
        TextView tvTotalDiscountSummary = rootView.findViewById(id);
        if (tvTotalDiscountSummary == null) {
            break missingId;
        }

        // The cast relies on rootView being a RelativeLayout; any other type throws
        // ClassCastException even after every lookup has passed.
        return new OrderPutPackageLayoutBinding((RelativeLayout) rootView, addPlanIv, addPlanLl, cashTv,
                coinTv, comprehensiveTv, gSolutionBtn, imgServiceHint, linCaseDiscount, linCoin,
                linTotalDiscount, packageInputEt, payTimeBlock, payTimeTv, percentBlock, percentImg,
                percentTv, planRv, binding_putTitleView, selectPayTimeLl, selectPercentLl, selectServiceLl,
                serviceBlock, serviceTv, signAmountEt, tvCaseDiscountSummary, tvTotalDiscountSummary);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing cashTv is
    // reported as id/cashTv with its package prefix. The local reuses the label's name without a
    // clash, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised only after a lookup returned null, meaning the layout resource that was inflated has
    // no view with the required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
