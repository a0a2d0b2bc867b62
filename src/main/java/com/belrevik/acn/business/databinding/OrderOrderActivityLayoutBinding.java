/*
 * Wraps the order_order_activity_layout resource under a RelativeLayout root and exposes nine
 * required views: two ImageViews, three RelativeLayouts, a Button, a LinearLayout and two
 * RecyclerViews. inflate creates the root without attaching it, optionally adds it to a parent,
 * and calls bind. bind looks the nine ids up in a fixed order and constructs the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderOrderActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customIv;

  @NonNull
  public final RelativeLayout customRl;

  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final RelativeLayout orderBackRl;

  @NonNull
  public final LinearLayout productLl;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final RecyclerView specificationsRv;

  @NonNull
  public final ImageView standardIv;

  @NonNull
  public final RelativeLayout standardRl;

  /**
   * Private and called only from bind after all nine checks, so every field is non-null. The
   * parameter order must match the argument order in bind.
   */
  private OrderOrderActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customIv, @NonNull RelativeLayout customRl, @NonNull Button nextStepBtn,
      @NonNull RelativeLayout orderBackRl, @NonNull LinearLayout productLl,
      @NonNull RecyclerView productRv, @NonNull RecyclerView specificationsRv,
      @NonNull ImageView standardIv, @NonNull RelativeLayout standardRl) {
    this.rootView = rootView;
    this.customIv = customIv;
    this.customRl = customRl;
    this.nextStepBtn = nextStepBtn;
    this.orderBackRl = orderBackRl;
    this.productLl = productLl;
    this.productRv = productRv;
    this.specificationsRv = specificationsRv;
    this.standardIv = standardIv;
    this.standardRl = standardRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderOrderActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderOrderActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built for it. With attachToRoot false the
    // inflater returns this layout's root. parent must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.order_order_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderOrderActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a layout lacking both customIv and standardRl reports customIv.
      id = R.id.customIv;
      ImageView customIv = rootView.findViewById(id);
      if (customIv == null) {
        break missingId;
      }

      id = R.id.customRl;
      RelativeLayout customRl = rootView.findViewById(id);
      if (customRl == null) {
        break missingId;
      }

      id = R.id.nextStepBtn;
      Button nextStepBtn = rootView.findViewById(id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.orderBackRl;
      RelativeLayout orderBackRl = rootView.findViewById(id);
      if (orderBackRl == null) {
        break missingId;
      }

      id = R.id.productLl;
      LinearLayout productLl = rootView.findViewById(id);
      if (productLl == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = rootView.findViewById(id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.specificationsRv;
      RecyclerView specificationsRv = rootView.findViewById(id);
      if (specificationsRv == null) {
        break missingId;
      }

      id = R.id.standardIv;
      ImageView standardIv = rootView.findViewById(id);
      if (standardIv == null) {
        break missingId;
      }

      id = R.id.standardRl;
      RelativeLayout standardRl = rootView.findViewById(id);
      if (standardRl == null) {
        break missingId;
      }

      // All nine views were found, but the cast still throws ClassCastException if the root
      // element is not a RelativeLayout.
      return new OrderOrderActivityLayoutBinding((RelativeLayout) rootView, customIv, customRl,
          nextStepBtn, orderBackRl, productLl, productRv, specificationsRv, standardIv, standardRl);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name. For
    // example, the name ends in id/productRv when that RecyclerView was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
