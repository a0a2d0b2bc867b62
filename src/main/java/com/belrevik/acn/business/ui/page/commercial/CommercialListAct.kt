/*
 * Lists commercial opportunities page by page inside a SmartRefreshLayout and opens the detail
 * screen for a tapped item. Pull-to-refresh resets the page to 1, while load-more reuses the
 * current page number; both copy the search key into mPar as the brand filter and send mPar to the
 * presenter. getCommercialResult receives each page, advances mPageNum, replaces the rows after a
 * first page and appends them otherwise. fetchData starts everything by triggering a refresh.
 */
package com.belrevik.acn.business.ui.page.commercial

import android.content.Intent
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.bean.OportunityPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommercialListEntity
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.toStringByJson
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.adps.CommercialAdapter
import com.belrevik.acn.business.ui.page.contract.CommercialListContract
import com.belrevik.acn.business.ui.page.presenter.CommercialListPresenter
import com.belrevik.acn.business.ui.page.search.SearchActivity

class CommercialListAct : MVPBaseActivity<CommercialListContract.IView, CommercialListPresenter>()
    , CommercialListContract.IView{

    override fun getLayoutResourceId(): Int {
        return R.layout.commercial_list_layout
    }

    val mPar = OportunityPar()
    /**
     * Page to request next; a refresh resets it to 1 and every response advances it.
     */
    private var mPageNum = 1
    val mData = mutableListOf<CommercialListEntity.ListBean>()

    val mAdapter by lazy {
        CommercialAdapter(mData,this)
    }

    override fun initView() {
        // The city code is the part after the first ';' of the stored permission string, so that
        // string must contain a ';' or the index throws.
        mPar.cityCode=PreferenceHelper.getInstance().userPermissionCity.split(";")[1]
        mPar.pageSize=15
        mPar.auditStatus=1
        findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener { finish() }
        findViewById<SmartRefreshLayout>(R.id.commercialSRL).setRefreshHeader(MaterialHeader(this))
        findViewById<TextView>(R.id.titleNameTv).setText("商机")
        findViewById<RecyclerView>(R.id.commercialRv).adapter =mAdapter
        findViewById<SmartRefreshLayout>(R.id.commercialSRL).setOnRefreshListener {
            mPageNum=1
            mPar.pageNum = mPageNum
            var brandName : String? = null
            // An empty search key sets the brand filter to null rather than sending an empty
            // string.
            if (TextUtils.isEmpty(mSearchKey)) {
                mPar.brandName = brandName
            }else{
                mPar.brandName = mSearchKey
            }
            mPresenter.getCommercials(mPar)
        }
        findViewById<SmartRefreshLayout>(R.id.commercialSRL).setOnLoadMoreListener {
            // mPageNum already points at the next page, because each response advanced it.
            mPar.pageNum = mPageNum
            var brandName : String? = null
            if (TextUtils.isEmpty(mSearchKey)) {
                mPar.brandName = brandName
            }else{
                mPar.brandName = mSearchKey
            }
            mPresenter.getCommercials(mPar)
        }
        mAdapter.setItemOnClick { position, _ ->
            // ids start at the clicked item and wrap around to the beginning
            val ids =mutableListOf<Int>()
            // Example: with five items and a tap on position 3, the ids are those of items 3, 4,
            // 0, 1, 2, so the detail screen opens on the tapped item and can step forward through
            // the rest.
            for(i in position until mData.size){
                ids.add(mData.get(i).opportunityId)
            }
            for(i in 0 until position){
                ids.add(mData.get(i).opportunityId)
            }
            val intent =Intent(this@CommercialListAct, CommercialDetailAct::class.java)
            intent.putExtra("id",ids.toStringByJson())
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.searchContainer).setOnClickListener{
            ARouter.getInstance()
                .build("/business/SearchActivity")
                .withInt("type", SearchActivity.SEARCH_TYPE_COMMERCIAL)
                .navigation()
        }
    }

    var mSearchKey=""

    /**
     * autoRefresh fires the refresh listener, so the first page is requested through the same path
     * as a pull-to-refresh.
     */
    override fun fetchData() {
        findViewById<SmartRefreshLayout>(R.id.commercialSRL).autoRefresh()
    }

    override fun getCommercialResult(result: CommercialListEntity) {
        findViewById<SmartRefreshLayout>(R.id.commercialSRL).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.commercialSRL).finishLoadMore()
        // A refresh sends page 1, so its response brings mPageNum to 2 and the old rows are
        // dropped; a later load-more sends 2, its response makes 3, and the new rows are appended.
        mPageNum++
        if(mPageNum==2)
            mData.clear()
        // The response's pageSize field is compared with the 15 requested in initView; below that,
        // load-more is switched off until a later response re-enables it.
        if(result.pageSize<15) findViewById<SmartRefreshLayout>(R.id.commercialSRL).setEnableLoadMore(false)
        else findViewById<SmartRefreshLayout>(R.id.commercialSRL).setEnableLoadMore(true)
        mData.addAll(result.list)
        mAdapter.notifyDataSetChanged()
    }
}
