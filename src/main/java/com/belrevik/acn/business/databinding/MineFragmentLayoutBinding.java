/*
 * Binds mine_fragment_layout, whose root is a SmartRefreshLayout, to 34 public view fields:
 * buttons, two card containers, image views paired with count text views, three guidelines, a
 * RecyclerView, several LinearLayout rows and many text views. Both inflate overloads hand the
 * inflated tree to bind, which performs 33 id lookups in a fixed order and takes the remaining
 * field, mineSRL, straight from the root. The first lookup that returns null ends the search and
 * turns into a NullPointerException naming that view, so a binding either exists with every field
 * filled or is not created at all.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevik.acn.business.R;

/**
 * Holds the root privately and exposes each child as a public final field; because the constructor
 * is only reached from bind after every check passes, none of these fields is ever null and none
 * can be reassigned.
 */
public final class MineFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Button btnInv;

  /**
   * cslGovUserCard and cslNormalUserCard are both required by bind, so neither can be removed from
   * the layout without bind throwing.
   */
  @NonNull
  public final ConstraintLayout cslGovUserCard;

  @NonNull
  public final ConstraintLayout cslNormalUserCard;

  @NonNull
  public final TextView expectedTv;

  @NonNull
  public final ImageView govServiceIv;

  /**
   * The three guidelines are looked up and required like any other child, so deleting one from the
   * layout also makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imgAll;

  /**
   * Declared as a TextView, as are imgCompleteCount and imgDoingCount, while imgAll, imgComplete
   * and imgDoing are ImageViews; go by the declared type rather than the img prefix.
   */
  @NonNull
  public final TextView imgAllCount;

  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final TextView imgCompleteCount;

  @NonNull
  public final ImageView imgDoing;

  @NonNull
  public final TextView imgDoingCount;

  @NonNull
  public final ImageView imgGovUserHead;

  @NonNull
  public final ImageView imgMyRewardHint;

  @NonNull
  public final ImageView imgTopShadow;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final LinearLayout linGovCustomerService;

  @NonNull
  public final LinearLayout linMineSelfReward;

  @NonNull
  public final LinearLayout linNormalCustomerService;

  @NonNull
  public final TextView minePointTv;

  /**
   * Not found by id: bind fills it with the root view itself, so mineSRL and getRoot return the
   * same SmartRefreshLayout object.
   */
  @NonNull
  public final SmartRefreshLayout mineSRL;

  @NonNull
  public final RecyclerView recyFunction;

  @NonNull
  public final TextView rewardsTv;

  @NonNull
  public final ImageView serviceIv;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvGovUserName;

  @NonNull
  public final TextView tvGovUserType;

  @NonNull
  public final TextView tvInvHint;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView userAmountTv;

  @NonNull
  public final Button withdrawalBtn;

  /**
   * Many parameters share a type, such as the long run of TextViews, so the order here must stay
   * aligned with the call in bind; swapping two same-typed arguments compiles without error but
   * binds the wrong views.
   */
  private MineFragmentLayoutBinding(@NonNull SmartRefreshLayout rootView, @NonNull Button btnInv,
      @NonNull ConstraintLayout cslGovUserCard, @NonNull ConstraintLayout cslNormalUserCard,
      @NonNull TextView expectedTv, @NonNull ImageView govServiceIv, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView imgAll,
      @NonNull TextView imgAllCount, @NonNull ImageView imgComplete,
      @NonNull TextView imgCompleteCount, @NonNull ImageView imgDoing,
      @NonNull TextView imgDoingCount, @NonNull ImageView imgGovUserHead,
      @NonNull ImageView imgMyRewardHint, @NonNull ImageView imgTopShadow,
      @NonNull ImageView imgUserHead, @NonNull LinearLayout linGovCustomerService,
      @NonNull LinearLayout linMineSelfReward, @NonNull LinearLayout linNormalCustomerService,
      @NonNull TextView minePointTv, @NonNull SmartRefreshLayout mineSRL,
      @NonNull RecyclerView recyFunction, @NonNull TextView rewardsTv, @NonNull ImageView serviceIv,
      @NonNull TextView textview1, @NonNull TextView tvGovUserName,
      @NonNull TextView tvGovUserType, @NonNull TextView tvInvHint, @NonNull TextView tvUserName,
      @NonNull TextView tvUserType, @NonNull TextView userAmountTv, @NonNull Button withdrawalBtn) {
    this.rootView = rootView;
    this.btnInv = btnInv;
    this.cslGovUserCard = cslGovUserCard;
    this.cslNormalUserCard = cslNormalUserCard;
    this.expectedTv = expectedTv;
    this.govServiceIv = govServiceIv;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imgAll = imgAll;
    this.imgAllCount = imgAllCount;
    this.imgComplete = imgComplete;
    this.imgCompleteCount = imgCompleteCount;
    this.imgDoing = imgDoing;
    this.imgDoingCount = imgDoingCount;
    this.imgGovUserHead = imgGovUserHead;
    this.imgMyRewardHint = imgMyRewardHint;
    this.imgTopShadow = imgTopShadow;
    this.imgUserHead = imgUserHead;
    this.linGovCustomerService = linGovCustomerService;
    this.linMineSelfReward = linMineSelfReward;
    this.linNormalCustomerService = linNormalCustomerService;
    this.minePointTv = minePointTv;
    this.mineSRL = mineSRL;
    this.recyFunction = recyFunction;
    this.rewardsTv = rewardsTv;
    this.serviceIv = serviceIv;
    this.textview1 = textview1;
    this.tvGovUserName = tvGovUserName;
    this.tvGovUserType = tvGovUserType;
    this.tvInvHint = tvInvHint;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
    this.userAmountTv = userAmountTv;
    this.withdrawalBtn = withdrawalBtn;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind always receives the new root; LayoutInflater would
    // return the parent instead if it attached the view itself.
    View root = inflater.inflate(R.layout.mine_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each step overwrites id before searching, so the break leaves the failing view's id behind;
    // for example, with every view present except tv_user_name, the block exits right after id is
    // set to R.id.tv_user_name, the return is skipped, and the throw below reports that name.
    missingId: {
      id = R.id.btn_inv;
      Button btnInv = rootView.findViewById(id);
      if (btnInv == null) {
        break missingId;
      }

      id = R.id.csl_gov_user_card;
      ConstraintLayout cslGovUserCard = rootView.findViewById(id);
      if (cslGovUserCard == null) {
        break missingId;
      }

      id = R.id.csl_normal_user_card;
      ConstraintLayout cslNormalUserCard = rootView.findViewById(id);
      if (cslNormalUserCard == null) {
        break missingId;
      }

      id = R.id.expectedTv;
      TextView expectedTv = rootView.findViewById(id);
      if (expectedTv == null) {
        break missingId;
      }

      id = R.id.gov_serviceIv;
      ImageView govServiceIv = rootView.findViewById(id);
      if (govServiceIv == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.img_all;
      ImageView imgAll = rootView.findViewById(id);
      if (imgAll == null) {
        break missingId;
      }

      id = R.id.img_all_count;
      TextView imgAllCount = rootView.findViewById(id);
      if (imgAllCount == null) {
        break missingId;
      }

      id = R.id.img_complete;
      ImageView imgComplete = rootView.findViewById(id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.img_complete_count;
      TextView imgCompleteCount = rootView.findViewById(id);
      if (imgCompleteCount == null) {
        break missingId;
      }

      id = R.id.img_doing;
      ImageView imgDoing = rootView.findViewById(id);
      if (imgDoing == null) {
        break missingId;
      }

      id = R.id.img_doing_count;
      TextView imgDoingCount = rootView.findViewById(id);
      if (imgDoingCount == null) {
        break missingId;
      }

      id = R.id.img_gov_user_head;
      ImageView imgGovUserHead = rootView.findViewById(id);
      if (imgGovUserHead == null) {
        break missingId;
      }

      id = R.id.img_my_reward_hint;
      ImageView imgMyRewardHint = rootView.findViewById(id);
      if (imgMyRewardHint == null) {
        break missingId;
      }

      id = R.id.img_top_shadow;
      ImageView imgTopShadow = rootView.findViewById(id);
      if (imgTopShadow == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      ImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.lin_gov_customer_service;
      LinearLayout linGovCustomerService = rootView.findViewById(id);
      if (linGovCustomerService == null) {
        break missingId;
      }

      id = R.id.lin_mine_self_reward;
      LinearLayout linMineSelfReward = rootView.findViewById(id);
      if (linMineSelfReward == null) {
        break missingId;
      }

      id = R.id.lin_normal_customer_service;
      LinearLayout linNormalCustomerService = rootView.findViewById(id);
      if (linNormalCustomerService == null) {
        break missingId;
      }

      id = R.id.minePointTv;
      TextView minePointTv = rootView.findViewById(id);
      if (minePointTv == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root cast to SmartRefreshLayout; id
      // still holds R.id.minePointTv at this point, but the next step overwrites it before any
      // further break, so a later failure still reports the right view.
      SmartRefreshLayout mineSRL = (SmartRefreshLayout) rootView;

      id = R.id.recy_function;
      RecyclerView recyFunction = rootView.findViewById(id);
      if (recyFunction == null) {
        break missingId;
      }

      id = R.id.rewardsTv;
      TextView rewardsTv = rootView.findViewById(id);
      if (rewardsTv == null) {
        break missingId;
      }

      id = R.id.serviceIv;
      ImageView serviceIv = rootView.findViewById(id);
      if (serviceIv == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tv_gov_user_name;
      TextView tvGovUserName = rootView.findViewById(id);
      if (tvGovUserName == null) {
        break missingId;
      }

      id = R.id.tv_gov_user_type;
      TextView tvGovUserType = rootView.findViewById(id);
      if (tvGovUserType == null) {
        break missingId;
      }

      id = R.id.tv_inv_hint;
      TextView tvInvHint = rootView.findViewById(id);
      if (tvInvHint == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.userAmountTv;
      TextView userAmountTv = rootView.findViewById(id);
      if (userAmountTv == null) {
        break missingId;
      }

      id = R.id.withdrawalBtn;
      Button withdrawalBtn = rootView.findViewById(id);
      if (withdrawalBtn == null) {
        break missingId;
      }

      // If rootView were not a SmartRefreshLayout, the earlier cast for mineSRL would already have
      // thrown ClassCastException after the first 22 lookups, so this second cast cannot fail on
      // its own.
      return new MineFragmentLayoutBinding((SmartRefreshLayout) rootView, btnInv, cslGovUserCard,
          cslNormalUserCard, expectedTv, govServiceIv, guideline1, guideline2, guideline3, imgAll,
          imgAllCount, imgComplete, imgCompleteCount, imgDoing, imgDoingCount, imgGovUserHead,
          imgMyRewardHint, imgTopShadow, imgUserHead, linGovCustomerService, linMineSelfReward,
          linNormalCustomerService, minePointTv, mineSRL, recyFunction, rewardsTv, serviceIv,
          textview1, tvGovUserName, tvGovUserType, tvInvHint, tvUserName, tvUserType, userAmountTv,
          withdrawalBtn);
    }
    // The exception reports a missing layout child by name rather than a null dereference;
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
