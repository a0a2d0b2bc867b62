/*
 * Wraps the inflated order confirmation layout and exposes its children as typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads inflate the same layout and
 * then call bind. bind finds each required child by ID and wraps the three included sub-layouts in
 * their own binding types. It then builds the instance through the private constructor, or throws
 * at the first absent ID, so every field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTV;

  @NonNull
  public final Button backToHomeBtn;

  @NonNull
  public final TextView bankAddrTv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final TextView bankNoTv;

  @NonNull
  public final TextView copyNameTv;

  /**
   * Holds a binding rather than a raw view: bind passes the view found under this ID to the nested
   * type's bind and keeps the result.
   */
  @NonNull
  public final StepviewCustom4LayoutBinding customConfirmLayout;

  @NonNull
  public final TextView customerServiceTv;

  @NonNull
  public final Button forwardingPayBtn;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final BusinessCommonHeaderBinding payTitleView;

  @NonNull
  public final TextView payeeTv;

  @NonNull
  public final StepviewStandard5LayoutBinding standardConfirmLayout;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed a
   * null check there.
   */
  private OrderConfirmationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTV, @NonNull Button backToHomeBtn, @NonNull TextView bankAddrTv,
      @NonNull TextView bankNameTv, @NonNull TextView bankNoTv, @NonNull TextView copyNameTv,
      @NonNull StepviewCustom4LayoutBinding customConfirmLayout,
      @NonNull TextView customerServiceTv, @NonNull Button forwardingPayBtn,
      @NonNull TextView payTimeTv, @NonNull BusinessCommonHeaderBinding payTitleView,
      @NonNull TextView payeeTv, @NonNull StepviewStandard5LayoutBinding standardConfirmLayout) {
    this.rootView = rootView;
    this.amountTV = amountTV;
    this.backToHomeBtn = backToHomeBtn;
    this.bankAddrTv = bankAddrTv;
    this.bankNameTv = bankNameTv;
    this.bankNoTv = bankNoTv;
    this.copyNameTv = copyNameTv;
    this.customConfirmLayout = customConfirmLayout;
    this.customerServiceTv = customerServiceTv;
    this.forwardingPayBtn = forwardingPayBtn;
    this.payTimeTv = payTimeTv;
    this.payTitleView = payTitleView;
    this.payeeTv = payeeTv;
    this.standardConfirmLayout = standardConfirmLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the layout's root tag are not applied until
    // the view is added to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params for the root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.order_confirmation_layout, parent, false);
    // Passing true with a null parent fails at addView, so a non-null parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; only a full pass
    // reaches the return inside it. Lookups run in declaration order, so the first absent ID is
    // the one reported. For example, if amountTV is found but backToHomeBtn is not, id still holds
    // R.id.backToHomeBtn when the break fires, and later views are never checked.
    missingId: {
      id = R.id.amountTV;
      TextView amountTV = rootView.findViewById(id);
      if (amountTV == null) {
        break missingId;
      }

      id = R.id.backToHomeBtn;
      Button backToHomeBtn = rootView.findViewById(id);
      if (backToHomeBtn == null) {
        break missingId;
      }

      id = R.id.bankAddrTv;
      TextView bankAddrTv = rootView.findViewById(id);
      if (bankAddrTv == null) {
        break missingId;
      }

      id = R.id.bankNameTv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.bankNoTv;
      TextView bankNoTv = rootView.findViewById(id);
      if (bankNoTv == null) {
        break missingId;
      }

      id = R.id.copyNameTv;
      TextView copyNameTv = rootView.findViewById(id);
      if (copyNameTv == null) {
        break missingId;
      }

      id = R.id.customConfirmLayout;
      View customConfirmLayout = rootView.findViewById(id);
      if (customConfirmLayout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it happens even if a later view
      // turns out to be missing.
      StepviewCustom4LayoutBinding binding_customConfirmLayout = StepviewCustom4LayoutBinding.bind(customConfirmLayout);

      id = R.id.customerServiceTv;
      TextView customerServiceTv = rootView.findViewById(id);
      if (customerServiceTv == null) {
        break missingId;
      }

      id = R.id.forwardingPayBtn;
      Button forwardingPayBtn = rootView.findViewById(id);
      if (forwardingPayBtn == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = rootView.findViewById(id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.payTitleView;
      View payTitleView = rootView.findViewById(id);
      if (payTitleView == null) {
        break missingId;
      }
      BusinessCommonHeaderBinding binding_payTitleView = BusinessCommonHeaderBinding.bind(payTitleView);

      id = R.id.payeeTv;
      TextView payeeTv = rootView.findViewById(id);
      if (payeeTv == null) {
        break missingId;
      }

      id = R.id.standardConfirmLayout;
      View standardConfirmLayout = rootView.findViewById(id);
      if (standardConfirmLayout == null) {
        break missingId;
      }
      StepviewStandard5LayoutBinding binding_standardConfirmLayout = StepviewStandard5LayoutBinding.bind(standardConfirmLayout);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new OrderConfirmationLayoutBinding((RelativeLayout) rootView, amountTV, backToHomeBtn,
          bankAddrTv, bankNameTv, bankNoTv, copyNameTv, binding_customConfirmLayout,
          customerServiceTv, forwardingPayBtn, payTimeTv, binding_payTitleView, payeeTv,
          binding_standardConfirmLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
