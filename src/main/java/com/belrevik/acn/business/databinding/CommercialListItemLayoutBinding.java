/*
 * Binds the commercial_list_item_layout. inflate expands the layout and passes its root to bind,
 * which finds the icon image and the content and title text views by id and stores them in final
 * fields. The first absent view stops the lookups and is named by its resource name in a
 * NullPointerException.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class CommercialListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commercialIconIv;

  @NonNull
  public final TextView itemBsContentTv;

  @NonNull
  public final TextView itemBsTitleTv;

  private CommercialListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commercialIconIv, @NonNull TextView itemBsContentTv,
      @NonNull TextView itemBsTitleTv) {
    this.rootView = rootView;
    this.commercialIconIv = commercialIconIv;
    this.itemBsContentTv = itemBsContentTv;
    this.itemBsTitleTv = itemBsTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercialListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercialListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand, so the parent only provides layout parameters. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.commercial_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercialListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the absent view. For example, if
    // commercialIconIv is found but itemBsContentTv is not, the message names itemBsContentTv.
    missingId: {
      id = R.id.commercialIconIv;
      ImageView commercialIconIv = rootView.findViewById(id);
      if (commercialIconIv == null) {
        break missingId;
      }

      id = R.id.itemBsContentTv;
      TextView itemBsContentTv = rootView.findViewById(id);
      if (itemBsContentTv == null) {
        break missingId;
      }

      id = R.id.itemBsTitleTv;
      TextView itemBsTitleTv = rootView.findViewById(id);
      if (itemBsTitleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new CommercialListItemLayoutBinding((RelativeLayout) rootView, commercialIconIv,
          itemBsContentTv, itemBsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
