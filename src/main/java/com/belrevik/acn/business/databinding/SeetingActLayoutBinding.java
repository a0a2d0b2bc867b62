/*
 * Holds typed references to the seeting_act_layout views: four LinearLayout rows, a logout Button
 * and the settingView binding for an included header. The inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on. A subclass resolves
 * the views and hands them to the protected constructor, which stores each in a final field once.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevik.acn.business.R;

public abstract class SeetingActLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout invoiceLl;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final LinearLayout platformLl;

  /**
   * Binding of the included header rather than a View, so its views are reached through its own
   * fields.
   */
  @NonNull
  public final BusinessCommonHeaderBinding settingView;

  @NonNull
  public final LinearLayout withdrawalLl;

  @NonNull
  public final LinearLayout yinsiLl;

  /**
   * Views are matched by position. Swapping two LinearLayout arguments would still compile but
   * would wire the wrong rows to the fields.
   */
  protected SeetingActLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout invoiceLl, Button logoutBtn, LinearLayout platformLl,
      BusinessCommonHeaderBinding settingView, LinearLayout withdrawalLl, LinearLayout yinsiLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceLl = invoiceLl;
    this.logoutBtn = logoutBtn;
    this.platformLl = platformLl;
    this.settingView = settingView;
    this.withdrawalLl = withdrawalLl;
    this.yinsiLl = yinsiLl;
  }

  @NonNull
  public static SeetingActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, which honours root
    // and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeetingActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeetingActLayoutBinding>inflateInternal(inflater, R.layout.seeting_act_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SeetingActLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the component overload, which always inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeetingActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent, so the caller adds the root view itself.
    return ViewDataBinding.<SeetingActLayoutBinding>inflateInternal(inflater, R.layout.seeting_act_layout, null, false, component);
  }

  public static SeetingActLayoutBinding bind(@NonNull View view) {
    // Fills in the default component. The view must already hold the inflated seeting_act_layout
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeetingActLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from seeting_act_layout.
    return (SeetingActLayoutBinding)bind(component, view, R.layout.seeting_act_layout);
  }
}
