/*
 * Binds order_add_customer_layout: a root LinearLayout holding an included header, a RecyclerView,
 * three NormalEditTextLabelLineView fields, one NormalTextLabelLineView, and an image-select
 * TextView and RelativeLayout. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The header is handled differently from
 * the rest: its view is found and then passed to BusinessCommonHeaderBinding.bind, so the field
 * holds a nested binding object rather than a view.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalEditTextLabelLineView;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalTextLabelLineView;
import com.belrevik.acn.business.R;

public final class OrderAddCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header rather than a View, built inside bind from the view
   * found under R.id.addHeadView.
   */
  @NonNull
  public final BusinessCommonHeaderBinding addHeadView;

  @NonNull
  public final RecyclerView addImageRv;

  @NonNull
  public final NormalEditTextLabelLineView brandName;

  @NonNull
  public final NormalTextLabelLineView customerIndustry;

  @NonNull
  public final NormalEditTextLabelLineView customerName;

  @NonNull
  public final TextView imageSelectIv;

  @NonNull
  public final RelativeLayout imageSelectRl;

  @NonNull
  public final NormalEditTextLabelLineView socialCreditCode;

  /**
   * brandName, customerName and socialCreditCode share the NormalEditTextLabelLineView type, so
   * their order here and in the call from bind must stay aligned; swapping them compiles cleanly
   * but binds the wrong fields.
   */
  private OrderAddCustomerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BusinessCommonHeaderBinding addHeadView, @NonNull RecyclerView addImageRv,
      @NonNull NormalEditTextLabelLineView brandName,
      @NonNull NormalTextLabelLineView customerIndustry,
      @NonNull NormalEditTextLabelLineView customerName, @NonNull TextView imageSelectIv,
      @NonNull RelativeLayout imageSelectRl,
      @NonNull NormalEditTextLabelLineView socialCreditCode) {
    this.rootView = rootView;
    this.addHeadView = addHeadView;
    this.addImageRv = addImageRv;
    this.brandName = brandName;
    this.customerIndustry = customerIndustry;
    this.customerName = customerName;
    this.imageSelectIv = imageSelectIv;
    this.imageSelectRl = imageSelectRl;
    this.socialCreditCode = socialCreditCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAddCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAddCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps root equal to the inflated layout,
    // because LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.order_add_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAddCustomerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.addHeadView;
      // Found as a plain View since only the nested binding needs its concrete type.
      View addHeadView = rootView.findViewById(id);
      if (addHeadView == null) {
        break missingId;
      }
      // The nested bind runs before any of the remaining lookups, so an exception it raises
      // surfaces before addImageRv or any later view is checked.
      BusinessCommonHeaderBinding binding_addHeadView = BusinessCommonHeaderBinding.bind(addHeadView);

      id = R.id.addImageRv;
      RecyclerView addImageRv = rootView.findViewById(id);
      if (addImageRv == null) {
        break missingId;
      }

      id = R.id.brand_name;
      NormalEditTextLabelLineView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.customer_industry;
      NormalTextLabelLineView customerIndustry = rootView.findViewById(id);
      if (customerIndustry == null) {
        break missingId;
      }

      id = R.id.customer_name;
      NormalEditTextLabelLineView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.imageSelectIv;
      TextView imageSelectIv = rootView.findViewById(id);
      if (imageSelectIv == null) {
        break missingId;
      }

      id = R.id.imageSelectRl;
      RelativeLayout imageSelectRl = rootView.findViewById(id);
      if (imageSelectRl == null) {
        break missingId;
      }

      // The resource id socialCredit_code and the field name socialCreditCode differ in case and
      // separators, so a rename in the layout must be searched for by the id form.
      id = R.id.socialCredit_code;
      NormalEditTextLabelLineView socialCreditCode = rootView.findViewById(id);
      if (socialCreditCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // throws ClassCastException only once every child has been found.
      return new OrderAddCustomerLayoutBinding((LinearLayout) rootView, binding_addHeadView,
          addImageRv, brandName, customerIndustry, customerName, imageSelectIv, imageSelectRl,
          socialCreditCode);
    }
    // The break leaves id holding the failing lookup's value; for example, if only
    // customer_industry is absent, the message names R.id.customer_industry and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
