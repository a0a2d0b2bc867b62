/*
 * Shows a generated contract page in a WebView and offers two follow-ups: opening the order
 * confirmation screen or sharing a signing link through WeChat. The screen's back button and the
 * system back both call AppManager's finishNotSpecifiedActivity with MainAct rather than just
 * finishing this activity.
 */
package com.belrevik.acn.business.ui.page.order

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.util.AppManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.page.MainAct
import com.belrevik.acn.business.ui.page.others.BaseWebViewActivity
import com.belrevik.acn.business.utils.WXMiniProgramUtils
import com.belrevik.common.utils.visible

/**
 * 分享标准订单短链接界面
 */
class OrderStandardContractAct : BaseWebViewActivity() {

    override fun fetchData() {
    }

    override fun getLayoutResourceId(): Int = R.layout.order_contract_info_layout

    private val iwxapi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true) }

    override fun getWebView(): WebView {
        return findViewById(R.id.web_view)
    }

    override fun initView() {
        iwxapi.registerApp("YOUR_WX_APP_ID")
        // The page address comes from the "url" extra, and a loading message is shown while the
        // page loads.
        loadUrl(intent.getStringExtra("url"), "生成合同中")
        findViewById<TextView>(R.id.titleNameTv).text = "签订合同"
        val standardLayoutPre = findViewById<View>(R.id.standardLayoutPre)
        visible(standardLayoutPre)
        findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener { AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java) }

        // 查看订单详情
        findViewById<Button>(R.id.viewDetailBtn).setOnClickListener {
            // Reuses the incoming intent, so its extras, including "id" and "url", reach
            // OrderConfirmationAct together with the standard flag.
            intent.putExtra("standard", true)
            intent.setClass(this, OrderConfirmationAct::class.java)
            startActivity(intent)
        }
        // 提交合同
        findViewById<Button>(R.id.submitContractBtn).setOnClickListener {
            // The shared link carries the order id from the "id" extra, or -1 when that extra is
            // missing.
            WXMiniProgramUtils.shareUrl(
                iwxapi,
                this,
                "https://res-cloud.example/acn/#/ACN/contract?orderId=${intent.getIntExtra("id", -1)}",
                "签订合同",
                "在吗？您有一份待签约合同已到达！",
                R.drawable.min_contract_icon
            )
        }
    }

    override fun onBackPressed() {
        AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java)
    }

}
