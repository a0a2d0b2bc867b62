/*
 * Shows the payment step for an order whose id comes from the launching intent. initView shows
 * either the standard or the custom confirmation layout, depending on the "standard" extra, and
 * requests the order details from the presenter. getDetailResult then stores the order and fills
 * the amount and payee bank fields. The customer-service call reads that stored order, so it does
 * nothing until the details have arrived. The header back area, the home button and the system
 * back key all go through AppManager with MainAct. The other actions share a WeChat mini-program
 * page for this order, or copy the payee name and card number.
 */
package com.belrevik.acn.business.ui.page.order

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.AppManager
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils
import com.hjq.toast.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.page.MainAct
import com.belrevik.acn.business.ui.page.contract.OrderConfirmationContract
import com.belrevik.acn.business.ui.page.presenter.OrderConfirmationPresenter
import com.belrevik.acn.business.utils.WXMiniProgramUtils
import com.belrevik.common.utils.CommonUnitUtils
import com.belrevik.common.utils.visible

class OrderConfirmationAct :
    MVPBaseActivity<OrderConfirmationContract.OrderConfirmationView, OrderConfirmationPresenter>(),
    OrderConfirmationContract.OrderConfirmationView {

    /**
     * Created only when the share button is first tapped; the true argument turns on WeChat's
     * signature check.
     */
    private val iwxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
    }

    /**
     * -1 when the extra is missing; the value is passed unchanged to getOrderDetails and into the
     * share path.
     */
    val mId by lazy {
        intent.getIntExtra("id", -1)
    }

    /**
     * Defaults to false, which shows the custom layout.
     */
    val isStandard by lazy {
        intent.getBooleanExtra("standard", false)
    }

    val mHeadView by lazy {
        findViewById<View>(R.id.payTitleView)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.order_confirmation_layout
    }

    override fun fetchData() {
    }

    override fun initView() {
        mHeadView.findViewById<TextView>(R.id.titleNameTv).text = "确认支付"
        mHeadView.findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener {
            AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java)
        }
        if (isStandard) {
            val standardConfirmLayout = findViewById<View>(R.id.standardConfirmLayout)
            standardConfirmLayout.visible()
        } else {
            val customConfirmLayout = findViewById<View>(R.id.customConfirmLayout)
            customConfirmLayout.visible()
        }
        // The detail request is made here because fetchData is empty.
        mPresenter.getOrderDetails(mId)
        findViewById<Button>(R.id.backToHomeBtn).setOnClickListener {
            AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java)
        }
        findViewById<TextView>(R.id.customerServiceTv).setOnClickListener {
            // The SIM check runs before asking for CALL_PHONE, so without a SIM the user only sees
            // the toast.
            if (!Utils.hasSimCard(this)) {
                ToastUtils.show("未检测到SIM卡，无法拨打")
                return@setOnClickListener
            }
            // The subscriber gets true only when CALL_PHONE is granted; a denial does nothing
            // further.
            RxPermissions(this).request(
                Manifest.permission.CALL_PHONE
            ).subscribe { granted ->
                if (granted) {
                    // Null until getDetailResult runs, so a tap before the details arrive places
                    // no call; ACTION_CALL dials at once rather than opening the dialer.
                    orderDetail?.customerServiceMobile?.let { mobile ->
                        startActivity(
                            Intent(
                                Intent.ACTION_CALL,
                                Uri.parse("tel:$mobile")
                            )
                        )
                    }
                }
            }
        }
        findViewById<Button>(R.id.forwardingPayBtn).setOnClickListener {
            // For mId 42 this gives "/pages/releaseDetail/index?orderId=42".
            val path = "/pages/releaseDetail/index?orderId=$mId"
            val text = "Hi，您有一笔待支付的订单"
            WXMiniProgramUtils.shareMiniProgram(
                iwxapi,
                path,
                text,
                "投放单详情",
                this,
                R.drawable.min_invite_icon
            )
        }
        findViewById<TextView>(R.id.copyNameTv).setOnClickListener {
            // Joins copyNameTv's own text and the card number with a space. Before getDetailResult
            // fills bankNoTv, its text is whatever the layout holds.
            copyTxt(
                findViewById<TextView>(R.id.copyNameTv).text.toString()
                        + " "
                        + findViewById<TextView>(R.id.bankNoTv).text.toString()
            )
        }
    }

    /**
     * super is not called, so the system back key follows the same AppManager route as the header
     * back area instead of just finishing.
     */
    override fun onBackPressed() {
        AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java)
    }

    /**
     * Written only by getDetailResult and read by the customer-service call handler.
     */
    var orderDetail: OrderDetailEntity? = null

    override fun getDetailResult(order: OrderDetailEntity) {
        orderDetail = order
        // The sign amount is formatted by retainDecimal and prefixed with the yuan sign.
        findViewById<TextView>(R.id.amountTV).text =
            "¥" + CommonUnitUtils.retainDecimal(order.signAmount.toString())
        findViewById<TextView>(R.id.payeeTv).text = order.accountName
        findViewById<TextView>(R.id.bankNoTv).text = order.accountCard
        findViewById<TextView>(R.id.bankNameTv).text = order.accountBankName
        findViewById<TextView>(R.id.bankAddrTv).text = order.accountBankAddress
    }

    /**
     * Required by OrderConfirmationView; ignored on this screen.
     */
    override fun contractWebUrl(url: String) {
    }
}
