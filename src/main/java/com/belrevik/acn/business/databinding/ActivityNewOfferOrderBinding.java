/*
 * Gives typed access to the activity_new_offer_order layout: eight labelled rows, a submit text
 * view and a title bar. Callers get a binding either from inflate, which builds the layout and
 * passes it on, or from bind over an existing view. bind resolves ten ids in a fixed order. It
 * returns a binding only if every id is found; otherwise it throws a NullPointerException that
 * carries the resource name of the first missing id. All references are final and set once, so the
 * binding never changes after it is built.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalEditTextLabelLineView;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalTextLabelLineView;
import com.evsalor.propertycrm.rebulidcommonutils.view.title.TitleView;
import com.belrevik.acn.business.R;

public final class ActivityNewOfferOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five rows use NormalEditTextLabelLineView: brandName, contactName, contactPhone, contractPrice
   * and contractRatio. The other three rows, contractCity, customerIndustry and customerName, use
   * NormalTextLabelLineView.
   */
  @NonNull
  public final NormalEditTextLabelLineView brandName;

  @NonNull
  public final NormalEditTextLabelLineView contactName;

  @NonNull
  public final NormalEditTextLabelLineView contactPhone;

  @NonNull
  public final NormalTextLabelLineView contractCity;

  @NonNull
  public final NormalEditTextLabelLineView contractPrice;

  @NonNull
  public final NormalEditTextLabelLineView contractRatio;

  @NonNull
  public final NormalTextLabelLineView customerIndustry;

  @NonNull
  public final NormalTextLabelLineView customerName;

  /**
   * Held as an AppCompatTextView, so the view with id submit must be of that type or a subtype, or
   * the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final TitleView titleView;

  /**
   * Takes the root and then the ten views in the same order bind finds them; each goes into a
   * final field with no checks, since bind has already rejected nulls.
   */
  private ActivityNewOfferOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalEditTextLabelLineView brandName,
      @NonNull NormalEditTextLabelLineView contactName,
      @NonNull NormalEditTextLabelLineView contactPhone,
      @NonNull NormalTextLabelLineView contractCity,
      @NonNull NormalEditTextLabelLineView contractPrice,
      @NonNull NormalEditTextLabelLineView contractRatio,
      @NonNull NormalTextLabelLineView customerIndustry,
      @NonNull NormalTextLabelLineView customerName, @NonNull AppCompatTextView submit,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.contractCity = contractCity;
    this.contractPrice = contractPrice;
    this.contractRatio = contractRatio;
    this.customerIndustry = customerIndustry;
    this.customerName = customerName;
    this.submit = submit;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOfferOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOfferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params. When attachToParent is true, the root
    // is added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_offer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOfferOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups follow field order: brand_name, contact_name, contact_phone, contract_city,
    // contract_price, contract_ratio, customer_industry, customer_name, submit, title_view.
    missingId: {
      id = R.id.brand_name;
      // The cast assumes the declared type; a view of another type under this id throws
      // ClassCastException instead of the missing-view report.
      NormalEditTextLabelLineView brandName = (NormalEditTextLabelLineView) rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.contact_name;
      NormalEditTextLabelLineView contactName = (NormalEditTextLabelLineView) rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      NormalEditTextLabelLineView contactPhone = (NormalEditTextLabelLineView) rootView.findViewById(id);
      if (contactPhone == null) {
        break missingId;
      }

      // The first NormalTextLabelLineView lookup; mixing up the two row types in the layout
      // surfaces here as a ClassCastException.
      id = R.id.contract_city;
      NormalTextLabelLineView contractCity = (NormalTextLabelLineView) rootView.findViewById(id);
      if (contractCity == null) {
        break missingId;
      }

      id = R.id.contract_price;
      NormalEditTextLabelLineView contractPrice = (NormalEditTextLabelLineView) rootView.findViewById(id);
      if (contractPrice == null) {
        break missingId;
      }

      id = R.id.contract_ratio;
      NormalEditTextLabelLineView contractRatio = (NormalEditTextLabelLineView) rootView.findViewById(id);
      if (contractRatio == null) {
        break missingId;
      }

      id = R.id.customer_industry;
      NormalTextLabelLineView customerIndustry = (NormalTextLabelLineView) rootView.findViewById(id);
      if (customerIndustry == null) {
        break missingId;
      }

      id = R.id.customer_name;
      NormalTextLabelLineView customerName = (NormalTextLabelLineView) rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = (AppCompatTextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, and only if rootView is itself a
      // ConstraintLayout.
      return new ActivityNewOfferOrderBinding((ConstraintLayout) rootView, brandName, contactName,
          contactPhone, contractCity, contractPrice, contractRatio, customerIndustry, customerName,
          submit, titleView);
    }
    // For example, if only customer_name is absent, seven lookups pass and the message names
    // <package>:id/customer_name. If contact_phone and submit are both absent, only contact_phone
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
