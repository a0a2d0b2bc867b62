/*
 * Lets the user build an order's placement plans: a list of rows, each with an ad spec, a start
 * week, a cycle in weeks and a point count, plus the signing amount, gifted points, prepayment
 * ratio, pay time and whether a broadcast service is needed. Edits that can change pricing post a
 * delayed message to mHandler, so calculate runs once, one second after the latest change. It
 * rebuilds mOrder.putPlans and shows the discounts returned by CalculateUtils. The next button
 * validates the rows and inputs, copies them into mOrder and calls the presenter's createOrder.
 * The presenter answers through creareResult, which opens the preview screen.
 */
package com.belrevik.acn.business.ui.page.order

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.FileUtils
import com.evsalor.propertycrm.rebulidcommonutils.util.colorFromXml
import com.evsalor.propertycrm.rebulidcommonutils.util.toStringByJson
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.R
import com.belrevik.acn.business.model.OrderPlanEntity
import com.belrevik.acn.business.ui.adps.OrderPlanAdapter
import com.belrevik.acn.business.ui.dlgs.InstructionDialog
import com.belrevik.acn.business.ui.dlgs.PayTimeSettingDialog
import com.belrevik.acn.business.ui.dlgs.PlayServiceDialog
import com.belrevik.acn.business.ui.page.contract.OrderPutPackageContract
import com.belrevik.acn.business.ui.page.presenter.OrderPutPackagePresenter
import com.belrevik.acn.business.utils.CalculateUtils
import com.belrevik.acn.business.utils.LimitEditInputUtils
import com.belrevik.common.commonadapter.ChildClickCallback
import com.belrevik.common.dialog.AlertDialog
import com.belrevik.common.entity.DictDetailBean
import com.belrevik.common.utils.CommonUnitUtils
import com.belrevik.common.utils.PickerViewUtil
import com.belrevik.common.utils.TimeUtils
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.showStrongHint
import com.belrevik.common.utils.visible
import java.util.Date
import kotlinx.android.synthetic.main.order_put_package_layout.*
import timber.log.Timber

const val SELECT_AD = 0x10

class OrderPutpackageAct : MVPBaseActivity<OrderPutPackageContract.OrderPutPackageView, OrderPutPackagePresenter>(),
        OrderPutPackageContract.OrderPutPackageView, WeekStartDateSheet.TimeSelectCallback {
    /** 投放方案列表 */
    val mData = mutableListOf<OrderPlanEntity>()
    /** 一周的间隔（秒） */
    val COMMONTIME: Int = 604800
    override fun getLayoutResourceId(): Int {
        return R.layout.order_put_package_layout
    }

    val mHeadView by lazy { findViewById<View>(R.id.putTitleView) }
    val mAdapter by lazy { OrderPlanAdapter(mData, this) }
    /**
     * Parsed from the "data" extra in initView; calculate and the next button both write into it
     * before it is sent.
     */
    private lateinit var mOrder: CreateOrderPar
    /**
     * Upper limit for gifted points, read from the "usableCoin" extra; it defaults to 0, which
     * rejects any positive input.
     */
    private var mUsableCoin: Int = 0
    /**
     * Row waiting for a spec from DialogSelectAct, or -1 when none is waiting.
     */
    var mPosition: Int = -1
    /**
     * Row whose start week is being picked in WeekStartDateSheet; -1 until a row asks, and it is
     * not reset after a date arrives.
     */
    var mCyclePosition: Int = -1
    var mAddPlanIv: ImageView? = null
    var mAddPlanLl: LinearLayout? = null
    var mGoNext: Button? = null
    var serviceLl: LinearLayout? = null
    var serviceTv: TextView? = null
    var serviceImg: ImageView? = null
    var totalDiscountSummary: TextView? = null
    var caseDiscountSummary: TextView? = null
    var hintDialog: AlertDialog? = null
    /**
     * Lowest allowed cash discount, in tenths, from the user's discount setting; it is passed to
     * CalculateUtils and shown as a hint.
     */
    var cashDiscount: Double = 0.0
    var comprehensiveDiscount: Double = 0.0
    /**
     * User type 3 gets the full ratio list, starts at 0% and can always change the ratio.
     */
    val isGov: Boolean by lazy {
        PreferenceHelper.getInstance().userType == 3
    }
    var selectPercentLl: LinearLayout? = null
    var percentTv: TextView? = null
    var percentImg: ImageView? = null
    var payTimeBlock: LinearLayout? = null
    var payTimeTv: TextView? = null
    /**
     * Pay time chosen in PayTimeSettingDialog; cleared whenever the ratio changes or becomes
     * locked, and required on submit while its block is shown.
     */
    var lastPayTime: String? = ""
    override fun fetchData() {

    }

    override fun initView() {

        // userDiscount holds two rates separated by a semicolon, cash first and comprehensive
        // second, and each is scaled to tenths, so "0.85;0.9" gives 8.5 and 9.0.
        cashDiscount =
                (PreferenceHelper.getInstance().userDiscount.split(";")[0].toBigDecimal() * 10.toBigDecimal()).toDouble()
        comprehensiveDiscount = (PreferenceHelper.getInstance().userDiscount.split(";")[1].toBigDecimal() * 10.toBigDecimal()).toDouble()
        Timber.d("OrderPut cashDiscount:$cashDiscount")
        Timber.d("OrderPut comprehensiveDiscount:$comprehensiveDiscount")
        mOrder = Gson().fromJson(intent.getStringExtra("data"), CreateOrderPar::class.java)
        Timber.d("OrderPut data:${mOrder.toStringByJson()}")
        mUsableCoin = intent.getIntExtra("usableCoin", 0)
        LimitEditInputUtils.setPricePointWithInteger(signAmountEt, 2, 16)
        signAmountEt.setText(CommonUnitUtils.retainDecimal(mOrder.signAmount.toString()))
        // The list starts with one empty row for the user to fill.
        mData.add(OrderPlanEntity())
        serviceLl = findViewById<LinearLayout>(R.id.selectServiceLl)
        serviceTv = findViewById<TextView>(R.id.serviceTv)
        serviceLl?.setOnClickListener {
            // The dialog opens on the current choice and reports the new one back, which updates
            // the label and the flag that is sent as playService on submit.
            PlayServiceDialog(this).apply {
                setCheckedNeed(serviceNeed)
                setOnServiceSelectListener { hasService ->
                    serviceNeed = hasService
                    this@OrderPutpackageAct.serviceTv?.text = if (serviceNeed) "需要" else "不需要"
                }
                show()
            }
        }
        serviceImg = findViewById<ImageView>(R.id.img_service_hint)
        serviceImg?.setOnClickListener {
            InstructionDialog(context).apply {
                setTitle("刊播服务说明")
                setContentRes(R.array.service_hint)
                show()
            }
        }

        selectPercentLl = findViewById<LinearLayout>(R.id.selectPercentLl)

        // isGov 时可修改比例；否则需签约金额大于3万且客户名与签约名一致才可修改
        selectPercentLl?.let {
            // A non-government order of 50000 whose customer and signing names match may change
            // the ratio; the same order at 30000 may not, because the amount must exceed 30000.
            it.isEnabled = if (isGov) {
                true
            } else {
                if (mOrder.signAmount.toDouble() > 30000) {
                    mOrder.customerName == mOrder.signName
                } else false
            }
        }

        percentImg = findViewById<ImageView>(R.id.percentImg)
        // The arrow's visibility and the text colour show whether the ratio can be changed.
        percentImg?.let { it.visibility = if (selectPercentLl?.isEnabled == true) View.VISIBLE else View.INVISIBLE }
        percentTv = findViewById<TextView>(R.id.percentTv)
        percentTv?.text = if (isGov) "0%" else "100%"
        percentTv?.let { it.setTextColor(if (selectPercentLl?.isEnabled == true) colorFromXml(R.color.text_color_33) else colorFromXml(R.color.color_8C8C8C)) }
        selectPercentLl?.setOnClickListener {
            // Non-government users may prepay from 40% to 100%, while government users may go down
            // to 0%.
            val lists = mutableListOf("100%", "90%", "80%", "70%", "60%", "50%", "40%")
            if (isGov) {
                lists.add("30%")
                lists.add("20%")
                lists.add("10%")
                lists.add("0%")
            }
            // The current label preselects the picker, and an empty label passes null.
            PickerViewUtil.showPayPercentPicker(this, lists, percentTv?.text?.toString()?.takeUnless { it.isEmpty() }) {
                percentTv?.text = it
                // Changing the ratio invalidates any chosen pay time, so it is cleared and its
                // label reset to the prompt; the pay time block appears only below 100%.
                lastPayTime = ""
                payTimeTv?.text = "请选择"
                payTimeTv?.let { tv -> tv.setTextColor(colorFromXml(R.color.color_BFBFBF)) }
                if ("100%" == it) {
                    payTimeBlock?.gone()
                } else {
                    payTimeBlock?.visible()
                }
            }
        }
        payTimeTv = findViewById<TextView>(R.id.payTimeTv)
        payTimeBlock = findViewById<LinearLayout>(R.id.payTime_block)
        // Shown while the ratio is not 100%, so from the start for government users, who begin at 0%.
        if (isGov) payTimeBlock?.visible() else payTimeBlock?.gone()
        payTimeBlock?.setOnClickListener {
            // The dialog is seeded with the last chosen time; on selection it stores the new time
            // and shows it in the active colour.
            PayTimeSettingDialog(this).apply {
                setLastPayTime(this@OrderPutpackageAct.lastPayTime)
                setPayTimeSelectListener {
                    this@OrderPutpackageAct.payTimeTv?.let { tv ->
                        tv.setTextColor(colorFromXml(R.color.text_color_33))
                        tv.text = it
                    }
                    this@OrderPutpackageAct.lastPayTime = it
                }
                show()
            }
        }
        totalDiscountSummary = findViewById(R.id.tv_total_discount_summary)
        caseDiscountSummary = findViewById(R.id.tv_case_discount_summary)
        // Both hints show the lowest discounts this user may give.
        totalDiscountSummary?.text = "折扣不低于${comprehensiveDiscount}折"
        caseDiscountSummary?.text = "折扣不低于${cashDiscount}折"
        commonBackRl.setOnClickListener {
            finish()
        }
        mHeadView.findViewById<TextView>(R.id.titleNameTv).setText("投放方案")
        mAddPlanLl = findViewById<LinearLayout>(R.id.addPlanLl)
        mAddPlanIv = findViewById<ImageView>(R.id.addPlanIv)
        mGoNext = findViewById<Button>(R.id.gSolutionBtn)
        planRv.setAdapter(mAdapter)
        // Row events from OrderPlanAdapter are keyed by type: 1 opens the start-week picker, 2
        // opens spec selection, 19 deletes the row and 20 means a field changed; every type then
        // refreshes the next button.
        mAdapter.mCallback = object : ChildClickCallback<OrderPlanEntity> {
            override fun itemClick(type: Int, position: Int, data: OrderPlanEntity) {
                if (type == 1) {
                    mCyclePosition = position
                    // The sheet reports back through selectData, which uses mCyclePosition to find
                    // the row.
                    WeekStartDateSheet.newInstance().apply {
                        mCallback = this@OrderPutpackageAct
                    }.show(supportFragmentManager, "")
                } else if (type == 2) {
                    mPosition = position
                    val intent =
                            Intent(this@OrderPutpackageAct, DialogSelectAct::class.java).apply {
                                putExtra("code", mData[position].code)
                            }
                    // Request code 16 is matched in onActivityResult.
                    startActivityForResult(intent, 16)
                } else if (type == 19) {
                    mData.removeAt(position)
                    // Deleting the last row leaves one empty row behind, so the list never ends up
                    // empty here.
                    if (mData.size == 0) mData.add(OrderPlanEntity())
                    // Removing the pending message before posting a new one debounces
                    // recalculation, so calculate runs only one second after the latest change.
                    mHandler.removeMessages(1)
                    mHandler.sendEmptyMessageDelayed(1, 1000)
                    mAdapter.notifyDataSetChanged()
                } else if (type == 20) {
                    mHandler.removeMessages(1)
                    mHandler.sendEmptyMessageDelayed(1, 1000)
                }
                resetButton()
            }
        }
        signAmountEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Recalculation is scheduled before each edit of the signing amount.
                mHandler.removeMessages(1)
                mHandler.sendEmptyMessageDelayed(1, 1000)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                selectPercentLl?.let {
                    // Applies the same rule as at startup, but reads the amount from the text
                    // being edited; an empty field locks the ratio.
                    it.isEnabled = if (s?.toString()?.length ?: 0 > 0) {
                        if (!isGov) {
                            if (s?.toString()?.toDouble() ?: 0.00 > 30000) {
                                mOrder.customerName == mOrder.signName
                            } else false
                        } else true
                    } else false
                }
                percentImg?.let { it.visibility = if (selectPercentLl?.isEnabled == true) View.VISIBLE else View.INVISIBLE }
                // When the ratio is locked it falls back to 100% and the pay time is dropped, as
                // in the full-prepayment case.
                if (selectPercentLl?.isEnabled == false) {
                    lastPayTime = ""
                    payTimeBlock?.gone()
                    percentTv?.text = "100%"
                    percentTv?.let { mP -> mP.setTextColor(colorFromXml(R.color.color_8C8C8C)) }
                } else {
                    percentTv?.let { mP -> mP.setTextColor(colorFromXml(R.color.text_color_33)) }
                }
            }

        })
        packageInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mHandler.removeMessages(1)
                mHandler.sendEmptyMessageDelayed(1, 1000)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        mAddPlanIv?.setOnClickListener {
            addPlanItem()
        }
        mAddPlanLl?.setOnClickListener {
            addPlanItem()
        }
        mGoNext?.setOnClickListener {
            // The submit checks run in order and stop at the first failure, each with its own
            // toast.
            if (TextUtils.isEmpty(signAmountEt.text.toString())) {
                ToastUtils.show("请输入签约金额~")
                return@setOnClickListener
            }
            var canSubmit = false
            // Each row needs start and end times, a spec and a point count, and one incomplete row
            // blocks submission; calculate fills the end time from the cycle.
            for (item in mData) {
                if (item.endTime == null || item.endTime == 0L || item.startTime == null || item.startTime == 0L || item.code == null || TextUtils.isEmpty(
                                item.pointNo
                        )
                ) {
                    canSubmit = false
                    break
                }
                canSubmit = true
            }
            if (!canSubmit) {
                ToastUtils.show("请完善列表~")
                return@setOnClickListener
            }
            // Gifted points may not exceed the usable amount passed in the intent.
            if (!TextUtils.isEmpty(packageInputEt.text.toString()) && packageInputEt.text.toString()
                            .toInt() > mUsableCoin
            ) {
                ToastUtils.show("输入点位币大于可用点位币~")
                return@setOnClickListener
            }
            // The pay time is required only while its block is visible.
            if ((payTimeBlock?.visibility ?: View.GONE) == View.VISIBLE && (lastPayTime.isNullOrEmpty())) {
                ToastUtils.show("请选择余款支付时间~")
                return@setOnClickListener
            }
            // Because && binds before ||, the order is submitted when both of its flags are true
            // or when its failure reason is empty; otherwise the reason is shown in a dialog.
            if (mOrder.canSubmit && mOrder.canSubmit2 || mOrder.failedReason == "") {
                mOrder.putPlans = mutableListOf<CreateOrderPar.PutPlansBean>().also { listPut ->
                    for (item in mData) {
                        CreateOrderPar.PutPlansBean().apply {
                            // Times are held in seconds and formatted as dates for the request;
                            // the !! assertions rely on the row checks above.
                            startTime = TimeUtils.getTime(item.startTime!!, TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY2)
                            endTime = TimeUtils.getTime(item.endTime!!, TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY2)
                            adsSpec = item.code
                            adsSpecName = item.codeName
                            purchasePoint = item.pointNo!!.toInt()
                            listPut.add(this)
                        }
                    }
                }
                mOrder.signAmount = signAmountEt.text.toString().toBigDecimal()
                if (!TextUtils.isEmpty(packageInputEt.text.toString())) {
                    mOrder.presentedPoint = packageInputEt.text.toString().toInt()
                }
                // The ratio is sent as its label text, such as "80%".
                mOrder.publishPrepayRate = percentTv?.text.toString()
                mOrder.playService = if (serviceNeed) "Y" else "N"
                if (!lastPayTime.isNullOrEmpty()) {
                    // Only the first two characters of the chosen pay time are sent.
                    mOrder.payTime = lastPayTime!!.substring(0, 2)
                }
                Timber.d("create order data:${mOrder.toStringByJson()}")
                // The presenter answers through creareResult.
                mPresenter.createOrder(mOrder)
            } else {
                hintDialog = showStrongHint(this, "提示", mOrder.failedReason, {
                    hintDialog?.dismiss()
                }, false)
                hintDialog?.show()
            }
        }
        coinTv.text = Html.fromHtml("<font color='#333333'>赠送点位币(个)｜</font><font color='#333333'><small>(最多</small></font><font color='#E60044'><small>$mUsableCoin</small></font><font color='#333333'><small>点位币可用)</small></font>")
    }

    // 收到消息后重新计算折扣
    val mHandler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so calculate can update views directly.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            calculate()
        }
    }


    /**
     * Read from assets on first use and passed to CalculateUtils together with the discount
     * floors.
     */
    val kanli by lazy { FileUtils.readAssetsFile(this, "kanli/control.json") }

    /**
     * Does nothing until the signing amount is filled and every row is complete; a row lacking a
     * cycle, a start time, a spec or a point count makes it return before it touches the order.
     */
    fun calculate() {
        val order = this.mOrder
        if (!TextUtils.isEmpty(signAmountEt.text.toString())) {
            var canSubmit = false
            for (item in mData) {
                if (item.inputCycle == null || item.inputCycle == "0" || item.startTime == null || item.startTime == 0L || item.code == null || TextUtils.isEmpty(
                                item.pointNo
                        )
                ) {
                    return
                }
                canSubmit = true
                // The end date is the last day of the cycle: the start plus the number of weeks
                // times 604800 seconds, minus one day. A 2-week cycle therefore ends 1209600 -
                // 86400 = 1123200 seconds, or 13 days, after the start.
                item.endTime =
                        item.startTime!! + item.inputCycle!!.toInt() * COMMONTIME - (24 * 60 * 60)
            }
            // This is false only when mData is empty, since incomplete rows return earlier.
            if (!canSubmit) return
            order.putPlans = mutableListOf<CreateOrderPar.PutPlansBean>().also { listPut ->
                for (item in mData) {
                    CreateOrderPar.PutPlansBean().apply {
                        startTime = TimeUtils.getTime(item.startTime!!, TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY2)
                        endTime = TimeUtils.getTime(item.endTime!!, TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY2)
                        adsSpec = item.code
                        adsSpecName = item.codeName
                        item.pointNo?.let { purchasePoint = it.toInt() }
                        listPut.add(this)
                    }
                }
            }
            if (!TextUtils.isEmpty(packageInputEt.text.toString())) {
                order.presentedPoint = packageInputEt.text.toString().toInt()
            } else {
                // An empty gift field resets the points to 0, so a stale value is not priced.
                order.presentedPoint = 0
            }
            order.signAmount = signAmountEt.text.toString().toBigDecimal()
            val resultBean = CalculateUtils.getReq(order,kanli,cashDiscount,comprehensiveDiscount)
            // The returned rates are fractions and are shown in tenths, like the floors.
            findViewById<TextView>(R.id.cashTv).text = CommonUnitUtils.retainDecimal((resultBean.cashDiscount.toDouble() * 10).toString())
            findViewById<TextView>(R.id.comprehensiveTv).text = CommonUnitUtils.retainDecimal((resultBean.synthesisDiscount.toDouble() * 10).toString())

            // A rejection that carries a reason is shown at once; one without a reason stays
            // silent.
            if (!resultBean.canSubmit&&resultBean.failedReason.isNotEmpty()){
                hintDialog = showStrongHint(this, "提示", resultBean.failedReason, {
                    hintDialog?.dismiss()
                },false)
                hintDialog?.show()
            }
        }
    }

    /**
     * Enables the next button as soon as any row has an end time, a start time or a spec; full
     * validation happens on click.
     */
    private fun resetButton() {
        var fitIn = false
        for (item in mData) {
            if (item.endTime != null && item.endTime != 0L) {
                fitIn = true
                continue
            }
            if (item.startTime != null && item.startTime != 0L) {
                fitIn = true
                continue
            }
            if (item.code != null) {
                fitIn = true
            }
        }
        // isClickable alone gates clicks; the background and text colour only mirror it.
        mGoNext?.isClickable = fitIn
        if (fitIn) {
            mGoNext?.setBackgroundResource(R.drawable.home_todo_round_bg4)
            mGoNext?.setTextColor(Color.WHITE)
        } else {
            mGoNext?.setBackgroundResource(R.drawable.order_putpackage_btn)
            mGoNext?.setTextColor(colorFromXml(R.color.color_BFBFBF))
        }
    }

    private fun addPlanItem() {
        // Appends an empty row without scheduling a recalculation, because calculate would return
        // early on that row.
        mData.add(OrderPlanEntity())
        mAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            // DialogSelectAct returns the chosen dictionary entry as JSON under "select", and its
            // code and name go to the row stored in mPosition.
            val select = data!!.getStringExtra("select")!!
            val bean = Gson().fromJson(select, DictDetailBean::class.java)
            mData[mPosition].code = bean.code
            mData[mPosition].codeName = bean.name
            mPosition = -1
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1, 1000)
            mAdapter.notifyDataSetChanged()

        }
    }


    override fun onDestroy() {
        // Drops any pending recalculation so that calculate does not run after the activity is
        // destroyed.
        mHandler.removeMessages(1)
        super.onDestroy()
    }

    /**
     * Broadcast service choice, sent as "Y" or "N" in playService.
     */
    private var serviceNeed = false

    /**
     * Presenter callback after createOrder; it passes the created order to the preview screen as
     * "plan".
     */
    override fun creareResult(order: CreateOrderPar) {
        val intent = Intent(this@OrderPutpackageAct, OrderPlanPreviewAct::class.java)
        intent.putExtra("plan", order.toStringByJson())
        startActivity(intent)
    }

    override fun selectData(date: Date) {
        if (mCyclePosition != -1) {
            // Start times are kept in seconds, matching COMMONTIME in calculate.
            mData[mCyclePosition].startTime = date.time / 1000
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1, 1000)
            mAdapter.notifyDataSetChanged()
            resetButton()
        }
    }
}
