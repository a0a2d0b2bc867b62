/*
 * Binds the commercial_list_layout. inflate expands the layout and hands the root to bind, which
 * looks up the RecyclerView, the SmartRefreshLayout, the search text view and its RelativeLayout
 * container by id, in that order. Every view is required: the first one not found ends the
 * lookups, and its resource name is put into a NullPointerException.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevik.acn.business.R;

public final class CommercialListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commercialRv;

  @NonNull
  public final SmartRefreshLayout commercialSRL;

  @NonNull
  public final AppCompatTextView commercialSearchEt;

  @NonNull
  public final RelativeLayout searchContainer;

  private CommercialListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commercialRv, @NonNull SmartRefreshLayout commercialSRL,
      @NonNull AppCompatTextView commercialSearchEt, @NonNull RelativeLayout searchContainer) {
    this.rootView = rootView;
    this.commercialRv = commercialRv;
    this.commercialSRL = commercialSRL;
    this.commercialSearchEt = commercialSearchEt;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercialListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercialListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters, then attaches explicitly
    // when asked; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.commercial_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercialListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the absent
    // view. For example, if commercialRv and commercialSRL are found but commercialSearchEt is
    // not, the message names commercialSearchEt.
    missingId: {
      id = R.id.commercialRv;
      RecyclerView commercialRv = rootView.findViewById(id);
      if (commercialRv == null) {
        break missingId;
      }

      id = R.id.commercialSRL;
      SmartRefreshLayout commercialSRL = rootView.findViewById(id);
      if (commercialSRL == null) {
        break missingId;
      }

      id = R.id.commercialSearchEt;
      AppCompatTextView commercialSearchEt = rootView.findViewById(id);
      if (commercialSearchEt == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommercialListLayoutBinding((LinearLayout) rootView, commercialRv, commercialSRL,
          commercialSearchEt, searchContainer);
    }
    // getResourceName gives the package, type and entry name of the id, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
