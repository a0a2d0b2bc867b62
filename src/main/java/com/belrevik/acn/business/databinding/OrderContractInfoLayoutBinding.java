/*
 * Binds the order contract info layout, a LinearLayout root holding a header, two step-view
 * includes, two buttons and a WebView. The header and both step-view includes are wrapped in their
 * own binding types; the other children are kept as views. Both inflate overloads inflate the
 * layout and then call bind. bind throws at the first absent ID, so each field of a returned
 * instance is set.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderContractInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BusinessCommonHeaderBinding contractLayout;

  @NonNull
  public final StepviewCustom3LayoutBinding customLayoutPre;

  @NonNull
  public final StepviewStandard4LayoutBinding standardLayoutPre;

  @NonNull
  public final Button submitContractBtn;

  @NonNull
  public final Button viewDetailBtn;

  /**
   * The field is named webView, but bind looks it up as R.id.web_view, so a renamed ID in the
   * layout must be matched in bind.
   */
  @NonNull
  public final WebView webView;

  private OrderContractInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BusinessCommonHeaderBinding contractLayout,
      @NonNull StepviewCustom3LayoutBinding customLayoutPre,
      @NonNull StepviewStandard4LayoutBinding standardLayoutPre,
      @NonNull Button submitContractBtn, @NonNull Button viewDetailBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contractLayout = contractLayout;
    this.customLayoutPre = customLayoutPre;
    this.standardLayoutPre = standardLayoutPre;
    this.submitContractBtn = submitContractBtn;
    this.viewDetailBtn = viewDetailBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderContractInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderContractInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params for the root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.order_contract_info_layout, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderContractInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // Lookups run in declaration order, and each nested bind runs as soon as its include is found.
    // For example, if submitContractBtn is missing, all three nested bindings have already been
    // built and are discarded. id then holds R.id.submitContractBtn when the break jumps to the
    // throw below.
    missingId: {
      id = R.id.contractLayout;
      View contractLayout = rootView.findViewById(id);
      if (contractLayout == null) {
        break missingId;
      }
      BusinessCommonHeaderBinding binding_contractLayout = BusinessCommonHeaderBinding.bind(contractLayout);

      id = R.id.customLayoutPre;
      View customLayoutPre = rootView.findViewById(id);
      if (customLayoutPre == null) {
        break missingId;
      }
      StepviewCustom3LayoutBinding binding_customLayoutPre = StepviewCustom3LayoutBinding.bind(customLayoutPre);

      id = R.id.standardLayoutPre;
      View standardLayoutPre = rootView.findViewById(id);
      if (standardLayoutPre == null) {
        break missingId;
      }
      StepviewStandard4LayoutBinding binding_standardLayoutPre = StepviewStandard4LayoutBinding.bind(standardLayoutPre);

      id = R.id.submitContractBtn;
      Button submitContractBtn = rootView.findViewById(id);
      if (submitContractBtn == null) {
        break missingId;
      }

      id = R.id.viewDetailBtn;
      Button viewDetailBtn = rootView.findViewById(id);
      if (viewDetailBtn == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root fails this cast.
      return new OrderContractInfoLayoutBinding((LinearLayout) rootView, binding_contractLayout,
          binding_customLayoutPre, binding_standardLayoutPre, submitContractBtn, viewDetailBtn,
          webView);
    }
    // Names the first absent view by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
