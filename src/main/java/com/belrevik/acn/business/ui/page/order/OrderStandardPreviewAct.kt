/*
 * Shows a preview of an order plan passed as JSON in the "plan" extra, listing each put plan's
 * date range along with the plan's points and amount. Signing runs in three steps: commandeerSend
 * in the presenter, then getWebUrl once commandeerSendResult fires, then opening
 * OrderStandardContractAct with the returned url. mOrder is set once in initView, and every later
 * click and callback reads it.
 */
package com.belrevik.acn.business.ui.page.order

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belrevik.acn.business.R
import com.belrevik.acn.business.model.DateEntity
import com.belrevik.acn.business.ui.adps.OrderDateAdapter
import com.belrevik.acn.business.ui.page.contract.OrderStandardPreviewContract
import com.belrevik.acn.business.ui.page.presenter.OrderStandardPreviewPresenter
import com.belrevik.acn.business.utils.WXMiniProgramUtils
import com.belrevik.common.utils.CommonUnitUtils
import com.belrevik.common.utils.TimeUtils

class OrderStandardPreviewAct : MVPBaseActivity<OrderStandardPreviewContract.StandardPreviewView, OrderStandardPreviewPresenter>(), OrderStandardPreviewContract.StandardPreviewView {
    override fun getLayoutResourceId() = R.layout.order_standard_preview_layout

    var mOrder: CreateOrderPar? = null
    val mHeadView: View by lazy {
        findViewById<View>(R.id.previewLayout)
    }
    private val iwxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
    }
    /**
     * Backing list for mAdapter, filled in initView before the lazy adapter is first created and
     * attached to the list view.
     */
    val mData: MutableList<DateEntity> = arrayListOf()
    val mAdapter: OrderDateAdapter by lazy {
        OrderDateAdapter(mData, this)
    }

    override fun initView() {
        // If the "plan" extra is absent, Gson returns null here, so mOrder stays null and the
        // block below is skipped.
        mOrder = Gson().fromJson(intent.getStringExtra("plan"), CreateOrderPar::class.java)
        mOrder?.let {
            for (bean in it.putPlans) {
                val entity = DateEntity()
                // milliseconds to seconds
                entity.startTime = TimeUtils.date2Long(TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY2, bean.startTime) / 1000
                // Each entry keeps the same order as putPlans, so the list shows plans in the
                // sequence the JSON gave them.
                entity.endTime = TimeUtils.date2Long(TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY2, bean.endTime) / 1000
                mData.add(entity)
            }
            findViewById<TextView>(R.id.totlePointTv).text = it.purchasePoint.toString()
            findViewById<TextView>(R.id.givingPointTv).text = "0"
            // The amount is passed through retainDecimal and prefixed with the yuan sign before
            // display.
            findViewById<TextView>(R.id.productAmountTv).text = "¥${CommonUnitUtils.retainDecimal(it.signAmount.toString())}"
        }
        mHeadView.findViewById<TextView>(R.id.titleNameTv).text = "方案预览"
        mHeadView.findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.previewRv).adapter = mAdapter
        // Starts the signing chain; the contract page opens only after the presenter reports back
        // through commandeerSendResult and then webUrlResult.
        findViewById<Button>(R.id.signContractBtn).setOnClickListener { mPresenter.commandeerSend(mOrder!!.orderId) }
        findViewById<Button>(R.id.stardartShareBtn).setOnClickListener {
            // The mini-program path carries the order id as a query parameter.
            WXMiniProgramUtils.shareMiniProgram(iwxapi, "/pages/case/index?orderId=${mOrder!!.orderId}", "您有一则投放方案待确认，速度～", "预览方案", this, R.drawable.min_preview_icon)
        }
    }

    override fun fetchData() {
    }

    /**
     * Second step of signing: fetches the contract page address for the same order.
     */
    override fun commandeerSendResult() {
        mPresenter.getWebUrl(mOrder!!.orderId)
    }

    /**
     * Final step: hands the url and order id to the contract activity.
     */
    override fun webUrlResult(url: String) {
        val intent = Intent(this, OrderStandardContractAct::class.java)
        intent.putExtra("url", url)
        intent.putExtra("id", mOrder!!.orderId)
        startActivity(intent)
    }
}
