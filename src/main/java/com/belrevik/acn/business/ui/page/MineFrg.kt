/*
 * Shows the signed-in user's profile page, with balances, a project count badge for each project
 * state, and a function list. initView binds the views and attaches click handlers. fetchData and
 * pull-to-refresh ask MinePresenter for the user details, and showMineInfo renders them. Each
 * showMineInfo run then starts three more presenter requests. Their callbacks fill shared state:
 * setBankInfo fills mBankList for the withdrawal button, setCodeList stores the invite code as the
 * invite button's tag, and orderListResult sets the badges. Click handlers read mUserInfo, so they
 * rely on showMineInfo having run once.
 */
package com.belrevik.acn.business.ui.page

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.bean.OrderListPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.BankListEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.CodeListEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.UserInfoEntity
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseFragment
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils
import com.evsalor.propertycrm.rebulidcommonutils.view.WrapContentLinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belrevik.acn.business.R
import com.belrevik.acn.business.data.MineFunction
import com.belrevik.acn.business.ui.adps.MineFunctionAdapter
import com.belrevik.acn.business.ui.dlgs.InstructionDialog
import com.belrevik.acn.business.ui.page.contract.MineContract
import com.belrevik.acn.business.ui.page.gov.AccountPerformanceActivity
import com.belrevik.acn.business.ui.page.gov.MainAccountTeamActivity
import com.belrevik.acn.business.ui.page.others.PointCurrencyAct
import com.belrevik.acn.business.ui.page.others.SettingAct
import com.belrevik.acn.business.ui.page.presenter.MinePresenter
import com.belrevik.acn.business.ui.page.project.MyProjectAct
import com.belrevik.acn.business.ui.page.team.MemberDetailActivity
import com.belrevik.acn.business.ui.page.team.MyTeamActivity
import com.belrevik.acn.business.utils.WXMiniProgramUtils
import com.belrevik.common.dialog.AlertDialog
import com.belrevik.common.utils.CommonUnitUtils
import com.belrevik.common.utils.DensityUtil
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.invisible
import com.belrevik.common.utils.toJsonString
import com.belrevik.common.utils.visible

import timber.log.Timber

/**
 * User category 3 gets an enterprise-style card and customer-service row, and every other category
 * gets the normal card with rewards, points and invitations.
 */
class MineFrg : MVPBaseFragment<MineContract.MineView, MinePresenter>(),
    MineContract.MineView, ImmersionOwner {
    /**
     * Every lifecycle callback below is forwarded to this proxy, after super, so the immersion-bar
     * library can follow the fragment's state.
     */
    private val mImmersionProxy = ImmersionProxy(this)
    private var mHeadImageIv: ImageView? = null
    private var mUserNameTv: TextView? = null
    private var mUserTypeTv: TextView? = null
    private var mUserInviteTv: TextView? = null    //邀请提示内容
    private var mUserAmountTv: TextView? = null
    private var mRewardHint: ImageView? = null
    private var mDialog: AlertDialog? = null
    private var rewardLin: LinearLayout? = null
    private var mOngoingCountTv: TextView? = null
    private var mCompletedCount: TextView? = null
    private var mAllCount: TextView? = null
    private var mRewardsTv: TextView? = null
    private var mExpectedTv: TextView? = null
    private var mInviteBtn: Button? = null
    private var govCslCard: ConstraintLayout? = null
    private var normalCslCard: ConstraintLayout? = null
    private var mMineSRL: SmartRefreshLayout? = null
    private var mServiceIv: ImageView? = null
    private var govServiceIv: ImageView? = null
    private var functionList: RecyclerView? = null
    private var functionAdapter: MineFunctionAdapter? = null
    /**
     * This list is chosen once, on the first showMineInfo. Item clicks index into it by position,
     * so it must stay the same list that was handed to the adapter.
     */
    private var functions: List<MineFunction>? = null
    private var mMinePointTv: TextView? = null
    /**
     * Stays null until the first showMineInfo. The service-call and function-item handlers
     * dereference it with !!.
     */
    private var mUserInfo: UserInfoEntity? = null
    /**
     * Only setBankInfo refills this list. The withdrawal button reads its size to choose between
     * the bank-binding page and the withdrawal page.
     */
    var mBankList: MutableList<BankListEntity> = ArrayList()
    private var govHeadImageIv: ImageView? = null
    private var govUserNameTv: TextView? = null
    private var govUserTypeTv: TextView? = null
    private var govService: LinearLayout? = null

    /**
     * Built in onCreate and applied with !! to both head images, so image loading depends on
     * onCreate having run first.
     */
    private var requestOptions: RequestOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionProxy.onCreate(savedInstanceState)

        // Shared image options: a circle crop, the default big-head placeholder, and a
        // RoundedCorners transform with a 150-pixel radius.
        requestOptions = RequestOptions.circleCropTransform()
            .placeholder(R.mipmap.icon_gov_default_bighead)
            .transforms(RoundedCorners(150))
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    /**
     * Left empty because initView configures the bar directly through ImmersionBar.with(this).
     */
    override fun initImmersionBar() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mImmersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.mine_fragment_layout
    }

    override fun initView(view: View?) {
        // Colours the navigation bar with the primary colour and turns off the bar's keyboard
        // adjustment.
        ImmersionBar.with(this)
            .navigationBarColor(R.color.colorPrimary)
            .keyboardEnable(false)
            .init()
        view?.let {
            functionList = it.findViewById(R.id.recy_function)
            val manager = WrapContentLinearLayoutManager(mActivity, WrapContentLinearLayoutManager.VERTICAL, false)
            functionList?.layoutManager = manager
            rewardLin = it.findViewById(R.id.lin_mine_self_reward)
            govService = it.findViewById(R.id.lin_gov_customer_service)
            govUserNameTv = it.findViewById(R.id.tv_gov_user_name)
            govUserTypeTv = it.findViewById(R.id.tv_gov_user_type)
            govHeadImageIv = it.findViewById(R.id.img_gov_user_head)
            govServiceIv = it.findViewById(R.id.gov_serviceIv)
            mRewardHint = it.findViewById(R.id.img_my_reward_hint)
            mUserNameTv = it.findViewById(R.id.tv_user_name)
            mUserTypeTv = it.findViewById(R.id.tv_user_type)
            mHeadImageIv = it.findViewById(R.id.img_user_head)
            mUserInviteTv = it.findViewById(R.id.tv_inv_hint)
            mUserAmountTv = it.findViewById(R.id.userAmountTv)
            mInviteBtn = it.findViewById(R.id.btn_inv)
            mRewardsTv = it.findViewById(R.id.rewardsTv)
            mExpectedTv = it.findViewById(R.id.expectedTv)
            mServiceIv = it.findViewById(R.id.serviceIv)
            mOngoingCountTv = it.findViewById(R.id.img_doing_count)
            mCompletedCount = it.findViewById(R.id.img_complete_count)
            mAllCount = it.findViewById(R.id.img_all_count)
            mMinePointTv = it.findViewById(R.id.minePointTv)
            govCslCard = it.findViewById(R.id.csl_gov_user_card)
            normalCslCard = it.findViewById(R.id.csl_normal_user_card)
            mMineSRL = it.findViewById(R.id.mineSRL)
            // Pulling down re-runs getMineDetail, and load-more is off. The header is closed by
            // showMineInfo, or by refreshCompleted while it is still refreshing.
            mMineSRL?.run {
                setRefreshHeader(MaterialHeader(getLifecycleActivity()))
                setEnableLoadMore(false)
                setOnRefreshListener {
                    mPresenter.getMineDetail()
                }
            }
            // The tag holds the invite code that setCodeList stored. Until a code arrives the tag
            // is null and a click does nothing. Otherwise the code is appended as the
            // invitationCode query parameter of the shared mini-program path.
            mInviteBtn?.setOnClickListener { t ->
                (t.tag?.let { tag ->
                    WXMiniProgramUtils.shareMiniProgram(
                        iwxapi,
                        "/pages/auth/index?invitationCode=" + t.tag,
                        "" +
                                "恭喜您获得了拼媒的注册资格。点击确认",
                        "绑定邀请码",
                        (requireActivity()),
                        R.drawable.icon_share_mini_program
                    )
                })
            }

            val withdrawalBtn: Button = it.findViewById(R.id.withdrawalBtn)
            // Checks run in order. A null or zero balance shows a toast. realNameState 0 opens the
            // real-name dialog. realNameState 1 with an empty mBankList opens the account-binding
            // web page. realNameState 1 with a positive balance and bank entries opens the
            // withdrawal page. Anything else gets a generic toast. Example: balance 12.5,
            // realNameState 1, bank info not yet loaded: mBankList is empty, so the binding page
            // opens.
            withdrawalBtn.setOnClickListener {
                if (mUserInfo?.account == null || mUserInfo?.account?.toDouble() == 0.0) {
                    ToastUtils.show("没有余额，无法提现~")
                } else if (mUserInfo?.realNameState == 0) {
                    showDialog(
                        "完善实名信息",
                        "为保证您正常使用功能请先完善实名信息",
                        "https://web.example/acn/#/ACN/teamManage/verified?token=" + PreferenceHelper.getInstance().token
                    )
                } else if (mUserInfo?.realNameState == 1 && mBankList.size == 0) {
                    // The stored login token is read at click time and appended to the web page
                    // address. WebBaseActivity receives the address through the "key_url" extra.
                    ARouter.getInstance().build("/activity/WebBaseActivity")
                        .withString(
                            "key_url",
                            "https://web.example/acn/#/ACN/withDraw/account?token=" + PreferenceHelper.getInstance().token
                        )
                        .navigation()
                } else if (mUserInfo?.realNameState == 1 && (mUserInfo?.account?.toDouble() ?: 0.0) > 0 && mBankList.size > 0) {
                    ARouter.getInstance().build("/activity/WebBaseActivity")
                        .withString(
                            "key_url",
                            "https://web.example/acn/#/ACN/withDraw?token=" + PreferenceHelper.getInstance().token
                        )
                        .navigation()
                } else {
                    ToastUtils.show("无法提现")
                }
            }

            // The tag is the coin value set in showMineInfo. Before that it is null and a click
            // does nothing; after that it goes to PointCurrencyAct as the "pointNo" string extra.
            mMinePointTv?.run {
                setOnClickListener {
                    (tag?.let { tag ->
                        val intent = Intent(lifecycleActivity, PointCurrencyAct::class.java)
                        intent.putExtra("pointNo", tag.toString())
                        startActivity(intent)
                    })
                }
            }
            // The three project icons open the same MyProjectAct and differ only in the "index"
            // extra: 0 for ongoing, 1 for completed, 2 for all.
            it.findViewById<ImageView>(R.id.img_doing).setOnClickListener { view ->
                val intent = Intent(lifecycleActivity, MyProjectAct::class.java)
                intent.putExtra("index", 0)
                startActivity(intent)
            }
            it.findViewById<ImageView>(R.id.img_complete).setOnClickListener { view ->
                val intent = Intent(lifecycleActivity, MyProjectAct::class.java)
                intent.putExtra("index", 1)
                startActivity(intent)

            }
            it.findViewById<ImageView>(R.id.img_all).setOnClickListener { view ->
                val intent = Intent(lifecycleActivity, MyProjectAct::class.java)
                intent.putExtra("index", 2)
                startActivity(intent)
            }

            // The call flow checks for a SIM card first, then requests CALL_PHONE at runtime,
            // because ACTION_CALL dials without user confirmation. A denied permission returns
            // silently, and an empty service number shows a toast instead of dialing.
            mServiceIv?.run {
                setOnClickListener {
                    if (!Utils.hasSimCard(lifecycleActivity)) {
                        ToastUtils.show("未检测到SIM卡，无法拨打")
                    } else {
                        RxPermissions(requireActivity())
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe { granted ->
                                if (!granted) return@subscribe
                                // Reads mUserInfo with !!, so this path relies on the details
                                // having been loaded.
                                if (mUserInfo!!.personalServiceDTO.mobile.isNotEmpty()) {
                                    val url = Uri.parse("tel:" + mUserInfo!!.personalServiceDTO.mobile)
                                    val intent = Intent(Intent.ACTION_CALL, url)
                                    startActivity(intent)
                                } else {
                                    ToastUtils.show("客服电话有误，无法拨打")
                                }
                            }
                    }
                }
            }


            // Reuses the normal service icon's handler through performClick, so both icons follow
            // the same SIM, permission and number checks.
            govServiceIv?.setOnClickListener {
                mServiceIv?.performClick()
            }

            // Opens an instruction dialog whose text comes from the reward_hint string array.
            mRewardHint?.run {
                setOnClickListener {
                    val dialog = InstructionDialog(it.context)
                    dialog.setTitle("我的奖励说明")
                    dialog.setContentRes(R.array.reward_hint)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Builds a centred, cancelable dialog. Its width is the window width minus 80 and its height
     * is 160dp in pixels; for example, a 1080-wide window gives 1000. The submit button dismisses
     * it and opens the given address in WebBaseActivity. The dialog is kept in mDialog so the
     * listener can dismiss it.
     */
    private fun showDialog(title: String, content: String, url: String) {
        val win = DensityUtil.getWinWidth(requireActivity())
        val width = win - 80
        val height = DensityUtil.dip2px(requireActivity(), 160F)

        mDialog = AlertDialog.Builder(requireActivity())
            .setView(R.layout.withdraw_dialog_layout)                //设置dialog布局文件
            .setWithAndHeight(width, height)
            .fromCenter()
            .setCancelable(true)
            .setListener(R.id.submitBtn) {
                mDialog?.dismiss()
                ARouter.getInstance().build("/activity/WebBaseActivity")
                    .withString("key_url", url)
                    .navigation()
            }
            .setText(R.id.titleTv, title)
            .setText(R.id.contentTv, content)
            .create()
        mDialog?.show()
    }

    /**
     * Initial data load, requested through the base fragment's hook. Results come back through
     * showMineInfo.
     */
    override fun fetchData() {
        mPresenter.getMineDetail()
    }

    /**
     * Closes the refresh header and stores the details. It builds the function list on the first
     * call only, then renders the card for the user category and finally requests bank info,
     * invite codes and orders.
     */
    override fun showMineInfo(info: UserInfoEntity) {
        Timber.d("mine userInfo:${info.toJsonString()}")
        mMineSRL?.finishRefresh()
        mUserInfo = info
        // Later refreshes skip this block, so the function list keeps the set chosen from the
        // first response even if the category or level changes.
        if (null == functionAdapter) {
            Timber.d("mine functionAdapter init userCategory:" + info.userCategory)
            Timber.d("mine functionAdapter init level:" + info.level)
            Timber.d("mine functionAdapter init governmentType:" + info.governmentType)
            // Category 2 gets the enterprise set. Category 3 gets the government set, with the
            // flag true when governmentType is 1. Every other category gets the normal set, with
            // the flag true above level 1. Example: category 1, level 2 calls
            // getNormalFunctions(true).
            functions = when (info.userCategory) {
                2 -> {
                    MineFunction.getEnterpriseFunctions()
                }
                3 -> {
                    MineFunction.getGovEnterpriseFunctions(info.governmentType == 1)
                }
                else -> {
                    MineFunction.getNormalFunctions(info.level > 1)
                }
            }
            functionAdapter = MineFunctionAdapter(functions!!)
            functionAdapter?.run {
                // Dispatches on the item's functionAction code. Codes not listed here do nothing
                // when clicked.
                setOnItemClickListener { _, _, position ->
                    when (functions!![position].functionAction) {
                        // Team entry: category 3 users open the main-account team screen, and
                        // everyone else opens MyTeamActivity.
                        1001 -> {
                            if (mUserInfo!!.userCategory == 3) {
                                startActivity(
                                    Intent(
                                        lifecycleActivity,
                                        MainAccountTeamActivity::class.java
                                    )
                                )
                            } else {
                                startActivity(Intent(lifecycleActivity, MyTeamActivity::class.java))
                            }
                        }
                        // College page: category 3 adds the company=1 parameter to the address.
                        3001 -> {
                            val url =
                                if (mUserInfo!!.userCategory == 3)
                                    "https://web.example/acn/#/ACN/college?company=1"
                                else "https://web.example/acn/#/ACN/college"
                            ARouter.getInstance().build("/activity/WebBaseActivity")
                                .withString("key_url", url)
                                .navigation()
                        }
                        // Published-price page, which carries the stored login token like the
                        // withdrawal pages.
                        5001 -> {
                            ARouter.getInstance().build("/activity/WebBaseActivity")
                                .withString(
                                    "key_url",
                                    "https://web.example/acn/#/ACN/mine/publishedPrice?token=" + PreferenceHelper.getInstance().token
                                )
                                .navigation()
                        }
                        // Performance screen, given its title through the "title" extra.
                        2001 -> {
                            val intent =
                                Intent(lifecycleActivity, AccountPerformanceActivity::class.java)
                            intent.putExtra("title", "我的业绩")
                            startActivity(intent)
                        }
                        4001 -> {
                            startActivity(Intent(lifecycleActivity, SettingAct::class.java))
                        }
                        // Member detail for the current user, whose id is read from
                        // PreferenceHelper at click time.
                        6001 -> {
                            val intent = Intent(lifecycleActivity, MemberDetailActivity::class.java)
                            intent.putExtra("title", "我的业绩")
                            intent.putExtra(
                                "userId",
                                PreferenceHelper.getInstance().currentUserId
                            )
                            startActivity(intent)
                        }
                    }
                }
            }
            functionList?.adapter = functionAdapter
        }
        // Category 3 hides the reward area and the normal card, and shows the enterprise card and
        // the service row.
        if (mUserInfo!!.userCategory == 3) {
            rewardLin?.gone()
            view?.findViewById<ConstraintLayout>(R.id.csl_normal_user_card)?.gone()
            view?.findViewById<ConstraintLayout>(R.id.csl_gov_user_card)?.visible()
            govService?.visible()
            govUserNameTv!!.text = info.name
            val level = mUserInfo!!.governmentType
            // Only governmentType 0 counts as the main account. Every other value, including 1,
            // gets the sub-account label, grey text and the sub background.
            val isMainAccount = 0 == level
            govUserNameTv!!.setTextColor(if (isMainAccount) Color.parseColor("#8B5C0A") else Color.parseColor("#55585F"))
            govUserTypeTv!!.setTextColor(if (isMainAccount) Color.parseColor("#8B5C0A") else Color.parseColor("#55585F"))
            govUserTypeTv?.text = if (isMainAccount) "企业主账号" else "企业子账号"
            view?.findViewById<ConstraintLayout>(R.id.csl_gov_user_card)?.setBackgroundResource(if (isMainAccount) R.mipmap.icon_gov_main_bg else R.mipmap.icon_gov_sub_bg)
            // The head image loads only when headImg is non-null. The value is appended to the
            // file-service base address, and the view keeps its current image otherwise.
            info.headImg?.let {
                Glide.with(this@MineFrg)
                    .load("https://files.example/acn/file/" + it)
                    .placeholder(R.mipmap.icon_gov_default_bighead)
                    .apply(requestOptions!!)
                    .into(govHeadImageIv!!)
            }
        } else {
            // Non-category-3 users get the normal card, with amounts, name, level, points and
            // invitations.
            rewardLin?.visible()
            view?.findViewById<ConstraintLayout>(R.id.csl_normal_user_card)?.visible()
            view?.findViewById<ConstraintLayout>(R.id.csl_gov_user_card)?.gone()
            govService?.gone()
            // Each amount is converted to a string and formatted by retainDecimal. A null field
            // leaves that view's previous text in place.
            mUserInfo?.account?.let {
                mUserAmountTv!!.text = CommonUnitUtils.retainDecimal(it.toString())
            }

            //待提现金额
            mUserInfo?.haveWithdrawal?.let {
                mExpectedTv?.text = CommonUnitUtils.retainDecimal(it.toString())
            }
            //累计奖励
            mUserInfo?.addUpReward?.let {
                mRewardsTv?.text = CommonUnitUtils.retainDecimal(it.toString())
            }
            info.name?.let {
                mUserNameTv!!.text = it
            }
            info.levelName?.let {
                mUserTypeTv?.text = it
            }
            info.headImg?.let {
                Glide.with(this@MineFrg)
                    .load("https://files.example/acn/file/" + it)
                    .placeholder(R.mipmap.icon_gov_default_bighead)
                    .apply(requestOptions!!)
                    .into(mHeadImageIv!!)
            }
            // The coin value is shown and also kept as the tag that the point label's click
            // handler forwards.
            mMinePointTv?.run {
                text = "点位币：${info.coin}"
                setTag(mUserInfo!!.coin)
            }
            // The invite hint and button are made visible here. Level 1 below hides them again.
            mUserInviteTv?.run {
                text = "剩余" + mUserInfo!!.remainingInvitationCount + "邀请名额"
                visible()
            }
            mInviteBtn?.visible()
            // Level 1 gets the basic background and no invitations. Level 2 gets the middle
            // background with brown text. Every other level, including 0 or negative values, gets
            // the high background with light gold text.
            when (info.level) {
                1 -> {
                    view?.findViewById<ConstraintLayout>(R.id.csl_normal_user_card)?.setBackgroundResource(R.mipmap.icon_my_nomral)
                    mInviteBtn?.gone()
                    mUserInviteTv?.gone()
                    mUserNameTv?.setTextColor(Color.parseColor("#71767F"))
                    mUserTypeTv?.setTextColor(Color.parseColor("#71767F"))
                }
                2 -> {
                    view?.findViewById<ConstraintLayout>(R.id.csl_normal_user_card)?.setBackgroundResource(R.mipmap.icon_my_middle)
                    mUserNameTv?.setTextColor(Color.parseColor("#8B5C0A"))
                    mUserTypeTv?.setTextColor(Color.parseColor("#8B5C0A"))
                    mUserInviteTv?.setTextColor(Color.parseColor("#8B5C0A"))
                }
                else -> {
                    view?.findViewById<ConstraintLayout>(R.id.csl_normal_user_card)?.setBackgroundResource(R.mipmap.icon_my_high)
                    mUserNameTv?.setTextColor(Color.parseColor("#E8BD9C"))
                    mUserTypeTv?.setTextColor(Color.parseColor("#E8BD9C"))
                    mUserInviteTv?.setTextColor(Color.parseColor("#E8BD9C"))
                }
            }

        }
        // Runs after every successful detail load, so each pull-to-refresh also reloads bank
        // entries, invite codes and orders.
        mPresenter.getBankInfo()
        mPresenter.invitationCodeList()
        val par = OrderListPar()
        par.pageNum = 1
        // Page 1 with size 9999 requests the orders as a single page.
        par.pageSize = 9999
        mPresenter.getOrderList(par)
    }

    /**
     * Created on the first invite share and tied to the activity current at that time. The last
     * argument asks the SDK to check the app signature.
     */
    private val iwxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WX_APP_ID", true)
    }

    /**
     * Stores the first non-empty invitation code as the invite button's tag. The return inside the
     * inline forEach leaves setCodeList itself, so later codes are ignored. A null list, or one
     * with no usable code, leaves the tag unchanged.
     */
    override fun setCodeList(codeList: CodeListEntity?) {
        codeList?.list?.let {
            it.forEach {
                if (it?.invitationCode.isNullOrEmpty()) return@forEach
                Timber.d("setCodeList code:" + it.invitationCode)
                mInviteBtn?.setTag(it.invitationCode)
                return
            }
        }


    }


    /**
     * Each badge becomes visible with its total when its list has entries, and becomes invisible
     * otherwise, keeping its space. A total of 10 or more widens the badge to 20dp for two digits;
     * for example, total 12 shows "12" in a 20dp badge.
     */
    override fun orderListResult(result: OrderListEntity) {
        if (result.ingList.list.isNotEmpty()) {
            val params = mOngoingCountTv?.layoutParams
            if (result.ingList.total >= 10) {
                params?.width = DensityUtil.dip2px(lifecycleActivity, 20F)
                mOngoingCountTv?.run {
                    setLayoutParams(params)
                }
            }
            mOngoingCountTv?.text = result.ingList.total.toString()
            mOngoingCountTv?.visible()
        } else
            mOngoingCountTv?.invisible()

        // Completed-projects badge, following the same rule as the ongoing one.
        if (result.endList.list.isNotEmpty()) {
            val params = mCompletedCount?.layoutParams
            if (result.endList.total >= 10) {
                params?.width = DensityUtil.dip2px(requireActivity(), 20F)
                mCompletedCount?.run {
                    setLayoutParams(params)
                }
            }
            mCompletedCount?.text = result.endList.total.toString()
            mCompletedCount?.visible()
        } else
            mCompletedCount?.invisible()

        // All-projects badge, following the same rule as the others.
        if (result.allList.list.isNotEmpty()) {
            val params = mAllCount?.layoutParams
            if (result.allList.total >= 10) {
                params?.width = DensityUtil.dip2px(requireActivity(), 20F)
                mAllCount?.run {
                    setLayoutParams(params)
                }
            }
            mAllCount?.text = result.allList.total.toString()
            mAllCount?.visible()
        } else
            mAllCount?.invisible()

    }

    /**
     * The previous entries are cleared and replaced by the result. The
     * withdrawal button decides its route from mBankList.size.
     */
    override fun setBankInfo(t: List<BankListEntity>) {
        mBankList.clear()
        if (t.isNotEmpty())
            mBankList.addAll(t)
    }

    /**
     * Forwards resume to the proxy after the base fragment's handling, as do the other lifecycle
     * overrides below.
     */
    override fun onResume() {
        super.onResume()
        mImmersionProxy.onResume()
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

    /**
     * The lazy-load and visibility hooks required by ImmersionOwner are left empty.
     */
    override fun onLazyBeforeView() {}
    override fun onLazyAfterView() {}
    override fun onVisible() {}
    override fun onInvisible() {}
    /**
     * Closes the header only while it is still in the Refreshing state, since showMineInfo may
     * already have finished it. It reads mMineSRL with !!, so it needs initView to have bound the
     * layout.
     */
    override fun refreshCompleted() {
        if (mMineSRL!!.state == RefreshState.Refreshing) {
            mMineSRL!!.finishRefresh()
        }
    }
}
