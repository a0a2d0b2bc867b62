/*
 * Wraps the root LinearLayout of stepview_standard_2_layout, with no child views referenced. The
 * inflate overloads create the tree from the resource and forward it to bind, which only checks
 * and casts the root.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class StepviewStandard2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StepviewStandard2LayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepviewStandard2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepviewStandard2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent to layout params only; the view is attached separately
    // below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.stepview_standard_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepviewStandard2LayoutBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException("rootView"). A non-LinearLayout view throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StepviewStandard2LayoutBinding((LinearLayout) rootView);
  }
}
