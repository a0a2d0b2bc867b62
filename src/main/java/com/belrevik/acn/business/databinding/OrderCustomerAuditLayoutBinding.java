/*
 * Binds the order customer audit layout, a LinearLayout root holding an included empty-state
 * layout, a RelativeLayout and a StepView. Both inflate overloads inflate the layout and then call
 * bind. bind wraps the include in its own binding and throws at the first absent ID, so each field
 * of a returned instance is set.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.widget.StepView;

public final class OrderCustomerAuditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding that OrderEmptyLayoutBinding.bind returns for the view found under this ID,
   * not the raw view.
   */
  @NonNull
  public final OrderEmptyLayoutBinding auditEmptyView;

  @NonNull
  public final RelativeLayout orderBackRl;

  @NonNull
  public final StepView stepView;

  private OrderCustomerAuditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull OrderEmptyLayoutBinding auditEmptyView, @NonNull RelativeLayout orderBackRl,
      @NonNull StepView stepView) {
    this.rootView = rootView;
    this.auditEmptyView = auditEmptyView;
    this.orderBackRl = orderBackRl;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCustomerAuditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCustomerAuditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params here; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.order_customer_audit_layout, parent, false);
    // Requires a non-null parent when attaching, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCustomerAuditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // auditEmptyView is looked up and its nested bind runs first. If orderBackRl or stepView is
    // then missing, that nested binding is discarded, and the break leaves id at the absent view's
    // ID for the message below.
    missingId: {
      id = R.id.auditEmptyView;
      View auditEmptyView = rootView.findViewById(id);
      if (auditEmptyView == null) {
        break missingId;
      }
      OrderEmptyLayoutBinding binding_auditEmptyView = OrderEmptyLayoutBinding.bind(auditEmptyView);

      id = R.id.orderBackRl;
      RelativeLayout orderBackRl = rootView.findViewById(id);
      if (orderBackRl == null) {
        break missingId;
      }

      id = R.id.stepView;
      // The result is assigned to StepView, so a view of another class under this ID throws
      // ClassCastException rather than reaching the null check.
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root fails this cast.
      return new OrderCustomerAuditLayoutBinding((LinearLayout) rootView, binding_auditEmptyView,
          orderBackRl, stepView);
    }
    // Names the first absent view by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
