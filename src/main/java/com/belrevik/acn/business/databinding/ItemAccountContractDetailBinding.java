/*
 * Binds the item_account_contract_detail layout, whose ConstraintLayout root holds return-date and
 * return-money key/value text views, a guideline and two divider views. inflate creates the view
 * tree and hands it to bind. bind checks all seven children by id in field order. It either
 * returns a binding with every field set or throws naming the first missing one, and it does no
 * other work on the views it finds.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ItemAccountContractDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerContractBottom;

  /**
   * A ConstraintLayout Guideline draws nothing and serves only as a positioning anchor in the
   * tree, yet bind still requires it, so removing it from the XML makes every bind of this layout
   * throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvReturnDateKey;

  @NonNull
  public final TextView tvReturnDateValue;

  @NonNull
  public final TextView tvReturnMoneyKey;

  @NonNull
  public final TextView tvReturnMoneyValue;

  @NonNull
  public final View vDivider;

  private ItemAccountContractDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerContractBottom, @NonNull Guideline guideline,
      @NonNull TextView tvReturnDateKey, @NonNull TextView tvReturnDateValue,
      @NonNull TextView tvReturnMoneyKey, @NonNull TextView tvReturnMoneyValue,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.dividerContractBottom = dividerContractBottom;
    this.guideline = guideline;
    this.tvReturnDateKey = tvReturnDateKey;
    this.tvReturnDateValue = tvReturnDateValue;
    this.tvReturnMoneyKey = tvReturnMoneyKey;
    this.tvReturnMoneyValue = tvReturnMoneyValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, LayoutInflater drops the root's own
    // layout_ attributes from XML, so the caller must give the root layout params or add it
    // through a parent that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountContractDetailBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups run top to bottom and stop at the first null; if guideline and v_divider were both
    // absent, id would hold R.id.guideline and only that name is reported.
    missingId: {
      id = R.id.divider_contract_bottom;
      View dividerContractBottom = rootView.findViewById(id);
      if (dividerContractBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_return_date_key;
      TextView tvReturnDateKey = rootView.findViewById(id);
      if (tvReturnDateKey == null) {
        break missingId;
      }

      id = R.id.tv_return_date_value;
      TextView tvReturnDateValue = rootView.findViewById(id);
      if (tvReturnDateValue == null) {
        break missingId;
      }

      id = R.id.tv_return_money_key;
      TextView tvReturnMoneyKey = rootView.findViewById(id);
      if (tvReturnMoneyKey == null) {
        break missingId;
      }

      id = R.id.tv_return_money_value;
      TextView tvReturnMoneyValue = rootView.findViewById(id);
      if (tvReturnMoneyValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every lookup succeeds, so a root of another
      // type passes all seven checks and then fails with ClassCastException instead of the
      // missing-view error.
      return new ItemAccountContractDetailBinding((ConstraintLayout) rootView,
          dividerContractBottom, guideline, tvReturnDateKey, tvReturnDateValue, tvReturnMoneyKey,
          tvReturnMoneyValue, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
