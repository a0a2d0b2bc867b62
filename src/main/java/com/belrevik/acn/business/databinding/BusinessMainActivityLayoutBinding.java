/*
 * Gives typed access to the two children of business_main_activity_layout, a BottomTabNavigation
 * and a FrameLayout for tab content, beneath a LinearLayout root. inflate creates the tree and
 * calls bind, which fetches each child by id and throws naming the first id it does not find.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.widget.bottom.BottomTabNavigation;

public final class BusinessMainActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomTabNavigation bottomNavigation;

  @NonNull
  public final FrameLayout tabContent;

  private BusinessMainActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomTabNavigation bottomNavigation, @NonNull FrameLayout tabContent) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessMainActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessMainActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_main_activity_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessMainActivityLayoutBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the error path after the block can name it.
    int id;
    missingId: {
      // bottom_navigation is checked first, so it is the id reported if both children are absent.
      id = R.id.bottom_navigation;
      BottomTabNavigation bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.tab_content;
      FrameLayout tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type fails this cast.
      return new BusinessMainActivityLayoutBinding((LinearLayout) rootView, bottomNavigation,
          tabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
