/*
 * Binds item_account_performance, a ConstraintLayout row with an account header (head image, name,
 * level, arrow) and sixteen key/value text views split by month and total prefixes. Each prefix
 * covers contract, customer, returnmoney and sign, and dividers and a guideline bring the child
 * views to 26. inflate builds the tree and passes it to bind. bind resolves every child by id in
 * field order and either returns a holder with final fields for all of them or throws naming the
 * first id it could not find.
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

public final class ItemAccountPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final references: callers may change what the views show but can never repoint a field,
   * so each one keeps the view bind found for the life of the binding.
   */
  @NonNull
  public final View accountBottomDivider;

  /**
   * Four numbered divider views, each looked up and required separately; dropping any one from the
   * layout breaks bind even if nothing else reads the field.
   */
  @NonNull
  public final View blockDivider1;

  @NonNull
  public final View blockDivider2;

  @NonNull
  public final View blockDivider3;

  @NonNull
  public final View blockDivider4;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgAccountArrow;

  /**
   * findViewById returns its result typed by the assignment target, so a view with this id that is
   * not an ImageView fails in bind with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public final ImageView imgAccountHead;

  @NonNull
  public final TextView tvAccountLevel;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Key and value views come in pairs sharing a prefix; the month and total sets mirror each other
   * with the same four suffixes, giving eight pairs in all.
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
   * Takes the root plus 26 views, most of them TextViews; swapping two arguments of the same type
   * here or in bind still compiles but wires a field to the wrong view, so parameter order,
   * assignment order and the call in bind must stay aligned.
   */
  private ItemAccountPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountBottomDivider, @NonNull View blockDivider1,
      @NonNull View blockDivider2, @NonNull View blockDivider3, @NonNull View blockDivider4,
      @NonNull Guideline guideline, @NonNull ImageView imgAccountArrow,
      @NonNull ImageView imgAccountHead, @NonNull TextView tvAccountLevel,
      @NonNull TextView tvAccountName, @NonNull TextView tvMonthContractKey,
      @NonNull TextView tvMonthContractValue, @NonNull TextView tvMonthCustomerKey,
      @NonNull TextView tvMonthCustomerValue, @NonNull TextView tvMonthReturnmoneyKey,
      @NonNull TextView tvMonthReturnmoneyValue, @NonNull TextView tvMonthSignKey,
      @NonNull TextView tvMonthSignValue, @NonNull TextView tvTotalContractKey,
      @NonNull TextView tvTotalContractValue, @NonNull TextView tvTotalCustomerKey,
      @NonNull TextView tvTotalCustomerValue, @NonNull TextView tvTotalReturnmoneyKey,
      @NonNull TextView tvTotalReturnmoneyValue, @NonNull TextView tvTotalSignKey,
      @NonNull TextView tvTotalSignValue) {
    this.rootView = rootView;
    this.accountBottomDivider = accountBottomDivider;
    this.blockDivider1 = blockDivider1;
    this.blockDivider2 = blockDivider2;
    this.blockDivider3 = blockDivider3;
    this.blockDivider4 = blockDivider4;
    this.guideline = guideline;
    this.imgAccountArrow = imgAccountArrow;
    this.imgAccountHead = imgAccountHead;
    this.tvAccountLevel = tvAccountLevel;
    this.tvAccountName = tvAccountName;
    this.tvMonthContractKey = tvMonthContractKey;
    this.tvMonthContractValue = tvMonthContractValue;
    this.tvMonthCustomerKey = tvMonthCustomerKey;
    this.tvMonthCustomerValue = tvMonthCustomerValue;
    this.tvMonthReturnmoneyKey = tvMonthReturnmoneyKey;
    this.tvMonthReturnmoneyValue = tvMonthReturnmoneyValue;
    this.tvMonthSignKey = tvMonthSignKey;
    this.tvMonthSignValue = tvMonthSignValue;
    this.tvTotalContractKey = tvTotalContractKey;
    this.tvTotalContractValue = tvTotalContractValue;
    this.tvTotalCustomerKey = tvTotalCustomerKey;
    this.tvTotalCustomerValue = tvTotalCustomerValue;
    this.tvTotalReturnmoneyKey = tvTotalReturnmoneyKey;
    this.tvTotalReturnmoneyValue = tvTotalReturnmoneyValue;
    this.tvTotalSignKey = tvTotalSignKey;
    this.tvTotalSignValue = tvTotalSignValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's own layout_ attributes in XML are
    // dropped by LayoutInflater and the caller must supply layout params when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false because inflating with attach true would return the
    // parent, not the row; attaching by hand below keeps bind working on the row root.
    View root = inflater.inflate(R.layout.item_account_performance, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but must be non-null when attachToParent is true, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountPerformanceBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Each step stores the next id before the lookup, so when a break leaves this block, id names
    // exactly the view that failed; the label and the later String can both be called missingId
    // because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.account_bottom_divider;
      View accountBottomDivider = rootView.findViewById(id);
      if (accountBottomDivider == null) {
        break missingId;
      }

      // The four block dividers are checked in number order; with block_divider_3 absent, the
      // first three lookups succeed, id becomes R.id.block_divider_3 and the remaining 22 lookups
      // never run.
      id = R.id.block_divider_1;
      View blockDivider1 = rootView.findViewById(id);
      if (blockDivider1 == null) {
        break missingId;
      }

      id = R.id.block_divider_2;
      View blockDivider2 = rootView.findViewById(id);
      if (blockDivider2 == null) {
        break missingId;
      }

      id = R.id.block_divider_3;
      View blockDivider3 = rootView.findViewById(id);
      if (blockDivider3 == null) {
        break missingId;
      }

      id = R.id.block_divider_4;
      View blockDivider4 = rootView.findViewById(id);
      if (blockDivider4 == null) {
        break missingId;
      }

      // findViewById checks rootView itself and then its children depth-first, so an id reused
      // deeper in the tree resolves to the first match in that walk, which need not be the
      // intended view.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_account_arrow;
      ImageView imgAccountArrow = rootView.findViewById(id);
      if (imgAccountArrow == null) {
        break missingId;
      }

      id = R.id.img_account_head;
      ImageView imgAccountHead = rootView.findViewById(id);
      if (imgAccountHead == null) {
        break missingId;
      }

      id = R.id.tv_account_level;
      TextView tvAccountLevel = rootView.findViewById(id);
      if (tvAccountLevel == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      // From here the sixteen month and total text views are looked up, every month one before any
      // total one; with tv_month_sign_value and tv_total_contract_key both missing, only the month
      // id is reported.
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

      // Arguments follow the constructor's parameter order one for one; as the constructor is
      // private, this is the only place an instance is built.
      return new ItemAccountPerformanceBinding((ConstraintLayout) rootView, accountBottomDivider,
          blockDivider1, blockDivider2, blockDivider3, blockDivider4, guideline, imgAccountArrow,
          imgAccountHead, tvAccountLevel, tvAccountName, tvMonthContractKey, tvMonthContractValue,
          tvMonthCustomerKey, tvMonthCustomerValue, tvMonthReturnmoneyKey, tvMonthReturnmoneyValue,
          tvMonthSignKey, tvMonthSignValue, tvTotalContractKey, tvTotalContractValue,
          tvTotalCustomerKey, tvTotalCustomerValue, tvTotalReturnmoneyKey, tvTotalReturnmoneyValue,
          tvTotalSignKey, tvTotalSignValue);
    }
    // getResourceName turns the int id into readable text of the form package:id/entry, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
