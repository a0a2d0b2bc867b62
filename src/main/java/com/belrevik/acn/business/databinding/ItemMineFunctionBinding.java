/*
 * Holds the two ImageViews and one TextView of the item_mine_function layout under its
 * ConstraintLayout root. inflate inflates the layout detached, optionally adds it to the parent,
 * then delegates to bind. bind looks each view up by ID and either builds the holder or throws,
 * naming the first missing ID.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ItemMineFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFunction;

  @NonNull
  public final ImageView imgFunctionArrow;

  @NonNull
  public final TextView tvFunctionName;

  private ItemMineFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFunction, @NonNull ImageView imgFunctionArrow,
      @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.imgFunction = imgFunction;
    this.imgFunctionArrow = imgFunctionArrow;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root rather than the
    // parent for bind to search and cast.
    View root = inflater.inflate(R.layout.item_mine_function, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFunctionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name it.
    int id;
    missingId: {
      id = R.id.img_function;
      ImageView imgFunction = rootView.findViewById(id);
      if (imgFunction == null) {
        break missingId;
      }

      id = R.id.img_function_arrow;
      ImageView imgFunctionArrow = rootView.findViewById(id);
      if (imgFunctionArrow == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = rootView.findViewById(id);
      if (tvFunctionName == null) {
        break missingId;
      }

      return new ItemMineFunctionBinding((ConstraintLayout) rootView, imgFunction,
          imgFunctionArrow, tvFunctionName);
    }
    // Example: if only img_function_arrow is absent, img_function passes, id becomes
    // R.id.img_function_arrow, the break skips the constructor, and the message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
