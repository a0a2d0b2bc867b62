/*
 * Binds a LinearLayout-rooted sheet of three text views, found by ID in bind, which both inflate
 * overloads call after inflating the layout.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class OrderCustomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openCameraTv;

  @NonNull
  public final TextView openGalleryTv;

  @NonNull
  public final TextView selectCancleTv;

  private OrderCustomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView openCameraTv,
      @NonNull TextView openGalleryTv, @NonNull TextView selectCancleTv) {
    this.rootView = rootView;
    this.openCameraTv = openCameraTv;
    this.openGalleryTv = openGalleryTv;
    this.selectCancleTv = selectCancleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCustomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the sheet's root tag are not applied until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCustomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attaching, it must be non-null, or the addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.order_custom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCustomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below. For example, if
    // openCameraTv is found but openGalleryTv is not, id holds R.id.openGalleryTv, the message
    // names it, and selectCancleTv is never looked up.
    missingId: {
      id = R.id.openCameraTv;
      TextView openCameraTv = rootView.findViewById(id);
      if (openCameraTv == null) {
        break missingId;
      }

      id = R.id.openGalleryTv;
      TextView openGalleryTv = rootView.findViewById(id);
      if (openGalleryTv == null) {
        break missingId;
      }

      id = R.id.selectCancleTv;
      TextView selectCancleTv = rootView.findViewById(id);
      if (selectCancleTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root fails this cast.
      return new OrderCustomSheetBinding((LinearLayout) rootView, openCameraTv, openGalleryTv,
          selectCancleTv);
    }
    // Converts the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
