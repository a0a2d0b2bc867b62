/*
 * Shows one placed order's details and offers one action button whose label and target screen
 * depend on the order's process value. initView requests the details for the id in the launching
 * intent and wires the click handlers. getDetailResult stores the entity in mOrderInfo, fills the
 * fields and the plan list, and picks the button label. The button handler reads mOrderInfo again
 * to route onward. Forwarding a contract takes two steps: the click calls getContractUrl, and
 * contractWebUrl later opens a contract screen with the URL it is given.
 */
package com.belrevik.acn.business.ui.page.project

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.toStringByJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.ProjectOrderDetailsLayoutBinding
import com.belrevik.acn.business.ui.adps.OrderDetailsAdapter
import com.belrevik.acn.business.ui.page.contract.OrderConfirmationContract
import com.belrevik.acn.business.ui.page.order.BusinessCustomerInfoAct
import com.belrevik.acn.business.ui.page.order.NewOfferOrderActivity
import com.belrevik.acn.business.ui.page.order.OrderConfirmationAct
import com.belrevik.acn.business.ui.page.order.OrderContractAct
import com.belrevik.acn.business.ui.page.order.OrderPlanPreviewAct
import com.belrevik.acn.business.ui.page.order.OrderPriceInfoAct
import com.belrevik.acn.business.ui.page.order.OrderPutpackageAct
import com.belrevik.acn.business.ui.page.order.OrderStandardContractAct
import com.belrevik.acn.business.ui.page.order.OrderStandardCustomerAct
import com.belrevik.acn.business.ui.page.order.OrderStandardPreviewAct
import com.belrevik.acn.business.ui.page.presenter.OrderConfirmationPresenter
import com.belrevik.common.utils.CommonUnitUtils
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible

import timber.log.Timber

/**
 * Acts as its own presenter view, so presenter results come back through the overridden view
 * methods below rather than through return values.
 */
class OrderDetailsAct : MVPBaseActivity<OrderConfirmationContract.OrderConfirmationView, OrderConfirmationPresenter>(),
    OrderConfirmationContract.OrderConfirmationView {
    val mDataBinding by lazy { ProjectOrderDetailsLayoutBinding.inflate(layoutInflater) }
    /**
     * The base activity uses this root as the content view, so the lazy binding is inflated on
     * first access here.
     */
    override fun getLayoutView(): View = mDataBinding.root
    /**
     * Falls back to -1 when the launching intent has no "id" extra, and that -1 is then sent to
     * the presenter and forwarded to every screen opened from here.
     */
    val mOrderId by lazy { intent.getIntExtra("id", -1) }
    /**
     * Backing list shared with mAdapter; it is changed in place, so the adapter must be notified
     * after each change.
     */
    val mData: MutableList<OrderDetailEntity.PutPlansBean> = mutableListOf()
    val mAdapter by lazy { OrderDetailsAdapter(mData, this) }

    /**
     * Stays null until getDetailResult runs, so a button tap before then does nothing.
     */
    var mOrderInfo :OrderDetailEntity? = null

    override fun initView() {
        // Requested before any view is set up; the screen is only filled when the result arrives
        // in getDetailResult.
        mPresenter.getOrderDetails(mOrderId)
        mDataBinding.detailsView.titleNameTv.text = "投放单详情"
        mDataBinding.detailsView.commonBackRl.setOnClickListener { finish() }
        mDataBinding.putOrderIdTv.setOnClickListener {
            // Copies whatever text the order-code view shows, including the trailing spaces that
            // getDetailResult appends to the order code.
            findViewById<TextView>(R.id.putOrderIdTv).text?.let { it1-> copyTxt(it1.toString()) }
        }

        findViewById<Button>(R.id.itemDetailBtn).setOnClickListener {
            // Routes on the same process values that getDetailResult uses for the button label; a
            // process with no branch here has its bottom bar hidden there, so it cannot be tapped.
            this.mOrderInfo?.let { item->
                when(item.process){
                    "orderAwaitPay"->{
                        //查看付款信息
                        val intent = Intent(this, OrderConfirmationAct::class.java)
                        // The "standard" flag is added only for standard products, so the payment
                        // screen receives no such extra otherwise.
                        if(item.isStandardProduct()) {
                            intent.putExtra("standard", true)
                        }
                        intent.putExtra("id",mOrderId)
                        startActivity(intent)
                    }
                    "orderAwaitContractPeer"->{
                        //转发合同
                        mPresenter.getContractUrl(mOrderId)
                    }
                    "orderAwaitContractSelf"->{
                        //提交合同
                        val par = CreateOrderPar()
                        // Converts the detail plan beans into request plan beans through a JSON
                        // round trip. Gson matches fields by name, so any field the target type
                        // lacks is dropped and any missing one keeps its default.
                        val transStr = Gson().toJson(item.putPlans)
                        val transBean : List<CreateOrderPar.PutPlansBean> = Gson().fromJson(transStr,
                            object: TypeToken<List<CreateOrderPar.PutPlansBean>>(){}.type)
                        par.putPlans = transBean

                        par.signAmount = item.signAmount
                        par.orderId = mOrderId
                        par.purchasePoint = item.purchasePoint.toInt()
                        par.cashDiscount = item.cashDiscount
                        par.synthesisDiscount = item.synthesisDiscount
                        if(item.isStandardProduct()){//标准产品
                            val intent = Intent(this, OrderStandardPreviewAct::class.java)
                            intent.putExtra("plan", Gson().toJson(par))
                            startActivity(intent)
                        }else {//非标准产品
                            // Presented points and unit total are set only for custom products; a
                            // standard product's payload leaves them at their defaults.
                            par.presentedPoint = item.presentedPoint.toInt()
                            // A null unit total is sent as 0 instead of failing on toInt.
                            par.putUnitTotal = if(item.putUnitTotal == null) 0 else item.putUnitTotal.toInt()
                            val intent = Intent(this, OrderPlanPreviewAct::class.java)
                            intent.putExtra("plan", Gson().toJson(par))
                            startActivity(intent)
                        }
                    }
                    "orderAwaitProgram"->{
                        //建方案
                        val par = Gson().toJson(item)
                        // Maps the whole detail entity onto a request object by matching JSON
                        // field names, then overrides the order id with the one from the intent.
                        val newItem = Gson().fromJson(par,CreateOrderPar::class.java)
                        newItem.orderId = mOrderId
                        if(item.isStandardProduct()){//标准产品
                            // Standard products are marked with productType 0 and custom ones with
                            // 1 before the payload is serialized.
                            newItem.productType = 0

                            val intent = Intent(this, OrderPriceInfoAct::class.java)
                            intent.putExtra("data", Gson().toJson(newItem))
                            // The put cycle is sent as its own extra as well as inside the
                            // serialized payload.
                            intent.putExtra("putCycle", item.productComboPutCycle)
                            startActivity(intent)
                        }else{//非标准
                            newItem.productType = 1

                            val intent = Intent(this, OrderPutpackageAct::class.java)
                            intent.putExtra("data", Gson().toJson(newItem))
                            startActivity(intent)
                        }
                    }
                    "orderPaySuccess", "orderExpired"->{
                        //已付款或已过期，再来一单/重新下单
                        if(item.isStandardProduct()){
                            //标准产品从备选客户进入
                            //备选客户列表
                            val combosBean = ProductOrderEntity.ProductCombosBean()
                            // Builds a combo bean from the order so that the customer-picking
                            // screen can start a repeat order with the same cycle, point count,
                            // combo id and price.
                            combosBean.putCycle = item.productComboPutCycle
                            combosBean.pointNum = item.purchasePoint.toInt()
                            combosBean.productComboId = item.productComboId
                            combosBean.comboPrice = item.productComboPrice

                            val intent = Intent(this, OrderStandardCustomerAct::class.java)
                            intent.putExtra("standard", Gson().toJson(combosBean))
                            intent.putExtra("fromDetail", true)
                            intent.putExtra("id", mOrderId)
                            startActivity(intent)
                        }else{//非标准产品
                            //查看报价单信息,客户是否报价单报价
                            if(item.priceSheeted.equals("Y",true)){
                                //报价单报价
                                if(item.priceSheetSelf.equals("Y",true)){//可下单
                                    val intent = Intent(this, BusinessCustomerInfoAct::class.java)
                                    intent.putExtra("fromDetail", true)
                                    // Converted to text because the receiver reads this extra as a
                                    // string, whereas "id" is sent as an int.
                                    intent.putExtra("priceSheetId", item.priceSheetId.toString())
                                    intent.putExtra("id", mOrderId)
                                    startActivity(intent)
                                }else{
                                    ToastUtils.show("客户已被他人报价，暂时无法下单~")
                                }
                            }else{
                                //不是报价单，进入新建报价下单界面
                                val intent = Intent(this, NewOfferOrderActivity::class.java)
                                // Sends the whole stored entity as JSON, not the loop variable,
                                // though both refer to the same object here.
                                intent.putExtra("mOrderDetailEntity", Gson().toJson(mOrderInfo))
                                startActivity(intent)
                            }
                        }
                    }
                }
            }

        }


    }

    override fun fetchData() {}


    /**
     * Fills every section from the returned order and decides what is visible. Shared fields are
     * always set; base info, plan list and detail blocks are hidden for the two customer-audit
     * processes and for orderAwaitProgram.
     */
    override fun getDetailResult(order: OrderDetailEntity) {
        Timber.d("getDetailResult data:${order.toStringByJson()}")
        // Stored before anything else so the button handler and contractWebUrl can read the order.
        mOrderInfo = order
        mDataBinding.orderStatusTv.text = order.orderStatus.toString()
        mDataBinding.signNameTv.text = order.signer
        mDataBinding.mobileTv.text = order.signMobile

        if (order.isStandardProduct()) {
            mDataBinding.orderTypeTv.text = "标准产品"
            // Standard products never show presented points, whatever branch follows.
            mDataBinding.givingPointLl.gone()
        } else {
            mDataBinding.orderTypeTv.text = "定制产品"
        }
        if (order.process != "orderCustomerAudit" && order.process != "orderCustomerInvalid"){
            if(order.process != "orderAwaitProgram"){
                mDataBinding.givingPointTv.text = order.presentedPoint.toString()
                // The adapter is attached only on this branch, so hidden orders never bind the
                // list.
                mDataBinding.customRv.adapter = mAdapter
                //cashDiscount //现金折扣
                //synthesisDiscount  //综合折扣
                if (!order.isStandardProduct()) { //不是标准产品
                    findViewById<LinearLayout>(R.id.cashDiscountLl).visible()
                    findViewById<LinearLayout>(R.id.comprehensiveLl).visible()
                    if (order.cashDiscount != null) {
                        order.cashDiscount?.let {
                            // A stored fraction becomes a ten-based discount label: 0.85 times 10
                            // gives 8.5, which is formatted by retainDecimal and followed by the
                            // discount character. A null value shows "0" instead.
                            mDataBinding.cashDiscountTv.text = CommonUnitUtils.retainDecimal((it.toDouble() * 10).toString()) + "折"
                        }
                    } else {
                        mDataBinding.cashDiscountTv.text = "0折"
                    }
                    if (order.synthesisDiscount != null) {
                        order.synthesisDiscount?.let {
                            mDataBinding.comprehensiveTv.text = CommonUnitUtils.retainDecimal((it.toDouble() * 10).toString()) + "折"
                        }
                    } else {
                        mDataBinding.comprehensiveTv.text = "0折"
                    }
                }else{//是标准产品
                    findViewById<LinearLayout>(R.id.cashDiscountLl).gone()
                    findViewById<LinearLayout>(R.id.comprehensiveLl).gone()
                }

                //签约金额
                mDataBinding.signAmountTv.text = "¥" + CommonUnitUtils.retainDecimal(order.signAmount.toString())
                //合同单号
                mDataBinding.putOrderIdTv.text = "${order.orderCode}  "
                mDataBinding.orderStartTimeTv.text = order.putTime

                // A null or empty plan list hides the plan section instead of showing an empty
                // list.
                if (order.putPlans != null && order.putPlans.isNotEmpty()) {//投放计划返回
                    mData.addAll(order.putPlans)
                    if(order.isStandardProduct()){//标准产品需要单独赋值
                        // For standard products each plan row is given the order-level purchase
                        // point count, and only when that count is not null.
                        if(order.purchasePoint != null){
                            mData.forEach { newItem->
                                newItem.purchasePoint = order.purchasePoint.toInt()
                            }
                        }
                    }
                    // A full refresh, needed because mData was changed directly rather than
                    // through the adapter.
                    mAdapter.notifyDataSetChanged()
                    findViewById<LinearLayout>(R.id.putDetailLl).visible()
                } else {
                    findViewById<LinearLayout>(R.id.putDetailLl).gone()
                }
            }else{
                findViewById<LinearLayout>(R.id.baseInfoLl).gone()
                findViewById<LinearLayout>(R.id.putDetailLl).gone()
                findViewById<LinearLayout>(R.id.detailLl).gone()
            }
        }else{
            findViewById<LinearLayout>(R.id.baseInfoLl).gone()
            findViewById<LinearLayout>(R.id.putDetailLl).gone()
            findViewById<LinearLayout>(R.id.detailLl).gone()
        }

        // The payment info block is shown only while the order awaits payment.
        if(order.process == "orderAwaitPay"){
            findViewById<LinearLayout>(R.id.payInfoTv).visible()
        }else{
            findViewById<LinearLayout>(R.id.payInfoTv).gone()
        }

        // Made visible first so that only the else branch below needs to hide it. Each listed
        // process gets its own label, and any other process hides the whole bar.
        findViewById<RelativeLayout>(R.id.bottomRl).visible()
        when(order.process){
            "orderAwaitProgram"->{//待建方案
                findViewById<Button>(R.id.itemDetailBtn).text = "建方案"
            }
            "orderAwaitContractSelf"->{//待提交合同
                findViewById<Button>(R.id.itemDetailBtn).text = "提交合同"
            }
            "orderAwaitContractPeer"->{//待转发合同
                findViewById<Button>(R.id.itemDetailBtn).text = "转发合同"
            }
            "orderAwaitPay"->{//待付款
                findViewById<Button>(R.id.itemDetailBtn).text = "查看付款信息"
            }
            "orderPaySuccess"->{//付款成功
                findViewById<Button>(R.id.itemDetailBtn).text = "再来一单"
            }
            "orderExpired"->{
                findViewById<Button>(R.id.itemDetailBtn).text = "重新下单"
            }
            else->{
                findViewById<RelativeLayout>(R.id.bottomRl).gone()
            }
        }

    }

    /**
     * Opens the contract screen that matches the product. A standard product always uses the
     * standard contract screen; a custom product opens one only when it uses a standard contract,
     * and otherwise the URL is ignored. Nothing happens if no order has been stored yet.
     */
    override fun contractWebUrl(url: String) {
        // Copied into a local val so the null check allows smart-casting of the mutable property.
        val mDataDetail = mOrderInfo
        if(mDataDetail != null){
            if(mDataDetail.isStandardProduct()){
                val intent = Intent(this, OrderStandardContractAct::class.java)
                intent.putExtra("url", url)
                intent.putExtra("id", mOrderId)
                startActivity(intent)
            }else if(!mDataDetail.isStandardProduct() && mDataDetail.isStandardContract()){//非标准产品且是标准合同才走这里
                val intent = Intent(this, OrderContractAct::class.java)
                intent.putExtra("url", url)
                intent.putExtra("id", mOrderId)
                startActivity(intent)
            }
        }
    }

}
