/*
 * Binds the order contract dialog layout, a RelativeLayout root with ten children found by ID and
 * no nested bindings. Both inflate overloads inflate the layout and then call bind. bind checks
 * each child in a fixed order and throws at the first absent ID, so a returned instance never has
 * a null field.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderContractDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeSelectIv;

  @NonNull
  public final Button contractBtn;

  @NonNull
  public final LinearLayout dialogCancleTv;

  @NonNull
  public final ImageView partyAIv;

  @NonNull
  public final LinearLayout partyALl;

  @NonNull
  public final RecyclerView pdfRv;

  @NonNull
  public final ImageView standardIv;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final LinearLayout uploadLl;

  /**
   * Private; only bind creates instances, and each argument has already passed a null check there.
   */
  private OrderContractDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeSelectIv, @NonNull Button contractBtn,
      @NonNull LinearLayout dialogCancleTv, @NonNull ImageView partyAIv,
      @NonNull LinearLayout partyALl, @NonNull RecyclerView pdfRv, @NonNull ImageView standardIv,
      @NonNull TextView textview2, @NonNull TextView textview3, @NonNull LinearLayout uploadLl) {
    this.rootView = rootView;
    this.closeSelectIv = closeSelectIv;
    this.contractBtn = contractBtn;
    this.dialogCancleTv = dialogCancleTv;
    this.partyAIv = partyAIv;
    this.partyALl = partyALl;
    this.pdfRv = pdfRv;
    this.standardIv = standardIv;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.uploadLl = uploadLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderContractDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the dialog layout's root tag are not applied until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderContractDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params for the root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.order_contract_dialog_layout, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderContractDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. For example, if
    // closeSelectIv and contractBtn are found but dialogCancleTv is not, id still holds
    // R.id.dialogCancleTv, the message names it, and the later views through uploadLl are never
    // looked up.
    missingId: {
      id = R.id.closeSelectIv;
      ImageView closeSelectIv = rootView.findViewById(id);
      if (closeSelectIv == null) {
        break missingId;
      }

      id = R.id.contractBtn;
      Button contractBtn = rootView.findViewById(id);
      if (contractBtn == null) {
        break missingId;
      }

      id = R.id.dialogCancleTv;
      // The result of findViewById is cast to the declared type on assignment, so a view of
      // another class under this ID throws ClassCastException instead of reaching the null check.
      LinearLayout dialogCancleTv = rootView.findViewById(id);
      if (dialogCancleTv == null) {
        break missingId;
      }

      id = R.id.partyAIv;
      ImageView partyAIv = rootView.findViewById(id);
      if (partyAIv == null) {
        break missingId;
      }

      id = R.id.partyALl;
      LinearLayout partyALl = rootView.findViewById(id);
      if (partyALl == null) {
        break missingId;
      }

      id = R.id.pdfRv;
      RecyclerView pdfRv = rootView.findViewById(id);
      if (pdfRv == null) {
        break missingId;
      }

      id = R.id.standardIv;
      ImageView standardIv = rootView.findViewById(id);
      if (standardIv == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = rootView.findViewById(id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.uploadLl;
      LinearLayout uploadLl = rootView.findViewById(id);
      if (uploadLl == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root fails this cast.
      return new OrderContractDialogLayoutBinding((RelativeLayout) rootView, closeSelectIv,
          contractBtn, dialogCancleTv, partyAIv, partyALl, pdfRv, standardIv, textview2, textview3,
          uploadLl);
    }
    // Converts the last recorded ID to its resource name, so the message identifies the first view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
