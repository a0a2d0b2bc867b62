/*
 * Binds the item_has_offer_order layout, whose root is a LinearLayout holding a divider, an arrow
 * image and two text views. Callers either inflate through one of the overloads or call bind on an
 * existing tree. bind resolves all four children by id in a fixed order before building the
 * holder, so a returned instance has every field set.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ItemHasOfferOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imgOrderArrow;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderValid;

  private ItemHasOfferOrderBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView imgOrderArrow, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderValid) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.imgOrderArrow = imgOrderArrow;
    this.tvOrderName = tvOrderName;
    this.tvOrderValid = tvOrderValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHasOfferOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ width and height attributes have no container to
    // resolve against. Whoever adds the root later decides its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHasOfferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_has_offer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHasOfferOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run divider, arrow, name, then validity. If several views are absent, the message
    // names only the first in that order: for example divider_line, even when tv_order_valid is
    // missing too.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.img_order_arrow;
      ImageView imgOrderArrow = rootView.findViewById(id);
      if (imgOrderArrow == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = rootView.findViewById(id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_valid;
      TextView tvOrderValid = rootView.findViewById(id);
      if (tvOrderValid == null) {
        break missingId;
      }

      return new ItemHasOfferOrderBinding((LinearLayout) rootView, dividerLine, imgOrderArrow,
          tvOrderName, tvOrderValid);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
