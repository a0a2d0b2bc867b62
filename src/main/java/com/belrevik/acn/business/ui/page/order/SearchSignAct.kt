/*
 * Searches sign records by the text typed into the search field and lets the user pick one. A
 * search key press or pull-to-refresh resets pageNum to 1 and asks the presenter for that page,
 * while load-more asks for the current pageNum. signResult then stops both refresh animations,
 * merges the page into mData and shows or hides the empty view. Tapping a row returns that item as
 * JSON to the calling screen and closes this one.
 */
package com.belrevik.acn.business.ui.page.order

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.evsalor.propertycrm.rebulidcommonutils.entity.SignResultEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.google.gson.Gson
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.adps.SignSearchAdapter
import com.belrevik.acn.business.ui.page.contract.OrderSignSearchContract
import com.belrevik.acn.business.ui.page.presenter.OrderSignSearchPresenter
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible

class SearchSignAct : MVPBaseActivity<OrderSignSearchContract.IView,
        OrderSignSearchPresenter>(), OrderSignSearchContract.IView {
    /**
     * Next page to request: reset to 1 on refresh and raised by one after each non-null result, so
     * once the first page arrives it is 2 and load-more asks for page 2.
     */
    var pageNum = 1
    /**
     * Backing list shared with mAdapter; signResult clears it for page 1 and appends later pages
     * to it.
     */
    val mData = mutableListOf<SignResultEntity.ListBean>()
    val mAdapter by lazy { SignSearchAdapter(mData, this) }
    val mEmptyView by lazy { findViewById<View>(R.id.searchEmptyView) }
    var mEmptyBtn: Button? = null
    var mEmptyIntrTv: TextView? = null
    override fun getLayoutResourceId(): Int = R.layout.order_search_customer_layout

    override fun fetchData() {
    }

    var mDeleteIv:ImageView? = null
    override fun initView() {
        mDeleteIv = findViewById(R.id.searchClearIv)
        findViewById<SmartRefreshLayout>(R.id.searchSLayut)
            .setRefreshHeader(MaterialHeader(this))
        // Returning true consumes the search action; autoRefresh fires the refresh listener below,
        // which runs the search.
        findViewById<EditText>(R.id.customSearchEt).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this)
                findViewById<SmartRefreshLayout>(R.id.searchSLayut).autoRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        findViewById<EditText>(R.id.customSearchEt).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the clear icon only while the field holds text.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())){
                    mDeleteIv?.let { it.gone() }
                }else{
                    mDeleteIv?.let { it.visible() }
                }
            }

        })
        findViewById<SmartRefreshLayout>(R.id.searchSLayut).setOnRefreshListener {
            pageNum = 1
            mPresenter.signFind(
                findViewById<EditText>(R.id.customSearchEt).text.toString(),
                pageNum
            )
        }
        findViewById<SmartRefreshLayout>(R.id.searchSLayut).setOnLoadMoreListener {
            mPresenter.signFind(
                findViewById<EditText>(R.id.customSearchEt).text.toString(),
                pageNum
            )
        }
        findViewById<ImageView>(R.id.searchClearIv).setOnClickListener {
            findViewById<EditText>(R.id.customSearchEt).setText("")
        }
        findViewById<TextView>(R.id.searchCancleTv).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.customSearchRv).adapter = mAdapter
        mEmptyBtn = mEmptyView.findViewById(R.id.emptyBtn)
        mEmptyIntrTv = mEmptyView.findViewById(R.id.emptyIntrTv)
        // Stays hidden until a result leaves mData empty.
        mEmptyView.gone()
        mEmptyBtn?.setOnClickListener {
            startActivity(Intent(this, AddCustomerAct::class.java))
        }
        // Sends the tapped item back as JSON under the "data" extra with RESULT_OK, for the caller
        // to parse back into a ListBean.
        mAdapter.itemOnClick = { index, data ->
            var intent = Intent()
            intent.putExtra("data", Gson().toJson(data))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun signResult(result: SignResultEntity?) {
        // Both animations are finished whichever kind of request produced the result; a null
        // result only stops them and leaves the list and pageNum unchanged.
        findViewById<SmartRefreshLayout>(R.id.searchSLayut).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.searchSLayut).finishLoadMore()
        if (null != result) {
            // A first-page result replaces the previous search results
            if (pageNum == 1) {
                mData.clear()
            }
            pageNum++
            if (null != result.list&&result.list.isNotEmpty()) {
                for (i in result.list
                ) {
                    // Each item records the query text in the field at the time the result
                    // arrives, for the adapter to use.
                    i.keyWork =
                        findViewById<EditText>(R.id.customSearchEt).text.toString()
                }
                mData.addAll(result.list)
            }
            mAdapter.notifyDataSetChanged()
            // Checked on the whole list, so an empty later page keeps earlier rows visible and the
            // empty view hidden.
            if (mData.isEmpty()) mEmptyView.visible() else mEmptyView.gone()
        }
    }
}
