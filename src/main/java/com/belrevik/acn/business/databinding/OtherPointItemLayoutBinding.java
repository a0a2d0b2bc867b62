/*
 * Gives direct access to the three text views of one points entry row: item number, task and time.
 * Both inflate overloads build the tree from other_point_item_layout and pass it to bind. bind
 * checks the views in declaration order and throws for the first missing one, so a caller either
 * gets all three non-null or an exception.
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

public final class OtherPointItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pointItemNoTv;

  @NonNull
  public final TextView pointTaskTv;

  @NonNull
  public final TextView pointTimeTv;

  private OtherPointItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pointItemNoTv, @NonNull TextView pointTaskTv,
      @NonNull TextView pointTimeTv) {
    this.rootView = rootView;
    this.pointItemNoTv = pointItemNoTv;
    this.pointTaskTv = pointTaskTv;
    this.pointTimeTv = pointTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherPointItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherPointItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches this line with parent null and attachToParent false, so
    // no add happens and the XML layout params on the root are not resolved against any parent.
    View root = inflater.inflate(R.layout.other_point_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherPointItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pointItemNoTv;
      TextView pointItemNoTv = rootView.findViewById(id);
      if (pointItemNoTv == null) {
        break missingId;
      }

      id = R.id.pointTaskTv;
      TextView pointTaskTv = rootView.findViewById(id);
      if (pointTaskTv == null) {
        break missingId;
      }

      id = R.id.pointTimeTv;
      TextView pointTimeTv = rootView.findViewById(id);
      if (pointTimeTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and a different root type fails with
      // ClassCastException rather than the NullPointerException below.
      return new OtherPointItemLayoutBinding((RelativeLayout) rootView, pointItemNoTv, pointTaskTv,
          pointTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
