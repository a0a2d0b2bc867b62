/*
 * Shows a read-only summary of each put plan before an order is created. Each row has a 1-based
 * plan title, the date range with its length in whole weeks, and the spec name with the chosen
 * point count.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.widget.TextView

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.util.DateUtil
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class OrderPreviewAdapter(data: MutableList<CreateOrderPar.PutPlansBean>, context: Context) : RecyclerCommonAdapter<CreateOrderPar.PutPlansBean>(data, context,R.layout.order_preview_item_layout) {
    override fun covert(holder: ViewHolder, data: CreateOrderPar.PutPlansBean, position: Int) {
        val itemPreTitleTv = holder.getView<TextView>(R.id.itemPreTitleTv)
        val itemPreTimeTv = holder.getView<TextView>(R.id.itemPreTimeTv)
        val itemPrePointTv = holder.getView<TextView>(R.id.itemPrePointTv)
        itemPreTitleTv.text = "投放计划"+(position+1)

        // One is added to the day count, which is then divided by 7 in integer arithmetic. So a
        // sum of 14 days gives 2 weeks, and a sum of 16 days also gives 2.
        val days = DateUtil.getDays(data.getStartTime(),data.getEndTime())+1
        val weeks = days/7
        itemPreTimeTv.text =  data.getStartTime().replace("-",".")+"-"+ data.getEndTime().replace("-",".")+"(共"+weeks+"周)"

        itemPrePointTv.text = data.getAdsSpecName()+"｜已选"+data.getPurchasePoint()+"点位"

    }
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
