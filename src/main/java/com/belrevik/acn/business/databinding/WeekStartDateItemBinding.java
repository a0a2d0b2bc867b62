/*
 * Declares the data-binding class for the week_start_date_item layout, with fields for a TextView
 * and three WheelViews. The inflate and bind overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and forward it to the deprecated overloads that accept it
 * as Object. Those overloads call the ViewDataBinding helpers with R.layout.week_start_date_item.
 * WeekStartDateItemBindingImpl in this package subclasses it and fills the four fields from its
 * mapped views.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.belrevik.acn.business.R;

public abstract class WeekStartDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentDayOfWeek;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * WeekStartDateItemBindingImpl passes 0 here and supplies the views from slots 4, 1, 2 and 3 of
   * its bindings array.
   */
  protected WeekStartDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentDayOfWeek, WheelView options1, WheelView options2, WheelView options3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDayOfWeek = currentDayOfWeek;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
  }

  @NonNull
  public static WeekStartDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static WeekStartDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag go straight to inflateInternal, together with this layout's
    // id.
    return ViewDataBinding.<WeekStartDateItemBinding>inflateInternal(inflater, R.layout.week_start_date_item, root, attachToRoot, component);
  }

  @NonNull
  public static WeekStartDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static WeekStartDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back unattached.
    return ViewDataBinding.<WeekStartDateItemBinding>inflateInternal(inflater, R.layout.week_start_date_item, null, false, component);
  }

  @NonNull
  public static WeekStartDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static WeekStartDateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through ViewDataBinding.bind with this layout's id and casts the result
    // to this type.
    return (WeekStartDateItemBinding)bind(component, view, R.layout.week_start_date_item);
  }
}
