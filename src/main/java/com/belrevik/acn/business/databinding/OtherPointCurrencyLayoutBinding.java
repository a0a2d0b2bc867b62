/*
 * Holds typed references to the points and currency screen: a SmartRefreshLayout, an included
 * empty-state layout, two text views, a RecyclerView and a title row. bind resolves each view by
 * id in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. inflate creates the tree from other_point_currency_layout and then routes it through bind.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevik.acn.business.R;

public final class OtherPointCurrencyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout currencySRL;

  /**
   * Nested binding for the included empty-state layout, built by EmptyLayoutBinding.bind from the
   * view found under R.id.emptyView rather than kept as a raw View.
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final TextView pointNO;

  @NonNull
  public final RecyclerView pointTaskRv;

  @NonNull
  public final LinearLayout titleLl;

  private OtherPointCurrencyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout currencySRL, @NonNull EmptyLayoutBinding emptyView,
      @NonNull TextView introTv, @NonNull TextView pointNO, @NonNull RecyclerView pointTaskRv,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.currencySRL = currencySRL;
    this.emptyView = emptyView;
    this.introTv = introTv;
    this.pointNO = pointNO;
    this.pointTaskRv = pointTaskRv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherPointCurrencyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherPointCurrencyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here and attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.other_point_currency_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherPointCurrencyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.currencySRL;
      SmartRefreshLayout currencySRL = rootView.findViewById(id);
      if (currencySRL == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Looked up as a plain View and null-checked before wrapping, so a missing include is
      // reported under this layout's emptyView id.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      id = R.id.introTv;
      TextView introTv = rootView.findViewById(id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.pointNO;
      TextView pointNO = rootView.findViewById(id);
      if (pointNO == null) {
        break missingId;
      }

      id = R.id.pointTaskRv;
      RecyclerView pointTaskRv = rootView.findViewById(id);
      if (pointTaskRv == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, and the nested empty-state
      // binding is passed in place of its raw view.
      return new OtherPointCurrencyLayoutBinding((LinearLayout) rootView, currencySRL,
          binding_emptyView, introTv, pointNO, pointTaskRv, titleLl);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null, and
    // getResourceName turns it into a package:type/name string, for example one ending in
    // id/pointNO when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
