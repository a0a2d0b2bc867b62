/*
 * Wraps the item_trade_grid layout in a typed holder for its root ConstraintLayout and its single
 * tvTradeTag text view. Both inflate overloads end in bind, which looks the text view up by id and
 * either returns a complete binding or throws a NullPointerException naming the absent view, so a
 * caller never receives a partial binding.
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

public final class ItemTradeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTradeTag;

  private ItemTradeGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTradeTag) {
    this.rootView = rootView;
    this.tvTradeTag = tvTradeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view below keeps root pointing at the new
    // layout, since LayoutInflater returns the parent instead of the inflated view when it
    // attaches.
    View root = inflater.inflate(R.layout.item_trade_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.tv_trade_tag;
      TextView tvTradeTag = rootView.findViewById(id);
      if (tvTradeTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemTradeGridBinding((ConstraintLayout) rootView, tvTradeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
