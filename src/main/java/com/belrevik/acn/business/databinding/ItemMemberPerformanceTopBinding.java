/*
 * Binds the item_member_performance_top layout to typed fields so callers reach its views without
 * repeated lookups. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, then pass its root to bind. bind looks up each of the sixteen child views by ID in a
 * fixed order and builds the holder only when every lookup succeeds; otherwise it throws, naming
 * the first absent ID. Callers may also call bind directly on a view they inflated themselves.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

/**
 * All references are final and set once by the private constructor, which only bind calls, so
 * every child field refers to a view that was found under the root passed to bind.
 */
public final class ItemMemberPerformanceTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockDividerBottom;

  @NonNull
  public final View blockDividerTop;

  @NonNull
  public final Guideline guidelineSeason;

  @NonNull
  public final ImageView imgMemberHead;

  @NonNull
  public final ImageView imgMemberLevel;

  @NonNull
  public final View memberBottomDivider;

  @NonNull
  public final TextView tvBackpointKey;

  @NonNull
  public final TextView tvBackpointValue;

  @NonNull
  public final TextView tvBottomSummary;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvReturnMoneyKey;

  @NonNull
  public final TextView tvReturnMoneyValue;

  @NonNull
  public final TextView tvSeasonTargetKey;

  @NonNull
  public final TextView tvSeasonTargetValue;

  @NonNull
  public final TextView tvSignMoneyKey;

  @NonNull
  public final TextView tvSignMoneyValue;

  /**
   * Private so that instances only come from bind, which has already checked each argument against
   * null; the constructor itself only stores references.
   */
  private ItemMemberPerformanceTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockDividerBottom, @NonNull View blockDividerTop,
      @NonNull Guideline guidelineSeason, @NonNull ImageView imgMemberHead,
      @NonNull ImageView imgMemberLevel, @NonNull View memberBottomDivider,
      @NonNull TextView tvBackpointKey, @NonNull TextView tvBackpointValue,
      @NonNull TextView tvBottomSummary, @NonNull TextView tvMemberName,
      @NonNull TextView tvReturnMoneyKey, @NonNull TextView tvReturnMoneyValue,
      @NonNull TextView tvSeasonTargetKey, @NonNull TextView tvSeasonTargetValue,
      @NonNull TextView tvSignMoneyKey, @NonNull TextView tvSignMoneyValue) {
    this.rootView = rootView;
    this.blockDividerBottom = blockDividerBottom;
    this.blockDividerTop = blockDividerTop;
    this.guidelineSeason = guidelineSeason;
    this.imgMemberHead = imgMemberHead;
    this.imgMemberLevel = imgMemberLevel;
    this.memberBottomDivider = memberBottomDivider;
    this.tvBackpointKey = tvBackpointKey;
    this.tvBackpointValue = tvBackpointValue;
    this.tvBottomSummary = tvBottomSummary;
    this.tvMemberName = tvMemberName;
    this.tvReturnMoneyKey = tvReturnMoneyKey;
    this.tvReturnMoneyValue = tvReturnMoneyValue;
    this.tvSeasonTargetKey = tvSeasonTargetKey;
    this.tvSeasonTargetValue = tvSeasonTargetValue;
    this.tvSignMoneyKey = tvSignMoneyKey;
    this.tvSignMoneyValue = tvSignMoneyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes apply only once it is added somewhere.
   */
  @NonNull
  public static ItemMemberPerformanceTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ItemMemberPerformanceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below: with true the inflater would return the
    // parent instead of the layout root, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.item_member_performance_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPerformanceTopBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and lands on the
    // exception below, so no check needs its own throw.
    missingId: {
      id = R.id.block_divider_bottom;
      // findViewById searches rootView and all its descendants, so a child may sit at any depth;
      // only the first absent ID in this order is reported, even if later ones are absent too.
      View blockDividerBottom = rootView.findViewById(id);
      if (blockDividerBottom == null) {
        break missingId;
      }

      id = R.id.block_divider_top;
      View blockDividerTop = rootView.findViewById(id);
      if (blockDividerTop == null) {
        break missingId;
      }

      id = R.id.guideline_season;
      Guideline guidelineSeason = rootView.findViewById(id);
      if (guidelineSeason == null) {
        break missingId;
      }

      id = R.id.img_member_head;
      ImageView imgMemberHead = rootView.findViewById(id);
      if (imgMemberHead == null) {
        break missingId;
      }

      id = R.id.img_member_level;
      ImageView imgMemberLevel = rootView.findViewById(id);
      if (imgMemberLevel == null) {
        break missingId;
      }

      id = R.id.member_bottom_divider;
      View memberBottomDivider = rootView.findViewById(id);
      if (memberBottomDivider == null) {
        break missingId;
      }

      id = R.id.tv_backpoint_key;
      TextView tvBackpointKey = rootView.findViewById(id);
      if (tvBackpointKey == null) {
        break missingId;
      }

      id = R.id.tv_backpoint_value;
      TextView tvBackpointValue = rootView.findViewById(id);
      if (tvBackpointValue == null) {
        break missingId;
      }

      id = R.id.tv_bottom_summary;
      TextView tvBottomSummary = rootView.findViewById(id);
      if (tvBottomSummary == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_return_money_key;
      TextView tvReturnMoneyKey = rootView.findViewById(id);
      if (tvReturnMoneyKey == null) {
        break missingId;
      }

      id = R.id.tv_return_money_value;
      TextView tvReturnMoneyValue = rootView.findViewById(id);
      if (tvReturnMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_season_target_key;
      TextView tvSeasonTargetKey = rootView.findViewById(id);
      if (tvSeasonTargetKey == null) {
        break missingId;
      }

      id = R.id.tv_season_target_value;
      TextView tvSeasonTargetValue = rootView.findViewById(id);
      if (tvSeasonTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_sign_money_key;
      TextView tvSignMoneyKey = rootView.findViewById(id);
      if (tvSignMoneyKey == null) {
        break missingId;
      }

      id = R.id.tv_sign_money_value;
      TextView tvSignMoneyValue = rootView.findViewById(id);
      if (tvSignMoneyValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast requires the layout's
      // root element to be a ConstraintLayout.
      return new ItemMemberPerformanceTopBinding((ConstraintLayout) rootView, blockDividerBottom,
          blockDividerTop, guidelineSeason, imgMemberHead, imgMemberLevel, memberBottomDivider,
          tvBackpointKey, tvBackpointValue, tvBottomSummary, tvMemberName, tvReturnMoneyKey,
          tvReturnMoneyValue, tvSeasonTargetKey, tvSeasonTargetValue, tvSignMoneyKey,
          tvSignMoneyValue);
    }
    // Example: if tv_member_name is absent, the first nine checks pass, the tenth breaks with id
    // equal to R.id.tv_member_name, and this yields a name of the form package:id/tv_member_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial holder, so a dropped or renamed ID surfaces on the
    // first bind rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
