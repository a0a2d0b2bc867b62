/*
 * Lists product combos as selectable text rows: each label is built from comboName, plotNum and
 * pointNum, and the text color and background follow isSelect. getSelectedCount lets the caller
 * read how many combos are currently marked in the bound list.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class ProductSpecificationsAdapter(data: List<ProductOrderEntity.ProductCombosBean>, context: Context) : RecyclerCommonAdapter<ProductOrderEntity.ProductCombosBean>(data, context, R.layout.order_recycler_specificationsitem_layout) {

    override fun covert(holder: ViewHolder, data: ProductOrderEntity.ProductCombosBean, position: Int) {
        val standardItemTv = holder.getView<TextView>(R.id.standardItemTv)
        // A plotNum of zero drops the plot part of the label. With comboName "A" and pointNum 5
        // this gives "A，5个点位", while plotNum 3 gives "A - 3个小区，5个点位".
        if (data.plotNum == 0) {
            standardItemTv.text = data.comboName + "，" + data.pointNum + "个点位"
        } else {
            standardItemTv.text = data.comboName + " - " + data.plotNum + "个小区，" + data.pointNum + "个点位"
        }
        if (data.isSelect) {
            standardItemTv.setTextColor(Color.parseColor("#E60044"))
            standardItemTv.setBackgroundResource(R.drawable.order_recyclerview_round_bg42)
        } else {
            standardItemTv.setTextColor(Color.parseColor("#333333"))
            standardItemTv.setBackgroundResource(R.drawable.order_recyclerview_round_bg4)
        }
    }

    /**
     * Counts the beans with isSelect set by folding over mDatas; two selected out of three yields
     * 2, and an empty list yields 0.
     */
    fun getSelectedCount() = mDatas.fold(0) { acc, bean ->
        if (bean.isSelect) acc + 1 else acc
    }
}
