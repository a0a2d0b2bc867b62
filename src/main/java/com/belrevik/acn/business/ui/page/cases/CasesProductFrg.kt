/*
 * Shows product orders in a list whose layout and refresh behaviour depend on two flags read from
 * the fragment arguments. getOrderResult keeps only the orders that have at least one accessory of
 * type 38. It stores those orders, publishes their count on the "productNo" LiveDataBus channel
 * and displays them. onDataLoaded later narrows that stored list to the products whose names
 * appear in the presenter's answer. Refresh, load-more and search events all call the presenter's
 * loadData with the current searchKey, and search events count only when the fragment was created
 * as a search page.
 */
package com.belrevik.acn.business.ui.page.cases

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.CasesProduct
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseFragment
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.databinding.CasesProjectFrgBinding
import com.belrevik.acn.business.event.CasesSearchEvent
import com.belrevik.acn.business.ui.adps.CasesProductAdapter
import com.belrevik.acn.business.ui.page.contract.CasesProductContract
import com.belrevik.acn.business.ui.page.presenter.CasesProductPresenter
import com.belrevik.common.utils.LiveDataBus
import org.greenrobot.eventbus.Subscribe

/**
 * Instances are built through newInstance, which always sets both flags in the arguments; the
 * public no-argument constructor lets the fragment manager re-create the fragment.
 */
class CasesProductFrg: MVPBaseFragment<CasesProductContract.IView , CasesProductPresenter>() , CasesProductContract.IView {

    companion object {

        private const val ARG_INDEPENDENT = "CasesProductFrg_ARG_INDEPENDENT"
        private const val ARG_SEARCH_PAGE = "CasesProductFrg_ARG_SEARCH_PAGE"

        /**
         * Both flags default to false, so newInstance() gives an embedded single-row horizontal
         * list with refresh and load-more turned off.
         */
        fun newInstance(independent: Boolean = false , searchPage: Boolean = false): CasesProductFrg {
            val bundle = Bundle()
            bundle.putBoolean(ARG_INDEPENDENT , independent)
            bundle.putBoolean(ARG_SEARCH_PAGE , searchPage)
            val frg = CasesProductFrg()
            frg.arguments = bundle
            return frg
        }
    }

    private var isIndependentPage: Boolean = false
    private var isSearchPage: Boolean = false
    private var searchKey: String? = null
    /**
     * Holds the filtered result of the last getOrderResult call; onDataLoaded filters this list,
     * so a data answer that arrives before any order result shows nothing.
     */
    private var orders: List<ProductOrderEntity> = listOf()

    private val layout by lazy { CasesProjectFrgBinding.inflate(layoutInflater) }
    /**
     * Because the adapter is lazy, isIndependentPage is read on first use, and handArguments must
     * have run by then or the adapter keeps false.
     */
    private val adapter by lazy { CasesProductAdapter(requireContext() , isIndependentPage) }

    override fun getLayoutView(): View = layout.root

    override fun handArguments() {
        super.handArguments()
        isIndependentPage = arguments?.getBoolean(ARG_INDEPENDENT , false) ?: false
        isSearchPage = arguments?.getBoolean(ARG_SEARCH_PAGE) ?: false
    }

    override fun initView(view: View) {
        layout.recyclerView.run {
            // Independent pages get a two-column vertical grid, and embedded ones a single
            // horizontal row.
            val span = if (isIndependentPage) 2 else 1
            layoutManager = GridLayoutManager(requireContext() , span).apply {
                orientation = if (isIndependentPage) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
            }
            adapter = this@CasesProductFrg.adapter.apply {
                setOnItemClickListener { adapter, view, position ->
                }
            }
        }
        layout.refreshLayout.run {
            setOnRefreshListener {
                // Refresh and load-more differ only in the first argument passed to loadData, and
                // both reuse the last searched keyword.
                mPresenter?.loadData(true , searchKey)
            }
            setOnLoadMoreListener {
                mPresenter?.loadData(false , searchKey)
            }
            // Pull-to-refresh and load-more are enabled only when both flags are true, as they are
            // for the search screen's instance.
            setEnableRefresh(isIndependentPage && isSearchPage)
            setEnableLoadMore(isIndependentPage && isSearchPage)
        }
        // The first load uses loadData's default arguments, so no keyword is passed.
        mPresenter?.loadData()
    }

    override fun fetchData() {
        layout.refreshLayout.autoRefresh()
        // Requests the orders that come back through getOrderResult and fill the orders list.
        mPresenter.productOrder()
    }

    override fun onDataLoaded(list: MutableList<CasesProduct>) {
        // The products shown are those the answer names. Both indicators are finished, because
        // either a refresh or a load-more may have started this load.
        adapter.setNewData(orders.filter { order -> list.any { it.productName == order.productName } })
        layout.refreshLayout.finishRefresh()
        layout.refreshLayout.finishLoadMore()
    }

    override fun getOrderResult(order: List<ProductOrderEntity>?) {
        // For example, an order with accessory types 12 and 38 is kept, while an order with only
        // 12, or with no accessories, is dropped.
        var filterList:ArrayList<ProductOrderEntity> = ArrayList<ProductOrderEntity>();
        order?.forEach {
            var canAdd = false
        //判断是否是配件
        var accessories: List<CreateOrderPar.AccessoriesBean> = it.accessories
        var filterAccessoriesList = ArrayList<CreateOrderPar.AccessoriesBean>()
        accessories.forEach {
            canAdd = it.accessoryType.toInt() == 38
            if  (canAdd){ filterAccessoriesList.add(it) }
        }
        //说明 筛选了一个配件
        if (filterAccessoriesList.isNotEmpty()){
            filterList.add(it)
        }
        }
        // The count is that of the filtered list, not of the raw answer.
        LiveDataBus.getInstance().with("productNo",Int::class.java).postValue(filterList.size)
        // Kept so that later onDataLoaded calls can narrow it by product name.
        orders = filterList
        adapter.setNewData(filterList)
    }

    @Subscribe
    fun onSearchEvent(event: CasesSearchEvent) {
        // Every registered instance receives the event, so instances that are not search pages
        // ignore it.
        if (!isSearchPage) {
            return
        }
        searchKey = event.searchKey
        // A new keyword reloads with true, the same as a pull-to-refresh.
        mPresenter?.loadData(true , searchKey)
    }

    override fun isNeedRegisterEventBus(): Boolean {
        return true
    }

    override fun onError(code: Int, msg: String?) {
        // Both indicators are finished because either operation may have failed; a null msg shows
        // no toast.
        layout.refreshLayout.finishRefresh()
        layout.refreshLayout.finishLoadMore()
        msg?.let { ToastUtils.show(it) }
    }

}
