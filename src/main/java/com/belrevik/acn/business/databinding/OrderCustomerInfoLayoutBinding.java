/*
 * Inflates or wraps the order_customer_info_layout resource and holds one typed, non-null
 * reference per required view, so callers reach views through fields instead of repeated lookups.
 * Both inflate overloads end in bind, and bind is the only path to the private constructor, which
 * just stores what bind found. bind looks up each id in a fixed order under the given root, turns
 * three included sections into nested binding objects, and throws a NullPointerException naming
 * the first id it cannot find. Instances hold no other state, and every field is final and set
 * once.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderCustomerInfoLayoutBinding implements ViewBinding {
  /**
   * Root view of the layout. getRoot returns it typed as LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accessoryLl1;

  @NonNull
  public final LinearLayout accessoryLl2;

  @NonNull
  public final ConstraintLayout accessoryLl3;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final TextView addressTitle;

  /**
   * A nested binding rather than a view. Its views are reached through its own fields, such as
   * auditEmptyView.emptyBtn, and the included view itself through auditEmptyView.getRoot().
   */
  @NonNull
  public final OrderEmptyLayoutBinding auditEmptyView;

  @NonNull
  public final EditText brandNameTv;

  @NonNull
  public final TextView contractorTitle;

  @NonNull
  public final EditText contractorTv;

  @NonNull
  public final LinearLayout customIncludeLayout;

  @NonNull
  public final TextView customIndustryTv;

  /**
   * Holds the object returned by StepviewCustom1LayoutBinding.bind for the view with id
   * customlayout, not that view itself. standardlayout below is built the same way from
   * StepviewStandard1LayoutBinding.
   */
  @NonNull
  public final StepviewCustom1LayoutBinding customlayout;

  @NonNull
  public final AppCompatTextView downloadAuthorFile;

  @NonNull
  public final EditText emilEt;

  @NonNull
  public final TextView emilTitle;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final EditText mobileTv;

  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final RelativeLayout orderBackRl;

  @NonNull
  public final TextView orderCustomNameTv;

  @NonNull
  public final LinearLayout selectCompanyLl;

  @NonNull
  public final LinearLayout selectCustomLl;

  @NonNull
  public final TextView signCompanyTv;

  @NonNull
  public final LinearLayout socialCreditCodeLl;

  @NonNull
  public final TextView socialCreditCodeTv;

  @NonNull
  public final StepviewStandard1LayoutBinding standardlayout;

  @NonNull
  public final LinearLayout uploadTv;

  /**
   * Private, so bind is the only caller. Because bind checks every lookup before calling here,
   * each public field is non-null for the life of the object. Parameters are positional, so adding
   * a view means changing this list and the call in bind in the same order.
   */
  private OrderCustomerInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accessoryLl1, @NonNull LinearLayout accessoryLl2,
      @NonNull ConstraintLayout accessoryLl3, @NonNull EditText addressEt,
      @NonNull TextView addressTitle, @NonNull OrderEmptyLayoutBinding auditEmptyView,
      @NonNull EditText brandNameTv, @NonNull TextView contractorTitle, @NonNull EditText contractorTv,
      @NonNull LinearLayout customIncludeLayout, @NonNull TextView customIndustryTv,
      @NonNull StepviewCustom1LayoutBinding customlayout,
      @NonNull AppCompatTextView downloadAuthorFile, @NonNull EditText emilEt,
      @NonNull TextView emilTitle, @NonNull RecyclerView imageRv, @NonNull TextView mobileTitle,
      @NonNull EditText mobileTv, @NonNull Button nextStepBtn,
      @NonNull RelativeLayout orderBackRl, @NonNull TextView orderCustomNameTv,
      @NonNull LinearLayout selectCompanyLl,  @NonNull LinearLayout selectCustomLl,
      @NonNull TextView signCompanyTv,@NonNull LinearLayout socialCreditCodeLl,
      @NonNull TextView socialCreditCodeTv,
      @NonNull StepviewStandard1LayoutBinding standardlayout, @NonNull LinearLayout uploadTv) {
    this.rootView = rootView;
    this.accessoryLl1 = accessoryLl1;
    this.accessoryLl2 = accessoryLl2;
    this.accessoryLl3 = accessoryLl3;
    this.addressEt = addressEt;
    this.addressTitle = addressTitle;
    this.auditEmptyView = auditEmptyView;
    this.brandNameTv = brandNameTv;
    this.contractorTitle = contractorTitle;
    this.contractorTv = contractorTv;
    this.customIncludeLayout = customIncludeLayout;
    this.customIndustryTv = customIndustryTv;
    this.customlayout = customlayout;
    this.downloadAuthorFile = downloadAuthorFile;
    this.emilEt = emilEt;
    this.emilTitle = emilTitle;
    this.imageRv = imageRv;
    this.mobileTitle = mobileTitle;
    this.mobileTv = mobileTv;
    this.nextStepBtn = nextStepBtn;
    this.orderBackRl = orderBackRl;
    this.orderCustomNameTv = orderCustomNameTv;
    this.selectCompanyLl = selectCompanyLl;
    this.selectCustomLl = selectCustomLl;
    this.signCompanyTv = signCompanyTv;
    this.socialCreditCodeLl = socialCreditCodeLl;
    this.socialCreditCodeTv = socialCreditCodeTv;
    this.standardlayout = standardlayout;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has none to build layout
   * params from, so the root comes back unattached and without parent-specific params.
   */
  @NonNull
  public static OrderCustomerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCustomerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root, not parent. Attaching is then done by
    // addView below.
    View root = inflater.inflate(R.layout.order_customer_info_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in the order below and stops at the first one missing. For example, if
   * accessoryLl1 is found but accessoryLl2 is not, no later id is searched and the exception names
   * accessoryLl2.
   */
  @NonNull
  public static OrderCustomerInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.accessoryLl1;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of breaking out.
      LinearLayout accessoryLl1 = rootView.findViewById(id);
      if (accessoryLl1 == null) {
        break missingId;
      }

      id = R.id.accessoryLl2;
      LinearLayout accessoryLl2 = rootView.findViewById(id);
      if (accessoryLl2 == null) {
        break missingId;
      }

      id = R.id.accessoryLl3;
      ConstraintLayout accessoryLl3 = rootView.findViewById(id);
      if (accessoryLl3 == null) {
        break missingId;
      }

      id = R.id.addressEt;
      EditText addressEt = rootView.findViewById(id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.auditEmptyView;
      View auditEmptyView = rootView.findViewById(id);
      if (auditEmptyView == null) {
        break missingId;
      }
      // Delegates to OrderEmptyLayoutBinding.bind, which casts the included view to RelativeLayout
      // and requires emptyBtn and emptyIntrTv inside it. If either is missing, that method throws
      // with the inner id, and this one never reaches its own message.
      OrderEmptyLayoutBinding binding_auditEmptyView = OrderEmptyLayoutBinding.bind(auditEmptyView);

      id = R.id.brandNameTv;
      EditText brandNameTv = rootView.findViewById(id);
      if (brandNameTv == null) {
        break missingId;
      }

      id = R.id.contractorTitle;
      TextView contractorTitle = rootView.findViewById(id);
      if (contractorTitle == null) {
        break missingId;
      }

      id = R.id.contractorTv;
      EditText contractorTv = rootView.findViewById(id);
      if (contractorTv == null) {
        break missingId;
      }

      id = R.id.customIncludeLayout;
      LinearLayout customIncludeLayout = rootView.findViewById(id);
      if (customIncludeLayout == null) {
        break missingId;
      }

      id = R.id.customIndustryTv;
      TextView customIndustryTv = rootView.findViewById(id);
      if (customIndustryTv == null) {
        break missingId;
      }

      id = R.id.customlayout;
      View customlayout = rootView.findViewById(id);
      if (customlayout == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so any exception it raises stops binding before
      // downloadAuthorFile and later ids are checked.
      StepviewCustom1LayoutBinding binding_customlayout = StepviewCustom1LayoutBinding.bind(customlayout);

      id = R.id.downloadAuthorFile;
      AppCompatTextView downloadAuthorFile = rootView.findViewById(id);
      if (downloadAuthorFile == null) {
        break missingId;
      }

      id = R.id.emilEt;
      EditText emilEt = rootView.findViewById(id);
      if (emilEt == null) {
        break missingId;
      }

      id = R.id.emilTitle;
      TextView emilTitle = rootView.findViewById(id);
      if (emilTitle == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = rootView.findViewById(id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.mobileTitle;
      TextView mobileTitle = rootView.findViewById(id);
      if (mobileTitle == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      EditText mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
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

      id = R.id.orderCustomNameTv;
      TextView orderCustomNameTv = rootView.findViewById(id);
      if (orderCustomNameTv == null) {
        break missingId;
      }

      id = R.id.selectCompanyLl;
      LinearLayout selectCompanyLl = rootView.findViewById(id);
      if (selectCompanyLl == null) {
        break missingId;
      }

      id = R.id.selectCustomLl;
      LinearLayout selectCustomLl = rootView.findViewById(id);
      if (selectCustomLl == null) {
        break missingId;
      }

      id = R.id.signCompanyTv;
      TextView signCompanyTv = rootView.findViewById(id);
      if (signCompanyTv == null) {
        break missingId;
      }

      id = R.id.socialCreditCodeLl;
      LinearLayout socialCreditCodeLl = rootView.findViewById(id);
      if (socialCreditCodeLl == null) {
        break missingId;
      }

      id = R.id.socialCreditCodeTv;
      TextView socialCreditCodeTv = rootView.findViewById(id);
      if (socialCreditCodeTv == null) {
        break missingId;
      }

      id = R.id.standardlayout;
      View standardlayout = rootView.findViewById(id);
      if (standardlayout == null) {
        break missingId;
      }
      StepviewStandard1LayoutBinding binding_standardlayout = StepviewStandard1LayoutBinding.bind(standardlayout);

      id = R.id.uploadTv;
      LinearLayout uploadTv = rootView.findViewById(id);
      if (uploadTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a LinearLayout, so a different root type throws ClassCastException here even though all
      // child views were found.
      return new OrderCustomerInfoLayoutBinding((LinearLayout) rootView, accessoryLl1, accessoryLl2,
          accessoryLl3, addressEt, addressTitle, binding_auditEmptyView, brandNameTv,
          contractorTitle, contractorTv, customIncludeLayout, customIndustryTv,
          binding_customlayout, downloadAuthorFile, emilEt, emilTitle, imageRv, mobileTitle,
          mobileTv, nextStepBtn, orderBackRl, orderCustomNameTv, selectCompanyLl,
          selectCustomLl,signCompanyTv,socialCreditCodeLl, socialCreditCodeTv,
          binding_standardlayout, uploadTv);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup. getResourceName gives the package:type/entry form, so a missing mobileTv yields a
    // name ending in id/mobileTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so that is the type a caller must catch to handle a layout
    // lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
