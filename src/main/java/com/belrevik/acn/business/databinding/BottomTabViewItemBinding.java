/*
 * Wraps one item of the bottom_tab_view_item layout: a Lottie animation view and a text label
 * under a LinearLayout root. inflate, with or without a parent, creates the item and calls bind,
 * which looks up both children and throws NullPointerException naming the first id it cannot find.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrevik.acn.business.R;

public final class BottomTabViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView tabAnimationView;

  @NonNull
  public final TextView tabName;

  private BottomTabViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView tabAnimationView, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabAnimationView = tabAnimationView;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTabViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the item's own root; when attachToParent is true the
    // parent receives it next and must not be null.
    View root = inflater.inflate(R.layout.bottom_tab_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTabViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before tab_name, so if both are absent the error names tab_animation_view.
      id = R.id.tab_animation_view;
      LottieAnimationView tabAnimationView = rootView.findViewById(id);
      if (tabAnimationView == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind only accepts trees rooted in one.
      return new BottomTabViewItemBinding((LinearLayout) rootView, tabAnimationView, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
