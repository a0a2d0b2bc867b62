/*
 * Drives the home tab of the app. It shows performance figures, a to-do list, one opportunity card
 * at a time and the latest notice, and routes taps to order, contract and web screens.
 * Pull-to-refresh, which onResume also triggers through autoRefresh, asks the presenter for home
 * info, partner document state, the notice and a banner. The results come back through the
 * HomebaseView callbacks and fill the views and fields. getHomeInfo then asks for opportunity page
 * 1, and getCommercialResult and comercialNextSuccess consume that list from the front. The to-do
 * badge is a sum of the to-do count, the unread opportunity count and the message count, and
 * several callbacks rewrite it.
 */
package com.belrevik.acn.business.ui.page

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.entity.MessageEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportunityPageEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportuntitiesEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.PartnerDocEntity
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseFragment
import com.evsalor.propertycrm.rebulidcommonutils.util.ConvertUtils
import com.evsalor.propertycrm.rebulidcommonutils.util.DateUtil
import com.evsalor.propertycrm.rebulidcommonutils.util.toStringByJson
import com.evsalor.propertycrm.rebulidcommonutils.view.text.DrawableUnderTextView
import com.evsalor.propertycrm.rebulidcommonutils.view.text.SpannableStringUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.umeng.analytics.MobclickAgent
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.page.cases.CasesListAct
import com.belrevik.acn.business.ui.page.commercial.CommercialDetailAct
import com.belrevik.acn.business.ui.page.commercial.CommercialListAct
import com.belrevik.acn.business.ui.page.contract.HomeContract
import com.belrevik.acn.business.ui.page.order.NewOrderActivity
import com.belrevik.acn.business.ui.page.order.OrderConfirmationAct
import com.belrevik.acn.business.ui.page.order.OrderContractAct
import com.belrevik.acn.business.ui.page.order.OrderStandardContractAct
import com.belrevik.acn.business.ui.page.presenter.HomePresenter
import com.belrevik.acn.business.ui.adps.HomeOperationAdapter
import com.belrevik.common.commonadapter.ChildClickCallback
import com.belrevik.common.utils.CommonUnitUtils.formatCastToWY
import com.belrevik.common.utils.TimeUtils
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible
import timber.log.Timber
import java.util.Date
import kotlin.math.max

/**
 * Fragment that acts as the presenter's view and as an ImmersionOwner. Its lifecycle overrides
 * forward each event to mImmersionProxy, so those calls must keep their place after the super
 * calls.
 */
class HomeFrg : MVPBaseFragment<HomeContract.HomebaseView, HomePresenter>(),
    HomeContract.HomebaseView, ImmersionOwner {
    /**
     * Badge for the combined count. getHomeInfo, showCommercialInfo and comercialNextSuccess each
     * recompute it from to-do tasks, unread opportunities and the message count.
     */
    private var mToDoNumTv: AppCompatTextView? = null

    /**
     * Root of the performance block used for user categories 1 and 2. getHomeInfo shows it by
     * default and hides it only for category 3.
     */
    private var mOldBlockRootView: LinearLayout? = null
    /**
     * Holds the team tiles. getHomeInfo collapses it on every refresh, and tapping mArrowDown
     * expands it.
     */
    private var mTeamPartnerContainer: LinearLayoutCompat? = null
    private var mAchievementOne: DrawableUnderTextView? = null
    private var mAchievementTwo: DrawableUnderTextView? = null
    private var mAchievementThree: DrawableUnderTextView? = null
    private var mAchievementFour: DrawableUnderTextView? = null//团队目标
    private var mAchievementFive: DrawableUnderTextView? = null
    private var mAchievementSix: DrawableUnderTextView? = null
    private var mAchievementSeven: DrawableUnderTextView? = null
    private var mArrowDown: AppCompatImageView? = null

    /**
     * Root of the eight-tile block shown only when userCategory is 3, in place of
     * mOldBlockRootView.
     */
    private var mGovBlockRootView: LinearLayout? = null
    private var mGovTeamPartnerContainer: LinearLayoutCompat? = null
    private var mGovAchievementOne: DrawableUnderTextView? = null
    private var mGovAchievementTwo: DrawableUnderTextView? = null
    private var mGovAchievementThree: DrawableUnderTextView? = null
    private var mGovAchievementFour: DrawableUnderTextView? = null
    private var mGovAchievementFive: DrawableUnderTextView? = null
    private var mGovAchievementSix: DrawableUnderTextView? = null
    private var mGovAchievementSeven: DrawableUnderTextView? = null
    private var mGovAchievementEight: DrawableUnderTextView? = null

    private var mGovArrowDown: AppCompatImageView? = null


    /**
     * Looks up both performance blocks inside the inflated layout and puts the font from assets on
     * every tile's content label. The description labels keep their default font. The typeface is
     * created from assets on each call, so this should run once per view. The views are looked up
     * with nullable fields, so a tile missing from the layout is skipped rather than crashing.
     */
    private fun initBlockView(it: View) {
        val typeface =
            Typeface.createFromAsset(requireActivity().assets, "fonts/homelight.ttf") //设置字体
        mOldBlockRootView = it.findViewById<LinearLayout>(R.id.lin_old_datablock)
        mAchievementOne = it.findViewById<DrawableUnderTextView>(R.id.achievementOne)
        mAchievementTwo = it.findViewById<DrawableUnderTextView>(R.id.achievementTwo)
        mAchievementThree = it.findViewById<DrawableUnderTextView>(R.id.achievementThree)
        mTeamPartnerContainer = it.findViewById<LinearLayoutCompat>(R.id.teamPartnerContainer)
        mAchievementFour = it.findViewById<DrawableUnderTextView>(R.id.achievementFour)
        mAchievementFive = it.findViewById<DrawableUnderTextView>(R.id.achievementFive)
        mAchievementSix = it.findViewById<DrawableUnderTextView>(R.id.achievementSix)
        mAchievementSeven = it.findViewById<DrawableUnderTextView>(R.id.achievementSeven)
        mArrowDown = it.findViewById<AppCompatImageView>(R.id.arrowDown)
        mAchievementOne?.labelContent?.typeface = typeface
        mAchievementTwo?.labelContent?.typeface = typeface
        mAchievementThree?.labelContent?.typeface = typeface
        mAchievementFour?.labelContent?.typeface = typeface
        mAchievementFive?.labelContent?.typeface = typeface
        mAchievementSix?.labelContent?.typeface = typeface
        mAchievementSeven?.labelContent?.typeface = typeface

        mGovBlockRootView = it.findViewById(R.id.lin_gov_datablock)
        mGovAchievementOne = it.findViewById(R.id.gov_achievementOne)
        mGovAchievementTwo = it.findViewById(R.id.gov_achievementTwo)
        mGovAchievementThree = it.findViewById(R.id.gov_achievementThree)
        mGovAchievementFour = it.findViewById(R.id.gov_achievementFour)
        mGovTeamPartnerContainer = it.findViewById(R.id.gov_teamPartnerContainer)
        mGovAchievementFive = it.findViewById(R.id.gov_achievementFive)
        mGovAchievementSix = it.findViewById(R.id.gov_achievementSix)
        mGovAchievementSeven = it.findViewById(R.id.gov_achievementSeven)
        mGovAchievementEight = it.findViewById(R.id.gov_achievementEight)
        mGovArrowDown = it.findViewById(R.id.gov_arrowDown)
        mGovAchievementOne?.labelContent?.typeface = typeface
        mGovAchievementTwo?.labelContent?.typeface = typeface
        mGovAchievementThree?.labelContent?.typeface = typeface
        mGovAchievementFour?.labelContent?.typeface = typeface
        mGovAchievementFive?.labelContent?.typeface = typeface
        mGovAchievementSix?.labelContent?.typeface = typeface
        mGovAchievementSeven?.labelContent?.typeface = typeface
        mGovAchievementEight?.labelContent?.typeface = typeface
    }


    /**
     * Backing list for mAdapter. getHomeInfo refills it in place rather than replacing it, so the
     * adapter sees the new items after notifyDataSetChanged.
     */
    private val mData = mutableListOf<OpportunityPageEntity.TodoTastListBean>()
    /**
     * Opportunities still to show. The card always displays element 0, and comercialNextSuccess
     * removes that element after each "next" round trip.
     */
    private val mCommercials = mutableListOf<OpportuntitiesEntity.ListBean>()
    /**
     * Full page of opportunities as received. Unlike mCommercials it is never consumed, so the
     * details button can send every id on the page.
     */
    private val commercialCopy = mutableListOf<OpportuntitiesEntity.ListBean>()
    /**
     * Read once in onCreate. A value of 3 selects banner 1 on refresh; null or any other value
     * selects banner 2.
     */
    private var userType: Int? = null
    /**
     * Last home info. The order button needs both this and realNameInfo to be non-null; before
     * both callbacks have arrived a tap does nothing.
     */
    private var homeEntity: OpportunityPageEntity? = null
    private var realNameInfo: PartnerDocEntity? = null
    /**
     * 1 while a notice is shown and 0 otherwise. It feeds into the to-do badge total.
     */
    private var messageCount = 0
    /**
     * To-do tasks plus messageCount, without opportunities. It is kept so the badge can be rebuilt
     * when only the opportunity count changes.
     */
    private var totalTodoMsgCount = 0

    private var mCommercialNum: TextView? = null
    private var mCommercialView: View? = null
    private var mMessageView: View? = null
    private var mCommerialDetails: Button? = null
    private var mMessageBtn: Button? = null
    private var mCommercialTitleTv: TextView? = null
    private var mCommercialContentTv: TextView? = null
    private var mCommercialImageView: ImageView? = null
    private var mNextCommercial: Button? = null
    private var mSmartLayout: SmartRefreshLayout? = null
    private var mCommercialMore: TextView? = null
    /**
     * Derived in getHomeInfo as max(0, 3 - opportunityReadCount) and lowered by one per successful
     * "next". It never goes below 0.
     */
    private var commercialUnReadCount = 0
    /**
     * Notice shown in the message card and read by the message button. A null notice in
     * getMessageInfo does not clear it, but it does hide the card holding the button.
     */
    private var message: MessageEntity.MessageDetail? = null

    /**
     * Built lazily because requireActivity is only valid once the fragment is attached. Its first
     * access is in initView.
     */
    val mAdapter: HomeOperationAdapter by lazy {
        HomeOperationAdapter(mData, requireActivity())
    }
    /**
     * Reads the user type before any view exists, so the refresh listener's banner choice is fixed
     * for the life of this fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionProxy.onCreate(savedInstanceState)
        userType = PreferenceHelper.getInstance().userType
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mImmersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun initImmersionBar() {

    }

    override fun onVisible() {

    }

    override fun onInvisible() {

    }

    override fun onLazyAfterView() {

    }

    override fun onLazyBeforeView() {

    }

    /**
     * Declared after onCreate but still initialized at construction, because Kotlin runs property
     * initializers in declaration order inside the constructor. It is therefore ready before any
     * lifecycle override uses it.
     */
    private val mImmersionProxy = ImmersionProxy(this)

    override fun getLayoutResourceId(): Int {
        return R.layout.home_fragment_layout
    }

    /**
     * Binds views and wires every listener. The refresh listener is the single entry point for
     * loading data, so anything that should reload with the page belongs in it.
     */
    override fun initView(view: View?) {
        // Pads the toolbar for the immersive status bar. It uses getView() rather than the
        // parameter, so it depends on the fragment's view already being set when initView runs.
        ImmersionBar.with(this).titleBar(getView()?.findViewById<View>(R.id.toolbar)).init()
        view?.let {
            mSmartLayout = it.findViewById(R.id.homeSmartLayout)
            mToDoNumTv = it.findViewById<AppCompatTextView>(R.id.toDoNumTv)
            initBlockView(it)

            mCommercialView = it.findViewById(R.id.homeCommercialView)
            mCommercialImageView = mCommercialView?.findViewById(R.id.commercialIconIv)
            mCommercialTitleTv = mCommercialView?.findViewById(R.id.discoveryAreaName)
            mCommercialContentTv = mCommercialView?.findViewById(R.id.adsType)
            mCommerialDetails = mCommercialView?.findViewById(R.id.itemDetailBtn)
            mNextCommercial = mCommercialView?.findViewById(R.id.itemNextBtn)
            mCommercialNum = mCommercialView?.findViewById(R.id.itemNo)
            mCommercialMore = mCommercialView?.findViewById(R.id.moreBusinessTv)
            mMessageView = it.findViewById(R.id.messageInclude)
            mMessageBtn = mMessageView?.findViewById(R.id.itemOptBtn)
            // Load more is disabled because the page only refreshes. Paging through opportunities
            // goes through the next button instead.
            mSmartLayout?.setRefreshHeader(MaterialHeader(getLifecycleActivity()));
            mSmartLayout?.setEnableLoadMore(false)
            // Fires four independent presenter requests. Their callbacks can arrive in any order,
            // which is why the badge is rebuilt in several places.
            mSmartLayout?.setOnRefreshListener {
                mPresenter.getHomeInfo()
                mPresenter.acnPartnerDocState()
                mPresenter.findNotice()
                // For example, with userType 3 the banner type is 1; with userType 2 or null it is
                // 2.
                if (userType == null || userType != 3) {
                    mPresenter.getBanner(2)
                } else {
                    mPresenter.getBanner(1)
                }

            }

            val operationRv = it.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.operationRv)
            operationRv.adapter = mAdapter
            // Routes a to-do item by its category string. Unknown categories, and CONTRACT items
            // with any status other than the two shown, do nothing.
            mAdapter.mCallback = object :
                ChildClickCallback<OpportunityPageEntity.TodoTastListBean> {
                override fun itemClick(type: Int, position: Int, data: OpportunityPageEntity.TodoTastListBean) {
                    if (data.category == "CONTRACT") {
                        when (data.status) {
                            "orderAwaitContractSelf" -> {
                                // This one fetches order details tagged CONTRACT, while the peer
                                // status below asks the presenter for a contract url instead.
                                // contractWebUrl receives a url with the same kind of item and
                                // opens a contract screen.
                                mPresenter.getOrderDetails(data.sourceId, "CONTRACT")
                            }
                            "orderAwaitContractPeer" -> {
                                mPresenter.getContractUrl(data)
                            }
                        }
                    } else if (data.category == "PAYMENT") {
                        mPresenter.getOrderDetails(data.sourceId, "PAYMENT")
                    } else if (data.category == "REALNAME") {
                        // Opens the shared web activity with the saved login token appended as a
                        // query parameter. BANKCARD below works the same way with a different
                        // path.
                        ARouter.getInstance().build("/activity/WebBaseActivity").withString(
                            "key_url",
                            "https://res-cloud.example/acn/#/ACN/teamManage/verified?token=" + PreferenceHelper.getInstance().token
                        ).navigation()
                    } else if (data.category == "BANKCARD") {
                        ARouter.getInstance().build("/activity/WebBaseActivity").withString(
                            "key_url",
                            "https://res-cloud.example/acn/#/ACN/withDraw/account?token=" + PreferenceHelper.getInstance().token
                        ).navigation()
                    } else if (data.category == "DELIVER") {
                        val intetn = Intent(requireActivity(), OrderConfirmationAct::class.java)
                        // productFlag 1 adds the "standard" extra; any other value leaves it out.
                        // Both cases pass sourceId as "id".
                        if (data.productFlag == 1) {
                            intetn.putExtra("standard", true)
                        }
                        intetn.putExtra("id", data.sourceId)
                        startActivity(intetn)
                    } else if (data.category == "PROGRAMME") {
                        mPresenter.getOrderDetails(data.sourceId, "PROGRAMME")
                    }
                }
            }

            // Gate for placing a new order. The check splits on homeEntity.userCategory, but the
            // non-category-3 toasts choose their text from realNameInfo.userCategory.
            it.findViewById<DrawableUnderTextView>(R.id.orderView).setOnClickListener {
                //下单
                if (homeEntity != null && realNameInfo != null) {
                    // Category 3 case. realNameState 1 always allows the order. State 0 allows it
                    // only when governmentType is 0 and shows the verification toast when it is 1.
                    // Any other combination does nothing.
                    if (homeEntity!!.userCategory == 3) {
                        val type = homeEntity!!.governmentType
                        val state = realNameInfo?.realNameState
                        if (state == 1) {
                            startActivity(
                                Intent(
                                    getLifecycleActivity(),
                                    NewOrderActivity::class.java
                                )
                            )
                        } else if (state == 0 && type == 1) {
                            ToastUtils.show("请先实名认证~")
                        } else if (state == 0 && type == 0) {
                            startActivity(
                                Intent(
                                    getLifecycleActivity(),
                                    NewOrderActivity::class.java
                                )
                            )
                        }
                    } else {
                        // Outside category 3 only realNameState 1 opens the order screen.
                        // Otherwise category 1 gets the personal verification toast, category 2
                        // gets the enterprise one, and any other category gets no feedback.
                        if (realNameInfo!!.realNameState == 1) {
                            startActivity(
                                Intent(
                                    getLifecycleActivity(),
                                    NewOrderActivity::class.java
                                )
                            )
                        } else {
                            val category = realNameInfo?.userCategory
                            if (category == 1) {
                                ToastUtils.show("请先实名认证~")
                            } else if (category == 2) {
                                ToastUtils.show("请先完成企业认证~")
                            }
                        }

                    }

                }
            }
            it.findViewById<DrawableUnderTextView>(R.id.caseView).setOnClickListener {
                // Sends an analytics event before opening the case list.
                MobclickAgent.onEvent(getLifecycleActivity(), "productExampleClick")
                startActivity(Intent(getLifecycleActivity(), CasesListAct::class.java))
            }

            it.findViewById<DrawableUnderTextView>(R.id.businessView).setOnClickListener {
                startActivity(Intent(getLifecycleActivity(), CommercialListAct::class.java))
            }

            //全部商机
            mCommercialMore?.setOnClickListener {
                startActivity(Intent(getLifecycleActivity(), CommercialListAct::class.java))
            }

            //消息
            mMessageBtn?.setOnClickListener {
                // Notice types map to actions. 16 and 18 open a company verification page with a
                // back button flag; 17 marks the notice read and opens a new order; 19 and 20 mark
                // it read and route to the offer order screen; anything else opens the news page.
                // Only 17, 19 and 20 call readNotice. The button labels set in getMessageInfo use
                // the same groups.
                if (message == null) return@setOnClickListener
                when (message?.noticeType) {
                    16,18 -> {
                        ARouter.getInstance().build("/activity/WebBaseActivity").withString(
                            "key_url",
                            "https://res-cloud.example/acn/#/ACN/teamManage/companyVerified?token=" + PreferenceHelper.getInstance().token + "&backButton=1"
                        ).navigation()
                    }
                    17 -> {
                        mPresenter.readNotice(message!!.noticeId)
                        startActivity(Intent(getLifecycleActivity(), NewOrderActivity::class.java))
                    }
                    19,20 -> {
                        mPresenter.readNotice(message!!.noticeId)
                        ARouter.getInstance().build("/business/NewOfferOrder").navigation()
                    }
                    else -> {
                        ARouter.getInstance().build("/activity/WebBaseActivity").withString(
                            "key_url",
                            "https://res-cloud.example/acn/#/ACN/news?token=" + PreferenceHelper.getInstance().token
                        ).navigation()
                    }
                }
            }

            //下一条
            mNextCommercial?.setOnClickListener {
                // Disables the button until comercialNextSuccess re-enables it, so repeated taps
                // cannot request details for the same head item twice. With an empty list the tap
                // is ignored.
                if (mCommercials.size > 0) {
                    mNextCommercial?.isClickable = false
                    mPresenter.comercialDetail(mCommercials[0].opportunityId)
                }
            }

            mCommerialDetails?.setOnClickListener {
                // Collects every id from the unconsumed copy and passes them as a JSON string in
                // the "id" extra. For example, ids 7 and 9 become one string extra. Nothing opens
                // if the page was empty.
                val sa = mutableListOf<Int>()
                for (item in commercialCopy) {
                    sa.add(item.opportunityId)
                }
                if (sa.size > 0) {
                    val intent = Intent(requireActivity(), CommercialDetailAct::class.java)
                    intent.putExtra("id", sa.toStringByJson())
                    startActivity(intent)
                }
            }

            //展开团队业绩
            mArrowDown?.setOnClickListener {
                // Expanding hides the arrow. There is no collapse control here; only the next
                // getHomeInfo collapses the team rows again.
                mArrowDown?.gone()
                mTeamPartnerContainer?.visible()
            }

            mGovArrowDown?.setOnClickListener {
                mGovArrowDown?.gone()
                mGovTeamPartnerContainer?.visible()
            }
        }
    }

    /**
     * Completes a "next" tap. It re-enables the button, drops the shown opportunity and lowers the
     * unread count. It then shows the new head item or, once the list is empty, fetches page 1
     * again, which refills both lists through getCommercialResult.
     */
    override fun comercialNextSuccess() {
        Timber.d("comercialNextSuccess")
        mNextCommercial?.isClickable = true
        // The decrement sits inside the log string, and the template is built before Timber is
        // called, so it runs on every call. Moving or removing this log changes the count.
        Timber.d("comercialNextSuccess commercialUnReadCount:${--commercialUnReadCount}")
        // Clamps the count so the badge never shows a negative value. For example, a count of 0
        // decrements to -1 and is reset to 0.
        if (commercialUnReadCount <= 0) {
            commercialUnReadCount = 0
        }
        mCommercialNum?.text = commercialUnReadCount.toString()
        // Example: with 2 to-do tasks, 1 message and the unread count falling from 3 to 2, the
        // badge reads 3 + 2 = 5.
        mToDoNumTv?.text = (totalTodoMsgCount + commercialUnReadCount).toString()
        if (commercialUnReadCount > 0) {
            mCommercialNum?.visible()
        } else {
            mCommercialNum?.gone()
        }
        Timber.d("commercial before commercial size:${mCommercials.size}")
        // Assumes a non-empty list. The click handler only calls the presenter when the list has
        // at least one item and blocks further taps until this runs.
        mCommercials.removeAt(0)
        if (mCommercials.size > 0) {
            Timber.d("commercial after commercial size:${mCommercials.size}")
            showCommercialInfo()
        } else {
            mPresenter.getOpportuntities(1)
        }
    }

    /**
     * The once-per-day sign-in check keys the preference on the current user id concatenated with
     * today's date in yyyy-MM-dd form. The first visit each day for that user calls userSign. A
     * default banner image is loaded here; getBannerUrl later replaces it.
     */
    override fun fetchData() {
        val id = PreferenceHelper.getInstance().currentUserId
        val time = DateUtil.getFormatDateTime(Date(), "yyyy-MM-dd")
        val have = PreferenceHelper.getInstance().getCurrentDayEnter(id + time)
        if (!have) {
            mPresenter?.userSign()
        }
        var glide = Glide.with(this).load(R.mipmap.icon_banner);
        glide.into(requireView().findViewById(R.id.home_wallpaper));
    }

    /**
     * Applies a fresh home snapshot. It resets both blocks to their collapsed default, fills the
     * tiles for the user category, recomputes the badges, refills the to-do list and then chains
     * the opportunity fetch. Null amounts leave a tile's previous content in place rather than
     * clearing it.
     */
    override fun getHomeInfo(info: OpportunityPageEntity) {
        Timber.d("getHomeInfo:${info.toStringByJson()}")
        homeEntity = info
        mSmartLayout?.finishRefresh()
        //非团队模式
        mTeamPartnerContainer?.gone()
        mGovTeamPartnerContainer?.gone()
        mOldBlockRootView?.visible()
        mGovBlockRootView?.gone()

        // Category 1 hides tile seven. Level 1 shows only the three personal tiles with no expand
        // arrow. Any other level relabels them as personal and fills the three team tiles behind
        // the arrow.
        if (info.userCategory == 1) {
            //个人用户
            mAchievementSeven?.gone()
            if (info.level == 1) {
                //普通合伙人
                mArrowDown?.gone()
                mAchievementOne?.setLabelDescriptionString("本季目标")
                mAchievementTwo?.setLabelDescriptionString("签约金额")
                mAchievementThree?.setLabelDescriptionString("回款金额")

                // Each amount goes through formatCastToWY and is then paired with the unit
                // character by the spannable helper before being set as the tile content.
                info.performance.targetAmount?.let {
                    mAchievementOne?.setLabelContentString(
                            SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                    formatCastToWY(it.toDouble()),
                                    "万"
                            )
                    )
                }
                info.performance.achievedAmount?.let {
                    mAchievementTwo?.setLabelContentString(
                            SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                    formatCastToWY(it.toDouble()),
                                    "万"
                            )
                    )
                }
                info.performance.paidAmount?.let {
                    mAchievementThree?.setLabelContentString(
                            SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                    formatCastToWY(it.toDouble()),
                                    "万"
                            )
                    )
                }

            } else {
                //团队模式
                mArrowDown?.visible()
                mAchievementOne?.setLabelDescriptionString("个人本季目标")
                mAchievementTwo?.setLabelDescriptionString("个人签约金额")
                mAchievementThree?.setLabelDescriptionString("个人回款金额")
                mAchievementFour?.setLabelDescriptionString("团队本季目标")
                mAchievementFive?.setLabelDescriptionString("团队签约金额")
                mAchievementSix?.setLabelDescriptionString("团队回款金额")
                info.performance.targetAmount?.let {
                    mAchievementOne?.setLabelContentString(
                            SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                    formatCastToWY(it.toDouble()),
                                    "万"
                            )
                    )
                }
                info.performance.achievedAmount?.let {
                    mAchievementTwo?.setLabelContentString(
                            SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                    formatCastToWY(it.toDouble()),
                                    "万"
                            )
                    )
                }
                info.performance.paidAmount?.let {
                    mAchievementThree?.setLabelContentString(
                            SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                    formatCastToWY(it.toDouble()),
                                    "万"
                            )
                    )
                }
                info.performance.teamTargetAmount?.let {
                    mAchievementFour?.setLabelContentString(
                            SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                    formatCastToWY(it.toDouble()),
                                    "万"
                            )
                    )
                }
                info.performance.teamAchievedAmount?.let {
                    mAchievementFive?.setLabelContentString(
                            SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                    formatCastToWY(it.toDouble()),
                                    "万"
                            )
                    )
                }
                info.performance.teamPaidAmount?.let {
                    mAchievementSix?.setLabelContentString(
                            SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                    formatCastToWY(it.toDouble()),
                                    "万"
                            )
                    )
                }
            }
        } else if (info.userCategory == 2) {
            //企业
            mArrowDown?.gone()
            mAchievementOne?.setLabelDescriptionString("企业本季目标")
            info.performance.targetAmount?.let {
                mAchievementOne?.setLabelContentString(
                        SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                formatCastToWY(it.toDouble()),
                                "万"
                        )
                )
            }

            mAchievementTwo?.setLabelDescriptionString("企业签约金额")
            info.performance.achievedAmount?.let {
                mAchievementTwo?.setLabelContentString(
                        SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                formatCastToWY(it.toDouble()),
                                "万"
                        )
                )
            }

            mAchievementThree?.setLabelDescriptionString("企业回款金额")
            info.performance.paidAmount?.let {
                mAchievementThree?.setLabelContentString(
                        SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                formatCastToWY(it.toDouble()),
                                "万"
                        )
                )
            }


        } else if (info.userCategory == 3) {
            //政务情况
            mOldBlockRootView?.gone()
            mGovBlockRootView?.visible()
            mGovArrowDown?.visible()
            info.govPerformance.totalContractAmount?.let {
                mGovAchievementOne?.setLabelContentString(
                        SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                formatCastToWY(it.toDouble()),
                                "万"
                        )
                )
            }

            info.govPerformance.totalContractNum?.let {
                mGovAchievementTwo?.setLabelContentString(
                        SpannableString(
                                ConvertUtils.formatShowNumber(it.toString())
                        )
                )
            }

            info.govPerformance.totalCustomerNum?.let {
                mGovAchievementThree?.setLabelContentString(
                        SpannableString(
                                ConvertUtils.formatShowNumber(it.toString())
                        )
                )
            }

            info.govPerformance.totalPaidAmount?.let {
                mGovAchievementFour?.setLabelContentString(
                        SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                formatCastToWY(it.toDouble()),
                                "万"
                        )
                )
            }

            info.govPerformance.contractAmount?.let {
                mGovAchievementFive?.setLabelContentString(
                        SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                formatCastToWY(
                                        it.toDouble()
                                ), "万"
                        )
                )
            }

            info.govPerformance.contractNum?.let {
                mGovAchievementSix?.setLabelContentString(
                        SpannableString(
                                ConvertUtils.formatShowNumber(it.toString())
                        )
                )
            }

            info.govPerformance.customerNum?.let {
                mGovAchievementSeven?.setLabelContentString(
                        SpannableString(
                                ConvertUtils.formatShowNumber(it.toString())
                        )
                )
            }

            info.govPerformance.paidAmount?.let {
                mGovAchievementEight?.setLabelContentString(
                        SpannableStringUtils.getDescriptionStringWithHomeAchievement(
                                formatCastToWY(it.toDouble()),
                                "万"
                        )
                )
            }


        }

        // Treats 3 as the number of opportunities to read. For example, 1 already read gives 2
        // unread, and 5 read gives max(0, -2) = 0.
        commercialUnReadCount = max(0, 3 - info.opportunityReadCount)
        // Example: 4 to-do tasks, 2 unread opportunities and 1 message give a badge of 7, and
        // totalTodoMsgCount becomes 5. messageCount is whatever getMessageInfo last set, so a
        // notice that arrives after this call is only counted on the next home info.
        mToDoNumTv?.text = (info.todoTastList.size + commercialUnReadCount + messageCount).toString()
        totalTodoMsgCount = info.todoTastList.size + messageCount

        mCommercialNum?.text = "$commercialUnReadCount"
        if (commercialUnReadCount > 0) {
            mCommercialNum?.visible()
        } else {
            mCommercialNum?.gone()
        }

        // The text is always the sum just written, so toInt cannot fail here. A total of 0 hides
        // the badge.
        val todoText = mToDoNumTv?.text.toString()
        if (todoText.isNotEmpty() && todoText.toInt() > 0) {
            mToDoNumTv?.visible()
        } else {
            mToDoNumTv?.gone()
        }
        mData.clear()
        mData.addAll(info.todoTastList)
        mAdapter.notifyDataSetChanged()
        // Chains the opportunity request after home info, so commercialUnReadCount is already set
        // when getCommercialResult calls showCommercialInfo.
        mPresenter.getOpportuntities(1)

    }

    /**
     * Replaces both lists with the new page and stamps the page total on each element. Both lists
     * receive the same element objects from info.list, so the second loop writes the same values
     * again.
     */
    override fun getCommercialResult(info: OpportuntitiesEntity) {
        Timber.d("getCommercialResult:${info.toStringByJson()}")
        mCommercials.clear()
        commercialCopy.clear()
        mSmartLayout?.finishRefresh()
        mCommercials.addAll(info.list)
        mCommercials.forEach {
            it.total = info.total
        }
        commercialCopy.addAll(info.list)
        commercialCopy.forEach {
            it.total = info.total
        }
        showCommercialInfo()
    }

    /**
     * Renders the head of mCommercials, or hides the card when the list is empty. The next button
     * is styled grey and made unclickable when at most one item is left. Otherwise it gets the
     * accented style and becomes clickable.
     */
    private fun showCommercialInfo() {
        Timber.d("showCommercialInfo commercialUnReadCount:$commercialUnReadCount mCommercials:${mCommercials.size}")
        if (mCommercials.size > 0) {
            Timber.d("showCommercialInfo case 1")
            mCommercialView?.visible()
            // The content line is written only when createTime is set, and it ends with the day
            // difference from now. Without a createTime the previous item's line stays.
            mCommercials[0].createTime?.apply {
                val diffDays = TimeUtils.diffDaysWithNow(mCommercials[0].createTime!!)
                mCommercialContentTv?.text = "${mCommercials[0].discoveryAreaName}" +
                        "| ${mCommercials[0].adsType}|${diffDays}"
            }

            mCommercialTitleTv?.text = mCommercials[0].brandName
            mCommercialImageView?.let {
                // The image url is the file server prefix joined with the item's accessory url.
                Glide.with(this).load(
                        "https://ser-idc.example/acn/file/" + mCommercials[0].adsImage.accessoryUrl
                ).into(it)
            }
            if (mCommercials.size <= 1) {
                mNextCommercial?.setBackgroundResource(R.drawable.all_grey_btn)
                mNextCommercial?.setTextColor(Color.parseColor("#FFFFFF"))
                mNextCommercial?.isClickable = false

            } else {
                mNextCommercial?.setBackgroundResource(R.drawable.order_preview_contract_btn)
                mNextCommercial?.setTextColor(Color.parseColor("#E60044"))
                mNextCommercial?.isClickable = true
            }

            // Caps the displayed counts at the number of items actually available, without
            // changing commercialUnReadCount itself. Example: unread 3, two items,
            // totalTodoMsgCount 4 gives a badge of 6 and an opportunity count of 2.
            if (commercialUnReadCount > mCommercials.size) {
                Timber.d("showCommercialInfo case 2")
                mToDoNumTv?.text = (totalTodoMsgCount + mCommercials.size).toString()
                mCommercialNum?.text = mCommercials.size.toString()
            }

        } else {
            Timber.d("showCommercialInfo case 3")
            mCommercialView?.gone()
            mCommercialNum?.gone()
            // With nothing left to show, any remaining unread count is dropped from the badge, so
            // it falls back to totalTodoMsgCount. If the unread count is already 0, the badge is
            // left as it is.
            if (commercialUnReadCount > 0) {
                val count = commercialUnReadCount
                Timber.d("showCommercialInfo count:$count")
                mToDoNumTv?.text = (totalTodoMsgCount).toString()
            }
        }
    }

    /**
     * Stores the verification state that the order button's gate reads. It changes no view.
     */
    override fun acnPartnerDocState(result: PartnerDocEntity) {
        realNameInfo = result
    }

    /**
     * Shows a single notice card. The badge on the card displays totalCount, while only 1 is added
     * to messageCount for the to-do total. The notice content has its line breaks removed before
     * display so it fits the one-line sub-content field.
     */
    override fun getMessageInfo(item: MessageEntity.MessageDetail?, totalCount: Int) {
        if (item == null) {
            messageCount = 0
            mMessageView?.gone()
        } else {
            message = item
            messageCount = 1
            Timber.d("home msg before content:${item?.noticeContent}")
            var content = item.noticeContent
            // Mutates the received notice object, so the stored message holds the stripped text as
            // well.
            item?.noticeContent = content.replace("\r", "").replace("\n", "").replace("\r\n", "")
            Timber.d("home msg after content:${item?.noticeContent}")
            mMessageView?.visible()
            val itemView = requireView().findViewById<View>(R.id.messageInclude)
            val itemNo = itemView.findViewById<TextView>(R.id.itemNo)
            itemNo.visible()
            itemNo.text = totalCount.toString()
            itemView.findViewById<TextView>(R.id.itemTitleTv).text = "消息通知"
            itemView.findViewById<ImageView>(R.id.homeItemIv).setImageResource(R.mipmap.icon_home_message)
            itemView.findViewById<TextView>(R.id.itemContentTv).text = item?.noticeTitle
            itemView.findViewById<TextView>(R.id.itemSubContentTv).text = item?.noticeContent

            // The button label follows the same noticeType groups that the message button's click
            // handler uses for navigation.
            when (item?.noticeType) {
                17 -> {
                    itemView.findViewById<Button>(R.id.itemOptBtn).text = "去下单"
                }
                19, 20 -> {
                    itemView.findViewById<Button>(R.id.itemOptBtn).text = "去报价"
                }
                else -> {
                    itemView.findViewById<Button>(R.id.itemOptBtn).text = "去查看"
                }
            }
        }
    }

    /**
     * Replaces the default banner loaded in fetchData with the url the presenter returns.
     */
    override fun getBannerUrl(url: String) {
        Timber.d("getBannerUrl:$url")
        Glide.with(this).load(url).into(requireView().findViewById(R.id.home_wallpaper));
    }

    /**
     * Stops the refresh animation only if it is still running, so a second completion after
     * finishRefresh has no effect. The non-null assertion requires initView to have bound
     * mSmartLayout first.
     */
    override fun refreshCompleted() {
        if (mSmartLayout!!.state == RefreshState.Refreshing) {
            mSmartLayout!!.finishRefresh()
        }
    }

    /**
     * Opens the contract page for a to-do item. productFlag 1 selects the standard contract screen
     * and any other value the regular one. Both receive the url and the item's sourceId.
     */
    override fun contractWebUrl(
            url: String,
            par: OpportunityPageEntity.TodoTastListBean
    ) {
        if (par.productFlag == 1) {
            var intent = Intent(getLifecycleActivity(), OrderStandardContractAct::class.java);
            intent.putExtra("url", url)
            intent.putExtra("id", par.sourceId)
            startActivity(intent);
        } else {
            var intent = Intent(getLifecycleActivity(), OrderContractAct::class.java);
            intent.putExtra("url", url)
            intent.putExtra("id", par.sourceId)
            startActivity(intent);
        }
    }

    /**
     * Triggering autoRefresh here runs the refresh listener, so every return to this fragment
     * reloads all of its data.
     */
    override fun onResume() {
        super.onResume()
        mImmersionProxy.onResume()
        mSmartLayout?.autoRefresh()
    }

    override fun onPause() {
        super.onPause()
        mImmersionProxy.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        mImmersionProxy.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mImmersionProxy.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mImmersionProxy.onConfigurationChanged(newConfig)
    }
}
