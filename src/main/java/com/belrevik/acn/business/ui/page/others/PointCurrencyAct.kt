/*
 * Screen that lists coin bill records page by page. Pull-to-refresh resets the page counter to 1
 * and load-more asks for the current counter, both through the presenter. Each reply arrives in
 * getCoinBills, which advances the counter, replaces or appends rows in mData and switches between
 * the list and an empty view.
 */
package com.belrevik.acn.business.ui.page.others

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsalor.propertycrm.rebulidcommonutils.entity.CoinBillEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.adps.PointTaskAdapter
import com.belrevik.acn.business.ui.page.contract.PointCurrencyContract
import com.belrevik.acn.business.ui.page.presenter.PointCurrencyPresenter
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible

class PointCurrencyAct : MVPBaseActivity<PointCurrencyContract.IView, PointCurrencyPresenter>(), PointCurrencyContract.IView {

    override fun getLayoutResourceId(): Int {
        return R.layout.other_point_currency_layout
    }


    override fun initView() {
        val titleNameTv = findViewById<TextView>(R.id.titleNameTv)
        titleNameTv.text = "我的点位币"

        val pointNo = findViewById<TextView>(R.id.pointNO)
        val textPoint = intent.getStringExtra("pointNo")
        // The "pointNo" extra must be present, since !! throws otherwise; the literal prefix is
        // stripped before display.
        pointNo.text = textPoint!!.replace("点位币:", "")

        val pressable = findViewById<RelativeLayout>(R.id.commonBackRl)
        pressable.setOnClickListener {
            finish()
        }

        mTextIntro = mEmptyView.findViewById(R.id.emptyTv)
        mTextIntro?.text = "暂无明细"

        findViewById<RecyclerView>(R.id.pointTaskRv).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.currencySRL).setRefreshHeader(MaterialHeader(this))
        findViewById<SmartRefreshLayout>(R.id.currencySRL).setOnRefreshListener {
            mPageNum = 1
            mPresenter.getCurrencyDetail(mPageNum)
        }
        findViewById<SmartRefreshLayout>(R.id.currencySRL).setOnLoadMoreListener {
            mPresenter.getCurrencyDetail(mPageNum)
        }
    }


    override fun fetchData() {
        // autoRefresh fires the refresh listener set in initView, so the first load takes the same
        // reset-to-page-1 path.
        findViewById<SmartRefreshLayout>(R.id.currencySRL).autoRefresh()
    }

    override fun getCoinBills(result: CoinBillEntity) {
        // One reply serves either gesture, so both indicators are stopped.
        findViewById<SmartRefreshLayout>(R.id.currencySRL).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.currencySRL).finishLoadMore()

        mPageNum += 1


        // A counter of 2 after the increment means page 1 just arrived, so old rows are dropped:
        // refresh asks for page 1, the reply moves the counter to 2 and clears; load-more then
        // asks for 2, moves it to 3 and appends.
        if (mPageNum == 2) {
            mData.clear()
        }

        // Load-more stays enabled only while a full page of 15 rows came back.
        if (result.list.size < 15) {
            findViewById<SmartRefreshLayout>(R.id.currencySRL).setEnableLoadMore(false)
        } else {
            findViewById<SmartRefreshLayout>(R.id.currencySRL).setEnableLoadMore(true)
        }
        mData.addAll(result.list)
        mAdapter.notifyDataSetChanged()

        // The empty view appears only when no rows are held in total, not when a later page comes
        // back empty.
        if (mData.size == 0) {
            mEmptyView.visible()
            findViewById<RecyclerView>(R.id.pointTaskRv).gone()
        } else {
            mEmptyView.gone()
            findViewById<RecyclerView>(R.id.pointTaskRv).visible()
        }
    }

    /**
     * Next page to request; it is set to 1 on refresh and advanced by each reply.
     */
    var mPageNum = 1

    val mAdapter by lazy {
        PointTaskAdapter(mData, this)
    }

    val mEmptyView by lazy {
        findViewById<View>(R.id.emptyView)
    }

    var mTextIntro: TextView? = null

    val mData: MutableList<CoinBillEntity.ListBean> = arrayListOf()
}
