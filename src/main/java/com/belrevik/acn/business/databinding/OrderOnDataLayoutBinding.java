/*
 * Wraps the order_on_data_layout resource under a RelativeLayout root, exposing a Button, a
 * RecyclerView, two TextViews, a LinearLayout and one nested binding. inflate creates the root and
 * passes it to bind. bind looks up the five views and the included view in order, wraps the
 * included one through BusinessCommonHeaderBinding.bind, and builds the object through the private
 * constructor. The first id that is not found ends binding with a NullPointerException naming it.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderOnDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dateNextBtn;

  @NonNull
  public final RecyclerView dateRv;

  @NonNull
  public final TextView dateTv;

  /**
   * Object returned by BusinessCommonHeaderBinding.bind for the view with id priceLayout, not that
   * view. The view itself is not stored as a separate field here.
   */
  @NonNull
  public final BusinessCommonHeaderBinding priceLayout;

  @NonNull
  public final LinearLayout selectCustomLl;

  @NonNull
  public final TextView selectTimeTv;

  private OrderOnDataLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button dateNextBtn,
      @NonNull RecyclerView dateRv, @NonNull TextView dateTv,
      @NonNull BusinessCommonHeaderBinding priceLayout, @NonNull LinearLayout selectCustomLl,
      @NonNull TextView selectTimeTv) {
    this.rootView = rootView;
    this.dateNextBtn = dateNextBtn;
    this.dateRv = dateRv;
    this.dateTv = dateTv;
    this.priceLayout = priceLayout;
    this.selectCustomLl = selectCustomLl;
    this.selectTimeTv = selectTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderOnDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderOnDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_on_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderOnDataLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dateNextBtn;
      Button dateNextBtn = rootView.findViewById(id);
      if (dateNextBtn == null) {
        break missingId;
      }

      id = R.id.dateRv;
      RecyclerView dateRv = rootView.findViewById(id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      View priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }
      // Called before selectCustomLl and selectTimeTv are searched, so an exception from this call
      // stops binding before either of those is checked.
      BusinessCommonHeaderBinding binding_priceLayout = BusinessCommonHeaderBinding.bind(priceLayout);

      id = R.id.selectCustomLl;
      LinearLayout selectCustomLl = rootView.findViewById(id);
      if (selectCustomLl == null) {
        break missingId;
      }

      id = R.id.selectTimeTv;
      TextView selectTimeTv = rootView.findViewById(id);
      if (selectTimeTv == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded. A root other than RelativeLayout throws
      // ClassCastException at this cast.
      return new OrderOnDataLayoutBinding((RelativeLayout) rootView, dateNextBtn, dateRv, dateTv,
          binding_priceLayout, selectCustomLl, selectTimeTv);
    }
    // id holds the last value assigned before the break. For example, it is R.id.dateTv when
    // dateNextBtn and dateRv were found but dateTv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
