/*
 * Binds the order_plan_preview_layout resource. inflate builds the tree and passes it to bind,
 * which finds ten children by id and stores them with the RelativeLayout root. One of those
 * children is an included header, which bind wraps in its own BusinessCommonHeaderBinding. The
 * first view found missing stops the search and raises a NullPointerException that names its id.
 * Callers then reach the buttons, text views, RecyclerView and header through the public final
 * fields.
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

@SuppressWarnings("all")
public final class OrderPlanPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView givingPointTv;

  @NonNull
  public final TextView needPointTv;

  @NonNull
  public final TextView previewCashDiscountTv;

  @NonNull
  public final TextView previewComprehensiveTv;

  /**
   * This field holds a nested binding rather than a raw view, so the header's children are reached
   * through it and not through this class.
   */
  @NonNull
  public final BusinessCommonHeaderBinding previewLayout;

  @NonNull
  public final RecyclerView previewRv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final Button signContractBtn;

  @NonNull
  public final TextView totlePointTv;

  /**
   * The constructor is private, so every instance comes from bind with all references already
   * checked for null.
   */
  private OrderPlanPreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView givingPointTv, @NonNull TextView needPointTv,
      @NonNull TextView previewCashDiscountTv, @NonNull TextView previewComprehensiveTv,
      @NonNull BusinessCommonHeaderBinding previewLayout, @NonNull RecyclerView previewRv,
      @NonNull TextView productPriceTv, @NonNull Button shareBtn, @NonNull Button signContractBtn,
      @NonNull TextView totlePointTv) {
    this.rootView = rootView;
    this.givingPointTv = givingPointTv;
    this.needPointTv = needPointTv;
    this.previewCashDiscountTv = previewCashDiscountTv;
    this.previewComprehensiveTv = previewComprehensiveTv;
    this.previewLayout = previewLayout;
    this.previewRv = previewRv;
    this.productPriceTv = productPriceTv;
    this.shareBtn = shareBtn;
    this.signContractBtn = signContractBtn;
    this.totlePointTv = totlePointTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPlanPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPlanPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps layout params that come from the parent. Attaching by
    // hand afterwards still lets bind receive this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.order_plan_preview_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPlanPreviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // Leaving this block by break is the only path to the throw below, and id then names the view
    // that was not found.
    missingId: {
      id = R.id.givingPointTv;
      TextView givingPointTv = rootView.findViewById(id);
      if (givingPointTv == null) {
        break missingId;
      }

      id = R.id.needPointTv;
      TextView needPointTv = rootView.findViewById(id);
      if (needPointTv == null) {
        break missingId;
      }

      id = R.id.previewCashDiscountTv;
      TextView previewCashDiscountTv = rootView.findViewById(id);
      if (previewCashDiscountTv == null) {
        break missingId;
      }

      id = R.id.previewComprehensiveTv;
      TextView previewComprehensiveTv = rootView.findViewById(id);
      if (previewComprehensiveTv == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      // The include's root is looked up as a plain View because only the nested binding needs its
      // type. The null check here covers the include's root only.
      View previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }
      // The header is bound before previewRv is looked up, so anything this call rejects stops
      // binding before the remaining five lookups.
      BusinessCommonHeaderBinding binding_previewLayout = BusinessCommonHeaderBinding.bind(previewLayout);

      id = R.id.previewRv;
      RecyclerView previewRv = rootView.findViewById(id);
      if (previewRv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = rootView.findViewById(id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.signContractBtn;
      Button signContractBtn = rootView.findViewById(id);
      if (signContractBtn == null) {
        break missingId;
      }

      // Example: if every other view is found but this one is missing, id holds R.id.totlePointTv
      // when the block breaks, so the message names it even though the header was already bound.
      id = R.id.totlePointTv;
      TextView totlePointTv = rootView.findViewById(id);
      if (totlePointTv == null) {
        break missingId;
      }

      return new OrderPlanPreviewLayoutBinding((RelativeLayout) rootView, givingPointTv, needPointTv,
          previewCashDiscountTv, previewComprehensiveTv, binding_previewLayout, previewRv,
          productPriceTv, shareBtn, signContractBtn, totlePointTv);
    }
    // The numeric id is turned into its resource name so that the exception message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
