/*
 * Binds the order_price_info_layout resource. inflate builds the tree and passes it to bind, which
 * finds an included header, a button and two text views by id and stores them with the
 * LinearLayout root. The header is wrapped in its own BusinessCommonHeaderBinding, so its children
 * are reached through that nested object. The first missing view raises a NullPointerException
 * that names its id.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

@SuppressWarnings("all")
public final class OrderPriceInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BusinessCommonHeaderBinding priceLayout;

  @NonNull
  public final Button priceNextBtn;

  @NonNull
  public final TextView standardAmountTv;

  @NonNull
  public final TextView standardPointNoTv;

  private OrderPriceInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BusinessCommonHeaderBinding priceLayout, @NonNull Button priceNextBtn,
      @NonNull TextView standardAmountTv, @NonNull TextView standardPointNoTv) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.priceNextBtn = priceNextBtn;
    this.standardAmountTv = standardAmountTv;
    this.standardPointNoTv = standardPointNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPriceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPriceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. The root is added by hand
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_price_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPriceInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // Every failed lookup breaks out of this block with id set to that view's id. Success exits
    // only through the return.
    missingId: {
      id = R.id.priceLayout;
      // The included header's root is fetched as a plain View, because it is only handed on to the
      // nested binding.
      View priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }
      // The header is bound first, so anything this call rejects stops binding before priceNextBtn
      // is looked up.
      BusinessCommonHeaderBinding binding_priceLayout = BusinessCommonHeaderBinding.bind(priceLayout);

      id = R.id.priceNextBtn;
      Button priceNextBtn = rootView.findViewById(id);
      if (priceNextBtn == null) {
        break missingId;
      }

      id = R.id.standardAmountTv;
      TextView standardAmountTv = rootView.findViewById(id);
      if (standardAmountTv == null) {
        break missingId;
      }

      // Example: if the first three lookups succeed and this one fails, id holds
      // R.id.standardPointNoTv, and the message names it.
      id = R.id.standardPointNoTv;
      TextView standardPointNoTv = rootView.findViewById(id);
      if (standardPointNoTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException
      // after every lookup has passed.
      return new OrderPriceInfoLayoutBinding((LinearLayout) rootView, binding_priceLayout,
          priceNextBtn, standardAmountTv, standardPointNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
