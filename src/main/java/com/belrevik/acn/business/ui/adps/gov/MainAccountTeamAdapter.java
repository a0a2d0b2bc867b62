/*
 * Shows a team overview as a list. Position 0 is a block of team totals: signed amount, contract
 * count, customer count and paid amount, each both overall and for the month. Positions 1 to n
 * show one account card per entry of the government performance list, using the same card layout
 * as the single-member screen. Tapping an account card starts AccountPerformanceActivity with that
 * member's id and a title. Tapping the hint icon on the block calls the OnHintClickListener set
 * through setHintClickListener. setData only swaps the reference; nothing here notifies the
 * RecyclerView.
 */
package com.belrevik.acn.business.ui.adps.gov;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovTeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.util.DisplayUtils;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.databinding.ItemAccountPerformanceBinding;
import com.belrevik.acn.business.databinding.ItemMainAccountTeamBlockBinding;
import com.belrevik.acn.business.ui.page.gov.AccountPerformanceActivity;
import com.belrevik.common.utils.CommonUnitUtils;

public class MainAccountTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_VIEW_TYPE_BLOCK = 0;
    private static final int ITEM_VIEW_TYPE_ACCOUNT = 1;

    private GovTeamBlock data;
    private final Context context;
    /**
     * Glide options with the default small-head placeholder, shared by both avatar loads.
     */
    private final RequestOptions options;
    /**
     * Loaded once from the assets when the adapter is built, and applied to every numeric text
     * view.
     */
    private final Typeface numberFont;

    public MainAccountTeamAdapter(Context context) {
        this.context = context;
        options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.icon_gov_default_smallhead)
                .transforms(new RoundedCorners(150));
        numberFont = Typeface.createFromAsset(context.getAssets(),"fonts/cashBold.ttf");
    }

    public void setData(GovTeamBlock data) {
        this.data = data;
    }

    /**
     * Optional; it may stay null, and it is null-checked when the hint is tapped rather than when
     * the row is bound.
     */
    private OnHintClickListener hintClickListener;

    public void setHintClickListener(OnHintClickListener hintClickListener) {
        this.hintClickListener = hintClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The block type inflates the totals layout; every other type inflates the account card.
        if (ITEM_VIEW_TYPE_BLOCK == viewType) {
            ItemMainAccountTeamBlockBinding binding = ItemMainAccountTeamBlockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BlockHolder(binding);

        } else {
            ItemAccountPerformanceBinding binding = ItemAccountPerformanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AccountHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == ITEM_VIEW_TYPE_BLOCK) {
            BlockHolder blockHolder = (BlockHolder) holder;
            // The null check runs inside the click handler, so a listener set after the block was
            // bound is still used on the next tap.
            blockHolder.binding.imgAccountBlockHint.setOnClickListener(v -> {
                if (hintClickListener != null) {
                    hintClickListener.onClick();
                }
            });
            blockHolder.binding.tvTotalSignValue.setTypeface(numberFont);
            // The totals come straight from the team entity, so the block row assumes setData has
            // supplied a non-null entity before binding.
            blockHolder.binding.tvTotalSignValue.setText(CommonUnitUtils.formatShowMoney(data.getTotalContractAmount()));
            blockHolder.binding.tvMonthSignValue.setTypeface(numberFont);
            blockHolder.binding.tvMonthSignValue.setText(CommonUnitUtils.formatShowMoney(data.getContractAmount()));
            blockHolder.binding.tvTotalContractValue.setTypeface(numberFont);
            blockHolder.binding.tvTotalContractValue.setText(String.valueOf(data.getTotalContractNum()));
            blockHolder.binding.tvMonthContractValue.setTypeface(numberFont);
            blockHolder.binding.tvMonthContractValue.setText(String.valueOf(data.getContractNum()));
            blockHolder.binding.tvTotalCustomerValue.setTypeface(numberFont);
            blockHolder.binding.tvTotalCustomerValue.setText(String.valueOf(data.getTotalCustomerNum()));
            blockHolder.binding.tvMonthCustomerValue.setTypeface(numberFont);
            blockHolder.binding.tvMonthCustomerValue.setText(String.valueOf(data.getCustomerNum()));
            blockHolder.binding.tvTotalReturnmoneyValue.setTypeface(numberFont);
            blockHolder.binding.tvTotalReturnmoneyValue.setText(CommonUnitUtils.formatShowMoney(data.getTotalPaidAmount()));
            blockHolder.binding.tvMonthReturnmoneyValue.setTypeface(numberFont);
            blockHolder.binding.tvMonthReturnmoneyValue.setText(CommonUnitUtils.formatShowMoney(data.getPaidAmount()));
        } else {
            AccountHolder accountHolder = (AccountHolder) holder;
            // The first account row, position 1, gets a 14dp top gap below the block, and every
            // later row gets 32dp.
            accountHolder.binding.getRoot().setPadding(0, DisplayUtils.getDimen(context, position == 1 ? R.dimen.dp14 : R.dimen.dp32), 0, 0);
            // The block takes position 0, so account rows read list index position - 1; position 2
            // reads the second account.
            final GovTeamBlock.GovAccountPerformance accountPerformance = data.getGovernmentPerformanceList().get(position - 1);
            accountHolder.binding.tvMonthSignValue.setTypeface(numberFont);
            accountHolder.binding.tvMonthSignValue.setText(CommonUnitUtils.formatShowMoney(accountPerformance.getContractAmount()));
            accountHolder.binding.tvTotalSignValue.setTypeface(numberFont);
            accountHolder.binding.tvTotalSignValue.setText(CommonUnitUtils.formatShowMoney(accountPerformance.getTotalContractAmount()));
            accountHolder.binding.tvMonthContractValue.setTypeface(numberFont);
            accountHolder.binding.tvMonthContractValue.setText(String.valueOf(accountPerformance.getContractNum()));
            accountHolder.binding.tvTotalContractValue.setTypeface(numberFont);
            accountHolder.binding.tvTotalContractValue.setText(String.valueOf(accountPerformance.getTotalContractNum()));
            accountHolder.binding.tvMonthCustomerValue.setTypeface(numberFont);
            accountHolder.binding.tvMonthCustomerValue.setText(String.valueOf(accountPerformance.getCustomerNum()));
            accountHolder.binding.tvTotalCustomerValue.setTypeface(numberFont);
            accountHolder.binding.tvTotalCustomerValue.setText(String.valueOf(accountPerformance.getTotalCustomerNum()));
            accountHolder.binding.tvMonthReturnmoneyValue.setTypeface(numberFont);
            accountHolder.binding.tvMonthReturnmoneyValue.setText(CommonUnitUtils.formatShowMoney(accountPerformance.getPaidAmount()));
            accountHolder.binding.tvTotalReturnmoneyValue.setTypeface(numberFont);
            accountHolder.binding.tvTotalReturnmoneyValue.setText(CommonUnitUtils.formatShowMoney(accountPerformance.getTotalPaidAmount()));
            accountHolder.binding.tvAccountName.setText(accountPerformance.getMemberName());
            // An empty head-image value loads the bundled default image. Otherwise the value is
            // appended to a fixed file base address, with the placeholder shown while the load
            // runs.
            if (StringUtils.isEmpty(accountPerformance.getHeadImg())) {
                Glide.with(context).load(R.mipmap.icon_gov_default_smallhead)
                        .apply(options)
                        .into(accountHolder.binding.imgAccountHead);
            } else {
                Glide.with(context).load("https://files.example/acn/file/" + accountPerformance.getHeadImg())
                        .placeholder(R.mipmap.icon_gov_default_smallhead)
                        .apply(options)
                        .into(accountHolder.binding.imgAccountHead);
            }

            // Level 0 shows the gold badge and level 1 the silver one; any other value hides it.
            // The badge is reset to visible first, so recycled holders are not stuck hidden.
            int level = accountPerformance.getGovernmentType();
            accountHolder.binding.tvAccountLevel.setVisibility(View.VISIBLE);
            if (level == 0) {
                accountHolder.binding.tvAccountLevel.setText("企业主账号");
                accountHolder.binding.tvAccountLevel.setTextColor(Color.parseColor("#8B5C0A"));
                accountHolder.binding.tvAccountLevel.setBackgroundResource(R.drawable.bg_gradient_gold);
            }else if (1 == level){
                accountHolder.binding.tvAccountLevel.setText("企业子账号");
                accountHolder.binding.tvAccountLevel.setTextColor(Color.parseColor("#71767F"));
                accountHolder.binding.tvAccountLevel.setBackgroundResource(R.drawable.bg_gradient_silver);
            }else {
                accountHolder.binding.tvAccountLevel.setVisibility(View.GONE);
            }

            // The last row hides its divider with GONE. With 4 accounts the item count is 5, so
            // only position 4 has no divider.
            accountHolder.binding.accountBottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            // The listener captures the entry bound at this time, and it is replaced on each bind,
            // so a recycled card opens the member it now shows. The target screen gets the
            // "userId" and "title" extras.
            accountHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, AccountPerformanceActivity.class);
                intent.putExtra("userId", accountPerformance.getMemberId());
                intent.putExtra("title", "团员详情");
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null entity, a null list or an empty list all give 1, so the totals block is still
        // shown when there are no accounts.
        if (data != null && data.getGovernmentPerformanceList() != null && data.getGovernmentPerformanceList().size() > 0) {
            return data.getGovernmentPerformanceList().size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_VIEW_TYPE_BLOCK : ITEM_VIEW_TYPE_ACCOUNT;
    }

    static class BlockHolder extends RecyclerView.ViewHolder {
        ItemMainAccountTeamBlockBinding binding;

        public BlockHolder(ItemMainAccountTeamBlockBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class AccountHolder extends RecyclerView.ViewHolder {
        ItemAccountPerformanceBinding binding;

        public AccountHolder(ItemAccountPerformanceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for taps on the hint icon in the totals block. It carries no arguments, so the
     * receiver works out its own content.
     */
    public interface OnHintClickListener {
        void onClick();
    }
}
