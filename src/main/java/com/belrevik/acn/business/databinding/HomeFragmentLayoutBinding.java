/*
 * Gives typed access to every view the home fragment layout needs, found once so callers use
 * fields instead of repeated ID lookups. Either inflate overload creates the layout and passes its
 * root to bind, which looks up each required ID under that root, wraps four included sub-layouts
 * in their own binding classes, and builds the instance through the private constructor. The root
 * must itself be a SmartRefreshLayout. Any absent ID stops construction with an exception that
 * names the first missing one.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.view.text.DrawableUnderTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevik.acn.business.R;

/**
 * Instances are immutable once built; every public field is set exactly once in the constructor
 * and never reassigned.
 */
public final class HomeFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also exposed as
   * homeSmartLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final DrawableUnderTextView businessView;

  @NonNull
  public final DrawableUnderTextView caseView;

  /**
   * Binding for an included sub-layout rather than a single view; the views inside that block are
   * reached through its own fields.
   */
  @NonNull
  public final HomeCommercialItemLayoutBinding homeCommercialView;

  /**
   * Same instance as rootView, because bind reuses the root instead of looking it up by ID.
   */
  @NonNull
  public final SmartRefreshLayout homeSmartLayout;

  @NonNull
  public final AppCompatImageView homeWallpaper;

  /**
   * This block and linOldDatablock must both exist in the layout; bind fails if either is absent,
   * whichever one the screen actually shows.
   */
  @NonNull
  public final HomeGovPerformanceBlockBinding linGovDatablock;

  @NonNull
  public final HomeNormalPerformanceBlockBinding linOldDatablock;

  /**
   * Bound with HomeRecyclerItemLayoutBinding, so this include must keep a RelativeLayout root and
   * all seven of that class's child IDs.
   */
  @NonNull
  public final HomeRecyclerItemLayoutBinding messageInclude;

  @NonNull
  public final RecyclerView operationRv;

  @NonNull
  public final DrawableUnderTextView orderView;

  @NonNull
  public final AppCompatTextView toDoNumTitle;

  @NonNull
  public final AppCompatTextView toDoNumTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HomeFragmentLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull DrawableUnderTextView businessView, @NonNull DrawableUnderTextView caseView,
      @NonNull HomeCommercialItemLayoutBinding homeCommercialView,
      @NonNull SmartRefreshLayout homeSmartLayout, @NonNull AppCompatImageView homeWallpaper,
      @NonNull HomeGovPerformanceBlockBinding linGovDatablock,
      @NonNull HomeNormalPerformanceBlockBinding linOldDatablock,
      @NonNull HomeRecyclerItemLayoutBinding messageInclude, @NonNull RecyclerView operationRv,
      @NonNull DrawableUnderTextView orderView, @NonNull AppCompatTextView toDoNumTitle,
      @NonNull AppCompatTextView toDoNumTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.businessView = businessView;
    this.caseView = caseView;
    this.homeCommercialView = homeCommercialView;
    this.homeSmartLayout = homeSmartLayout;
    this.homeWallpaper = homeWallpaper;
    this.linGovDatablock = linGovDatablock;
    this.linOldDatablock = linOldDatablock;
    this.messageInclude = messageInclude;
    this.operationRv = operationRv;
    this.orderView = orderView;
    this.toDoNumTitle = toDoNumTitle;
    this.toDoNumTv = toDoNumTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater with attachToRoot false so the root still gets layout params
   * generated from parent, then attaches it by hand only when asked; attachToParent true therefore
   * needs a non-null parent.
   */
  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID most recently looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block; success returns from inside it, so code
    // after the block runs only on failure.
    missingId: {
      id = R.id.businessView;
      DrawableUnderTextView businessView = (DrawableUnderTextView) rootView.findViewById(id);
      if (businessView == null) {
        break missingId;
      }

      id = R.id.caseView;
      DrawableUnderTextView caseView = (DrawableUnderTextView) rootView.findViewById(id);
      if (caseView == null) {
        break missingId;
      }

      id = R.id.homeCommercialView;
      View homeCommercialView = rootView.findViewById(id);
      if (homeCommercialView == null) {
        break missingId;
      }
      // Only the include's root is found here; its children are looked up by
      // HomeCommercialItemLayoutBinding.bind, searching under that root alone.
      HomeCommercialItemLayoutBinding binding_homeCommercialView = HomeCommercialItemLayoutBinding.bind(homeCommercialView);

      // No lookup is needed since the root is the refresh layout; a root of another type fails
      // here with a ClassCastException rather than the missing-ID error.
      SmartRefreshLayout homeSmartLayout = (SmartRefreshLayout) rootView;

      id = R.id.home_wallpaper;
      AppCompatImageView homeWallpaper = (AppCompatImageView) rootView.findViewById(id);
      if (homeWallpaper == null) {
        break missingId;
      }

      id = R.id.lin_gov_datablock;
      View linGovDatablock = rootView.findViewById(id);
      if (linGovDatablock == null) {
        break missingId;
      }
      HomeGovPerformanceBlockBinding binding_linGovDatablock = HomeGovPerformanceBlockBinding.bind(linGovDatablock);

      id = R.id.lin_old_datablock;
      View linOldDatablock = rootView.findViewById(id);
      if (linOldDatablock == null) {
        break missingId;
      }
      HomeNormalPerformanceBlockBinding binding_linOldDatablock = HomeNormalPerformanceBlockBinding.bind(linOldDatablock);

      id = R.id.messageInclude;
      View messageInclude = rootView.findViewById(id);
      if (messageInclude == null) {
        break missingId;
      }
      HomeRecyclerItemLayoutBinding binding_messageInclude = HomeRecyclerItemLayoutBinding.bind(messageInclude);

      id = R.id.operationRv;
      RecyclerView operationRv = (RecyclerView) rootView.findViewById(id);
      if (operationRv == null) {
        break missingId;
      }

      id = R.id.orderView;
      DrawableUnderTextView orderView = (DrawableUnderTextView) rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.toDoNumTitle;
      AppCompatTextView toDoNumTitle = (AppCompatTextView) rootView.findViewById(id);
      if (toDoNumTitle == null) {
        break missingId;
      }

      id = R.id.toDoNumTv;
      AppCompatTextView toDoNumTv = (AppCompatTextView) rootView.findViewById(id);
      if (toDoNumTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new HomeFragmentLayoutBinding((SmartRefreshLayout) rootView, businessView, caseView,
          binding_homeCommercialView, homeSmartLayout, homeWallpaper, binding_linGovDatablock,
          binding_linOldDatablock, binding_messageInclude, operationRv, orderView, toDoNumTitle,
          toDoNumTv, toolbar);
    }
    // Turns the kept ID into its resource name of the form package:id/entry; if toolbar were the
    // first missing view, id would still hold R.id.toolbar and the message would end in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
