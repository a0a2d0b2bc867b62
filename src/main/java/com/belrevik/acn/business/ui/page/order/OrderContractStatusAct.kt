/*
 * Shows a contract status screen whose back button closes only this screen. Its details button
 * sends this screen's own intent, with all its extras, to OrderConfirmationAct.
 */
package com.belrevik.acn.business.ui.page.order

import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity
import com.belrevik.acn.business.R

class OrderContractStatusAct : BaseActivity(){
    override fun getLayoutResourceId(): Int = R.layout.contract_status_layout

    override fun initView() {
        var act = this

        findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener { finish() }

        findViewById<TextView>(R.id.titleNameTv).text = "签订合同"

        findViewById<Button>(R.id.viewDetailsBtn).setOnClickListener {
            var intent = intent
            intent.setClass(act, OrderConfirmationAct::class.java)
            startActivity(intent)
        }
    }

    override fun fetchData() {
    }
}
