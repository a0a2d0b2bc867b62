/*
 * Binds the item_member_performance_contract layout: a ConstraintLayout root holding a
 * RecyclerView, a Space and three text views. The binding only locates views and sets no content.
 * Any adapter or text has to be supplied by the caller through the public fields. bind checks all
 * five children by id in field order and builds the holder only when none is missing. The two
 * inflate overloads differ only in whether a parent supplies layout parameters and receives the
 * root.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ItemMemberPerformanceContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Returned exactly as found: bind neither clears nor configures it. Binding the same tree again
   * yields this same RecyclerView, still holding any adapter set during earlier use.
   */
  @NonNull
  public final RecyclerView recyContractDetail;

  /**
   * Space draws nothing, but it is still required. Removing it from the layout makes bind throw
   * even though every visible view is present.
   */
  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvContractId;

  @NonNull
  public final TextView tvContractMoney;

  @NonNull
  public final TextView tvContractTime;

  private ItemMemberPerformanceContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyContractDetail, @NonNull Space spaceTop,
      @NonNull TextView tvContractId, @NonNull TextView tvContractMoney,
      @NonNull TextView tvContractTime) {
    this.rootView = rootView;
    this.recyContractDetail = recyContractDetail;
    this.spaceTop = spaceTop;
    this.tvContractId = tvContractId;
    this.tvContractMoney = tvContractMoney;
    this.tvContractTime = tvContractTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPerformanceContractBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters. Whoever
    // adds the root later must supply them or accept the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPerformanceContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a real parent yields layout parameters suited to that parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_member_performance_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPerformanceContractBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides the error. For a layout missing both space_top and
      // tv_contract_time, the message names space_top, because it is checked second and the block
      // exits immediately.
      id = R.id.recy_contract_detail;
      RecyclerView recyContractDetail = rootView.findViewById(id);
      if (recyContractDetail == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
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

      // The cast requires the root passed to bind to be a ConstraintLayout. A root of another type
      // throws ClassCastException here, after all five lookups succeeded.
      return new ItemMemberPerformanceContractBinding((ConstraintLayout) rootView,
          recyContractDetail, spaceTop, tvContractId, tvContractMoney, tvContractTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
