/*
 * Lists coin bill records, with each row showing the title, the bill time and a signed amount.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.widget.TextView

import com.evsalor.propertycrm.rebulidcommonutils.entity.CoinBillEntity
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class PointTaskAdapter(data: MutableList<CoinBillEntity.ListBean>, context: Context) :
    RecyclerCommonAdapter<CoinBillEntity.ListBean>(data, context, R.layout.other_point_item_layout) {
    override fun covert(holder: ViewHolder, data: CoinBillEntity.ListBean, position: Int) {
        val pointTaskTv = holder.getView<TextView>(R.id.pointTaskTv)
        val pointTimeTv = holder.getView<TextView>(R.id.pointTimeTv)
        val pointItemNoTv = holder.getView<TextView>(R.id.pointItemNoTv)
        pointTaskTv.text = data.getTitle()
        pointTimeTv.text = data.getBillTime()
        // Only billType 1 gets a plus sign. Every other value, including 0, shows a minus before
        // the amount as returned.
        if (data.getBillType() == 1) {
            pointItemNoTv.text = "+" + data.getAmount().toString()
        } else {
            pointItemNoTv.text = "-" + data.getAmount().toString()
        }
    }
}
