/*
 * View binding for cases_search_act, whose root must be a LinearLayout. inflate inflates detached,
 * attaches only when asked and then calls bind. bind resolves the five child views by id, in the
 * order listed, and aborts at the first one that is missing with a NullPointerException naming it.
 * The fields are final and are set only by the private constructor, so a binding always holds a
 * complete set of views.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belrevik.acn.business.R;

/**
 * Holds the views of cases_search_act: the search field with its clear and cancel buttons, and the
 * result tabs.
 */
public final class CasesSearchActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private CasesSearchActBinding(@NonNull LinearLayout rootView, @NonNull TextView searchCancel,
      @NonNull ImageView searchClear, @NonNull EditText searchEdit, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchCancel = searchCancel;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasesSearchActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasesSearchActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; with true it would return the
    // parent, which bind would reject.
    View root = inflater.inflate(R.layout.cases_search_act, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasesSearchActBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.search_cancel;
      TextView searchCancel = rootView.findViewById(id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      // The search field has to be an EditText. A view of another type under this id fails the
      // assignment with a ClassCastException rather than being reported as missing.
      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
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

      // All five lookups succeeded. The cast still requires the root to be a LinearLayout.
      return new CasesSearchActBinding((LinearLayout) rootView, searchCancel, searchClear,
          searchEdit, tabLayout, viewPager);
    }
    // Example: if search_clear is absent, the message ends in "package:id/search_clear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
