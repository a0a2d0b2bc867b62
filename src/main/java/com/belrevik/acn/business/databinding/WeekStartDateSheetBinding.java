/*
 * Declares the data-binding class for the week_start_date_sheet layout. It has fields for the
 * title, tips, cancel and submit text views, a CardView around the tips, and a
 * WeekStartDatePickerView, plus a bindable ViewEvent variable. The inflate and bind overloads that
 * take no component fetch DataBindingUtil.getDefaultComponent() and forward it to the deprecated
 * ones that accept it as Object. Those call the ViewDataBinding helpers with
 * R.layout.week_start_date_sheet. Setting the ViewEvent is left to a subclass, while reading it is
 * done here.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.order.WeekStartDatePickerView;
import com.belrevik.acn.business.utils.ViewEvent;

public abstract class WeekStartDateSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final WeekStartDatePickerView datePicker;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final CardView tipsWrap;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected ViewEvent mViewEvent;

  protected WeekStartDateSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, WeekStartDatePickerView datePicker, AppCompatTextView submit,
      AppCompatTextView tips, CardView tipsWrap, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.submit = submit;
    this.tips = tips;
    this.tipsWrap = tipsWrap;
    this.title = title;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and whether a rebind
   * follows.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static WeekStartDateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is passed with attachToRoot true, the inflated view is added to it; with false, root
    // only guides the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static WeekStartDateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeekStartDateSheetBinding>inflateInternal(inflater, R.layout.week_start_date_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static WeekStartDateSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static WeekStartDateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does no attaching.
    return ViewDataBinding.<WeekStartDateSheetBinding>inflateInternal(inflater, R.layout.week_start_date_sheet, null, false, component);
  }

  @NonNull
  public static WeekStartDateSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static WeekStartDateSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding via ViewDataBinding.bind using this layout's id and casts it to this
    // type.
    return (WeekStartDateSheetBinding)bind(component, view, R.layout.week_start_date_sheet);
  }
}
