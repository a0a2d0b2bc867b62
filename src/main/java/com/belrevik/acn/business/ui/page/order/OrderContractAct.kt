/*
 * Shows a contract page in a web view and lets the user either reopen the order confirmation or
 * send a signing link through WeChat. initView registers the lazily created WeChat API object with
 * the app id before any share can happen, then loads the "url" extra and wires the buttons. Both
 * the title-bar back button and the system back key call AppManager.finishNotSpecifiedActivity
 * with MainAct instead of finish().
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

class OrderContractAct : BaseWebViewActivity(){
    override fun getLayoutResourceId(): Int = R.layout.order_contract_info_layout

    override fun getWebView(): WebView = findViewById(R.id.web_view)

    override fun initView() {
        var act = this

        findViewById<TextView>(R.id.titleNameTv).text = "签订合同"

        iwxapi.registerApp(WX_APP_ID)

        visible(findViewById<View>(R.id.customLayoutPre))

        loadUrl(intent.getStringExtra("url"), "生成合同中")

        findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener { AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java) }

        findViewById<Button>(R.id.viewDetailBtn).setOnClickListener {
            // This is the activity's own intent, so setClass changes it in place and every extra
            // it came with, such as "url" and "id", goes along to OrderConfirmationAct.
            var intent = intent
            intent.setClass(act, OrderConfirmationAct::class.java)
            startActivity(intent)
        }

        findViewById<Button>(R.id.submitContractBtn).setOnClickListener {
            // The order id comes from the "id" extra; if that extra is absent the link carries -1.
            var url = "https://res-cloud.example/acn/#/ACN/contract?orderId=${intent.getIntExtra("id", -1)}"
            WXMiniProgramUtils.shareUrl(iwxapi
                , act
                , url
                , "签订合同"
                , "在吗？您有一份待签约合同已到达！"
                , R.drawable.min_contract_icon
            )
        }
    }

    override fun fetchData() {
    }

    /**
     * Built on first access, which is the registerApp call in initView, so the share button always
     * gets an object that has already been registered.
     */
    private val iwxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
    }

    /**
     * super is not called, so the default back behaviour does not run.
     */
    override fun onBackPressed() {
        AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java)
    }

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
    }
}
