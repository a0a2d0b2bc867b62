/*
 * Shows one user's performance as a list with a title bar and pull-to-refresh. initView resolves
 * the user id and wires the refresh listener. fetchData then installs an adapter with placeholder
 * data and sends the first query, so the list has rows before any response. Results come back
 * through showPerformance. refreshCompleted closes the refresh header only when a pull started the
 * query.
 */
package com.belrevik.acn.business.ui.page.gov;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovPersonalEntity;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.evsalor.propertycrm.rebulidcommonutils.view.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.belrevik.acn.business.databinding.ActivityAccountPerformanceBinding;
import com.belrevik.acn.business.ui.adps.gov.AccountPerformanceAdapter;
import com.belrevik.acn.business.ui.page.contract.gov.AccountPerformanceContract;
import com.belrevik.acn.business.ui.page.presenter.gov.AccountPerformancePresenter;

/**
 * 归属客户经理个人绩效
 */
public class AccountPerformanceActivity extends MVPBaseActivity<AccountPerformanceContract.AccountPerformanceView, AccountPerformancePresenter>
    implements AccountPerformanceContract.AccountPerformanceView{

    private ActivityAccountPerformanceBinding binding;
    /**
     * Set only by a pull, so the first query from fetchData never finishes a refresh that was not
     * started.
     */
    private boolean reqRefresh;
    private AccountPerformanceAdapter adapter;
    private String userId;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityAccountPerformanceBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        // The caller may pass a userId extra. When StringUtils.isEmpty reports it empty, the
        // current user's id from PreferenceHelper is used.
        userId = getIntent().getStringExtra("userId");
        if (StringUtils.isEmpty(userId)) {
            userId = PreferenceHelper.getInstance().getCurrentUserId();
        }
        String title = getIntent().getStringExtra("title");
        binding.titleView.setTitle(title);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            reqRefresh = true;
            // Refresh stays disabled until refreshCompleted turns it back on, so a second pull
            // cannot start an overlapping query.
            refreshLayout.setEnableRefresh(false);
            mPresenter.queryPerformance(userId);
        });
    }

    @Override
    public void fetchData() {
        // The adapter starts with default data, and it must exist before the query below, because
        // showPerformance writes into it.
        GovPersonalEntity defaultData = new GovPersonalEntity();
        defaultData.makeDefaultData();
        adapter = new AccountPerformanceAdapter(this, defaultData);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        mPresenter.queryPerformance(userId);
    }

    @Override
    public void showPerformance(GovPersonalEntity data) {
        // A null result is swapped for default data, so the adapter never holds null and falls
        // back to the placeholder values.
        if (data == null) {
            data = new GovPersonalEntity();
            data.makeDefaultData();
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshCompleted() {
        // Without this check, a completion that follows the initial load would call finishRefresh
        // on a header that was never pulled.
        if (reqRefresh) {
            binding.refreshLayout.finishRefresh();
            reqRefresh = false;
            binding.refreshLayout.setEnableRefresh(true);
        }
    }
}
