/*
 * Gives typed access to a small item layout: two TextViews under a LinearLayout root. inflate
 * creates the layout and bind looks up both IDs, throwing with the first missing ID's name.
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

public final class InformationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPutPointTv;

  @NonNull
  public final TextView itemPutTimeTv;

  /**
   * Private so instances come only from bind after both lookups succeed.
   */
  private InformationItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPutPointTv, @NonNull TextView itemPutTimeTv) {
    this.rootView = rootView;
    this.itemPutPointTv = itemPutPointTv;
    this.itemPutTimeTv = itemPutTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params, then adds the root only when attachToParent is
   * true; a null parent needs false.
   */
  @NonNull
  public static InformationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, leaving id set to the missing view's ID for the message
    // below.
    missingId: {
      id = R.id.itemPutPointTv;
      TextView itemPutPointTv = (TextView) rootView.findViewById(id);
      if (itemPutPointTv == null) {
        break missingId;
      }

      id = R.id.itemPutTimeTv;
      TextView itemPutTimeTv = (TextView) rootView.findViewById(id);
      if (itemPutTimeTv == null) {
        break missingId;
      }

      return new InformationItemLayoutBinding((LinearLayout) rootView, itemPutPointTv,
          itemPutTimeTv);
    }
    // If itemPutTimeTv were missing, id still holds its ID and the message ends with
    // id/itemPutTimeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
