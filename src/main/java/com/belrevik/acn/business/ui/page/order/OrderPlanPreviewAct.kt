/*
 * Shows a read-only preview of an order's placement plans and lets the user go on to sign a
 * contract or share the plan as a WeChat mini program. initView parses the order from the "plan"
 * extra, binds the list and asks the presenter for the order details. The presenter answers
 * through getDetailResult, which fills the list, the totals and the discounts, and writes the
 * fetched plans back into mOrder. The sign button forwards mOrder as JSON, so it carries those
 * plans only once that result has arrived.
 */
package com.belrevik.acn.business.ui.page.order

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.toStringByJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.adps.OrderPreviewAdapter
import com.belrevik.acn.business.ui.page.contract.OrderPlanPreviewContract
import com.belrevik.acn.business.ui.page.presenter.OrderPlanPreviewPresenter
import com.belrevik.acn.business.utils.WXMiniProgramUtils
import com.belrevik.common.utils.CommonUnitUtils

class OrderPlanPreviewAct : MVPBaseActivity<OrderPlanPreviewContract.PlanPreviewView, OrderPlanPreviewPresenter>(), OrderPlanPreviewContract.PlanPreviewView {

    override fun getLayoutResourceId() = R.layout.order_plan_preview_layout
    /**
     * Order parsed from the "plan" extra; the buttons read it, and getDetailResult updates its
     * plans.
     */
    var mOrder: CreateOrderPar? = null
    val mHeadView by lazy { findViewById<View>(R.id.previewLayout) }
    private val iwxapi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true) }
    val mData = mutableListOf<CreateOrderPar.PutPlansBean>()
    val mAdapter by lazy { OrderPreviewAdapter(mData, this) }

    override fun fetchData() {
    }

    override fun initView() {
        // 获取上个界面传递过来的对象
        mOrder =
            Gson().fromJson(intent.getStringExtra("plan")!!, CreateOrderPar::class.java)

        // 标题初始化
        mHeadView.findViewById<TextView>(R.id.titleNameTv).text = "方案预览"

        // 适配器初始化
        findViewById<RecyclerView>(R.id.previewRv).adapter = mAdapter

        // 获取订单详情
        mOrder?.let { mPresenter.getOrderDetails(it.orderId) }

        findViewById<View>(R.id.previewLayout).findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener { finish() }
        findViewById<Button>(R.id.signContractBtn).setOnClickListener {
            mOrder?.apply {
                val intent = Intent(this@OrderPlanPreviewAct, ContractDialogSelectAct::class.java)
                // Inside apply, toStringByJson serializes the order itself rather than the
                // activity.
                intent.putExtra("order", toStringByJson())
                startActivity(intent)
            }
        }
        findViewById<Button>(R.id.shareBtn).setOnClickListener {
            // Throws if mOrder is null; the mini program path carries only the order id.
            mOrder!!.apply {
                WXMiniProgramUtils.shareMiniProgram(
                    iwxapi,
                    "/pages/case/index?orderId=${orderId}",
                    "您有一则投放方案待确认，速度～",
                    "预览方案", this@OrderPlanPreviewAct,
                    R.drawable.min_preview_icon
                )
            }
        }
    }


    override fun getDetailResult(order: OrderDetailEntity) {// 获取订单详情结果
        // Serializing and reparsing converts the detail entity's plans into
        // CreateOrderPar.PutPlansBean instances through their shared JSON field names.
        val toStringByJson = order.putPlans.toStringByJson()
        val type = object : TypeToken<List<CreateOrderPar.PutPlansBean?>?>() {}.type
        val list: List<CreateOrderPar.PutPlansBean> = Gson().fromJson<List<CreateOrderPar.PutPlansBean>>(toStringByJson, type)

        // Storing the plans on mOrder lets the sign button pass them on to the contract screen.
        mOrder!!.putPlans = list
        // Appends to mData rather than replacing it, then refreshes the whole adapter.
        mData.addAll(list)
        mAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.givingPointTv).text = "${order.presentedPoint}"
        findViewById<TextView>(R.id.productPriceTv).text = "¥ ${CommonUnitUtils.retainDecimal(order.signAmount.toString())}"

        // Discount rates are fractions and are shown in tenths, so 0.85 becomes 8.5 before
        // retainDecimal formats it and 折 is appended.
        findViewById<TextView>(R.id.previewCashDiscountTv).text = "${CommonUnitUtils.retainDecimal("${order.cashDiscount.toDouble() * 10}")}折"
        findViewById<TextView>(R.id.previewComprehensiveTv).text = "${CommonUnitUtils.retainDecimal("${order.synthesisDiscount.toDouble() * 10}")}折"

    }

    override fun commandeerSendResult() {
    }


}
