/*
 * Wraps the RelativeLayout root of toolbar_message_layout and binds no child views. The inflate
 * overloads inflate the resource and hand the result to bind, which checks the root for null and
 * casts it.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ToolbarMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ToolbarMessageLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. A true attachToParent is handled by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMessageLayoutBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException("rootView") here. A view that is not a
    // RelativeLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarMessageLayoutBinding((RelativeLayout) rootView);
  }
}
