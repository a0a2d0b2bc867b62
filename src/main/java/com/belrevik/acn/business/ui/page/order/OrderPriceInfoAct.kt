/*
 * Displays the purchase points and the signing amount of an order passed in as JSON under "data",
 * and forwards the same intent to the schedule screen.
 */
package com.belrevik.acn.business.ui.page.order

import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.google.gson.Gson
import com.belrevik.acn.business.R
import com.belrevik.common.utils.CommonUnitUtils

/**
 * 价格信息界面
 */
class OrderPriceInfoAct : BaseActivity() {

    override fun getLayoutResourceId() = R.layout.order_price_info_layout

    var mOrder: CreateOrderPar? = null

    override fun fetchData() { }

    override fun initView() {
        // 获取上个界面传递的订单对象
        mOrder = Gson().fromJson(intent.getStringExtra("data"), CreateOrderPar::class.java)

        findViewById<TextView>(R.id.titleNameTv).text = "价格信息"

        findViewById<Button>(R.id.priceNextBtn).setOnClickListener {
            // 跳转到档期，携带订单对象
            intent.setClass(this, OrderOnTheDateAct::class.java)
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener { finish() }

        mOrder?.apply {
            findViewById<TextView>(R.id.standardPointNoTv).text = "$purchasePoint"
            findViewById<TextView>(R.id.standardAmountTv).text = "${CommonUnitUtils.retainDecimal(signAmount.toString())}"
        }
    }
}
