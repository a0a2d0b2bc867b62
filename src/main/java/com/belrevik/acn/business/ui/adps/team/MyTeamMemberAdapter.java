/*
 * Shows a team summary as a RecyclerView list. Row 0 is a header with team totals from the
 * TeamBlock, and each later row is one member's performance, offset by one in the member
 * performance list. Tapping a member row opens MemberDetailActivity with that member's id, while
 * the header's hint icon forwards taps to an optional OnHintClickListener. setData only swaps the
 * stored block, so the caller must notify the RecyclerView. The header reads data directly, so
 * data has to be set before the header binds.
 */
package com.belrevik.acn.business.ui.adps.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.databinding.ItemMyteamBlockTopBinding;
import com.belrevik.acn.business.databinding.ItemMyteamMemberBinding;
import com.belrevik.acn.business.ui.page.team.MemberDetailActivity;
import com.belrevik.common.utils.CommonUnitUtils;

public class MyTeamMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int ITEM_VIEW_TYPE_BLOCK = 0;
    private final static int ITEM_VIEW_TYPE_MEMBER = 1;
    private final Context context;
    private TeamBlock data;
    /**
     * Optional; while it is null, taps on the hint icon do nothing.
     */
    private OnHintClickListener hintClickListener;
    private final Typeface numberFont;
    private final RequestOptions options;

    public void setHintClickListener(OnHintClickListener hintClickListener) {
        this.hintClickListener = hintClickListener;
    }

    public MyTeamMemberAdapter(Context context) {
        this.context = context;
        // Glide options shared by both avatar branches, with the default small head as the
        // placeholder.
        options = RequestOptions.circleCropTransform().placeholder(R.mipmap.icon_gov_default_smallhead).transforms(new RoundedCorners(150));
        // Loaded from assets once and reused on every bind for the amount fields.
        numberFont = Typeface.createFromAsset(context.getAssets(), "fonts/cashBold.ttf");
    }

    /**
     * Stores the block without notifying; call a notify method on the adapter afterwards for the
     * list to redraw.
     */
    public void setData(TeamBlock data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_BLOCK) {
            return new BlockHolder(ItemMyteamBlockTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new MemberHolder(ItemMyteamMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (ITEM_VIEW_TYPE_BLOCK == viewType) {
            BlockHolder blockHolder = (BlockHolder) holder;
            // The field is read at tap time, not captured at bind time, so a listener set after
            // binding still receives the click.
            blockHolder.binding.imgTeamRewardHint.setOnClickListener(v -> {
                if (hintClickListener != null) {
                    hintClickListener.onClick();
                }
            });
            blockHolder.binding.tvAvailableRewardValue.setTypeface(numberFont);
            // Six team totals follow, each formatted as money in the number font.
            blockHolder.binding.tvAvailableRewardValue.setText(CommonUnitUtils.formatShowMoney(data.getContractAmount()));
            blockHolder.binding.tvBackpointValue.setTypeface(numberFont);
            blockHolder.binding.tvBackpointValue.setText(CommonUnitUtils.formatShowMoney(data.getRebateAmount()));
            blockHolder.binding.tvTeamRewardValue.setTypeface(numberFont);
            blockHolder.binding.tvTeamRewardValue.setText(CommonUnitUtils.formatShowMoney(data.getTeamReward()));
            blockHolder.binding.tvTargetValue.setTypeface(numberFont);
            blockHolder.binding.tvTargetValue.setText(CommonUnitUtils.formatShowMoney(data.getTeamTargetAmount()));
            blockHolder.binding.tvSignMoneyValue.setTypeface(numberFont);
            blockHolder.binding.tvSignMoneyValue.setText(CommonUnitUtils.formatShowMoney(data.getTeamContractAmount()));
            blockHolder.binding.tvReturnMoneyValue.setTypeface(numberFont);
            blockHolder.binding.tvReturnMoneyValue.setText(CommonUnitUtils.formatShowMoney(data.getTeamPaidAmount()));
        } else {
            MemberHolder memberHolder = (MemberHolder) holder;
            // Member rows are offset by the header: position 1 binds the first member, and
            // position 4 binds the fourth.
            TeamBlock.MemberPerformance performance = (data.getMemberPerformanceList().get(position - 1));
            // The spacing above a member shows from the second member on.
            memberHolder.binding.spaceMemberTop.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
            memberHolder.binding.tvBackpointValue.setTypeface(numberFont);
            memberHolder.binding.tvBackpointValue.setText(CommonUnitUtils.formatShowMoney(performance.getMemberRebateAmount()));
            memberHolder.binding.tvReturnMoneyValue.setTypeface(numberFont);
            memberHolder.binding.tvReturnMoneyValue.setText(CommonUnitUtils.formatShowMoney(performance.getMemberPaidAmount()));
            memberHolder.binding.tvSignMoneyValue.setTypeface(numberFont);
            memberHolder.binding.tvSignMoneyValue.setText(CommonUnitUtils.formatShowMoney(performance.getMemberContractAmount()));
            memberHolder.binding.tvSeasonTargetValue.setTypeface(numberFont);
            memberHolder.binding.tvSeasonTargetValue.setText(CommonUnitUtils.formatShowMoney(performance.getMemberTargetAmount()));
            memberHolder.binding.tvMemberName.setText(performance.getMemberName());

            // Reset to VISIBLE first because a recycled row may have been hidden by an earlier
            // unmatched level.
            memberHolder.binding.imgMemberLevel.setVisibility(View.VISIBLE);
            // Levels 1, 2 and 3 each pick a badge image; other values hide the badge.
            switch (performance.getLevel()) {
                case 1: {
                    memberHolder.binding.imgMemberLevel.setImageResource(R.mipmap.icon_partner_silver);
                    break;
                }
                case 2: {
                    memberHolder.binding.imgMemberLevel.setImageResource(R.mipmap.icon_partner_gold);
                    break;
                }
                case 3: {
                    memberHolder.binding.imgMemberLevel.setImageResource(R.mipmap.icon_partner_city);
                    break;
                }
                default:
                    memberHolder.binding.imgMemberLevel.setVisibility(View.GONE);
                    break;
            }

            // An empty head-image name falls back to the bundled avatar. Otherwise the name is
            // appended to a fixed file base path, and the default avatar shows while the image
            // loads.
            if (StringUtils.isEmpty(performance.getHeadImg())) {
                Glide.with(context)
                        .load(R.mipmap.icon_gov_default_smallhead)
                        .apply(options)
                        .into(memberHolder.binding.imgMemberHead);
            } else {
                Glide.with(context)
                        .load("https://files.example/acn/file/" + performance.getHeadImg())
                        .placeholder(R.mipmap.icon_gov_default_smallhead)
                        .apply(options)
                        .into(memberHolder.binding.imgMemberHead);
            }
            // Each bind installs a new listener that captures this row's performance, so a
            // recycled row opens the member it now shows. The id travels under the extra key
            // userId.
            memberHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, MemberDetailActivity.class);
                intent.putExtra("userId", performance.getMemberId());
                context.startActivity(intent);
            });
            // last divider should hide
            memberHolder.binding.memberBottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The header row is counted even with no data or an empty list, so the count never drops
        // below 1. Three members give 4 rows, and the last divider hidden is the one at position
        // 3.
        if (data == null || data.getMemberPerformanceList() == null || data.getMemberPerformanceList().size() <= 0) {
            return 1;
        }
        return 1 + data.getMemberPerformanceList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone decides the type: 0 is the block header, and any other position is a
        // member.
        return position == 0 ? ITEM_VIEW_TYPE_BLOCK : ITEM_VIEW_TYPE_MEMBER;
    }

    /**
     * Holder for one member row; the binding gives direct access to its views.
     */
    static class MemberHolder extends RecyclerView.ViewHolder {

        ItemMyteamMemberBinding binding;

        public MemberHolder(ItemMyteamMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for the team header row, keeping its binding for the totals and the hint icon.
     */
    static class BlockHolder extends RecyclerView.ViewHolder {

        ItemMyteamBlockTopBinding binding;

        public BlockHolder(ItemMyteamBlockTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for taps on the header's team reward hint icon; it passes no arguments.
     */
    public interface OnHintClickListener {
        void onClick();
    }
}
