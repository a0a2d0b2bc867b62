/*
 * Declares only a view for the mine page, with callbacks for user info, a code list, a bank list
 * and an order list; unlike the other contracts here, it declares no presenter interface.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.BankListEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.CodeListEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.UserInfoEntity

/**
 *@Description 我的
 */
interface MineContract {
    interface MineView : BaseNetWorkView {
        //我的信息
        fun showMineInfo(info : UserInfoEntity)
        //banck
        fun setCodeList(codeList : CodeListEntity?)
        //银行
        fun setBankInfo(t : List<BankListEntity>)

        fun orderListResult(result: OrderListEntity)

    }
}
