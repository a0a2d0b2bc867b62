/*
 * Shows one team member's detail, taking the user id and an optional title from the launching
 * intent. fetchData makes the first request and pull-to-refresh repeats it through
 * MemberDetailPresenter, which calls refreshCompleted before either showMemberContract or its
 * error toast. The first result creates the adapter and layout manager, and later results replace
 * the adapter's data.
 */
package com.belrevik.acn.business.ui.page.team;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.Proformance;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.evsalor.propertycrm.rebulidcommonutils.view.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.belrevik.acn.business.databinding.ActivityTeamMemberDetailBinding;
import com.belrevik.acn.business.ui.adps.team.MemberDetailAdapter;
import com.belrevik.acn.business.ui.page.contract.team.TeamMemberContract;
import com.belrevik.acn.business.ui.page.presenter.team.MemberDetailPresenter;

public class MemberDetailActivity extends MVPBaseActivity<TeamMemberContract.TeamMemberView, MemberDetailPresenter> implements TeamMemberContract.TeamMemberView {

    private ActivityTeamMemberDetailBinding binding;

    private MemberDetailAdapter adapter;

    /**
     * True only while a pull-to-refresh request is in flight, so refreshCompleted ignores the
     * first fetchData load and never finishes a refresh that was not started.
     */
    private boolean reqRefresh;

    private String userId;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityTeamMemberDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");

        // A null or empty title leaves the title view as the layout defines it.
        if (!StringUtils.isEmpty(title)) {
            binding.titleView.setTitle(title);
        }

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));

        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            reqRefresh = true;
            // Refresh stays off until the reply arrives, so a second pull cannot send an
            // overlapping request; refreshCompleted turns it back on after both success and
            // failure.
            refreshLayout.setEnableRefresh(false);
            mPresenter.queryMemberContract(userId);
        });
    }

    @Override
    public void fetchData() {
        mPresenter.queryMemberContract(userId);
    }

    @Override
    public void refreshCompleted() {
        if (reqRefresh) {
            binding.refreshLayout.finishRefresh();
            reqRefresh = false;
            binding.refreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void showMemberContract(Proformance proformance) {
        if (adapter == null) {
            adapter = new MemberDetailAdapter(this, proformance);

            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(
                    this, RecyclerView.VERTICAL, false);

            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.setProformance(proformance);
            // The adapter holds a single data object, so the whole list is redrawn instead of
            // signalling item changes.
            adapter.notifyDataSetChanged();
        }
    }
}
