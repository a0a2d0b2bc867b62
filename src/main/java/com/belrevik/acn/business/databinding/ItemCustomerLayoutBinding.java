/*
 * Wraps the item_customer_layout view tree in a holder that keeps its root ConstraintLayout and
 * two text views, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up each required child by id and either builds the holder or
 * throws naming the absent id. bind can also be called directly on a tree that was inflated
 * elsewhere.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ItemCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView customerName;

  @NonNull
  public final AppCompatTextView hasOffer;

  private ItemCustomerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView customerName, @NonNull AppCompatTextView hasOffer) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.hasOffer = hasOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters resolve against it. Attaching
    // happens separately below, so when attachToParent is true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customer_name;
      AppCompatTextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.has_offer;
      AppCompatTextView hasOffer = rootView.findViewById(id);
      if (hasOffer == null) {
        break missingId;
      }

      // Lookups run customer_name before has_offer, so if both are absent the message names
      // customer_name. The cast requires the root itself to be a ConstraintLayout.
      return new ItemCustomerLayoutBinding((ConstraintLayout) rootView, customerName, hasOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
