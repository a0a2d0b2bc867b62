/*
 * Wraps the order_dialog_layout resource and exposes three required views under a RelativeLayout
 * root: a TextView, a nested RelativeLayout and a RecyclerView. inflate produces the root view and
 * hands it to bind. bind looks the three ids up in order and passes them to the private
 * constructor, or throws a NullPointerException naming the first id not found. Fields are final
 * and set once, so a binding always refers to the views of one inflation.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCancleTv;

  @NonNull
  public final RelativeLayout dialogRl;

  @NonNull
  public final RecyclerView productRv;

  private OrderDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCancleTv, @NonNull RelativeLayout dialogRl,
      @NonNull RecyclerView productRv) {
    this.rootView = rootView;
    this.dialogCancleTv = dialogCancleTv;
    this.dialogRl = dialogRl;
    this.productRv = productRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for error reporting. With dialogCancleTv present but both dialogRl and
    // productRv absent, the message names dialogRl, and productRv is never searched.
    missingId: {
      id = R.id.dialogCancleTv;
      TextView dialogCancleTv = rootView.findViewById(id);
      if (dialogCancleTv == null) {
        break missingId;
      }

      id = R.id.dialogRl;
      RelativeLayout dialogRl = rootView.findViewById(id);
      if (dialogRl == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = rootView.findViewById(id);
      if (productRv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. dialogRl is a separate child found by
      // id, not the root.
      return new OrderDialogLayoutBinding((RelativeLayout) rootView, dialogCancleTv, dialogRl,
          productRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
