/*
 * Search page that runs in one of two modes, chosen by the type extra: opportunity search or
 * customer search. handIntent injects type through ARouter, and initView builds only the matching
 * adapter and click handling, so type must be set before initView. The search box, pull-to-refresh
 * and load-more all go through getDataFromServer, and the presenter answers through setSearchData
 * or setCustomerData and the refresh-layout callbacks.
 */
package com.belrevik.acn.business.ui.page.search;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommercialListEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.util.GsonUtils;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.SearchEditView;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.adps.CommercialAdapter;
import com.belrevik.acn.business.ui.adps.CustomerAdapter;
import com.belrevik.acn.business.ui.page.commercial.CommercialDetailAct;
import com.belrevik.acn.business.ui.page.contract.SearchContract;
import com.belrevik.acn.business.ui.page.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MVPBaseActivity<SearchContract.SearchView, SearchPresenter> implements SearchContract.SearchView {

    /**
     * 搜索商机
     */

    public static int SEARCH_TYPE_COMMERCIAL = 1;
    /**
     * 搜索客户
     */
    public static int SEARCH_TYPE_CUSTOMER = 2;
    /**
     * Keeps its default of 0 when the extra is missing; any value other than the two search-type
     * constants leaves both adapters unset and makes every type check below skip both modes.
     */
    int type;


    private SearchEditView mSearchEditView;
    /**
     * setSearchData swaps in the presenter's list, and the click handler reads this field at click
     * time, so it sees the latest results.
     */
    private List<CommercialListEntity.ListBean> mDataList = new ArrayList<>();
    private List<QccSearchEntity.ListBean> mCustomerList = new ArrayList<>();

    private CommercialAdapter mCommercialAdapter;
    private CustomerAdapter mCustomerAdapter;

    private SmartRefreshLayout mRefreshLayout;


    @Override
    protected void handIntent(Intent intent) {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_search;
    }


    @Override
    public void initView() {
        initStateLayout(R.id.state_layout);

        findViewById(R.id.cancel).setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // Any touch on the list hides the soft keyboard; returning false leaves the event
        // unconsumed, so scrolling and item clicks still work.
        recyclerView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(SearchActivity.this);
            return false;
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (type == SEARCH_TYPE_COMMERCIAL) {
            mCommercialAdapter = new CommercialAdapter(mDataList, this);
            mCommercialAdapter.setItemOnClick((position, commercialListEntity) -> {
                // clicked item first, then the rest in wrap-around order
                List<Integer> list = new ArrayList<>();
                // For five results and a click on position 2, the list holds the ids of items 2,
                // 3, 4, 0 and 1, and is sent as JSON in the "id" extra.
                for (int i = position; i < mDataList.size(); i++) {
                    list.add(Integer.valueOf(mDataList.get(i).getOpportunityId()));
                }
                for (int i = 0; i < position; i++) {
                    list.add(Integer.valueOf(mDataList.get(i).getOpportunityId()));
                }
                Intent intent = new Intent(this, CommercialDetailAct.class);
                intent.putExtra("id", GsonUtils.toJson(list));
                startActivity(intent);
            });
            recyclerView.setAdapter(mCommercialAdapter);
        } else if (type == SEARCH_TYPE_CUSTOMER) {
            mCustomerAdapter = new CustomerAdapter(mCustomerList);
            mCustomerAdapter.setOnItemClickListener((adapter, view, position) -> {
                QccSearchEntity.ListBean item = (QccSearchEntity.ListBean) adapter.getItem(position);
                if (item != null) {
                    // Only a non-null item whose getPriceSheet is "Y" ignores the click; any other
                    // item, null included, closes the page and opens the offer-order route with
                    // the item as the "data" extra.
                    if ("Y".equals(item.getPriceSheet())) {
                        return;
                    }
                }
                // Finishing first takes the search page off the back stack, so going back from the
                // offer screen skips it.
                finish();
                ARouter.getInstance().build("/business/NewOfferOrder").withSerializable("data", item).navigation();
            });
            recyclerView.setAdapter(mCustomerAdapter);
        }


        mSearchEditView = findViewById(R.id.searchView);

        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh and load-more both go through getDataFromServer and differ only in the
        // isRefresh flag they pass on.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataFromServer(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on; nonMoreData switches it off, and nothing else turns it
                // back on.
                mRefreshLayout.setEnableLoadMore(true);
                getDataFromServer(true);
            }
        });
        mSearchEditView.setDoSearchListener(new SearchEditView.DoSearchListener() {
            @Override
            public void doSearch() {
                showLoadingState();
                getDataFromServer(true);
            }

            @Override
            public void resetSearch() {
                showContentState();
                if (type == SEARCH_TYPE_COMMERCIAL) {
                    mDataList.clear();
                    mCommercialAdapter.setNewData(mDataList);
                } else if (type == SEARCH_TYPE_CUSTOMER) {
                    mCustomerList.clear();
                    mCustomerAdapter.setNewData(mCustomerList);
                }

            }
        });

        showContentState();
    }


    @Override
    public void fetchData() {
        //不用实现
    }

    /**
     * Routes the search to the presenter for the current mode, reading the keyword from the search
     * box on every call.
     */
    private void getDataFromServer(boolean isRefresh) {
        // An empty keyword never reaches the server; the refresh and load-more indicators are
        // still finished and the content state restored, so nothing is left spinning.
        if (StringUtils.isEmpty(mSearchEditView.getKeyword())) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            showContentState();
            ToastUtils.show("请输入内容后再搜索");
            return;
        }
        if (type == SEARCH_TYPE_COMMERCIAL) {
            mPresenter.searchOpportunity(isRefresh, 1, mSearchEditView.getKeyword());
        } else if (type == SEARCH_TYPE_CUSTOMER) {
            mPresenter.searchCustomer(isRefresh, mSearchEditView.getKeyword());
        }

    }


    @Override
    public void setSearchData(List<CommercialListEntity.ListBean> listBeans) {
        // The presenter's list replaces the field, so later clears and clicks act on it rather
        // than on the list created with the activity.
        this.mDataList = listBeans;
        mCommercialAdapter.setNewData(mDataList);
    }

    @Override
    public void setCustomerData(List<QccSearchEntity.ListBean> list) {
        this.mCustomerList = list;

        for (QccSearchEntity.ListBean qccSearchEntity : mCustomerList) {
            qccSearchEntity.setKeyWork(mSearchEditView.getKeyword());
        }

        mCustomerAdapter.setNewData(mCustomerList);
    }

    @Override
    public void refreshDataWhenError(int type) {
        // The int parameter shadows the type field, but the retry below still uses the field's
        // search mode and restarts as a refresh.
        super.refreshDataWhenError(type);
        getDataFromServer(true);

    }

    @Override
    public void refreshCompleted() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void nonMoreData(boolean haveData) {
        // haveData is not read, so load-more is switched off in every case until the next
        // pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
    }
}
