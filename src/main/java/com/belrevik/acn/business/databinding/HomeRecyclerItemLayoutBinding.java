/*
 * Gives typed access to one item layout with a RelativeLayout root holding a LinearLayout, an
 * ImageView, four TextViews and a Button. The layout can be inflated on its own, and
 * HomeFragmentLayoutBinding.bind also calls bind on the messageInclude view, so one layout serves
 * both places. bind checks the seven IDs in turn and throws naming the first absent one.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

/**
 * Immutable holder; all public fields are assigned once in the constructor.
 */
public final class HomeRecyclerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the layout's view with this ID must be a LinearLayout or a subclass
   * for the cast in bind to work.
   */
  @NonNull
  public final LinearLayout commercialItemLl;

  @NonNull
  public final ImageView homeItemIv;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final TextView itemNo;

  @NonNull
  public final Button itemOptBtn;

  @NonNull
  public final TextView itemSubContentTv;

  @NonNull
  public final TextView itemTitleTv;

  /**
   * Private so instances only come from bind after every lookup has succeeded.
   */
  private HomeRecyclerItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commercialItemLl, @NonNull ImageView homeItemIv,
      @NonNull TextView itemContentTv, @NonNull TextView itemNo, @NonNull Button itemOptBtn,
      @NonNull TextView itemSubContentTv, @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.commercialItemLl = commercialItemLl;
    this.homeItemIv = homeItemIv;
    this.itemContentTv = itemContentTv;
    this.itemNo = itemNo;
    this.itemOptBtn = itemOptBtn;
    this.itemSubContentTv = itemSubContentTv;
    this.itemTitleTv = itemTitleTv;
  }

  /**
   * Returns the view given to bind, typed as its RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, without container layout params.
   */
  @NonNull
  public static HomeRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params, then attaches manually only when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static HomeRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    // Remembers the last ID tried so the failure message can name it.
    int id;
    // A missing view breaks out of this labeled block; a full match returns from inside it.
    missingId: {
      id = R.id.commercialItemLl;
      LinearLayout commercialItemLl = (LinearLayout) rootView.findViewById(id);
      if (commercialItemLl == null) {
        break missingId;
      }

      id = R.id.homeItemIv;
      ImageView homeItemIv = (ImageView) rootView.findViewById(id);
      if (homeItemIv == null) {
        break missingId;
      }

      id = R.id.itemContentTv;
      TextView itemContentTv = (TextView) rootView.findViewById(id);
      if (itemContentTv == null) {
        break missingId;
      }

      id = R.id.itemNo;
      TextView itemNo = (TextView) rootView.findViewById(id);
      if (itemNo == null) {
        break missingId;
      }

      id = R.id.itemOptBtn;
      Button itemOptBtn = (Button) rootView.findViewById(id);
      if (itemOptBtn == null) {
        break missingId;
      }

      id = R.id.itemSubContentTv;
      TextView itemSubContentTv = (TextView) rootView.findViewById(id);
      if (itemSubContentTv == null) {
        break missingId;
      }

      id = R.id.itemTitleTv;
      TextView itemTitleTv = (TextView) rootView.findViewById(id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout comes last, so a missing child is reported before a
      // wrong root type.
      return new HomeRecyclerItemLayoutBinding((RelativeLayout) rootView, commercialItemLl,
          homeItemIv, itemContentTv, itemNo, itemOptBtn, itemSubContentTv, itemTitleTv);
    }
    // For example, with itemOptBtn missing, id holds R.id.itemOptBtn and the message ends with
    // id/itemOptBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
