/*
 * Backs a screen for adding a customer. reqAddCustomer posts an AddSpecialCustomer request, and
 * getCustomerIndustry loads entries of the "industry" dictionary. Both requests go through CommApi
 * with a SimpleSubscriber tied to the view's context and are registered with addDispose. On
 * success the view is told through doWhenAddSuccess or setCustomerIndustry, and on failure the
 * ApiException message is shown as a toast.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.BaseDictionarySearchDTO
import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.AddSpecialCustomer
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.ui.page.contract.OrderCustomAddContract

class OrderCustomAddPresenter : BasePresenterImpl<OrderCustomAddContract.OrderCustomAddView>(), OrderCustomAddContract.IOrderCustomAddPresenter {
    override fun reqAddCustomer(req: AddSpecialCustomer) {
        addDispose(CommApi.instance().addSpecialCustomer(req)
                .subscribeWith(object : SimpleSubscriber<String>(view.context, true, "") {
                    override fun onNext(t: String) {
                        view.doWhenAddSuccess()
                    }

                    override fun onError(ex: ApiException?) {
                        // With a null ex this expression hands null to ToastUtils.show.
                        ToastUtils.show(ex?.msg)
                    }

                }))
    }

    override fun getCustomerIndustry() {
        addDispose(CommApi.instance().findDictionary(BaseDictionarySearchDTO("industry"))
                .subscribeWith(object : SimpleSubscriber<List<DictDetailBean>>(view.context, true, "") {
                    override fun onNext(data: List<DictDetailBean>) {
                        // Each entry's name and code are copied, in order, into the common
                        // module's DictDetailBean, a different class with the same simple name, so
                        // the view receives its own type. An empty response gives the view an
                        // empty list.
                        val result: MutableList<com.belrevik.common.entity.DictDetailBean> = mutableListOf()
                        data.forEach {
                            val bean = com.belrevik.common.entity.DictDetailBean()
                            bean.name = it.name
                            bean.code = it.code
                            result.add(bean)
                        }
                        view.setCustomerIndustry(result)
                    }

                    override fun onError(ex: ApiException?) {
                        ToastUtils.show(ex?.msg)
                    }

                }))
    }
}
