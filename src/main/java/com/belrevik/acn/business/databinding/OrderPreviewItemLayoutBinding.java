/*
 * Binds the order_preview_item_layout resource, a RelativeLayout root holding three text views.
 * inflate creates the tree and passes it to bind, which finds the three children by id and stores
 * them with the root in final fields. A missing child ends binding with a NullPointerException
 * that names its id.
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

@SuppressWarnings("all")
public final class OrderPreviewItemLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPrePointTv;

  @NonNull
  public final TextView itemPreTimeTv;

  @NonNull
  public final TextView itemPreTitleTv;

  private OrderPreviewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPrePointTv, @NonNull TextView itemPreTimeTv,
      @NonNull TextView itemPreTitleTv) {
    this.rootView = rootView;
    this.itemPrePointTv = itemPrePointTv;
    this.itemPreTimeTv = itemPreTimeTv;
    this.itemPreTitleTv = itemPreTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent-derived layout params. The
    // manual addView then attaches the root, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.order_preview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPreviewItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // A break from this block carries the failing id to the throw below. The return is the only
    // other exit.
    missingId: {
      id = R.id.itemPrePointTv;
      TextView itemPrePointTv = rootView.findViewById(id);
      if (itemPrePointTv == null) {
        break missingId;
      }

      // Example: if itemPrePointTv exists but itemPreTimeTv does not, id is R.id.itemPreTimeTv
      // when the block breaks, and itemPreTitleTv is never searched.
      id = R.id.itemPreTimeTv;
      TextView itemPreTimeTv = rootView.findViewById(id);
      if (itemPreTimeTv == null) {
        break missingId;
      }

      id = R.id.itemPreTitleTv;
      TextView itemPreTitleTv = rootView.findViewById(id);
      if (itemPreTitleTv == null) {
        break missingId;
      }

      return new OrderPreviewItemLayoutBinding((RelativeLayout) rootView, itemPrePointTv,
          itemPreTimeTv, itemPreTitleTv);
    }
    // The message shows the id's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
