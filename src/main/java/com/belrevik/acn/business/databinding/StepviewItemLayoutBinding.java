/*
 * Gives typed access to the views of the stepview_item_layout resource: a LinearLayout root
 * holding a RelativeLayout, two TextViews and an ImageView. Both inflate overloads build the view
 * tree and pass it to bind, which finds each child by id once and keeps it in a final field.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class StepviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout stepBgRl;

  @NonNull
  public final TextView stepNameTv;

  @NonNull
  public final TextView stepNoTv;

  @NonNull
  public final ImageView stepProIv;

  private StepviewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout stepBgRl, @NonNull TextView stepNameTv, @NonNull TextView stepNoTv,
      @NonNull ImageView stepProIv) {
    this.rootView = rootView;
    this.stepBgRl = stepBgRl;
    this.stepNameTv = stepNameTv;
    this.stepNoTv = stepNoTv;
    this.stepProIv = stepProIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView call below, so
    // passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.stepview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepviewItemLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing, and
    // checking stops at the first miss. If stepNameTv is absent, the message ends with the
    // resource name of R.id.stepNameTv.
    int id;
    missingId: {
      id = R.id.stepBgRl;
      RelativeLayout stepBgRl = rootView.findViewById(id);
      if (stepBgRl == null) {
        break missingId;
      }

      id = R.id.stepNameTv;
      TextView stepNameTv = rootView.findViewById(id);
      if (stepNameTv == null) {
        break missingId;
      }

      id = R.id.stepNoTv;
      TextView stepNoTv = rootView.findViewById(id);
      if (stepNoTv == null) {
        break missingId;
      }

      id = R.id.stepProIv;
      ImageView stepProIv = rootView.findViewById(id);
      if (stepProIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given view is a LinearLayout.
      return new StepviewItemLayoutBinding((LinearLayout) rootView, stepBgRl, stepNameTv, stepNoTv,
          stepProIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
