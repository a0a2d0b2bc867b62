/*
 * Shows a fixed "under review" screen: a step indicator on the first of its four labels and an
 * empty-state panel whose message and button are set in initView. fetchData is empty and every
 * CustomerView callback has an empty body, so nothing the presenter returns changes what is shown.
 * The screen's two exits are the back area, which calls finish, and the panel button, which hands
 * control to AppManager with MainAct.
 */
package com.belrevik.acn.business.ui.page.order

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderLatestEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.PriceSheetEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.AppManager
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.page.MainAct
import com.belrevik.acn.business.ui.page.contract.CustomerContract
import com.belrevik.acn.business.ui.page.presenter.CustomerPresenter
import com.belrevik.acn.business.ui.widget.StepView
import com.belrevik.common.entity.DictDetailBean

class CustomAuditAct : MVPBaseActivity<CustomerContract.CustomerView, CustomerPresenter>(),
    CustomerContract.CustomerView {

    /**
     * Lazy lookup, so it resolves on first use in initView and needs the layout from
     * getLayoutResourceId to be inflated by then; the found view is cached after that.
     */
    val mEmptyView by lazy {
        findViewById<View>(R.id.auditEmptyView)
    }
    /**
     * Assigned in initView from inside mEmptyView, so the ids are resolved within the empty panel
     * rather than the whole window.
     */
    var mEmptyBtn: Button? = null
    var mEmptyIntrTv: TextView? = null


    override fun getLayoutResourceId(): Int {
        return R.layout.order_customer_audit_layout
    }

    override fun fetchData() {
    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.orderBackRl).setOnClickListener { finish() }

        val stepView = findViewById<StepView>(R.id.stepView)
        val uiStepBeanData: MutableList<String> = ArrayList()
        uiStepBeanData.add("客户信息")
        uiStepBeanData.add("投放方案")
        uiStepBeanData.add("签订合同")
        uiStepBeanData.add("确认支付")
        // Step 1 of the four labels: the customer information is under review.
        stepView.setCurrentAndTotle(1, 4, uiStepBeanData)

        mEmptyBtn = mEmptyView.findViewById(R.id.emptyBtn)
        mEmptyIntrTv = mEmptyView.findViewById(R.id.emptyIntrTv)
        mEmptyIntrTv?.text = "客户信息审核中"
        mEmptyBtn?.text = "回到首页"
        mEmptyBtn?.setOnClickListener {
            // The same AppManager call with MainAct is used for back navigation in
            // OrderConfirmationAct.
            AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java)
        }
    }

    /**
     * Required by CustomerView; the results are ignored on this screen.
     */
    override fun creareResult(order: CreateOrderPar) {
    }

    override fun priceSheetDetail(result: PriceSheetEntity) {
    }

    override fun orderLatest(result: OrderLatestEntity) {
    }

    override fun getDetailResult(order: OrderDetailEntity) {
    }

    override fun industryResult(result: List<DictDetailBean>?) {
    }
}
