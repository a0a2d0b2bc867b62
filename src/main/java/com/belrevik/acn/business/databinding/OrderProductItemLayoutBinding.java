/*
 * Binds the order_product_item_layout resource, a LinearLayout root with one ImageView and one
 * TextView. inflate builds the tree and passes it to bind, which finds both children by id and
 * keeps them with the root in final fields. A missing child raises a NullPointerException that
 * names its id.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

@SuppressWarnings("all")
public final class OrderProductItemLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adSelectIv;

  @NonNull
  public final TextView productNameTv;

  private OrderProductItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adSelectIv, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.adSelectIv = adSelectIv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching here. The manual addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProductItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // A break from this block leaves id set to the view that was not found. Success returns from
    // inside the block.
    missingId: {
      id = R.id.adSelectIv;
      ImageView adSelectIv = rootView.findViewById(id);
      if (adSelectIv == null) {
        break missingId;
      }

      // Example: if adSelectIv is found and productNameTv is not, id equals R.id.productNameTv
      // when the block breaks.
      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      return new OrderProductItemLayoutBinding((LinearLayout) rootView, adSelectIv, productNameTv);
    }
    // The message gives the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
