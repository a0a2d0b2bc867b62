/*
 * Binds OpportuntitiesEntity.ListBean items to home_commercial_item_layout rows. Each row shows
 * the brand name, the total, and a line made of discovery area name, ads type and days since
 * createTime.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportuntitiesEntity
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder
import com.belrevik.common.utils.TimeUtils

class HomeCommercialAdapter(data: MutableList<OpportuntitiesEntity.ListBean>, context: Context) :
    RecyclerCommonAdapter<OpportuntitiesEntity.ListBean>(data, context, R.layout.home_commercial_item_layout) {
    override fun covert(holder: ViewHolder, data: OpportuntitiesEntity.ListBean, position: Int) {
        val itemNo = holder.getView<TextView>(R.id.itemNo)
        val discoveryAreaName = holder.getView<TextView>(R.id.discoveryAreaName)
        // The layout's adsType view must be a TextView for the cast below to succeed.
        val adsType = holder.getView<View>(R.id.adsType)
        discoveryAreaName.text = data.brandName

        // The info line is written only when createTime is non-null. Otherwise a recycled row
        // keeps its earlier text.
        data.createTime?.let {
            val createTime = it.toLong()
            if(createTime !=null){
                val diffDaysWithNow = TimeUtils.diffDaysWithNow(data.createTime.toLong())
                (adsType as TextView).text = "${data.discoveryAreaName}| ${data.adsType}|${diffDaysWithNow}"
            }
        }

        // total is shown through a string template, so a null total appears as "null".
        itemNo.text = "${data.total}"


    }
}
