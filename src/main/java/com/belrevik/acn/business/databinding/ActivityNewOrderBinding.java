/*
 * Binds the activity_new_order layout. Its eleven required views are three RecyclerViews, three
 * TextLabelLineView rows, a nested ConstraintLayout, a LinearLayoutCompat, a button, a search text
 * view and a title bar. The inflate overloads produce the view tree and call bind. bind resolves
 * each id in a fixed order and, on the first miss, throws a NullPointerException naming that id.
 * The root and all fields are final and set only through the private constructor, so a binding is
 * complete and fixed once returned.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.view.text.TextLabelLineView;
import com.evsalor.propertycrm.rebulidcommonutils.view.title.TitleView;
import com.belrevik.acn.business.R;

public final class ActivityNewOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by its own id inside the root. It is separate from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout hasOfferOrderContainer;

  /**
   * One of three RecyclerView fields; the others are productRecyclerView and
   * specificationsRecyclerView, each found under an id with the same camelCase name.
   */
  @NonNull
  public final RecyclerView hasOfferOrderRecyclerView;

  @NonNull
  public final TextLabelLineView hasOfferOrderTitle;

  /**
   * newOfferOrder, hasOfferOrderTitle and standardProduct are all TextLabelLineView rows; their
   * ids use snake_case names such as new_offer_order.
   */
  @NonNull
  public final TextLabelLineView newOfferOrder;

  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final RecyclerView specificationsRecyclerView;

  @NonNull
  public final TextLabelLineView standardProduct;

  /**
   * Held as a LinearLayoutCompat; the view under standard_product_info_container must be of that
   * type for bind's cast to succeed.
   */
  @NonNull
  public final LinearLayoutCompat standardProductInfoContainer;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Receives the root followed by the eleven views in lookup order and stores each without checks,
   * because bind passes only non-null values.
   */
  private ActivityNewOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hasOfferOrderContainer,
      @NonNull RecyclerView hasOfferOrderRecyclerView,
      @NonNull TextLabelLineView hasOfferOrderTitle, @NonNull TextLabelLineView newOfferOrder,
      @NonNull Button nextStepBtn, @NonNull RecyclerView productRecyclerView,
      @NonNull RecyclerView specificationsRecyclerView, @NonNull TextLabelLineView standardProduct,
      @NonNull LinearLayoutCompat standardProductInfoContainer, @NonNull TitleView titleView,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.hasOfferOrderContainer = hasOfferOrderContainer;
    this.hasOfferOrderRecyclerView = hasOfferOrderRecyclerView;
    this.hasOfferOrderTitle = hasOfferOrderTitle;
    this.newOfferOrder = newOfferOrder;
    this.nextStepBtn = nextStepBtn;
    this.productRecyclerView = productRecyclerView;
    this.specificationsRecyclerView = specificationsRecyclerView;
    this.standardProduct = standardProduct;
    this.standardProductInfoContainer = standardProductInfoContainer;
    this.titleView = titleView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent only for layout params and attaches by hand afterwards. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_new_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Checks run in field order, from has_offer_order_container to tv_search. When several views
    // are missing, only the earliest is reported.
    missingId: {
      id = R.id.has_offer_order_container;
      ConstraintLayout hasOfferOrderContainer = (ConstraintLayout) rootView.findViewById(id);
      if (hasOfferOrderContainer == null) {
        break missingId;
      }

      id = R.id.hasOfferOrderRecyclerView;
      RecyclerView hasOfferOrderRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (hasOfferOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.has_offer_order_title;
      TextLabelLineView hasOfferOrderTitle = (TextLabelLineView) rootView.findViewById(id);
      if (hasOfferOrderTitle == null) {
        break missingId;
      }

      id = R.id.new_offer_order;
      TextLabelLineView newOfferOrder = (TextLabelLineView) rootView.findViewById(id);
      if (newOfferOrder == null) {
        break missingId;
      }

      // The lookup for nextStepBtn expects an android.widget.Button; a different widget type under
      // this id throws ClassCastException.
      id = R.id.nextStepBtn;
      Button nextStepBtn = (Button) rootView.findViewById(id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.specificationsRecyclerView;
      RecyclerView specificationsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (specificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.standard_product;
      TextLabelLineView standardProduct = (TextLabelLineView) rootView.findViewById(id);
      if (standardProduct == null) {
        break missingId;
      }

      id = R.id.standard_product_info_container;
      // Ninth of the eleven lookups. A layout missing only this container passes eight checks and
      // then reports <package>:id/standard_product_info_container.
      LinearLayoutCompat standardProductInfoContainer = (LinearLayoutCompat) rootView.findViewById(id);
      if (standardProductInfoContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = (AppCompatTextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Built only after all eleven lookups succeed; rootView must itself be a ConstraintLayout
      // for this cast.
      return new ActivityNewOrderBinding((ConstraintLayout) rootView, hasOfferOrderContainer,
          hasOfferOrderRecyclerView, hasOfferOrderTitle, newOfferOrder, nextStepBtn,
          productRecyclerView, specificationsRecyclerView, standardProduct,
          standardProductInfoContainer, titleView, tvSearch);
    }
    // getResourceName turns the stored id into the full package:id/entry form used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
