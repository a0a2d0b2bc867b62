/*
 * View binding for cases_list_act. inflate always inflates without attaching and then passes the
 * layout root to bind. bind looks up each required view by id, in the order shown; the first one
 * it cannot find ends the lookup with a NullPointerException that names that id. The root view
 * must be a LinearLayout, or the final cast fails.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belrevik.acn.business.R;

/**
 * Holds the views of cases_list_act: the search bar, the product block and the case/video tabs.
 */
public final class CasesListActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productLabel;

  @NonNull
  public final FrameLayout productPager;

  @NonNull
  public final TextView searchBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private CasesListActBinding(@NonNull LinearLayout rootView, @NonNull TextView productLabel,
      @NonNull FrameLayout productPager, @NonNull TextView searchBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.productLabel = productLabel;
    this.productPager = productPager;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasesListActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasesListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root the parent's layout params. Keeping attachToRoot false
    // makes inflate return the layout root rather than the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.cases_list_act, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasesListActBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. Breaking out of the labeled block therefore leaves it set
    // to the view that was missing.
    int id;
    missingId: {
      id = R.id.product_label;
      TextView productLabel = rootView.findViewById(id);
      if (productLabel == null) {
        break missingId;
      }

      id = R.id.product_pager;
      FrameLayout productPager = rootView.findViewById(id);
      if (productPager == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new CasesListActBinding((LinearLayout) rootView, productLabel, productPager, searchBar,
          tabLayout, viewPager);
    }
    // Example: if search_bar is absent, id is R.id.search_bar, and the message ends in the full
    // resource name in "package:id/search_bar" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
