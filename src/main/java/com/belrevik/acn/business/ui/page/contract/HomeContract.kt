/*
 * Pairs the home view with a presenter that has no members; the view receives page info,
 * opportunity data, message info, a next-step success signal, a banner URL, a contract web URL and
 * partner doc state.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.MessageEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportunityPageEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportuntitiesEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.PartnerDocEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 *@Description 首页
 */
interface HomeContract {
    interface HomebaseView : BaseNetWorkView {
        //请求主页信息
        fun getHomeInfo(info: OpportunityPageEntity)
        //请求商机数据
        fun getCommercialResult(info: OpportuntitiesEntity)
        //消息信息
        fun getMessageInfo(item : MessageEntity.MessageDetail?,totalCount:Int)
        //下一步成功
        fun comercialNextSuccess()
        //banner
        fun getBannerUrl(url:String)
        //加载H5合同地址
        fun contractWebUrl(url:String, par: OpportunityPageEntity.TodoTastListBean)
        fun acnPartnerDocState(result : PartnerDocEntity)
    }

    interface IHomePresenter : BasePresenter<HomebaseView>{

    }
}
