/*
 * Loads the "advertisement-spec" dictionary through CommApi.findDictionary. The entries reach the
 * view's productResult as a list of the common module's DictDetailBean.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.BaseDictionarySearchDTO
import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.ProductContract

class ProductPresenter : BasePresenterImpl<ProductContract.ProductView>(), ProductContract.IProductPresenter {

    fun findDictionary() {
        addDispose(CommApi.instance().findDictionary(BaseDictionarySearchDTO("advertisement-spec")).subscribeWith(object : SimpleSubscriber<List<DictDetailBean>>(view.context, true, "") {
            override fun onNext(data: List<DictDetailBean>) {
                // Each entry's name and code are copied into a new bean in the same order. An
                // empty response gives an empty list, which the view can tell apart from the null
                // sent on failure.
                val result: MutableList<com.belrevik.common.entity.DictDetailBean> = mutableListOf()
                data.forEach {
                    val bean = com.belrevik.common.entity.DictDetailBean()
                    bean.name = it.name
                    bean.code = it.code
                    result.add(bean)
                }
                view.productResult(result)
            }

            override fun onError(ex: ApiException?) {
                // Here null signals failure, so productResult must handle it.
                view.productResult(null)
            }
        }))

    }
}
