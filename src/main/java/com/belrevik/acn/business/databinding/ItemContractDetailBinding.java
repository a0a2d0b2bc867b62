/*
 * Binds item_contract_detail, a ConstraintLayout row with three key/value text pairs for return
 * date, money and point, plus two guidelines and three divider views. inflate builds the tree and
 * calls bind. bind requires all eleven children and checks them in field order. It either returns
 * a binding that keeps them in final fields or throws with the resource name of the first missing
 * id.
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

public final class ItemContractDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerContractBottom;

  /**
   * Two guidelines, both required by bind; renaming either id in the XML without changing the
   * lookup here makes every bind of this layout throw.
   */
  @NonNull
  public final Guideline guidelineReturnMoney;

  @NonNull
  public final Guideline guidelineReturnTime;

  /**
   * Key and value views are separate fields with separate checks, and date, money and point each
   * contribute two of the six text views, so a pair can fail on either half.
   */
  @NonNull
  public final TextView tvReturnDateKey;

  @NonNull
  public final TextView tvReturnDateValue;

  @NonNull
  public final TextView tvReturnMoneyKey;

  @NonNull
  public final TextView tvReturnMoneyValue;

  @NonNull
  public final TextView tvReturnPointKey;

  @NonNull
  public final TextView tvReturnPointValue;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  /**
   * Six parameters are TextViews and three are plain Views, so swapping two of the same type still
   * compiles but binds the wrong view to a field; keep this order matched with the call in bind.
   */
  private ItemContractDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerContractBottom, @NonNull Guideline guidelineReturnMoney,
      @NonNull Guideline guidelineReturnTime, @NonNull TextView tvReturnDateKey,
      @NonNull TextView tvReturnDateValue, @NonNull TextView tvReturnMoneyKey,
      @NonNull TextView tvReturnMoneyValue, @NonNull TextView tvReturnPointKey,
      @NonNull TextView tvReturnPointValue, @NonNull View vDivider1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.dividerContractBottom = dividerContractBottom;
    this.guidelineReturnMoney = guidelineReturnMoney;
    this.guidelineReturnTime = guidelineReturnTime;
    this.tvReturnDateKey = tvReturnDateKey;
    this.tvReturnDateValue = tvReturnDateValue;
    this.tvReturnMoneyKey = tvReturnMoneyKey;
    this.tvReturnMoneyValue = tvReturnMoneyValue;
    this.tvReturnPointKey = tvReturnPointKey;
    this.tvReturnPointValue = tvReturnPointValue;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes in XML are not applied and the caller
    // must set layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractDetailBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups follow field order; if tv_return_point_value and v_divider_1 are both absent, the
    // first eight lookups succeed, the ninth fails, id names tv_return_point_value and v_divider_1
    // is never checked.
    missingId: {
      id = R.id.divider_contract_bottom;
      View dividerContractBottom = rootView.findViewById(id);
      if (dividerContractBottom == null) {
        break missingId;
      }

      id = R.id.guideline_return_money;
      Guideline guidelineReturnMoney = rootView.findViewById(id);
      if (guidelineReturnMoney == null) {
        break missingId;
      }

      id = R.id.guideline_return_time;
      Guideline guidelineReturnTime = rootView.findViewById(id);
      if (guidelineReturnTime == null) {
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

      id = R.id.tv_return_point_key;
      TextView tvReturnPointKey = rootView.findViewById(id);
      if (tvReturnPointKey == null) {
        break missingId;
      }

      id = R.id.tv_return_point_value;
      TextView tvReturnPointValue = rootView.findViewById(id);
      if (tvReturnPointValue == null) {
        break missingId;
      }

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

      return new ItemContractDetailBinding((ConstraintLayout) rootView, dividerContractBottom,
          guidelineReturnMoney, guidelineReturnTime, tvReturnDateKey, tvReturnDateValue,
          tvReturnMoneyKey, tvReturnMoneyValue, tvReturnPointKey, tvReturnPointValue, vDivider1,
          vDivider2);
    }
    // Reached only through a break, with id holding the failing view's id; getResourceName yields
    // package:id/entry text, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name, for example ending in id/v_divider_2 when
    // only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
