/*
 * Binds the item_main_account_team_block layout. Its ConstraintLayout root contains a nested
 * ConstraintLayout, three guidelines, a hint image, a top label, sixteen text views set out as
 * key/value pairs for monthly and total figures, and six divider views. Both inflate overloads
 * funnel into bind, which resolves all twenty-eight children by id in declaration order and passes
 * them to the private constructor in that same order. Nothing is cached across instances: each
 * bind call does its own lookups, and a holder exists only when every lookup succeeded.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ItemMainAccountTeamBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id, so this is whichever view in the tree carries csl_account_block. findViewById
   * also checks the root itself, so this could be the root if the layout gives it that id.
   */
  @NonNull
  public final ConstraintLayout cslAccountBlock;

  /**
   * Guideline is a zero-size ConstraintLayout helper that draws nothing. Holding it lets a caller
   * reposition an anchor at runtime, for example with setGuidelinePercent, and every view
   * constrained to it moves along.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imgAccountBlockHint;

  /**
   * Each metric (contract, customer, returnmoney, sign) gets a separate key view and value view
   * for both the month and the total, so a label and its figure can be set independently.
   */
  @NonNull
  public final TextView tvMonthContractKey;

  @NonNull
  public final TextView tvMonthContractValue;

  @NonNull
  public final TextView tvMonthCustomerKey;

  @NonNull
  public final TextView tvMonthCustomerValue;

  @NonNull
  public final TextView tvMonthReturnmoneyKey;

  @NonNull
  public final TextView tvMonthReturnmoneyValue;

  @NonNull
  public final TextView tvMonthSignKey;

  @NonNull
  public final TextView tvMonthSignValue;

  /**
   * A single label with no matching value view, unlike the paired fields around it.
   */
  @NonNull
  public final TextView tvTopKey;

  @NonNull
  public final TextView tvTotalContractKey;

  @NonNull
  public final TextView tvTotalContractValue;

  @NonNull
  public final TextView tvTotalCustomerKey;

  @NonNull
  public final TextView tvTotalCustomerValue;

  @NonNull
  public final TextView tvTotalReturnmoneyKey;

  @NonNull
  public final TextView tvTotalReturnmoneyValue;

  @NonNull
  public final TextView tvTotalSignKey;

  @NonNull
  public final TextView tvTotalSignValue;

  /**
   * The six dividers are typed as plain View, so only View methods such as setVisibility or
   * setBackgroundColor are reachable without a cast.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDivider4;

  @NonNull
  public final View vDivider5;

  @NonNull
  public final View vDivider6;

  /**
   * Private, so instances come only from bind, which passes every argument already checked
   * non-null. The parameter order must match the call in bind exactly: many parameters share the
   * TextView type, so a swap would still compile but wire the wrong views to the wrong fields.
   */
  private ItemMainAccountTeamBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslAccountBlock, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView imgAccountBlockHint, @NonNull TextView tvMonthContractKey,
      @NonNull TextView tvMonthContractValue, @NonNull TextView tvMonthCustomerKey,
      @NonNull TextView tvMonthCustomerValue, @NonNull TextView tvMonthReturnmoneyKey,
      @NonNull TextView tvMonthReturnmoneyValue, @NonNull TextView tvMonthSignKey,
      @NonNull TextView tvMonthSignValue, @NonNull TextView tvTopKey,
      @NonNull TextView tvTotalContractKey, @NonNull TextView tvTotalContractValue,
      @NonNull TextView tvTotalCustomerKey, @NonNull TextView tvTotalCustomerValue,
      @NonNull TextView tvTotalReturnmoneyKey, @NonNull TextView tvTotalReturnmoneyValue,
      @NonNull TextView tvTotalSignKey, @NonNull TextView tvTotalSignValue, @NonNull View vDivider1,
      @NonNull View vDivider2, @NonNull View vDivider3, @NonNull View vDivider4,
      @NonNull View vDivider5, @NonNull View vDivider6) {
    this.rootView = rootView;
    this.cslAccountBlock = cslAccountBlock;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imgAccountBlockHint = imgAccountBlockHint;
    this.tvMonthContractKey = tvMonthContractKey;
    this.tvMonthContractValue = tvMonthContractValue;
    this.tvMonthCustomerKey = tvMonthCustomerKey;
    this.tvMonthCustomerValue = tvMonthCustomerValue;
    this.tvMonthReturnmoneyKey = tvMonthReturnmoneyKey;
    this.tvMonthReturnmoneyValue = tvMonthReturnmoneyValue;
    this.tvMonthSignKey = tvMonthSignKey;
    this.tvMonthSignValue = tvMonthSignValue;
    this.tvTopKey = tvTopKey;
    this.tvTotalContractKey = tvTotalContractKey;
    this.tvTotalContractValue = tvTotalContractValue;
    this.tvTotalCustomerKey = tvTotalCustomerKey;
    this.tvTotalCustomerValue = tvTotalCustomerValue;
    this.tvTotalReturnmoneyKey = tvTotalReturnmoneyKey;
    this.tvTotalReturnmoneyValue = tvTotalReturnmoneyValue;
    this.tvTotalSignKey = tvTotalSignKey;
    this.tvTotalSignValue = tvTotalSignValue;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
    this.vDivider5 = vDivider5;
    this.vDivider6 = vDivider6;
  }

  /**
   * Returns the view bind received, already narrowed to ConstraintLayout. This is the view to add
   * to a container, not cslAccountBlock.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAccountTeamBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach. The caller is left to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAccountTeamBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here on purpose: a non-null parent only supplies layout parameters for the
    // root, and the optional addView below does the attaching, so the view is never added twice.
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_main_account_team_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A failed lookup therefore throws with the root already attached
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMainAccountTeamBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a break happens id still holds the one
    // that failed. The break leaves the labeled block and skips the return, reaching the throw
    // below.
    missingId: {
      // Lookups follow field order: container, guidelines, image, month pairs, top label, total
      // pairs, then dividers.
      id = R.id.csl_account_block;
      ConstraintLayout cslAccountBlock = rootView.findViewById(id);
      if (cslAccountBlock == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.img_account_block_hint;
      ImageView imgAccountBlockHint = rootView.findViewById(id);
      if (imgAccountBlockHint == null) {
        break missingId;
      }

      id = R.id.tv_month_contract_key;
      TextView tvMonthContractKey = rootView.findViewById(id);
      if (tvMonthContractKey == null) {
        break missingId;
      }

      id = R.id.tv_month_contract_value;
      TextView tvMonthContractValue = rootView.findViewById(id);
      if (tvMonthContractValue == null) {
        break missingId;
      }

      id = R.id.tv_month_customer_key;
      TextView tvMonthCustomerKey = rootView.findViewById(id);
      if (tvMonthCustomerKey == null) {
        break missingId;
      }

      id = R.id.tv_month_customer_value;
      TextView tvMonthCustomerValue = rootView.findViewById(id);
      if (tvMonthCustomerValue == null) {
        break missingId;
      }

      id = R.id.tv_month_returnmoney_key;
      TextView tvMonthReturnmoneyKey = rootView.findViewById(id);
      if (tvMonthReturnmoneyKey == null) {
        break missingId;
      }

      id = R.id.tv_month_returnmoney_value;
      TextView tvMonthReturnmoneyValue = rootView.findViewById(id);
      if (tvMonthReturnmoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_month_sign_key;
      TextView tvMonthSignKey = rootView.findViewById(id);
      if (tvMonthSignKey == null) {
        break missingId;
      }

      id = R.id.tv_month_sign_value;
      TextView tvMonthSignValue = rootView.findViewById(id);
      if (tvMonthSignValue == null) {
        break missingId;
      }

      // tv_top_key is checked between the month and total groups. A layout missing both it and
      // tv_total_sign_value reports tv_top_key.
      id = R.id.tv_top_key;
      TextView tvTopKey = rootView.findViewById(id);
      if (tvTopKey == null) {
        break missingId;
      }

      id = R.id.tv_total_contract_key;
      TextView tvTotalContractKey = rootView.findViewById(id);
      if (tvTotalContractKey == null) {
        break missingId;
      }

      id = R.id.tv_total_contract_value;
      TextView tvTotalContractValue = rootView.findViewById(id);
      if (tvTotalContractValue == null) {
        break missingId;
      }

      id = R.id.tv_total_customer_key;
      TextView tvTotalCustomerKey = rootView.findViewById(id);
      if (tvTotalCustomerKey == null) {
        break missingId;
      }

      id = R.id.tv_total_customer_value;
      TextView tvTotalCustomerValue = rootView.findViewById(id);
      if (tvTotalCustomerValue == null) {
        break missingId;
      }

      id = R.id.tv_total_returnmoney_key;
      TextView tvTotalReturnmoneyKey = rootView.findViewById(id);
      if (tvTotalReturnmoneyKey == null) {
        break missingId;
      }

      id = R.id.tv_total_returnmoney_value;
      TextView tvTotalReturnmoneyValue = rootView.findViewById(id);
      if (tvTotalReturnmoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_total_sign_key;
      TextView tvTotalSignKey = rootView.findViewById(id);
      if (tvTotalSignKey == null) {
        break missingId;
      }

      id = R.id.tv_total_sign_value;
      TextView tvTotalSignValue = rootView.findViewById(id);
      if (tvTotalSignValue == null) {
        break missingId;
      }

      // Dividers are checked last. A tree lacking only v_divider_6 still performs all 27 earlier
      // lookups before failing.
      id = R.id.v_divider_1;
      View vDivider1 = rootView.findViewById(id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = rootView.findViewById(id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_divider_3;
      View vDivider3 = rootView.findViewById(id);
      if (vDivider3 == null) {
        break missingId;
      }

      id = R.id.v_divider_4;
      View vDivider4 = rootView.findViewById(id);
      if (vDivider4 == null) {
        break missingId;
      }

      id = R.id.v_divider_5;
      View vDivider5 = rootView.findViewById(id);
      if (vDivider5 == null) {
        break missingId;
      }

      id = R.id.v_divider_6;
      View vDivider6 = rootView.findViewById(id);
      if (vDivider6 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout. A different root type
      // throws ClassCastException here, after every lookup has already succeeded.
      return new ItemMainAccountTeamBlockBinding((ConstraintLayout) rootView, cslAccountBlock,
          guideline1, guideline2, guideline3, imgAccountBlockHint, tvMonthContractKey,
          tvMonthContractValue, tvMonthCustomerKey, tvMonthCustomerValue, tvMonthReturnmoneyKey,
          tvMonthReturnmoneyValue, tvMonthSignKey, tvMonthSignValue, tvTopKey, tvTotalContractKey,
          tvTotalContractValue, tvTotalCustomerKey, tvTotalCustomerValue, tvTotalReturnmoneyKey,
          tvTotalReturnmoneyValue, tvTotalSignKey, tvTotalSignValue, vDivider1, vDivider2, vDivider3,
          vDivider4, vDivider5, vDivider6);
    }
    // getResourceName maps the int id back to a package:type/entry string for the message. For
    // example, a failure at R.id.v_divider_3 yields a name ending in id/v_divider_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
