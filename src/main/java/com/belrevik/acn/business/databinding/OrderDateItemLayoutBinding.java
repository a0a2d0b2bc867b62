/*
 * Wraps the order_date_item_layout resource, whose root must be a RelativeLayout, and exposes its
 * single required TextView, cycleTimeTv. Both inflate overloads inflate without attaching and then
 * call bind. bind looks the view up under the root and builds the binding through the private
 * constructor, or throws a NullPointerException naming cycleTimeTv when it is absent.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderDateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cycleTimeTv;

  private OrderDateItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cycleTimeTv) {
    this.rootView = rootView;
    this.cycleTimeTv = cycleTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_date_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDateItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cycleTimeTv;
      TextView cycleTimeTv = rootView.findViewById(id);
      if (cycleTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new OrderDateItemLayoutBinding((RelativeLayout) rootView, cycleTimeTv);
    }
    // With a single lookup, the break can only come from cycleTimeTv, so that is the id named
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
