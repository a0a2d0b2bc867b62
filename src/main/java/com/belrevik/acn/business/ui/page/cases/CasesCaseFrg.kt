/*
 * Shows a list of cases loaded through CasesCasePresenter and switches between the list and an
 * empty view. newInstance stores two flags in the arguments, and handArguments reads them back.
 * Together the flags decide whether pull-to-refresh and load-more are enabled, and whether search
 * events are handled. initView reads these flags, so it relies on handArguments having run first.
 * Each reload passes the latest searchKey. The presenter answers with onDataLoaded or onError, and
 * both close any running refresh or load-more indicator.
 */
package com.belrevik.acn.business.ui.page.cases

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsalor.propertycrm.rebulidcommonutils.entity.CasesCase
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseFragment
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.databinding.CasesCaseFrgBinding
import com.belrevik.acn.business.event.CasesSearchEvent
import com.belrevik.acn.business.ui.adps.CasesCaseAdapter
import com.belrevik.acn.business.ui.page.contract.CasesCaseContract
import com.belrevik.acn.business.ui.page.presenter.CasesCasePresenter
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible
import org.greenrobot.eventbus.Subscribe

class CasesCaseFrg
/**
 * Every instance from newInstance carries the argument bundle, which the fragment manager keeps
 * when it re-creates the fragment through this public constructor.
 */
constructor()
    : MVPBaseFragment<CasesCaseContract.IView, CasesCasePresenter>(),
    CasesCaseContract.IView
{
    // Inflated once on first access. getLayoutView and initView then use the same binding.
    private val layout : CasesCaseFrgBinding by lazy { CasesCaseFrgBinding.inflate(layoutInflater) }
    private val adapter : CasesCaseAdapter by lazy { CasesCaseAdapter(requireContext()) }
    private var isIndependentPage : Boolean = false
    private var isSearchPage : Boolean = false //搜索页面
    private var searchKey : String? = null

    companion object
    {
        private const val ARG_INDEPENDENT : String = "CasesCaseFrg_ARG_INDEPENDENT"
        private const val ARG_SEARCH_PAGE : String = "CasesCaseFrg_ARG_SEARCH_PAGE"

        fun newInstance(
            independent : Boolean = false,
            searchPage : Boolean = false
        ) : CasesCaseFrg
        {
            val bundle = Bundle()
            bundle.putBoolean(ARG_INDEPENDENT, independent)
            bundle.putBoolean(ARG_SEARCH_PAGE, searchPage)
            val fragment = CasesCaseFrg()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutView() : View
    {
        return layout.root
    }

    override fun handArguments()
    {
        super.handArguments()
        // A missing bundle or key gives false for both flags.
        isIndependentPage = arguments?.getBoolean(ARG_INDEPENDENT) ?: false
        isSearchPage = arguments?.getBoolean(ARG_SEARCH_PAGE) ?: false
    }

    override fun initView(view : View)
    {
        layout.caseEmptyLayout.emptyTv.text = "暂无案例"
        layout.caseEmptyLayout.emptyView.setOnClickListener {
            // A tap on the empty view reloads with the first argument true, the same call as
            // pull-to-refresh. Load-more passes false.
            mPresenter?.loadData(true, searchKey)
        }
        layout.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        layout.recyclerView.adapter = adapter
        layout.refreshLayout.setOnRefreshListener {
            mPresenter?.loadData(true, searchKey)
        }
        layout.refreshLayout.setOnLoadMoreListener {
            mPresenter?.loadData(false, searchKey)
        }
        // Both gestures are on only when both flags are true. For example, newInstance(true,
        // false) shows a list that cannot be pulled or paged.
        layout.refreshLayout.setEnableRefresh(isIndependentPage && isSearchPage)
        layout.refreshLayout.setEnableLoadMore(isIndependentPage && isSearchPage)
        // The first load uses the presenter's default arguments, with no search key.
        mPresenter?.loadData()
    }

    override fun fetchData()
    {
        layout.refreshLayout.autoRefresh()
    }

    override fun isNeedRegisterEventBus() : Boolean
    {
        return true
    }

    override fun onError(
        code : Int,
        msg : String
    )
    {
        // Both indicators are closed because the failed request may have come from either gesture.
        layout.refreshLayout.finishRefresh()
        layout.refreshLayout.finishLoadMore()
        ToastUtils.show(msg)
    }

    override fun onDataLoaded(list : List<CasesCase>)
    {
        // A non-empty list replaces the adapter contents. An empty one hides the whole refresh
        // layout and leaves only the empty view, whose click reloads.
        if (list.isNotEmpty()) {
            adapter.setNewData(list)
            visible(layout.refreshLayout)
            gone(layout.caseEmptyScroll)
        } else {
            gone(layout.refreshLayout)
            visible(layout.caseEmptyScroll)
        }
        layout.refreshLayout.finishRefresh()
        layout.refreshLayout.finishLoadMore()
    }

    @Subscribe
    fun onSearchEvent(event : CasesSearchEvent)
    {
        // Only search pages react. The key is kept so that later refresh and load-more calls reuse
        // it.
        if (!isSearchPage) return

        searchKey = event.searchKey
        mPresenter?.loadData(true, searchKey)
    }
}
