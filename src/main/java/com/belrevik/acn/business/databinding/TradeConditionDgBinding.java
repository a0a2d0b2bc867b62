/*
 * Gives typed access to the trade_condition_dg resource: a ConstraintLayout root with a close
 * ImageView, a RecyclerView and a title TextView. The inflate overloads build the tree and pass it
 * to bind. bind checks all three children before calling the private constructor, so every
 * instance has non-null view fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class TradeConditionDgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSheetClose;

  @NonNull
  public final RecyclerView recyCondition;

  @NonNull
  public final TextView sheetTitle;

  private TradeConditionDgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSheetClose, @NonNull RecyclerView recyCondition,
      @NonNull TextView sheetTitle) {
    this.rootView = rootView;
    this.imgSheetClose = imgSheetClose;
    this.recyCondition = recyCondition;
    this.sheetTitle = sheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeConditionDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeConditionDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true relies on the addView call and a
    // non-null parent.
    View root = inflater.inflate(R.layout.trade_condition_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeConditionDgBinding bind(@NonNull View rootView) {
    // Lookups run in the order close icon, list, then title, and id keeps whichever one failed. If
    // img_sheet_close is found but recy_condition is not, id is R.id.recy_condition and the title
    // is never looked up.
    int id;
    missingId: {
      id = R.id.img_sheet_close;
      ImageView imgSheetClose = rootView.findViewById(id);
      if (imgSheetClose == null) {
        break missingId;
      }

      id = R.id.recy_condition;
      RecyclerView recyCondition = rootView.findViewById(id);
      if (recyCondition == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      TextView sheetTitle = rootView.findViewById(id);
      if (sheetTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view is not a ConstraintLayout.
      return new TradeConditionDgBinding((ConstraintLayout) rootView, imgSheetClose, recyCondition,
          sheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
