/*
 * View binding for cases_video_frg, whose root must be a LinearLayout. inflate inflates detached
 * and passes the root to bind, which resolves four child views by id and fails with a
 * NullPointerException naming the first missing one. Unlike CasesProjectFrgBinding, refreshLayout
 * here is a child found by id, not the root.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevik.acn.business.R;

/**
 * Holds the views of cases_video_frg: the trade chip row with its condition button, and the video
 * grid.
 */
public final class CasesVideoFrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTradeCondition;

  @NonNull
  public final RecyclerView recyTrade;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CasesVideoFrgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTradeCondition,
      @NonNull RecyclerView recyTrade, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgTradeCondition = imgTradeCondition;
    this.recyTrade = recyTrade;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasesVideoFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasesVideoFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.cases_video_frg, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasesVideoFrgBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error message after the block can name it.
    int id;
    missingId: {
      id = R.id.img_trade_condition;
      ImageView imgTradeCondition = rootView.findViewById(id);
      if (imgTradeCondition == null) {
        break missingId;
      }

      id = R.id.recy_trade;
      RecyclerView recyTrade = rootView.findViewById(id);
      if (recyTrade == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is looked up by id because it sits inside the root rather than being
      // the root.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Every view was found. The root must still be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new CasesVideoFrgBinding((LinearLayout) rootView, imgTradeCondition, recyTrade,
          recyclerView, refreshLayout);
    }
    // Example: if recy_trade is absent, the message ends in "package:id/recy_trade".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
