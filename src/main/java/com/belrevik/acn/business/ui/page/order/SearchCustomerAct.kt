/*
 * Drives a customer search screen in which the user submits a keyword from the keyboard's search
 * action or by tapping a saved history tag. Either way the keyword goes to the presenter's
 * searchCustom. Each submitted keyword is saved to the preference history. The presenter answers
 * through qccSearchResult, which appends and sorts the shared mData list behind mAdapter, or
 * through refreshCompletedWithError. Picking a result, or a customer created on AddCustomerAct,
 * returns it as a JSON "data" extra with RESULT_OK and closes the page.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.toStringByJson
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.adps.CustomSearchAdapter
import com.belrevik.acn.business.ui.adps.HistoryTagAdapter
import com.belrevik.acn.business.ui.page.contract.OrderCustomSearchContract
import com.belrevik.acn.business.ui.page.presenter.OrderCustomSearchPresenter
import com.belrevik.common.dialog.AlertDialog
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.showIosStyleDialog
import com.belrevik.common.utils.toJsonString
import com.belrevik.common.utils.visible
import timber.log.Timber

/**
 * 名称：客户搜索页面
 */
class SearchCustomerAct :
    MVPBaseActivity<OrderCustomSearchContract.OrderCustomSearchView, OrderCustomSearchPresenter>(),
    OrderCustomSearchContract.OrderCustomSearchView {
    /**
     * Shown only when isStandard is false, and hidden at the start of every result or error
     * callback.
     */
    val mEmptyView: View by lazy { findViewById(R.id.searchEmptyView) }
    var historyAdapter: HistoryTagAdapter? = null
    /**
     * History keywords read in fetchData; a history tag's click position indexes straight into
     * this list.
     */
    private var lastKeyMap: List<String>? = null
    var clearDialog: AlertDialog? = null

    override fun getLayoutResourceId(): Int = R.layout.order_search_customer_layout

    /**
     * When true, any tapped result is returned without the quote, audit or limit checks, and the
     * search callbacks never show the empty view.
     */
    val isStandard by lazy { intent.getBooleanExtra("isStandard", false) }
    val isLimit by lazy { intent.getBooleanExtra("isLimit", false) }

    var mDeleteIv: ImageView? = null
    var mEmptyBtn: Button? = null
    /**
     * Backing list owned by this activity and handed to mAdapter; only qccSearchResult appends to
     * it and only resetListData clears it.
     */
    val mData: MutableList<QccSearchEntity.ListBean> = mutableListOf()
    val mAdapter: CustomSearchAdapter by lazy {
        CustomSearchAdapter(
            mData,
            this,
            isStandard
        )
    }

    override fun initView() {
        mDeleteIv = findViewById(R.id.searchClearIv)
        // Pull-to-refresh stays off; load-more starts off and is switched on only by
        // qccSearchResult when hasMore is true.
        findViewById<SmartRefreshLayout>(R.id.searchSLayut).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.searchSLayut).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.searchSLayut).setRefreshHeader(MaterialHeader(this))

        findViewById<EditText>(R.id.customSearchEt).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this)
                // Kept in a field so that later load-more calls repeat the same keyword.
                inputKey = findViewById<EditText>(R.id.customSearchEt).text.toString()
                //保存,查询
                PreferenceHelper.getInstance().saveQccSearchKey(inputKey)
                //查询
                findViewById<ConstraintLayout>(R.id.csl_history).gone()

                // The first request passes false, while the load-more listener passes true with
                // the same inputKey.
                mPresenter.searchCustom(inputKey, false)
                return@setOnEditorActionListener true
            }
            // Any other editor action is left to the default handling.
            false
        }

        findViewById<EditText>(R.id.customSearchEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear icon is visible exactly while the field holds text.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    mDeleteIv?.gone()
                } else {
                    mDeleteIv?.visible()
                }
            }
        })

        findViewById<SmartRefreshLayout>(R.id.searchSLayut).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter.searchCustom(inputKey, true)
            }
        })

        findViewById<ImageView>(R.id.searchClearIv).setOnClickListener {
            // Emptying the field triggers afterTextChanged, which hides this icon again.
            findViewById<EditText>(R.id.customSearchEt).setText("")
        }
        findViewById<TextView>(R.id.searchCancleTv).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.customSearchRv).adapter = mAdapter
        mEmptyBtn = mEmptyView.findViewById(R.id.emptyBtn)
        // Reuses this activity's own intent, with its isStandard and isLimit extras, retargeted to
        // AddCustomerAct; request code 1 is matched in onActivityResult.
        mEmptyBtn?.setOnClickListener {
            val intent = intent
            intent.setClass(this, AddCustomerAct::class.java)
            startActivityForResult(intent, 1)
        }

        mAdapter.setItemOnClick { view, data ->
            Timber.d("searchCustomer item data:${data.toStringByJson()}")
            run {
                // Standard mode returns the tapped item immediately.
                if (isStandard) {
                    val intent = Intent()
                    intent.putExtra("data", data.toJsonString())
                    setResult(RESULT_OK, intent)
                    finish()
                    return@run
                }
                data as QccSearchEntity.ListBean
                // 当前客户是否已经报价
                if (data.priceSheet == "Y") {
                    Timber.d("SearchCustomer 已被报价")
                    ToastUtils.show("该客户已被报价")
                    return@run
                }

                //aduitFlag
                if (!data.aduitFlag.isNullOrEmpty() && data.aduitFlag == "Y") {
                    Timber.d("SearchCustomer 当前客户审核中")
                    ToastUtils.show("该客户正在审核中")
                    return@run
                }
                if (isLimit) {
                    ToastUtils.show("可提交报价单已达上限")
                    return@run
                }
                val intent = Intent()
                intent.putExtra("data", data.toJsonString())
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    }

    /**
     * Passes the customer created on AddCustomerAct back to this page's caller; data!! means a
     * RESULT_OK for request 1 must carry an intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val intent = Intent()
            intent.putExtra("data", data!!.getStringExtra("data"))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Last submitted keyword, set by the keyboard search or a history tag, and stamped onto each
     * result's keyWork.
     */
    private var inputKey = ""

    override fun fetchData() {
        // Loads the saved keywords, and when any exist, shows the history panel, wires its
        // clear-all dialog and creates the tag adapter.
        lastKeyMap = PreferenceHelper.getInstance().getQccSearchKey()
        if (lastKeyMap.isNullOrEmpty().not()) {
            findViewById<ConstraintLayout>(R.id.csl_history).visible()

            findViewById<ImageView>(R.id.img_history_clear).setOnClickListener {
                clearDialog = showIosStyleDialog(
                    context = this,
                    title = "确认删除所有历史记录",
                    leftAction = { clearDialog?.dismiss() },
                    rightAction = {
                        clearDialog?.dismiss()
                        PreferenceHelper.getInstance().clearQccSearchKey()
                        findViewById<ConstraintLayout>(R.id.csl_history).gone()
                    }
                )
                clearDialog?.show()
            }

            // Created only when history exists, so with no history the run block below is skipped
            // and no history list is set up.
            historyAdapter = HistoryTagAdapter()
        }
        historyAdapter?.run {
            setNewData(lastKeyMap)
            setOnItemClickListener { adapter, view, position ->
                findViewById<ConstraintLayout>(R.id.csl_history).gone()
                // Indexes lastKeyMap, the same list passed to setNewData, so positions line up
                // with the tags.
                inputKey = lastKeyMap!![position]
                //查询
                mPresenter.searchCustom(inputKey, false)
            }

            // A row-direction flexbox wraps the keyword tags across lines, aligned to the start
            // and centred vertically.
            val layoutManager = FlexboxLayoutManager(this@SearchCustomerAct, FlexDirection.ROW)
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.alignItems = AlignItems.CENTER
            val rv = findViewById<RecyclerView>(R.id.customerHistoryRv)
            rv.layoutManager = layoutManager

            findViewById<RecyclerView>(R.id.customerHistoryRv).adapter = this
        }
    }

    override fun refreshCompletedWithError(errorMsg: String) {
        // Any pending load-more is finished first so the footer does not stay spinning.
        Timber.d("refreshCompletedWithError errorMsg:$errorMsg")
        mEmptyView.gone()
        findViewById<SmartRefreshLayout>(R.id.searchSLayut).finishLoadMore()

        // Messages mentioning network or service keep the list and its current items visible; any
        // other error hides the list and, outside standard mode, shows the empty view.
        if (errorMsg.contains("网络") || errorMsg.contains("服务")) {
            findViewById<SmartRefreshLayout>(R.id.searchSLayut).visible()
        } else {
            if (!isStandard)
                mEmptyView.visible()
            findViewById<SmartRefreshLayout>(R.id.searchSLayut).gone()
        }


    }

    /**
     * Empties the shared list and redraws the adapter.
     */
    override fun resetListData() {
        mData.clear()
        mAdapter.notifyDataSetChanged()
    }

    override fun qccSearchResult(qccSearchEntity: QccSearchEntity?, hasMore: Boolean) {
        mEmptyView.gone()
        findViewById<SmartRefreshLayout>(R.id.searchSLayut).finishLoadMore()
        // Load-more stays enabled only while the presenter reports more pages; otherwise a "no
        // more data" toast is shown.
        findViewById<SmartRefreshLayout>(R.id.searchSLayut).setEnableLoadMore(hasMore)
        if (!hasMore) {
            ToastUtils.show("没有更多数据了")
        }

        qccSearchEntity?.let { qccSearchResponse ->
            qccSearchResponse.list.takeIf { !it.isNullOrEmpty() }?.run {
                this.forEach {
                    it.keyWork = inputKey
                }
                mData.addAll(qccSearchResponse.list)
            }
            // 处理mData排序
            mData.sortWith(

                compareByDescending<QccSearchEntity.ListBean> { it.aduitFlag == "Y" }.thenByDescending { it.priceSheet == "Y" }
            )
            findViewById<SmartRefreshLayout>(R.id.searchSLayut).visible()
            mAdapter.notifyDataSetChanged()

        }

        // Hides the list whenever the adapter is empty, including when the entity is null.
        if (mAdapter.itemCount <= 0) {
            findViewById<SmartRefreshLayout>(R.id.searchSLayut).gone()
        }

        if (!isStandard) {

            // 是否要显示空布局
            if (mAdapter.itemCount <= 0 || mAdapter.needShowEmptyView()) {
                mEmptyView.visible()
            }
        }

    }


}
