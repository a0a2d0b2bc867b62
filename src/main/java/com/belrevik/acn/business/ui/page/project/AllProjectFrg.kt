/*
 * Shows the allList section of an OrderListEntity in a pull-to-refresh list and opens
 * OrderDetailsAct for a tapped row. initView has to run before fetchData, because fetchData only
 * calls autoRefresh and relies on the refresh listener set in initView to call the presenter's
 * getOrderList with mPar. The presenter answers through orderListResult, which rewrites mData, the
 * same list the adapter was built on, and switches between the list and the empty view.
 */
package com.belrevik.acn.business.ui.page.project

import android.content.Intent
import android.view.View

import com.evsalor.propertycrm.rebulidcommonutils.bean.OrderListPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseFragment
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.belrevik.acn.business.databinding.ProjectFrgLayoutBinding
import com.belrevik.acn.business.ui.adps.ProjectAdapter
import com.belrevik.acn.business.ui.page.contract.AllProjectContract
import com.belrevik.acn.business.ui.page.presenter.AllProjectPresenter
import com.belrevik.common.commonadapter.ChildClickCallback
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible

class AllProjectFrg : MVPBaseFragment<AllProjectContract.IView, AllProjectPresenter>(),
    AllProjectContract.IView {

    private val mDataBinding: ProjectFrgLayoutBinding by lazy {
        ProjectFrgLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Shared by reference with mAdapter, so it is only changed in place and never reassigned.
     */
    val mData:MutableList<OrderListEntity.ListBean> = mutableListOf()

    val mAdapter: ProjectAdapter by lazy {
        ProjectAdapter(mData, requireActivity())
    }

    val mPar = OrderListPar()

    var mPageNum = 1

    override fun getLayoutView(): View {
        return mDataBinding.root
    }

    override fun initView(view: View?) {
        mDataBinding.projectRv.adapter = mAdapter
        // A page size of 9999 with pageNum reset to 1 asks for the whole list in a single page.
        mPar.pageSize = 9999
        mDataBinding.pjtSRL.setRefreshHeader(MaterialHeader(lifecycleActivity))
        // Every pull or autoRefresh restarts at page 1, so each request reloads from the start.
        mDataBinding.pjtSRL.setOnRefreshListener { refreshLayout: RefreshLayout ->
            mPageNum = 1
            mPar.pageNum = mPageNum
            mPresenter.getOrderList(mPar)
        }

        mAdapter.mCallback = object : ChildClickCallback<OrderListEntity.ListBean> {
            override fun itemClick(type: Int, position: Int, data: OrderListEntity.ListBean) {
                startActivity(Intent(lifecycleActivity, OrderDetailsAct::class.java)
                    .apply {
                        // The order id is passed under the string key "id", so the receiving
                        // activity must read that key.
                        putExtra("id",data.orderId)
                    })
            }
        }

    }

    override fun fetchData() {
        mDataBinding.pjtSRL.autoRefresh()
    }

    override fun orderListResult(result: OrderListEntity) {
        // Both finish calls run, so whichever indicator is showing stops, even when the result is
        // empty.
        mDataBinding.pjtSRL.apply {
            finishLoadMore()
            finishRefresh()
        }
        // Clearing before addAll replaces the rows instead of appending. For example, a refresh
        // that returns 3 orders after an earlier 5 leaves exactly 3 rows.
        mData.clear()
        mData.addAll(result.allList.list)
        // With no orders the RecyclerView is hidden and the included empty view is shown.
        // Otherwise the two swap back.
        if (mData.isEmpty()){
            mDataBinding.projectRv.gone()
            mDataBinding.includeLayout.emptyView.visible()
        }else{
            mDataBinding.projectRv.visible()
            mDataBinding.includeLayout.emptyView.gone()
        }
        // Needed because mData was changed in place without per-item notifications to the adapter.
        mAdapter.notifyDataSetChanged()


    }
}
