/*
 * Gives typed access to one performance block: eight DrawableUnderTextView cells, an
 * AppCompatImageView and a LinearLayoutCompat container. It can be inflated alone, but
 * HomeFragmentLayoutBinding.bind also calls bind on the include found inside the home layout, so
 * lookups are limited to this block's root. bind checks each ID in turn, throws naming the first
 * one absent, and requires a LinearLayout root.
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
 * Immutable holder; fields are assigned once in the constructor and the class cannot be
 * subclassed.
 */
public final class HomeGovPerformanceBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight cells are declared in alphabetical order by name, not numeric order; the constructor
   * parameters and the bind lookups use the same order, so keep all three aligned when adding or
   * removing a cell.
   */
  @NonNull
  public final DrawableUnderTextView govAchievementEight;

  @NonNull
  public final DrawableUnderTextView govAchievementFive;

  @NonNull
  public final DrawableUnderTextView govAchievementFour;

  @NonNull
  public final DrawableUnderTextView govAchievementOne;

  @NonNull
  public final DrawableUnderTextView govAchievementSeven;

  @NonNull
  public final DrawableUnderTextView govAchievementSix;

  @NonNull
  public final DrawableUnderTextView govAchievementThree;

  @NonNull
  public final DrawableUnderTextView govAchievementTwo;

  /**
   * Declared as AppCompatImageView, so the matching view in the layout must be that type or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView govArrowDown;

  /**
   * The cast in bind requires LinearLayoutCompat here; a plain LinearLayout in the layout would
   * fail with ClassCastException, not the missing-ID message.
   */
  @NonNull
  public final LinearLayoutCompat govTeamPartnerContainer;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private HomeGovPerformanceBlockBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableUnderTextView govAchievementEight,
      @NonNull DrawableUnderTextView govAchievementFive,
      @NonNull DrawableUnderTextView govAchievementFour,
      @NonNull DrawableUnderTextView govAchievementOne,
      @NonNull DrawableUnderTextView govAchievementSeven,
      @NonNull DrawableUnderTextView govAchievementSix,
      @NonNull DrawableUnderTextView govAchievementThree,
      @NonNull DrawableUnderTextView govAchievementTwo, @NonNull AppCompatImageView govArrowDown,
      @NonNull LinearLayoutCompat govTeamPartnerContainer) {
    this.rootView = rootView;
    this.govAchievementEight = govAchievementEight;
    this.govAchievementFive = govAchievementFive;
    this.govAchievementFour = govAchievementFour;
    this.govAchievementOne = govAchievementOne;
    this.govAchievementSeven = govAchievementSeven;
    this.govAchievementSix = govAchievementSix;
    this.govAchievementThree = govAchievementThree;
    this.govAchievementTwo = govAchievementTwo;
    this.govArrowDown = govArrowDown;
    this.govTeamPartnerContainer = govTeamPartnerContainer;
  }

  /**
   * Returns the view that was passed to bind, typed as the block's LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, so the root has no container layout params.
   */
  @NonNull
  public static HomeGovPerformanceBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so layout params come from it, then adds the root manually only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static HomeGovPerformanceBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_gov_performance_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGovPerformanceBlockBinding bind(@NonNull View rootView) {
    // Tracks the last ID tried so the error after the labeled block reports the exact view that
    // was missing.
    int id;
    // A null lookup breaks out here; success returns from inside, so the lines after the block run
    // only on failure.
    missingId: {
      id = R.id.gov_achievementEight;
      DrawableUnderTextView govAchievementEight = (DrawableUnderTextView) rootView.findViewById(id);
      if (govAchievementEight == null) {
        break missingId;
      }

      id = R.id.gov_achievementFive;
      DrawableUnderTextView govAchievementFive = (DrawableUnderTextView) rootView.findViewById(id);
      if (govAchievementFive == null) {
        break missingId;
      }

      id = R.id.gov_achievementFour;
      DrawableUnderTextView govAchievementFour = (DrawableUnderTextView) rootView.findViewById(id);
      if (govAchievementFour == null) {
        break missingId;
      }

      id = R.id.gov_achievementOne;
      DrawableUnderTextView govAchievementOne = (DrawableUnderTextView) rootView.findViewById(id);
      if (govAchievementOne == null) {
        break missingId;
      }

      id = R.id.gov_achievementSeven;
      DrawableUnderTextView govAchievementSeven = (DrawableUnderTextView) rootView.findViewById(id);
      if (govAchievementSeven == null) {
        break missingId;
      }

      id = R.id.gov_achievementSix;
      DrawableUnderTextView govAchievementSix = (DrawableUnderTextView) rootView.findViewById(id);
      if (govAchievementSix == null) {
        break missingId;
      }

      id = R.id.gov_achievementThree;
      DrawableUnderTextView govAchievementThree = (DrawableUnderTextView) rootView.findViewById(id);
      if (govAchievementThree == null) {
        break missingId;
      }

      id = R.id.gov_achievementTwo;
      DrawableUnderTextView govAchievementTwo = (DrawableUnderTextView) rootView.findViewById(id);
      if (govAchievementTwo == null) {
        break missingId;
      }

      id = R.id.gov_arrowDown;
      AppCompatImageView govArrowDown = (AppCompatImageView) rootView.findViewById(id);
      if (govArrowDown == null) {
        break missingId;
      }

      id = R.id.gov_teamPartnerContainer;
      LinearLayoutCompat govTeamPartnerContainer = (LinearLayoutCompat) rootView.findViewById(id);
      if (govTeamPartnerContainer == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new HomeGovPerformanceBlockBinding((LinearLayout) rootView, govAchievementEight,
          govAchievementFive, govAchievementFour, govAchievementOne, govAchievementSeven,
          govAchievementSix, govAchievementThree, govAchievementTwo, govArrowDown,
          govTeamPartnerContainer);
    }
    // For example, if gov_arrowDown were the first absent ID, id still holds it here and the
    // message ends with id/gov_arrowDown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
