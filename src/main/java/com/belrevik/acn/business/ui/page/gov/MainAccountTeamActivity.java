/*
 * Shows a team data board as a list with pull-to-refresh. initView wires the refresh listener.
 * fetchData builds the adapter with placeholder data and a hint dialog, then sends the first
 * query. Results arrive in showAccountTeamData. refreshCompleted closes the header only after a
 * user pull, using the reqRefresh flag.
 */
package com.belrevik.acn.business.ui.page.gov;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovTeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.view.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.databinding.ActivityMainAccountTeamBinding;
import com.belrevik.acn.business.ui.adps.gov.MainAccountTeamAdapter;
import com.belrevik.acn.business.ui.dlgs.InstructionDialog;
import com.belrevik.acn.business.ui.page.contract.gov.MainAccountTeamContract;
import com.belrevik.acn.business.ui.page.presenter.gov.MainAccountTeamPresenter;

/**
 * 归属客户经理团队下数据看板
 */
public class MainAccountTeamActivity extends MVPBaseActivity<MainAccountTeamContract.MainAccountTeamView, MainAccountTeamPresenter>
    implements MainAccountTeamContract.MainAccountTeamView{

    private ActivityMainAccountTeamBinding binding;
    private MainAccountTeamAdapter adapter;
    /**
     * True only from a pull until refreshCompleted runs, so completions of the load from fetchData
     * leave the header alone.
     */
    private boolean reqRefresh;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityMainAccountTeamBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            reqRefresh = true;
            // Refresh is switched off until refreshCompleted restores it, which stops repeated
            // pulls from stacking queries.
            refreshLayout.setEnableRefresh(false);
            mPresenter.queryAccountTeamData();
        });
    }

    @Override
    public void refreshCompleted() {
        // finishRefresh and re-enabling refresh happen only when a pull set reqRefresh, and the
        // flag is cleared for the next pull.
        if (reqRefresh) {
            binding.refreshLayout.finishRefresh();
            reqRefresh = false;
            binding.refreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void fetchData() {
        // The adapter is built and filled with default data before the query below, since
        // showAccountTeamData calls setData on it.
        adapter = new MainAccountTeamAdapter(this);
        GovTeamBlock defaultData = new GovTeamBlock();
        defaultData.makeDefaultData();
        adapter.setData(defaultData);
        // Tapping the adapter's hint opens an InstructionDialog titled with the team board notes,
        // with its content taken from the R.array.account_hint string array.
        adapter.setHintClickListener(() -> {
            // 规则说明
            InstructionDialog instructionDialog = new InstructionDialog(MainAccountTeamActivity.this);
            instructionDialog.setTitle("团队看板说明");
            instructionDialog.setContentRes(R.array.account_hint);
            instructionDialog.show();
        });
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        mPresenter.queryAccountTeamData();
    }

    @Override
    public void showAccountTeamData(GovTeamBlock data) {
        // A null result becomes default data, so the list keeps showing placeholder values instead
        // of being given null.
        if (data == null) {
            data = new GovTeamBlock();
            data.makeDefaultData();
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }
}
