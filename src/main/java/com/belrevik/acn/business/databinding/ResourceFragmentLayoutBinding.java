/*
 * Wraps the resource_fragment_layout view tree, whose root LinearLayout has no child views looked
 * up by id, so the binding only holds and returns that root. inflate inflates the layout detached,
 * adds it to the parent if asked, and passes it to bind.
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

public final class ResourceFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ResourceFragmentLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.resource_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceFragmentLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, hence the explicit check. The cast
    // below throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ResourceFragmentLayoutBinding((LinearLayout) rootView);
  }
}
