/*
 * Declares the data-binding form of the project fragment layout, with an included empty-state
 * binding, a SmartRefreshLayout and a RecyclerView exposed as public final fields. The inflate and
 * bind overloads that take no component pass DataBindingUtil's default component to their
 * deprecated twins. Those twins hand the layout id to ViewDataBinding, so the concrete binding
 * instance is created by the data-binding runtime and not by this abstract class.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevik.acn.business.R;

public abstract class ProjectFrgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayoutBinding includeLayout;

  @NonNull
  public final SmartRefreshLayout pjtSRL;

  @NonNull
  public final RecyclerView projectRv;

  /**
   * Subclasses pass the local field count used for observed-field tracking along with the three
   * views they resolved.
   */
  protected ProjectFrgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBinding includeLayout, SmartRefreshLayout pjtSRL, RecyclerView projectRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLayout = includeLayout;
    this.pjtSRL = pjtSRL;
    this.projectRv = projectRv;
  }

  @NonNull
  public static ProjectFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProjectFrgLayoutBinding>inflateInternal(inflater, R.layout.project_frg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProjectFrgLayoutBinding>inflateInternal(inflater, R.layout.project_frg_layout, null, false, component);
  }

  /**
   * The view must be the root of project_frg_layout, and the layout id is passed along so the
   * runtime can pick the matching binding.
   */
  public static ProjectFrgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectFrgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProjectFrgLayoutBinding)bind(component, view, R.layout.project_frg_layout);
  }
}
