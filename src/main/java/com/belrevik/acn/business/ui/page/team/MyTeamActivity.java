/*
 * Shows the team board in a list with pull-to-refresh and an info dialog. fetchData builds the
 * adapter with a default TeamBlock so the list renders before the network answers, then asks
 * MyTeamPresenter for real data. Results arrive through showTeamData and refreshCompleted.
 * showTeamData uses the adapter, so fetchData must run before any result comes in.
 */
package com.belrevik.acn.business.ui.page.team;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.view.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.databinding.ActivityMyTeamBinding;
import com.belrevik.acn.business.ui.adps.team.MyTeamMemberAdapter;
import com.belrevik.acn.business.ui.dlgs.InstructionDialog;
import com.belrevik.acn.business.ui.page.contract.team.MyTeamContract;
import com.belrevik.acn.business.ui.page.presenter.team.MyTeamPresenter;

public class MyTeamActivity extends MVPBaseActivity<MyTeamContract.MyTeamView, MyTeamPresenter> implements MyTeamContract.MyTeamView {

    private ActivityMyTeamBinding binding;
    private MyTeamMemberAdapter adapter;

    /**
     * Set only by a pull-to-refresh, so refreshCompleted leaves the layout alone for the request
     * made in fetchData.
     */
    private boolean reqRefresh;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityMyTeamBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));

        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            reqRefresh = true;
            // Refresh stays off while the request runs and is turned back on in refreshCompleted
            // after success or error.
            refreshLayout.setEnableRefresh(false);
            mPresenter.queryTeamData();
        });
    }

    @Override
    public void fetchData() {
        adapter = new MyTeamMemberAdapter(this);

        TeamBlock block = new TeamBlock();
        block.makeDefaultData();

        adapter.setData(block);
        // The hint button opens an InstructionDialog whose content comes from the team_hint string
        // array.
        adapter.setHintClickListener(() -> {
            InstructionDialog dialog = new InstructionDialog(MyTeamActivity.this);
            dialog.setTitle("团队看板说明");
            dialog.setContentRes(R.array.team_hint);
            dialog.show();
        });

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(
                this, RecyclerView.VERTICAL, false);

        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        mPresenter.queryTeamData();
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
    public void showTeamData(TeamBlock block) {
        // A null block is replaced with default data, so the adapter never holds null.
        if (block == null) {
            block = new TeamBlock();
            block.makeDefaultData();
        }
        adapter.setData(block);
        adapter.notifyDataSetChanged();
    }
}
