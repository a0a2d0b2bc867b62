/*
 * Backs the home screen: each public method sends one CommApi request, registers the subscription
 * with addDispose, and hands the result to a HomebaseView callback or opens a screen itself. The
 * presenter has no fields of its own. Shared values come from PreferenceHelper: the current user
 * id, the permission city, and the daily sign-in flag that userSign writes. Many failure handlers
 * call refreshCompleted so the view can end its refresh even when no data arrives. getOrderDetails
 * differs from the rest: it starts activities directly through view.context instead of calling
 * back into the view.
 */
package com.belrevik.acn.business.ui.page.presenter

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.bean.MessagePar
import com.evsalor.propertycrm.rebulidcommonutils.entity.BannerEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommericlaDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.ContractEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.MessageEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportunityPageEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportuntitiesEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.PartnerDocEntity
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.evsalor.propertycrm.rebulidcommonutils.util.DateUtil
import com.evsalor.propertycrm.rebulidcommonutils.util.toStringByJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.ui.page.contract.HomeContract
import com.belrevik.acn.business.ui.page.order.OrderConfirmationAct
import com.belrevik.acn.business.ui.page.order.OrderPlanPreviewAct
import com.belrevik.acn.business.ui.page.order.OrderPriceInfoAct
import com.belrevik.acn.business.ui.page.order.OrderPutpackageAct
import com.belrevik.acn.business.ui.page.order.OrderStandardPreviewAct
import timber.log.Timber
import java.util.Date

class HomePresenter : BasePresenterImpl<HomeContract.HomebaseView>(), HomeContract.IHomePresenter {
    /**
     * Always toasts the error message first. A 401 code then closes the hosting activity and opens
     * the login route; any other code only ends the refresh.
     */
    fun getHomeInfo() {
        addDispose(CommApi.instance().quryHomeInfo()
            .subscribeWith(object : SimpleSubscriber<OpportunityPageEntity>(view.context, true, "") {
                override fun onNext(t: OpportunityPageEntity) {
                    view.getHomeInfo(t)
                }

                override fun onError(ex: ApiException) {
                    ToastUtils.show(ex.msg)
                    if (ex.errorCode==401){
                        (view.context as Activity).finish()
                        ARouter.getInstance().build("/activity/LoginActivity").navigation()
                    }else{
                        view.refreshCompleted()
                    }
                }

            }))
    }

    /**
     * The page number goes to the API unchanged. A failure ends the refresh and shows no message.
     */
    fun getOpportuntities(page: Int) {
        addDispose(CommApi.instance().quryOpportuntities(page)
            .subscribeWith(object : SimpleSubscriber<OpportuntitiesEntity>(view.context){
                override fun onNext(t: OpportuntitiesEntity) {
                    view.getCommercialResult(t)
                }

                override fun onError(ex: ApiException) {
                    view.refreshCompleted()
                }
            }))
    }

    /**
     * The URL is returned together with the same task item the request was made for, so the view
     * can use both. Failures are ignored.
     */
    fun getContractUrl(par: OpportunityPageEntity.TodoTastListBean) {
        addDispose(CommApi.instance().contractWebUrl(par.sourceId)
            .subscribeWith(object : SimpleSubscriber<ContractEntity>(view.context,true,""){
                override fun onNext(t: ContractEntity) {
                   view.contractWebUrl(t.viewUrl,par)
                }

                override fun onError(ex: ApiException) {
                }
            }))
    }

    /**
     * Only a successful sign-in sets the flag; an error leaves it untouched.
     */
    fun userSign() {
        addDispose(CommApi.instance().userSign()
            .subscribeWith(object : SimpleSubscriber<String>(view.context,true){
                override fun onNext(t: String) {
                    val now= DateUtil.getFormatDateTime(Date(),"yyyy-MM-dd")
                    // The key is the current user id followed by today's date in yyyy-MM-dd form,
                    // so each user gets a separate flag for each calendar day and a new day starts
                    // unset.
                    PreferenceHelper.getInstance().putCurrentDayEnter(PreferenceHelper.getInstance().currentUserId+now,true)
                }

                override fun onError(ex: ApiException) {
                }

            }))
    }

    /**
     * Opens the screen that matches category. A category other than PAYMENT, CONTRACT or
     * PROGRAMME, or a failed request, opens nothing. The orderId argument, not a value from the
     * response, is what gets passed on.
     */
    fun getOrderDetails(orderId: Int, category: String) {
        val data = CommApi.instance().orderDetail(orderId)
        addDispose(data.subscribeWith(object : SimpleSubscriber<OrderDetailEntity>(view.context, true, "") {
            override fun onNext(t: OrderDetailEntity) {
                when (category) {
                    "PAYMENT" -> {
                        val intent =
                            Intent(view.context, OrderConfirmationAct::class.java)
                        // The standard extra is added only for standard products, so for other
                        // products the receiving screen sees it absent.
                        if (t.isStandardProduct) {
                            intent.putExtra("standard", true)
                        }
                        intent.putExtra("id", orderId)
                        view.context.startActivity(intent)
                    }
                    "CONTRACT" -> {
                        // Copies selected pricing fields of the order into a new CreateOrderPar,
                        // which is sent as JSON under the plan extra.
                        val plan = CreateOrderPar()
                        // Serializing putPlans and parsing it back converts the response's plan
                        // list into PutPlansBean items; fields are matched by their JSON names.
                        plan.putPlans = Gson().fromJson<List<CreateOrderPar.PutPlansBean>>(t.putPlans.toStringByJson(), object : TypeToken<List<CreateOrderPar.PutPlansBean>>(){}.type)
                        plan.presentedPoint = t.presentedPoint.toInt()
                        plan.signAmount = t.signAmount
                        plan.orderId = orderId
                        plan.purchasePoint = t.purchasePoint.toInt()
                        plan.cashDiscount = t.cashDiscount
                        plan.synthesisDiscount = t.synthesisDiscount
                        if (t.isStandardProduct) {
                            val intent = Intent(
                                view.context,
                                OrderStandardPreviewAct::class.java
                            )
                            intent.putExtra("plan", plan.toStringByJson())
                            view.context.startActivity(intent)
                        } else {
                            // Only non-standard orders carry putUnitTotal; the standard preview
                            // receives the plan without it.
                            plan.putUnitTotal = t.putUnitTotal.toInt()
                            val intent =
                                Intent(view.context, OrderPlanPreviewAct::class.java)
                            intent.putExtra("plan", plan.toStringByJson())
                            view.context.startActivity(intent)
                        }
                    }
                    "PROGRAMME" -> {
                        val gson = Gson()
                        // Converts the whole order detail to JSON and reads it back as
                        // CreateOrderPar, so every field whose JSON name matches carries over.
                        // orderId is then overwritten from the argument.
                        val par = gson.fromJson(t.toStringByJson(), CreateOrderPar::class.java)
                        par.orderId = orderId
                        if (t.isStandardProduct) {
                            // productType is 0 for standard products and 1 otherwise. Only the
                            // standard screen also receives the order's put cycle as putCycle.
                            par.productType = 0
                            val productActivity =
                                Intent(view.context, OrderPriceInfoAct::class.java)
                            productActivity.putExtra("data", par.toStringByJson())
                            productActivity.putExtra("putCycle", t.productComboPutCycle)
                            view.context.startActivity(productActivity)
                        } else {
                            par.productType = 1
                            val intent =
                                Intent(view.context, OrderPutpackageAct::class.java)
                            intent.putExtra("data", par.toStringByJson())
                            view.context.startActivity(intent)
                        }
                    }
                }
            }

            override fun onError(ex: ApiException?) {

            }

        }))
    }

    /**
     * The partner document state goes straight to the view. A failure only ends the refresh.
     */
    fun acnPartnerDocState() {
        addDispose(CommApi.instance().userState
            .subscribeWith(object : SimpleSubscriber<PartnerDocEntity>(view.context) {
                override fun onNext(t: PartnerDocEntity) {
                    view.acnPartnerDocState(t)
                }

                override fun onError(ex: ApiException?) {
                    view.refreshCompleted()
                }
            }))
    }

    fun comercialDetail(id: Int) {
        // The detail response is never read: success only triggers comercialNextSuccess, and
        // failure toasts the message.
        addDispose(CommApi.instance().commercialDtail(id)
            .subscribeWith(object : SimpleSubscriber<CommericlaDetailEntity>(view.context){
                override fun onNext(t: CommericlaDetailEntity) {
                    view.comercialNextSuccess()
                }

                override fun onError(ex: ApiException) {
                    ToastUtils.show(ex.msg)
                }
            }))
    }

    fun findNotice() {
        // Only notices with noticeStatus 0 are requested.
        val find= MessagePar().apply {
            noticeStatus=0
        }
        addDispose(CommApi.instance().findNotice(find)
            .subscribeWith(object :SimpleSubscriber<MessageEntity>(view.context){
                override fun onNext(t: MessageEntity) {
                    "home findNotice data:${t.toStringByJson()}".apply { Timber.d(this) }
                    // Prefer the last notice of types 16-20, otherwise fall back to the first one
                    var itemData:MessageEntity.MessageDetail?=null
                    t.list?.forEach{
                        // The loop never stops early, so the last match wins. For example, types
                        // [3, 17, 5, 19] select the type 19 entry, while types [3, 5] fall back to
                        // the type 3 entry.
                        if (it.noticeType in listOf<Int>(19,20,16,17,18)){
                            itemData=it
                        }
                    }
                    if (itemData==null&&t.list?.isNotEmpty()==true){
                        itemData=t.list[0]
                    }
                    // The count is the size of the whole list, not the number of matching notices.
                    // A null or empty list gives null and 0.
                    view.getMessageInfo(itemData,t.list?.size?:0)
                }

                override fun onError(ex: ApiException) {
                    // An error whose message contains the fixed text checked here leaves the shown
                    // notice as it was; any other error clears it with null and 0. Both cases end
                    // the refresh.
                    if (!ex.msg.contains("网络")){
                        view.getMessageInfo(null,0)
                    }
                    view.refreshCompleted()
                }

            }))
    }

    /**
     * bannerType defaults to 2. The view is called only when adsImage and its accessoryUrl are
     * both non-null, and the accessory path is appended to a fixed file base to form the image
     * address.
     */
    fun getBanner(bannerType:Int = 2) {
        // The city id is the second ";"-separated field of the permission city
        addDispose(CommApi.instance().getBanner(PreferenceHelper.getInstance().userPermissionCity.split(";")[1],bannerType)
             .subscribeWith(object : SimpleSubscriber<BannerEntity>(view.context) {
                 override fun onNext(t: BannerEntity) {
                     t.adsImage?.accessoryUrl?.let { view.getBannerUrl("https://files.example/acn/file/$it") }
                 }

                 override fun onError(ex: ApiException) {
                     view.refreshCompleted()
                 }
             }))
    }

    /**
     * Reports a notice as read. The response and any error are both ignored, so the view is never
     * told the outcome.
     */
    fun readNotice(id: Int) {
        addDispose(CommApi.instance().readNotice(id)
            .subscribeWith(object : SimpleSubscriber<String>(view.context) {
                override fun onNext(t: String) {
                }

                override fun onError(ex: ApiException) {
                }

            }))
    }
}
