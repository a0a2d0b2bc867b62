/*
 * Shows one member's performance as a RecyclerView list. Row 0 is a summary header built from the
 * Proformance fields, and each later row is one contract from the member performance list, offset
 * by one. Each contract row hosts a nested vertical RecyclerView driven by ContractDetailAdapter,
 * which lists that contract's payment records. The constructor and setProformance keep data and
 * memberContracts pointing at the same list, and getItemCount reads that list from data, so the
 * row count and the bound items agree. For user type 2, every rebate value shows as a fixed 0.00.
 */
package com.belrevik.acn.business.ui.adps.team;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.Proformance;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.util.DateUtil;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.evsalor.propertycrm.rebulidcommonutils.view.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.databinding.ItemContractDetailBinding;
import com.belrevik.acn.business.databinding.ItemMemberPerformanceContractBinding;
import com.belrevik.acn.business.databinding.ItemMemberPerformanceTopBinding;
import com.belrevik.common.utils.CommonUnitUtils;

import java.util.List;

public class MemberDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int ITEM_VIEW_TYPE_MEMBER = 0;
    private final static int ITEM_VIEW_TYPE_CONTRACT = 1;
    private final Context context;
    /**
     * Cached reference to the member performance list in data; index i here is shown at adapter
     * position i + 1.
     */
    private List<Proformance.MemberContract> memberContracts;
    private final Typeface numberFont;
    /**
     * Glide options shared by both avatar branches, with the default small head as the placeholder
     * while an image loads.
     */
    private final RequestOptions options;
    private Proformance data;
    /**
     * Computed once at construction from the stored user type, so a later change of user type is
     * not seen by this adapter instance.
     */
    private final boolean isEnterprise;

    public MemberDetailAdapter(Context context, Proformance data) {
        this.context = context;
        this.data = data;
        options = RequestOptions.circleCropTransform().placeholder(R.mipmap.icon_gov_default_smallhead).transforms(new RoundedCorners(150));
        // Loaded from assets once per adapter and reused for every amount view, so binds do not
        // reload the font.
        numberFont = Typeface.createFromAsset(context.getAssets(), "fonts/cashBold.ttf");
        isEnterprise = PreferenceHelper.getInstance().getUserType() == 2;
        this.memberContracts = (data.getMemberPerformanceList());
    }

    /**
     * Replaces the data and the cached list together so that getItemCount and onBindViewHolder
     * stay in step. The RecyclerView is not notified here, so the caller must call a notify method
     * afterwards.
     */
    public void setProformance(Proformance data) {
        this.data = data;
        this.memberContracts = (data.getMemberPerformanceList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only two layouts exist: position 0 gets the member header, and every other position gets
        // a contract card.
        if (viewType == ITEM_VIEW_TYPE_MEMBER) {
            return new MemberHolder(ItemMemberPerformanceTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ContractHolder(ItemMemberPerformanceContractBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (ITEM_VIEW_TYPE_CONTRACT == viewType) {
            ContractHolder contractHolder = (ContractHolder) holder;
            // Position 0 is the header, so contracts are offset by one: position 3 binds
            // memberContracts.get(2).
            Proformance.MemberContract contract = (memberContracts.get(position - 1));
            // A new layout manager and a new detail adapter are set on each bind because holders
            // are recycled between contracts. Keeping the previous adapter would show the records
            // of another contract.
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
            contractHolder.binding.recyContractDetail.setLayoutManager(layoutManager);
            ContractDetailAdapter detailAdapter = new ContractDetailAdapter(context, contract.getPerformanceRecords());
            contractHolder.binding.recyContractDetail.setAdapter(detailAdapter);
            contractHolder.binding.tvContractId.setText("ID：" + contract.getContractId());
            contractHolder.binding.tvContractMoney.setText("合同金额：" + CommonUnitUtils.formatShowMoney(contract.getContractAmount()) + "元");
            contractHolder.binding.tvContractTime.setText("  |  签约时间：" + DateUtil.formatDate(contract.getContractDate()));
            // The gap above a card shows only from the second contract on: position 1 hides it,
            // and position 2 and later show it.
            contractHolder.binding.spaceTop.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
        } else {
            MemberHolder memberHolder = (MemberHolder) holder;
            // The bottom summary appears only when at least one contract row follows the header.
            memberHolder.binding.tvBottomSummary.setVisibility(memberContracts != null && memberContracts.size() > 0 ? View.VISIBLE : View.GONE);
            memberHolder.binding.tvBackpointValue.setTypeface(numberFont);
            // For user type 2 the rebate is the literal 0.00 instead of the formatted amount.
            memberHolder.binding.tvBackpointValue.setText(isEnterprise ? "0.00" : CommonUnitUtils.formatShowMoney(data.getMemberRebateAmount()));
            memberHolder.binding.tvReturnMoneyValue.setTypeface(numberFont);
            memberHolder.binding.tvReturnMoneyValue.setText(CommonUnitUtils.formatShowMoney(data.getMemberPaidAmount()));
            memberHolder.binding.tvSignMoneyValue.setTypeface(numberFont);
            memberHolder.binding.tvSignMoneyValue.setText(CommonUnitUtils.formatShowMoney(data.getMemberContractAmount()));
            memberHolder.binding.tvSeasonTargetValue.setTypeface(numberFont);
            memberHolder.binding.tvSeasonTargetValue.setText(CommonUnitUtils.formatShowMoney(data.getMemberTargetAmount()));
            memberHolder.binding.tvMemberName.setText(data.getMemberName());

            // Visibility is reset first because a recycled holder may still be GONE from an
            // earlier bind with an unmatched level.
            memberHolder.binding.imgMemberLevel.setVisibility(View.VISIBLE);
            // The level is narrowed to int. Levels 1 to 3 each pick a badge image, and any other
            // value hides the badge.
            switch ((int) data.getLevel()) {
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
                default: {
                    memberHolder.binding.imgMemberLevel.setVisibility(View.GONE);
                    break;
                }
            }

            // An empty head-image name loads the bundled default avatar through the same options.
            // Otherwise the name is appended to a fixed file base path, and the default avatar
            // shows until the image arrives.
            if (StringUtils.isEmpty(data.getHeadImg())) {
                Glide.with(context)
                        .load(R.mipmap.icon_gov_default_smallhead)
                        .apply(options)
                        .into(memberHolder.binding.imgMemberHead);
            } else {
                Glide.with(context)
                        .load("https://files.example/acn/file/" + data.getHeadImg())
                        .placeholder(R.mipmap.icon_gov_default_smallhead)
                        .apply(options)
                        .into(memberHolder.binding.imgMemberHead);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header row is counted in every branch, so the count is at least 1 even with no data
        // or no list. A list of 4 contracts gives 5 rows.
        if (data == null) {
            return 1;
        } else if (data.getMemberPerformanceList() != null) {
            return (1 + data.getMemberPerformanceList().size());
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on position alone: only position 0 is the header.
        return position == 0 ? ITEM_VIEW_TYPE_MEMBER : ITEM_VIEW_TYPE_CONTRACT;
    }

    static class MemberHolder extends RecyclerView.ViewHolder {

        ItemMemberPerformanceTopBinding binding;

        public MemberHolder(ItemMemberPerformanceTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ContractHolder extends RecyclerView.ViewHolder {

        ItemMemberPerformanceContractBinding binding;

        public ContractHolder(ItemMemberPerformanceContractBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Binds one contract's payment records as rows. A null list yields zero rows, and it applies
     * the same user-type rule as the outer adapter to rebates.
     */
    static class ContractDetailAdapter extends RecyclerView.Adapter<DetailHolder> {

        private final List<Proformance.MemberContract.PerformanceRecord> performanceRecords;
        private final boolean isEnterprise;

        public ContractDetailAdapter(Context context, List<Proformance.MemberContract.PerformanceRecord> performanceRecords) {
            this.performanceRecords = performanceRecords;
            // Each nested adapter loads the number font from assets again, which happens once per
            // contract bind.
            numberFont = Typeface.createFromAsset(context.getAssets(), "fonts/cashBold.ttf");
            isEnterprise = PreferenceHelper.getInstance().getUserType() == 2;
        }

        private final Typeface numberFont;

        @NonNull
        @Override
        public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DetailHolder(ItemContractDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
            // last one should hide----INVISIBLE
            holder.binding.dividerContractBottom.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // With three records, positions 0 and 1 show the divider and position 2 hides it.
            // Using INVISIBLE rather than GONE keeps the last row the same height as the others.
            Proformance.MemberContract.PerformanceRecord record = performanceRecords.get(position);
            holder. binding.tvReturnMoneyValue.setTypeface(numberFont);
            holder. binding.tvReturnMoneyValue.setText(CommonUnitUtils.formatShowMoney(record.getPaidAmount()));
            holder. binding.tvReturnDateValue.setTypeface(numberFont);
            holder. binding.tvReturnDateValue.setText(DateUtil.formatDate(record.getPaidDate()));
            holder. binding.tvReturnPointValue.setTypeface(numberFont);
            // Same rule as the header: user type 2 sees 0.00 for every record's rebate.
            holder. binding.tvReturnPointValue.setText(isEnterprise ? "0.00" : CommonUnitUtils.formatShowMoney(record.getRebateAmount()));
        }

        @Override
        public int getItemCount() {
            // A null record list counts as empty, so the nested list shows nothing.
            return performanceRecords == null ? 0 : performanceRecords.size();
        }
    }

    /**
     * Holder for one payment record row; it keeps the binding for direct access to the views.
     */
    static class DetailHolder extends RecyclerView.ViewHolder {

        ItemContractDetailBinding binding ;

        public DetailHolder(ItemContractDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
