/*
 * Shows each date entry as one line. The start and end times are formatted with TimeUtils using
 * DATE_FORMAT_DATE and joined by " - ". A fixed suffix stating one week in total follows, and it
 * does not depend on the two times.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.widget.TextView

import com.belrevik.acn.business.R
import com.belrevik.acn.business.model.DateEntity
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder
import com.belrevik.common.utils.TimeUtils

class OrderDateAdapter(data: MutableList<DateEntity>, context: Context) : RecyclerCommonAdapter<DateEntity>(data, context,
    R.layout.order_date_item_layout) {

    override fun covert(holder: ViewHolder, data: DateEntity, position: Int) {
        val cycleTimeTv = holder.getView<TextView>(R.id.cycleTimeTv)
        cycleTimeTv.text = TimeUtils.getTime(data.getStartTime(), TimeUtils.DATE_FORMAT_DATE).toString() + " - " + TimeUtils.getTime(data.getEndTime(), TimeUtils.DATE_FORMAT_DATE) +"（共1周） "

    }
}
