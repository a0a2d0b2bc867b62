/*
 * Shows one member's performance as a list. Position 0 is a summary card with this month's and
 * overall contract counts, customer counts, signed amounts and paid amounts, plus the member's
 * name, level badge and avatar. Each later position shows one entry of the member contract list,
 * and each entry holds a nested vertical list of its payment records built by
 * ContractDetailAdapter. The item count is the contract count plus one, so contract rows read
 * index position - 1. setData only swaps the entity reference and does not notify the RecyclerView
 * of the change.
 */
package com.belrevik.acn.business.ui.adps.gov;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovPersonalEntity;
import com.evsalor.propertycrm.rebulidcommonutils.util.DateUtil;
import com.evsalor.propertycrm.rebulidcommonutils.util.DisplayUtils;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.evsalor.propertycrm.rebulidcommonutils.view.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.databinding.ItemAccountContractDetailBinding;
import com.belrevik.acn.business.databinding.ItemAccountPerformanceBinding;
import com.belrevik.acn.business.databinding.ItemAccountPerformanceContractBinding;
import com.belrevik.common.utils.CommonUnitUtils;

public class AccountPerformanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_VIEW_TYPE_CONTRACT = 0;
    private static final int ITEM_VIEW_TYPE_ACCOUNT = 1;

    /**
     * Loaded from the app assets once, when the adapter is built, and reused for every numeric
     * text view on each bind.
     */
    private final Typeface numberFont;
    private GovPersonalEntity data;
    private final Context context;
    /**
     * Shared Glide options holding the default small-head placeholder, applied to both avatar
     * loads in onBindViewHolder.
     */
    private final RequestOptions options;

    public AccountPerformanceAdapter(Context context, GovPersonalEntity data) {
        this.context = context;
        this.data = data;
        options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.icon_gov_default_smallhead)
                .transforms(new RoundedCorners(150));
        numberFont = Typeface.createFromAsset(context.getAssets(), "fonts/cashBold.ttf");
    }

    /**
     * Replaces the entity read by getItemCount and onBindViewHolder; rows already on screen keep
     * their old content until they are bound again.
     */
    public void setData(GovPersonalEntity data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the account type inflates a contract row, so position 0 gets
        // the summary card and every other position gets a contract card.
        if (ITEM_VIEW_TYPE_ACCOUNT == viewType) {
            ItemAccountPerformanceBinding binding = ItemAccountPerformanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AccountHolder(binding);
        }
        ItemAccountPerformanceContractBinding binding = ItemAccountPerformanceContractBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ContractHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        if (ITEM_VIEW_TYPE_ACCOUNT == viewType) {
            AccountHolder accountHolder = (AccountHolder) holder;
            // The 20dp top padding is set again on every bind instead of once in the layout, so a
            // recycled holder always has it.
            accountHolder.binding.getRoot().setPadding(0, DisplayUtils.getDimen(context, R.dimen.dp20), 0, 0);
            accountHolder.binding.tvMonthContractValue.setText(String.valueOf(data.getContractNum()));
            accountHolder.binding.tvMonthContractValue.setTypeface(numberFont);
            accountHolder.binding.tvMonthCustomerValue.setText(String.valueOf(data.getCustomerNum()));
            accountHolder.binding.tvMonthCustomerValue.setTypeface(numberFont);
            accountHolder.binding.tvMonthSignValue.setText(CommonUnitUtils.formatShowMoney(data.getContractAmount()));
            accountHolder.binding.tvMonthSignValue.setTypeface(numberFont);
            accountHolder.binding.tvMonthReturnmoneyValue.setText(CommonUnitUtils.formatShowMoney(data.getPaidAmount()));
            accountHolder.binding.tvMonthReturnmoneyValue.setTypeface(numberFont);
            accountHolder.binding.tvTotalContractValue.setTypeface(numberFont);
            accountHolder.binding.tvTotalContractValue.setText(String.valueOf(data.getTotalContractNum()));
            accountHolder.binding.tvTotalCustomerValue.setTypeface(numberFont);
            accountHolder.binding.tvTotalCustomerValue.setText(String.valueOf(data.getTotalCustomerNum()));
            accountHolder.binding.tvTotalSignValue.setTypeface(numberFont);
            accountHolder.binding.tvTotalSignValue.setText(CommonUnitUtils.formatShowMoney(data.getTotalContractAmount()));
            accountHolder.binding.tvTotalReturnmoneyValue.setTypeface(numberFont);
            accountHolder.binding.tvTotalReturnmoneyValue.setText(CommonUnitUtils.formatShowMoney(data.getTotalPaidAmount()));
            accountHolder.binding.tvAccountName.setText(data.getMemberName());

            // Level 0 gets the gold-styled badge and level 1 the silver-styled one. Any other
            // value hides the badge. The badge is made visible first, so a holder hidden on an
            // earlier bind shows again.
            int level = data.getGovernmentType();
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

            // An empty head-image value loads the bundled default image. Otherwise the value is
            // appended to a fixed file base address, and the same default image shows while the
            // load runs.
            if (StringUtils.isEmpty(data.getHeadImg())) {
                Glide.with(context).load(R.mipmap.icon_gov_default_smallhead)
                        .apply(options)
                        .into(accountHolder.binding.imgAccountHead);
            } else {
                Glide.with(context).load("https://files.example/acn/file/" + data.getHeadImg())
                        .placeholder(R.mipmap.icon_gov_default_smallhead)
                        .apply(options)
                        .into(accountHolder.binding.imgAccountHead);
            }
            // Hidden because no click listener is attached to this card in this adapter.
            accountHolder.binding.imgAccountArrow.setVisibility(View.GONE);

        } else {
            ContractHolder contractHolder = (ContractHolder) holder;
            // Only the first contract row, position 1, shows the section title above it.
            contractHolder.binding.tvMainTitle.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            // Position 0 is the summary card, so contract rows are shifted by one; position 3, for
            // example, reads list index 2.
            final GovPersonalEntity.MemberContractBean memberContract = data.getMemberContractList().get(position - 1);
            contractHolder.binding.tvCustomerName.setText(memberContract.getCompany());
            contractHolder.binding.tvContractId.setText("ID：" + memberContract.getContractId());
            contractHolder.binding.tvContractMoney.setText("合同金额：" + CommonUnitUtils.formatShowMoney(memberContract.getContractAmount()) + "元");
            contractHolder.binding.tvContractTime.setText("  |  签约时间：" + DateUtil.formatDate(memberContract.getContractDate()));

            // A new layout manager and a new ContractDetailAdapter are created on every bind, so a
            // recycled holder always shows the records of the contract it is now bound to.
            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
            contractHolder.binding.recyContractDetail.setLayoutManager(manager);
            ContractDetailAdapter contractDetailAdapter = new ContractDetailAdapter(context, memberContract);
            contractHolder.binding.recyContractDetail.setAdapter(contractDetailAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null entity or a null contract list gives 1, and an empty list gives 0 + 1, so only
        // the summary card is shown.
        if (data != null && data.getMemberContractList() != null) {
            return data.getMemberContractList().size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_VIEW_TYPE_ACCOUNT : ITEM_VIEW_TYPE_CONTRACT;
    }

    static class AccountHolder extends RecyclerView.ViewHolder {
        ItemAccountPerformanceBinding binding;

        public AccountHolder(ItemAccountPerformanceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ContractHolder extends RecyclerView.ViewHolder {
        ItemAccountPerformanceContractBinding binding;

        public ContractHolder(ItemAccountPerformanceContractBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Row holder for a single payment record inside a contract card. Only ContractDetailAdapter
     * uses it.
     */
    static class DetailHolder extends RecyclerView.ViewHolder {
        ItemAccountContractDetailBinding binding;

        public DetailHolder(ItemAccountContractDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Lists the performance records of one contract, one row per record. It loads its own copy of
     * the numeric font from the assets it is given.
     */
    static class ContractDetailAdapter extends RecyclerView.Adapter<DetailHolder> {

        private final GovPersonalEntity.MemberContractBean memberContract;
        private final Typeface numberFont;

        public ContractDetailAdapter(Context context, GovPersonalEntity.MemberContractBean memberContract) {
            this.memberContract = memberContract;
            numberFont = Typeface.createFromAsset(context.getAssets(), "fonts/cashBold.ttf");
        }

        @NonNull
        @Override
        public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemAccountContractDetailBinding binding = ItemAccountContractDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DetailHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
            // The bottom divider on the last record is made INVISIBLE, which keeps its space in
            // the layout; with 3 records, only position 2 loses the divider.
            holder.binding.dividerContractBottom.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            final GovPersonalEntity.MemberContractBean.PerformanceRecord performanceRecord = memberContract.getPerformanceRecords().get(position);
            holder.binding.tvReturnMoneyValue.setTypeface(numberFont);
            holder.binding.tvReturnMoneyValue.setText(CommonUnitUtils.formatShowMoney(performanceRecord.getPaidAmount()));
            holder.binding.tvReturnDateValue.setTypeface(numberFont);
            holder.binding.tvReturnDateValue.setText(DateUtil.formatDate(performanceRecord.getPaidDate()));
        }

        @Override
        public int getItemCount() {
            // A null contract or a null record list gives 0 rows, so the nested list stays empty.
            if (memberContract != null && memberContract.getPerformanceRecords() != null) {
                return memberContract.getPerformanceRecords().size();
            }
            return 0;
        }
    }
}
