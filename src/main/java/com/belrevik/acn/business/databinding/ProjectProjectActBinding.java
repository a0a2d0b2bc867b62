/*
 * Wraps the project_project_act view tree: a LinearLayout root that holds a TabLayout and a
 * ViewPager2. inflate always inflates the layout detached and adds it to the parent itself if
 * asked. bind then looks up the two children by id and throws a NullPointerException naming the
 * first id it cannot find. mineSmartLayout and getRoot() return the same object.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belrevik.acn.business.R;

public final class ProjectProjectActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself to fill it.
   */
  @NonNull
  public final LinearLayout mineSmartLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vPager2;

  private ProjectProjectActBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineSmartLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vPager2) {
    this.rootView = rootView;
    this.mineSmartLayout = mineSmartLayout;
    this.tabLayout = tabLayout;
    this.vPager2 = vPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectProjectActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectProjectActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the layout root itself is returned and parent
    // supplies only layout params. Attaching is done below.
    View root = inflater.inflate(R.layout.project_project_act, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectProjectActBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root view is not a LinearLayout.
    LinearLayout mineSmartLayout = (LinearLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing view's
    // id for the error below. For example, if vPager2 is absent, id is R.id.vPager2.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vPager2;
      ViewPager2 vPager2 = rootView.findViewById(id);
      if (vPager2 == null) {
        break missingId;
      }

      return new ProjectProjectActBinding((LinearLayout) rootView, mineSmartLayout, tabLayout,
          vPager2);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
