/*
 * Gives typed access to the item_trade_h layout: the root ConstraintLayout and the tvTradeTag text
 * view inside it. inflate builds the tree and passes it to bind, whose single lookup either
 * succeeds and produces the binding or leaves R.id.tv_trade_tag in id and throws a
 * NullPointerException carrying that resource name.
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

public final class ItemTradeHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTradeTag;

  private ItemTradeHBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTradeTag) {
    this.rootView = rootView;
    this.tvTradeTag = tvTradeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters; attaching happens
    // separately so bind always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_trade_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeHBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.tv_trade_tag;
      TextView tvTradeTag = rootView.findViewById(id);
      if (tvTradeTag == null) {
        break missingId;
      }

      return new ItemTradeHBinding((ConstraintLayout) rootView, tvTradeTag);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
