/*
 * Wraps the activity_main_account_team layout, whose required views are a RecyclerView, a
 * SmartRefreshLayout and a title bar. The inflate overloads build the view tree and pass it to
 * bind. bind resolves the three ids in order and throws a NullPointerException naming the first
 * that is absent.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.view.title.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevik.acn.business.R;

public final class ActivityMainAccountTeamBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind received, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  private ActivityMainAccountTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAccountTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching cannot be requested through this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainAccountTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. A true attachToParent then
    // calls addView directly, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_account_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAccountTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Order of checks: recyclerView, refresh_layout, title_view; if both the list and the title
    // bar are missing, only recyclerView is named.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is any
      // other type.
      return new ActivityMainAccountTeamBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, titleView);
    }
    // The message carries the full resource name, such as <package>:id/refresh_layout when the
    // refresh layout is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
