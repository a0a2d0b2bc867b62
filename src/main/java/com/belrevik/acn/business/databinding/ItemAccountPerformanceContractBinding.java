/*
 * Binds item_account_performance_contract, a ConstraintLayout item with text views for contract
 * id, money, time, customer name and main title, plus a RecyclerView for detail rows. The two
 * inflate overloads lead to bind, which resolves the six children by id. bind returns a holder
 * exposing them, or throws naming the first one missing. The RecyclerView is only located here,
 * and nothing in this class configures it.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ItemAccountPerformanceContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView, so the view with id recy_contract_detail must be a RecyclerView or a
   * subclass; any other class fails at the assignment in bind with ClassCastException, not with
   * the missing-view error.
   */
  @NonNull
  public final RecyclerView recyContractDetail;

  @NonNull
  public final TextView tvContractId;

  @NonNull
  public final TextView tvContractMoney;

  @NonNull
  public final TextView tvContractTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvMainTitle;

  private ItemAccountPerformanceContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyContractDetail, @NonNull TextView tvContractId,
      @NonNull TextView tvContractMoney, @NonNull TextView tvContractTime,
      @NonNull TextView tvCustomerName, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.recyContractDetail = recyContractDetail;
    this.tvContractId = tvContractId;
    this.tvContractMoney = tvContractMoney;
    this.tvContractTime = tvContractTime;
    this.tvCustomerName = tvCustomerName;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountPerformanceContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountPerformanceContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent shape the root's layout params while bind still
    // receives the item root rather than parent.
    View root = inflater.inflate(R.layout.item_account_performance_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountPerformanceContractBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so a layout lacking it reports recy_contract_detail
      // even if every text view is missing too.
      id = R.id.recy_contract_detail;
      RecyclerView recyContractDetail = rootView.findViewById(id);
      if (recyContractDetail == null) {
        break missingId;
      }

      id = R.id.tv_contract_id;
      TextView tvContractId = rootView.findViewById(id);
      if (tvContractId == null) {
        break missingId;
      }

      id = R.id.tv_contract_money;
      TextView tvContractMoney = rootView.findViewById(id);
      if (tvContractMoney == null) {
        break missingId;
      }

      id = R.id.tv_contract_time;
      TextView tvContractTime = rootView.findViewById(id);
      if (tvContractTime == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // rootView is cast only at this point; binding a view whose root is not a ConstraintLayout
      // passes all six lookups and then throws ClassCastException.
      return new ItemAccountPerformanceContractBinding((ConstraintLayout) rootView,
          recyContractDetail, tvContractId, tvContractMoney, tvContractTime, tvCustomerName,
          tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
