/*
 * Binds the item_myteam_block_top layout, a ConstraintLayout root holding nineteen child views
 * including a nested ConstraintLayout, to typed final fields. Both inflate overloads inflate the
 * layout without attaching, add the root to the parent only on request, and hand it to bind. bind
 * resolves every child by ID in declaration order and constructs the holder only when none is
 * missing. A missing view raises NullPointerException carrying the resource name of the first ID
 * not found. The instance keeps no state beyond the references captured at bind time.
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

/**
 * Instances exist only through bind, so every public field holds the non-null view that bind found
 * under the root.
 */
public final class ItemMyteamBlockTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockDividerTop1;

  @NonNull
  public final View blockDividerTop2;

  @NonNull
  public final View blockDividerTop3;

  @NonNull
  public final View blockDividerTop4;

  /**
   * Separate from rootView; it refers to whichever view under the root carries csl_teamblock, as
   * found by bind.
   */
  @NonNull
  public final ConstraintLayout cslTeamblock;

  @NonNull
  public final ImageView imgTeamRewardHint;

  @NonNull
  public final TextView tvAvailableRewardKey;

  @NonNull
  public final TextView tvAvailableRewardValue;

  @NonNull
  public final TextView tvBackpointKey;

  @NonNull
  public final TextView tvBackpointValue;

  @NonNull
  public final TextView tvReturnMoneyKey;

  @NonNull
  public final TextView tvReturnMoneyValue;

  @NonNull
  public final TextView tvSignMoneyKey;

  @NonNull
  public final TextView tvSignMoneyValue;

  @NonNull
  public final TextView tvTargetKey;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvTeamRewardKey;

  @NonNull
  public final TextView tvTeamRewardValue;

  @NonNull
  public final TextView tvTopKey;

  /**
   * Does no checking of its own; bind has already rejected any null before calling it.
   */
  private ItemMyteamBlockTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockDividerTop1, @NonNull View blockDividerTop2,
      @NonNull View blockDividerTop3, @NonNull View blockDividerTop4,
      @NonNull ConstraintLayout cslTeamblock, @NonNull ImageView imgTeamRewardHint,
      @NonNull TextView tvAvailableRewardKey, @NonNull TextView tvAvailableRewardValue,
      @NonNull TextView tvBackpointKey, @NonNull TextView tvBackpointValue,
      @NonNull TextView tvReturnMoneyKey, @NonNull TextView tvReturnMoneyValue,
      @NonNull TextView tvSignMoneyKey, @NonNull TextView tvSignMoneyValue,
      @NonNull TextView tvTargetKey, @NonNull TextView tvTargetValue,
      @NonNull TextView tvTeamRewardKey, @NonNull TextView tvTeamRewardValue,
      @NonNull TextView tvTopKey) {
    this.rootView = rootView;
    this.blockDividerTop1 = blockDividerTop1;
    this.blockDividerTop2 = blockDividerTop2;
    this.blockDividerTop3 = blockDividerTop3;
    this.blockDividerTop4 = blockDividerTop4;
    this.cslTeamblock = cslTeamblock;
    this.imgTeamRewardHint = imgTeamRewardHint;
    this.tvAvailableRewardKey = tvAvailableRewardKey;
    this.tvAvailableRewardValue = tvAvailableRewardValue;
    this.tvBackpointKey = tvBackpointKey;
    this.tvBackpointValue = tvBackpointValue;
    this.tvReturnMoneyKey = tvReturnMoneyKey;
    this.tvReturnMoneyValue = tvReturnMoneyValue;
    this.tvSignMoneyKey = tvSignMoneyKey;
    this.tvSignMoneyValue = tvSignMoneyValue;
    this.tvTargetKey = tvTargetKey;
    this.tvTargetValue = tvTargetValue;
    this.tvTeamRewardKey = tvTeamRewardKey;
    this.tvTeamRewardValue = tvTeamRewardValue;
    this.tvTopKey = tvTopKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent to derive layout params from; the caller must add it
   * to a container to display it.
   */
  @NonNull
  public static ItemMyteamBlockTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent lets the inflater build layout params matching it even though attachment is
   * done separately; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemMyteamBlockTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false: attaching through the inflater would make it return the parent, which bind
    // would then wrongly treat as this layout's root.
    View root = inflater.inflate(R.layout.item_myteam_block_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so when attaching, the holder's views are already in the parent's
    // hierarchy.
    return bind(root);
  }

  @NonNull
  public static ItemMyteamBlockTopBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that a break leaves it holding the ID that failed.
    int id;
    // Breaking out of this block jumps past the constructor straight to the error path below.
    missingId: {
      id = R.id.block_divider_top1;
      View blockDividerTop1 = rootView.findViewById(id);
      if (blockDividerTop1 == null) {
        break missingId;
      }

      id = R.id.block_divider_top2;
      View blockDividerTop2 = rootView.findViewById(id);
      if (blockDividerTop2 == null) {
        break missingId;
      }

      id = R.id.block_divider_top3;
      View blockDividerTop3 = rootView.findViewById(id);
      if (blockDividerTop3 == null) {
        break missingId;
      }

      id = R.id.block_divider_top4;
      View blockDividerTop4 = rootView.findViewById(id);
      if (blockDividerTop4 == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type, so a view with this ID of another type
      // throws ClassCastException instead of reaching the missing-ID path.
      id = R.id.csl_teamblock;
      ConstraintLayout cslTeamblock = rootView.findViewById(id);
      if (cslTeamblock == null) {
        break missingId;
      }

      id = R.id.img_team_reward_hint;
      ImageView imgTeamRewardHint = rootView.findViewById(id);
      if (imgTeamRewardHint == null) {
        break missingId;
      }

      id = R.id.tv_available_reward_key;
      TextView tvAvailableRewardKey = rootView.findViewById(id);
      if (tvAvailableRewardKey == null) {
        break missingId;
      }

      id = R.id.tv_available_reward_value;
      TextView tvAvailableRewardValue = rootView.findViewById(id);
      if (tvAvailableRewardValue == null) {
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

      id = R.id.tv_target_key;
      TextView tvTargetKey = rootView.findViewById(id);
      if (tvTargetKey == null) {
        break missingId;
      }

      id = R.id.tv_target_value;
      TextView tvTargetValue = rootView.findViewById(id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_team_reward_key;
      TextView tvTeamRewardKey = rootView.findViewById(id);
      if (tvTeamRewardKey == null) {
        break missingId;
      }

      id = R.id.tv_team_reward_value;
      TextView tvTeamRewardValue = rootView.findViewById(id);
      if (tvTeamRewardValue == null) {
        break missingId;
      }

      // Final check; passing it means all nineteen references are non-null.
      id = R.id.tv_top_key;
      TextView tvTopKey = rootView.findViewById(id);
      if (tvTopKey == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemMyteamBlockTopBinding((ConstraintLayout) rootView, blockDividerTop1,
          blockDividerTop2, blockDividerTop3, blockDividerTop4, cslTeamblock, imgTeamRewardHint,
          tvAvailableRewardKey, tvAvailableRewardValue, tvBackpointKey, tvBackpointValue,
          tvReturnMoneyKey, tvReturnMoneyValue, tvSignMoneyKey, tvSignMoneyValue, tvTargetKey,
          tvTargetValue, tvTeamRewardKey, tvTeamRewardValue, tvTopKey);
    }
    // Example: with tv_target_key absent, the fourteen lookups before it succeed, the fifteenth
    // returns null, and the message names the resource behind R.id.tv_target_key.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of returning a holder with a null field, so a removed or renamed
    // ID is reported at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
