/*
 * Binds the item_myteam_member layout to typed fields: a ConstraintLayout root and sixteen
 * children that include a Guideline and a Space alongside dividers, images and text views. The
 * inflate overloads inflate the layout detached, optionally add it to the given parent and pass
 * the root to bind. bind resolves each child by ID in a fixed order and builds the holder only if
 * every lookup succeeds. Otherwise it throws NullPointerException naming the first absent ID.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

/**
 * Every field is final and assigned only by the private constructor, which bind alone calls after
 * confirming each view exists.
 */
public final class ItemMyteamMemberBinding implements ViewBinding {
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

  /**
   * Required like the other children: a Space draws nothing, yet removing it from the layout still
   * makes bind throw.
   */
  @NonNull
  public final Space spaceMemberTop;

  @NonNull
  public final TextView tvBackpointKey;

  @NonNull
  public final TextView tvBackpointValue;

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
   * Trusts its arguments; the null checks live in bind.
   */
  private ItemMyteamMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockDividerBottom, @NonNull View blockDividerTop,
      @NonNull Guideline guidelineSeason, @NonNull ImageView imgMemberHead,
      @NonNull ImageView imgMemberLevel, @NonNull View memberBottomDivider,
      @NonNull Space spaceMemberTop, @NonNull TextView tvBackpointKey,
      @NonNull TextView tvBackpointValue, @NonNull TextView tvMemberName,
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
    this.spaceMemberTop = spaceMemberTop;
    this.tvBackpointKey = tvBackpointKey;
    this.tvBackpointValue = tvBackpointValue;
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
   * Without a parent the root's layout params are not derived from any container, and the view
   * stays detached.
   */
  @NonNull
  public static ItemMyteamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is invoked on it
   * directly.
   */
  @NonNull
  public static ItemMyteamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; with true it would
    // return the parent, and bind would search from and cast that instead.
    View root = inflater.inflate(R.layout.item_myteam_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyteamMemberBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name the one that failed.
    int id;
    // Any break jumps past the constructor call to the throw below.
    missingId: {
      id = R.id.block_divider_bottom;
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
      // The result is cast to Guideline; a view with this ID of another type throws
      // ClassCastException rather than taking the missing-ID path.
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

      id = R.id.space_member_top;
      Space spaceMemberTop = rootView.findViewById(id);
      if (spaceMemberTop == null) {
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

      // Reached only if all sixteen lookups found a view; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new ItemMyteamMemberBinding((ConstraintLayout) rootView, blockDividerBottom,
          blockDividerTop, guidelineSeason, imgMemberHead, imgMemberLevel, memberBottomDivider,
          spaceMemberTop, tvBackpointKey, tvBackpointValue, tvMemberName, tvReturnMoneyKey,
          tvReturnMoneyValue, tvSeasonTargetKey, tvSeasonTargetValue, tvSignMoneyKey,
          tvSignMoneyValue);
    }
    // Example: if tv_member_name is absent, the nine lookups before it pass, the tenth breaks with
    // id set to R.id.tv_member_name, and this returns a name of the form
    // package:id/tv_member_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled holder, so a missing ID shows up on the first
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
