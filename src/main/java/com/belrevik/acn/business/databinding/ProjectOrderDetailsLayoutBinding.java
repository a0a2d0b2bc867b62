/*
 * Holds typed references to every view of the project_order_details_layout resource, so an
 * order-detail screen can be filled without findViewById lookups. The inflate overloads inflate
 * that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the variant that does. A subclass resolves the views
 * and passes them to the protected constructor, which stores each one in a final field exactly
 * once. detailsView is a nested binding for an included header, not a plain view.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;

public abstract class ProjectOrderDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseInfoLl;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final LinearLayout cashDiscountLl;

  @NonNull
  public final TextView cashDiscountTv;

  @NonNull
  public final LinearLayout comprehensiveLl;

  @NonNull
  public final TextView comprehensiveTv;

  @NonNull
  public final RecyclerView customRv;

  @NonNull
  public final LinearLayout detailLl;

  /**
   * This is a binding object, not a View, so the header's own views are reached through its
   * fields.
   */
  @NonNull
  public final BusinessCommonHeaderBinding detailsView;

  @NonNull
  public final LinearLayout givingPointLl;

  @NonNull
  public final TextView givingPointTv;

  @NonNull
  public final Button itemDetailBtn;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView orderStartTimeTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTypeTv;

  /**
   * Typed as a LinearLayout, so TextView calls such as setText are not available on it whatever
   * its name suggests.
   */
  @NonNull
  public final LinearLayout payInfoTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final LinearLayout putDetailLl;

  @NonNull
  public final TextView putOrderIdTv;

  @NonNull
  public final TextView signAmountTv;

  @NonNull
  public final TextView signNameTv;

  /**
   * Views arrive by position and each is stored in the field of the same name. _localFieldCount is
   * passed to ViewDataBinding as the number of observed local fields; the subclass passes 1, for
   * detailsView.
   */
  protected ProjectOrderDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout baseInfoLl, RelativeLayout bottomRl,
      LinearLayout cashDiscountLl, TextView cashDiscountTv, LinearLayout comprehensiveLl,
      TextView comprehensiveTv, RecyclerView customRv, LinearLayout detailLl,
      BusinessCommonHeaderBinding detailsView, LinearLayout givingPointLl, TextView givingPointTv,
      Button itemDetailBtn, TextView mobileTv, TextView orderStartTimeTv, TextView orderStatusTv,
      TextView orderTypeTv, LinearLayout payInfoTv, TextView payTypeTv, LinearLayout putDetailLl,
      TextView putOrderIdTv, TextView signAmountTv, TextView signNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseInfoLl = baseInfoLl;
    this.bottomRl = bottomRl;
    this.cashDiscountLl = cashDiscountLl;
    this.cashDiscountTv = cashDiscountTv;
    this.comprehensiveLl = comprehensiveLl;
    this.comprehensiveTv = comprehensiveTv;
    this.customRv = customRv;
    this.detailLl = detailLl;
    this.detailsView = detailsView;
    this.givingPointLl = givingPointLl;
    this.givingPointTv = givingPointTv;
    this.itemDetailBtn = itemDetailBtn;
    this.mobileTv = mobileTv;
    this.orderStartTimeTv = orderStartTimeTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTypeTv = orderTypeTv;
    this.payInfoTv = payInfoTv;
    this.payTypeTv = payTypeTv;
    this.putDetailLl = putDetailLl;
    this.putOrderIdTv = putOrderIdTv;
    this.signAmountTv = signAmountTv;
    this.signNameTv = signNameTv;
  }

  /**
   * When root is null, no parent layout params are applied. The view is added to root only if
   * attachToRoot is true.
   */
  @NonNull
  public static ProjectOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, typed here by the explicit type argument.
    return ViewDataBinding.<ProjectOrderDetailsLayoutBinding>inflateInternal(inflater, R.layout.project_order_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<ProjectOrderDetailsLayoutBinding>inflateInternal(inflater, R.layout.project_order_details_layout, null, false, component);
  }

  /**
   * Use this for a view tree that was already inflated from this layout, for example by a fragment
   * or an adapter.
   */
  public static ProjectOrderDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectOrderDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // project_order_details_layout.
    return (ProjectOrderDetailsLayoutBinding)bind(component, view, R.layout.project_order_details_layout);
  }
}
