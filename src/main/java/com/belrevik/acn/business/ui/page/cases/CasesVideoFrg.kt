/*
 * Shows a three-column grid of video cases that can be narrowed by a trade and, on search pages,
 * by a title keyword. On the first onResume the presenter fetches trades. showTradeList stores
 * them, clears the selection and asks for the case list, which showVideoCaseList caches and
 * filters. Tapping a case asks for its detail, and showVideoDetail opens a dialog whose play,
 * share and download callbacks report analytics, share through WeChat, or save the file. The
 * selected trade fields, tradeList, searchKey and videoList are shared by these handlers, so a
 * trade change always ends in a new getVideoCaseList request.
 */
package com.belrevik.acn.business.ui.page.cases

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseList
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseVideo
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TradeInfo
import com.evsalor.propertycrm.rebulidcommonutils.helper.download.DownloadHelper
import com.evsalor.propertycrm.rebulidcommonutils.helper.download.OnDownloadListener
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseFragment
import com.evsalor.propertycrm.rebulidcommonutils.util.FileUtils
import com.hjq.toast.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.CasesVideoFrgBinding
import com.belrevik.acn.business.event.CasesSearchEvent
import com.belrevik.acn.business.ui.adps.CasesVideoAdapter
import com.belrevik.acn.business.ui.adps.case_.TradeAdapter
import com.belrevik.acn.business.ui.dlgs.CasesVideoDialog
import com.belrevik.acn.business.ui.dlgs.TradeConditionDialog
import com.belrevik.acn.business.ui.page.contract.CasesVideoContract
import com.belrevik.acn.business.ui.page.presenter.CasesVideoPresenter
import com.belrevik.acn.business.utils.WXMiniProgramUtils
import com.belrevik.common.utils.CommonUnitUtils
import java.io.File
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * 视频案例
 */
class CasesVideoFrg : MVPBaseFragment<CasesVideoContract.IView, CasesVideoPresenter>(), CasesVideoContract.IView {
    /**
     * Bundle keys read back in handArguments; missing keys give false.
     */
    companion object {
        private const val ARG_INDEPENDENT = "CasesVideoFrg_ARG_INDEPENDENT"

        private const val ARG_SEARCH_PAGE = "CasesVideoFrg_ARG_SEARCH_PAGE"

        /**
         * The two flags reach the fragment only through this Bundle, so they survive
         * re-creation, and handArguments reads them back.
         */
        fun newInstance(independent: Boolean = false, searchPage: Boolean = false): CasesVideoFrg {
            val arguments = Bundle().apply {
                putBoolean(ARG_INDEPENDENT, independent)
                putBoolean(ARG_SEARCH_PAGE, searchPage)
            }
            val frg = CasesVideoFrg()
            frg.arguments = arguments
            return frg
        }
    }

    /**
     * Set after the first trade fetch in onResume and cleared in onDestroy. While false, or while
     * tradeList is empty, the trade-condition button fetches trades instead of opening the dialog.
     */
    private var inited = false

    /**
     * Refresh and load-more are enabled only when this flag and isSearchPage are both true.
     */
    private var isIndependentPage = false

    /**
     * Only when true does onSearchEvent change searchKey and refilter the list.
     */
    private var isSearchPage = false

    private var playedVideo: CaseVideo? = null

    private val mDownLoadHelper: DownloadHelper  by lazy { DownloadHelper()  }

    /**
     * 布局
     */
    private val layout by lazy { CasesVideoFrgBinding.inflate(layoutInflater) }

    /**
     * 数据适配器
     */
    private val adapter: CasesVideoAdapter by lazy { CasesVideoAdapter(requireContext()) }

    /**
     * 行业数据适配器
     */
    private val tradeAdapter by lazy { TradeAdapter(requireContext()) }


    /**
     * 当前选择的行业id
     */
    private var selectedTradeId: String? = ""

    /**
     * 当前选择的行业名称
     */
    private var selectedTradeName: String? = ""

    /**
     * 行业列表
     */
    private var tradeList: MutableList<TradeInfo> = mutableListOf()

    /**
     * 搜索关键字及其筛选的视频列表
     */
    private var searchKey = ""
    /**
     * Unfiltered list from the last response, kept so a search event can refilter it without a new
     * request.
     */
    private var videoList: CaseList? = null

    /**
     * 微信
     */
    private val iwxapi: IWXAPI by lazy {
        // Created on first access, which happens in the share callback, so requireActivity runs
        // only then.
        WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WX_APP_ID", true)
    }

    override fun getLayoutView(): View {
        return layout.root
    }

    override fun handArguments() {
        super.handArguments()
        isIndependentPage = arguments?.getBoolean(ARG_INDEPENDENT) ?: false
        isSearchPage = arguments?.getBoolean(ARG_SEARCH_PAGE) ?: false
    }

    override fun initView(view: View?) {
        layout.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        layout.recyclerView.adapter = adapter
                .apply {
                    setOnItemClickListener { _, _, position ->
                        val item = getItem(position)
                        // The case's trade is adopted only if tradeList contains it. For example,
                        // with trades "1" and "2" and a case of trade "3", selectedTradeId keeps
                        // its old value.
                        if (item != null && tradeList.count { it.tradeId == item.trade } > 0) {
                            selectedTradeId = item.trade
                        }
                        // Looks up the name for the current id. If nothing matches,
                        // selectedTradeName keeps its previous value, which the detail dialog
                        // later shows as the industry.
                        for (data in tradeList) {
                            if (data.tradeId == selectedTradeId) {
                                selectedTradeName = data.tradeName
                                break
                            }
                        }
                        Timber.d("video clicked tradeId:${selectedTradeId} tradeName is:${selectedTradeName}")
                        // The detail comes back through showVideoDetail.
                        mPresenter?.getVideoDetail(item!!.caseId)
                    }
                }

        /* 下拉和上拉加载 */
        layout.refreshLayout.setOnRefreshListener { }
        layout.refreshLayout.setOnLoadMoreListener { }

        // Both flags must be true, so a non-independent or non-search instance cannot pull to
        // refresh or load more.
        layout.refreshLayout.setEnableRefresh(isIndependentPage && isSearchPage)
        layout.refreshLayout.setEnableLoadMore(isIndependentPage && isSearchPage)


        /* 行业条件 */
        layout.imgTradeCondition.setOnClickListener {
            // The dialog needs a loaded trade list, so the first tap before loading only triggers
            // getTrade.
            if (inited && tradeList.isNotEmpty()){
                val tradeSelectDialog = TradeConditionDialog(context, selectedTradeId, tradeList)
                tradeSelectDialog.setTradeSelectListener {
                    selectedTradeId = it.tradeId
                    selectedTradeName = it.tradeName
                    tradeAdapter.changeSelected(it)
                    Timber.d("selected by dialog tradeId:${selectedTradeId} Name:${selectedTradeName}")
                    // The adapter is sorted only when both id and name are non-empty. Otherwise it
                    // falls back to its default selection.
                    if (!selectedTradeId.isNullOrEmpty()) {
                        if (!selectedTradeName.isNullOrEmpty()) {
                            tradeAdapter.sortingData()
                        } else {
                            tradeAdapter.defaultSelected()
                        }
                    } else {
                        tradeAdapter.defaultSelected()
                    }
                    // Scrolls the trade row back to its start after the adapter reorders or
                    // resets.
                    layout.recyTrade.layoutManager?.scrollToPosition(0)
                    // Reloads the cases for the trade picked in the dialog.
                    mPresenter?.getVideoCaseList(selectedTradeId!!)
                }
                tradeSelectDialog.show()
            } else {
                //去拉取行业
                mPresenter?.getTrade()
            }

        }


        /* 设定行业 */
        layout.recyTrade.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        layout.recyTrade.adapter = tradeAdapter.apply {
            // Tapping an item selects it and clears all others. Tapping an already selected item
            // clears every item, so with item 1 selected, tapping 1 leaves none selected.
            setOnItemClickListener { _, _, position ->
                            // 点击项切换选中状态，其余项取消选中
                            tradeAdapter.data.forEachIndexed { index, info ->
                                info?.let { it.isSelected = index == position && !it.isSelected }
                            }
                            tradeAdapter.notifyDataSetChanged()

                            // The selected id and name are read back from the adapter after
                            // toggling, so they reflect the toggled state.
                            tradeAdapter.getSelectedInfo().run {
                                selectedTradeId = tradeId
                                selectedTradeName = tradeName
                            }
                            Timber.d("trade onClick tradeId:${selectedTradeId} name:${selectedTradeName}")
                            mPresenter?.getVideoCaseList(selectedTradeId!!)
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // The trade fetch runs only on the first resume of this instance, not on every return to
        // the page.
        if (!inited) {
            mPresenter?.getTrade()
            inited = true
        }
    }

    override fun fetchData() {
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared so a later onResume on this instance fetches trades again.
        inited = false
    }

    override fun onError(code: Int, msg: String?) {
        // A null message shows no toast, and the error code is ignored.
        msg?.let { ToastUtils.show(it) }
    }

    override fun showTradeList(data: List<TradeInfo>) {
        // A separate copy of the trades that the click handlers search, independent of the
        // adapter's data.
        tradeList.clear()
        tradeList.addAll(data)
        tradeAdapter.setNewData(data)
        tradeAdapter.defaultSelected()

        // Every new trade list clears the selection and requests cases for the cleared id.
        selectedTradeId = ""
        selectedTradeName = ""
        mPresenter?.getVideoCaseList(selectedTradeId!!)
    }

    override fun showVideoCaseList(data: CaseList) {
        videoList = data
        // Matching is a case-sensitive substring test, and a null title is treated as empty.
        // Before any search, searchKey is empty and every title passes.
        adapter.setNewData(data.list.filter { it.title.orEmpty().contains(searchKey) })
    }

    override fun showVideoDetail(data: CaseVideo) {
        playedVideo = data
        data?.run {
            val eleVideoUrl = data.eleVideoUrl
                            val dialog = CasesVideoDialog.newInstance()
                            // When playback closes, the watched time and the video URL are sent as
                            // the "videoPlayClick" analytics event.
                            dialog.onPlayCloseCallBack = { time ->
                                val map = mutableMapOf(
                                        "time" to time,
                                        "url" to eleVideoUrl)
                                    Timber.d("CaseVideo play duringParams $map")
                                MobclickAgent.onEvent(dialog.activity, "videoPlayClick" , map)
                            }

                            // Shares the URL and title as a WeChat card with a fixed local icon.
                            dialog.onShareCallBack = { title, url ->
                                val imageResId = R.drawable.min_invite_icon
                                WXMiniProgramUtils.shareUrl(
                                    iwxapi,
                                    requireContext(),
                                    url,
                                    "视频案例",
                                    "邀你一起看${title}投放素材",
                                    imageResId
                                )
                            }


                            // The dialog supplies the URL to download.
                            dialog.onDownloadCallBack = {
                                Timber.d("CaseVideo download url: $it")
                                downLoadLogic(it)
                            }

                            dialog.setVideoUrl(eleVideoUrl)
                            dialog.setTitle(data.title)
                            // Uses the trade name set by the last selection or case click.
                            dialog.setIndustry(selectedTradeName!!)
                            dialog.setHeat(data.play_num)
                            // Shown through childFragmentManager, so the dialog belongs to this
                            // fragment.
                            dialog.show(childFragmentManager,"CasesVideoDialog")
            }
    }

    /**
     * 下载视频&保存视频逻辑
     */
    private fun downLoadLogic(url: String) {
        // Storage permission is requested on every download. The subscriber receives true only
        // when it is granted.
        RxPermissions(requireActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                if (it) {
                    // The file name comes from FileUtils and is joined to the app's local video
                    // directory.
                    val fileName = FileUtils.getVideoPath()
                    Timber.d("downLoadVideo:" + fileName)
                    /*视频下载路径*/
                    val filePath1 = "${CommonUnitUtils.getLocalVideoStorageDir(requireContext())}${File.separator}${fileName}"
                    // The listener may be called off the main thread, so toasts go through
                    // runOnUiThread. If lifecycleActivity is null, the toast is skipped.
                    mDownLoadHelper.downloadFile(url, filePath1, object: OnDownloadListener {
                        override fun onDownloadSuccess(downloadPath: String?) {
                            Timber.d("downLoadVideo onDownloadSuccess:" + downloadPath)
                            lifecycleActivity?.runOnUiThread {
                                ToastUtils.show("下载完成")
                            }
                            // After a successful download, the file at the reported path is handed
                            // to FileUtils.saveVideo.
                            FileUtils.saveVideo(context, File(downloadPath!!))
                        }

                        // Progress updates are received but not shown.
                        override fun onDownloading(progress: Long, totalSize: Long) {

                        }

                        override fun onDownloadFail(message: String?) {
                            Timber.d("downLoadVideo onDownloadFail:" + message)
                            lifecycleActivity?.runOnUiThread {
                                ToastUtils.show("下载失败")
                            }
                        }
                    })

                } else {
                    // A denied permission only shows a toast, and nothing is downloaded.
                    ToastUtils.show("无存储权限，请去设置中打开")
                }
            }
    }

    /**
     * 搜索事件
     */
    @Subscribe
    fun onSearchEvent(event: CasesSearchEvent) {
        // Non-search instances ignore the event, so their lists stay unfiltered.
        if (!isSearchPage) {
            return
        }
        searchKey = event.searchKey.orEmpty()
        // Refilters the cached list. If no list has arrived yet, the stored key applies when it
        // does.
        videoList?.let { showVideoCaseList(it) }
    }

    /**
     * 需要注册事件
     */
    override fun isNeedRegisterEventBus(): Boolean {
        // Registration lets onSearchEvent receive CasesSearchEvent.
        return true
    }
}
