/*
 * Gives typed access to the stepview_layout resource, a RelativeLayout root holding one
 * RecyclerView called stepView. The inflate overloads create the tree and hand it to bind, which
 * checks for that single child.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class StepviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView stepView;

  private StepviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView stepView) {
    this.rootView = rootView;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call, so attachToParent true requires a non-null parent;
    // otherwise the parent only lends layout params.
    View root = inflater.inflate(R.layout.stepview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepviewLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.stepView when the block is left. A missing
    // RecyclerView therefore yields a NullPointerException naming that id's resource.
    int id;
    missingId: {
      id = R.id.stepView;
      RecyclerView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      return new StepviewLayoutBinding((RelativeLayout) rootView, stepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
