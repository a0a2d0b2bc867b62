/*
 * Declares the binding type for cases_case_frg: a refresh wrapper around a list, a
 * NestedScrollView, and caseEmptyLayout, the binding of an included empty_layout, held as a nested
 * binding rather than a plain view. The static methods only forward to ViewDataBinding with this
 * layout id, substituting DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevik.acn.business.R;

public abstract class CasesCaseFrgBinding extends ViewDataBinding {
  /**
   * Nested binding object for the included layout; its root and views are reached through it, not
   * through this class.
   */
  @NonNull
  public final EmptyLayoutBinding caseEmptyLayout;

  @NonNull
  public final NestedScrollView caseEmptyScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected CasesCaseFrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBinding caseEmptyLayout, NestedScrollView caseEmptyScroll,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caseEmptyLayout = caseEmptyLayout;
    this.caseEmptyScroll = caseEmptyScroll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CasesCaseFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CasesCaseFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CasesCaseFrgBinding>inflateInternal(inflater, R.layout.cases_case_frg, root, attachToRoot, component);
  }

  @NonNull
  public static CasesCaseFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CasesCaseFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<CasesCaseFrgBinding>inflateInternal(inflater, R.layout.cases_case_frg, null, false, component);
  }

  @NonNull
  public static CasesCaseFrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CasesCaseFrgBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from cases_case_frg for this cast to succeed.
    return (CasesCaseFrgBinding)bind(component, view, R.layout.cases_case_frg);
  }
}
