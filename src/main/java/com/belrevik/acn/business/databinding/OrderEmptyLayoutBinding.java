/*
 * Wraps the order_empty_layout resource, whose root must be a RelativeLayout, and exposes a Button
 * and a TextView found under it. Besides its own inflate overloads, bind is called by
 * OrderCustomerInfoLayoutBinding on the view with id auditEmptyView, so the same two ids must
 * exist inside that included view too. bind checks emptyBtn first, then emptyIntrTv, and throws a
 * NullPointerException naming the first one missing.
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

public final class OrderEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button emptyBtn;

  @NonNull
  public final TextView emptyIntrTv;

  private OrderEmptyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button emptyBtn,
      @NonNull TextView emptyIntrTv) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.emptyIntrTv = emptyIntrTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyBtn;
      Button emptyBtn = rootView.findViewById(id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.emptyIntrTv;
      TextView emptyIntrTv = rootView.findViewById(id);
      if (emptyIntrTv == null) {
        break missingId;
      }

      // When this runs as a nested bind, rootView is the included view. So it is that view, not
      // the outer layout's root, that must be a RelativeLayout.
      return new OrderEmptyLayoutBinding((RelativeLayout) rootView, emptyBtn, emptyIntrTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
