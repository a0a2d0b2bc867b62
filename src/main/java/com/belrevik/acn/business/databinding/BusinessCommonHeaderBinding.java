/*
 * Declares the binding type for business_common_header: a back-button container and two text
 * views, held as public final fields set through the protected constructor. Its static inflate and
 * bind methods do no lookups themselves; they forward to ViewDataBinding with this layout id, and
 * the data binding library supplies the concrete subclass for that layout. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevik.acn.business.R;

public abstract class BusinessCommonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout commonBackRl;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final TextView titleRigthTv;

  protected BusinessCommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout commonBackRl, TextView titleNameTv, TextView titleRigthTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBackRl = commonBackRl;
    this.titleNameTv = titleNameTv;
    this.titleRigthTv = titleRigthTv;
  }

  @NonNull
  public static BusinessCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set through DataBindingUtil.setDefaultComponent, or
    // null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root is the parent; when attachToRoot is true the inflated header is added to it.
    return ViewDataBinding.<BusinessCommonHeaderBinding>inflateInternal(inflater, R.layout.business_common_header, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessCommonHeaderBinding>inflateInternal(inflater, R.layout.business_common_header, null, false, component);
  }

  @NonNull
  public static BusinessCommonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCommonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from business_common_header, the layout id passed to the
    // base bind lookup.
    return (BusinessCommonHeaderBinding)bind(component, view, R.layout.business_common_header);
  }
}
