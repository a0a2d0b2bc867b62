/*
 * Gives typed access to a performance block with seven DrawableUnderTextView cells, an
 * AppCompatImageView and a LinearLayoutCompat container under a LinearLayout root. It has the same
 * shape as HomeGovPerformanceBlockBinding but one cell fewer and unprefixed IDs.
 * HomeFragmentLayoutBinding.bind calls bind on the include found in the home layout, and inflate
 * offers the standalone path; both end in the same lookup sequence, which throws naming the first
 * ID missing.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.view.text.DrawableUnderTextView;
import com.belrevik.acn.business.R;

/**
 * Immutable holder; each public field is set once by the constructor and the class cannot be
 * extended.
 */
public final class HomeNormalPerformanceBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cells are declared alphabetically by name, not by number; the constructor and bind use the
   * same order, so changes must touch all three places consistently.
   */
  @NonNull
  public final DrawableUnderTextView achievementFive;

  @NonNull
  public final DrawableUnderTextView achievementFour;

  @NonNull
  public final DrawableUnderTextView achievementOne;

  @NonNull
  public final DrawableUnderTextView achievementSeven;

  @NonNull
  public final DrawableUnderTextView achievementSix;

  @NonNull
  public final DrawableUnderTextView achievementThree;

  @NonNull
  public final DrawableUnderTextView achievementTwo;

  /**
   * Must be an AppCompatImageView in the layout, since bind casts to that type and a different
   * class fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView arrowDown;

  /**
   * The layout must declare this as LinearLayoutCompat for the cast in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat teamPartnerContainer;

  /**
   * Private so the only way to get an instance is through bind with every view already found.
   */
  private HomeNormalPerformanceBlockBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableUnderTextView achievementFive,
      @NonNull DrawableUnderTextView achievementFour,
      @NonNull DrawableUnderTextView achievementOne,
      @NonNull DrawableUnderTextView achievementSeven,
      @NonNull DrawableUnderTextView achievementSix,
      @NonNull DrawableUnderTextView achievementThree,
      @NonNull DrawableUnderTextView achievementTwo, @NonNull AppCompatImageView arrowDown,
      @NonNull LinearLayoutCompat teamPartnerContainer) {
    this.rootView = rootView;
    this.achievementFive = achievementFive;
    this.achievementFour = achievementFour;
    this.achievementOne = achievementOne;
    this.achievementSeven = achievementSeven;
    this.achievementSix = achievementSix;
    this.achievementThree = achievementThree;
    this.achievementTwo = achievementTwo;
    this.arrowDown = arrowDown;
    this.teamPartnerContainer = teamPartnerContainer;
  }

  /**
   * Returns the view given to bind, typed as its LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static HomeNormalPerformanceBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for correct layout params, then attaches only on request; passing true
   * with a null parent is not supported.
   */
  @NonNull
  public static HomeNormalPerformanceBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_normal_performance_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNormalPerformanceBlockBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup so the failure message names the view that was not
    // found.
    int id;
    // Each null result breaks out here; the success path returns inside the block, so the code
    // after it handles only the failure.
    missingId: {
      id = R.id.achievementFive;
      DrawableUnderTextView achievementFive = (DrawableUnderTextView) rootView.findViewById(id);
      if (achievementFive == null) {
        break missingId;
      }

      id = R.id.achievementFour;
      DrawableUnderTextView achievementFour = (DrawableUnderTextView) rootView.findViewById(id);
      if (achievementFour == null) {
        break missingId;
      }

      id = R.id.achievementOne;
      DrawableUnderTextView achievementOne = (DrawableUnderTextView) rootView.findViewById(id);
      if (achievementOne == null) {
        break missingId;
      }

      id = R.id.achievementSeven;
      DrawableUnderTextView achievementSeven = (DrawableUnderTextView) rootView.findViewById(id);
      if (achievementSeven == null) {
        break missingId;
      }

      id = R.id.achievementSix;
      DrawableUnderTextView achievementSix = (DrawableUnderTextView) rootView.findViewById(id);
      if (achievementSix == null) {
        break missingId;
      }

      id = R.id.achievementThree;
      DrawableUnderTextView achievementThree = (DrawableUnderTextView) rootView.findViewById(id);
      if (achievementThree == null) {
        break missingId;
      }

      id = R.id.achievementTwo;
      DrawableUnderTextView achievementTwo = (DrawableUnderTextView) rootView.findViewById(id);
      if (achievementTwo == null) {
        break missingId;
      }

      id = R.id.arrowDown;
      AppCompatImageView arrowDown = (AppCompatImageView) rootView.findViewById(id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.teamPartnerContainer;
      LinearLayoutCompat teamPartnerContainer = (LinearLayoutCompat) rootView.findViewById(id);
      if (teamPartnerContainer == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after all nine children are found.
      return new HomeNormalPerformanceBlockBinding((LinearLayout) rootView, achievementFive,
          achievementFour, achievementOne, achievementSeven, achievementSix, achievementThree,
          achievementTwo, arrowDown, teamPartnerContainer);
    }
    // For example, with teamPartnerContainer absent, id is R.id.teamPartnerContainer and the
    // message ends with id/teamPartnerContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
