/*
 * Holds the inflated item_customer_search_tag tree: its root ConstraintLayout and the one text
 * view callers fill in. Inflation goes through bind, which finds the text view by id or throws
 * NullPointerException carrying that id's resource name.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ItemCustomerSearchTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchTag;

  private ItemCustomerSearchTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchTag) {
    this.rootView = rootView;
    this.tvSearchTag = tvSearchTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a non-null parent still gives the root layout parameters
    // from that parent. addView then attaches it exactly once, and only on request.
    View root = inflater.inflate(R.layout.item_customer_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSearchTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_search_tag;
      TextView tvSearchTag = rootView.findViewById(id);
      if (tvSearchTag == null) {
        break missingId;
      }

      // The cast assumes the given root is itself a ConstraintLayout. Any other root type fails
      // here with ClassCastException, even after the child was found.
      return new ItemCustomerSearchTagBinding((ConstraintLayout) rootView, tvSearchTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
