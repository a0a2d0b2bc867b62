/*
 * Shows order list entries, filling each row's orderCode, orderTitle, signAmount, signName,
 * orderStatus and putCycle, and exposing a button whose tap is forwarded through mCallback. The
 * caller assigns mCallback. Because the click listener reads it only when tapped, it may be set
 * before or after the rows are bound.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.ChildClickCallback
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder
import com.belrevik.common.utils.CommonUnitUtils

class ProjectAdapter(data: List<OrderListEntity.ListBean>, context: Context) : RecyclerCommonAdapter<OrderListEntity.ListBean>(data, context, R.layout.project_list_item_layout) {
    override fun covert(holder: ViewHolder, data: OrderListEntity.ListBean, position: Int) {
        val itemOrderIdTv = holder.getView<TextView>(R.id.itemOrderIdTv)
        val itemOrderNameTv = holder.getView<TextView>(R.id.itemOrderNameTv)
        val itemOrderSignTv = holder.getView<TextView>(R.id.itemOrderSignTv)
        val itemOrderSignbodyTv = holder.getView<TextView>(R.id.itemOrderSignbodyTv)
        val itemOrderStatusTv = holder.getView<TextView>(R.id.itemOrderStatusTv)
        val itemOrderCycleTv = holder.getView<TextView>(R.id.itemOrderCycleTv)
        val itemNextBtn = holder.getView<Button>(R.id.itemNextBtn)
        // Each view is cleared first, then each field is written only when it is non-null; a null
        // field leaves its view empty.
        itemOrderIdTv.text = ""
        itemOrderNameTv.text = ""
        itemOrderSignTv.text = ""
        itemOrderSignbodyTv.text = ""
        itemOrderStatusTv.text = ""
        itemOrderCycleTv.text = ""
        if (data.orderCode != null) {
            itemOrderIdTv.text = data.orderCode
        }
        if (data.orderTitle != null) {
            itemOrderNameTv.text = data.orderTitle
        }
        if (data.signAmount != null) {
            // signAmount is converted to a string and passed through
            // CommonUnitUtils.retainDecimal, and the result is shown as returned.
            itemOrderSignTv.text = CommonUnitUtils.retainDecimal(data.signAmount.toString())
        }
        if (data.signName != null) {
            // The signName and putCycle texts get fixed label prefixes, so a signName of "X" shows
            // as "签约主体:X".
            itemOrderSignbodyTv.text = "签约主体:"+data.signName
        }
        if (data.orderStatus != null) {
            itemOrderStatusTv.text = data.orderStatus
        }
        if (data.putCycle != null) {
            itemOrderCycleTv.text = "投放周期:"+data.putCycle
        }
        // The listener captures this bind's position and data, and a null mCallback makes the tap
        // do nothing. The same position is passed as both index arguments of itemClick.
        itemNextBtn.setOnClickListener {
            if (mCallback != null) {
                mCallback!!.itemClick(position, position, data)
            }
        }
    }

    /**
     * The owning screen sets this to receive item button taps; until it is assigned, it stays null
     * and taps are ignored.
     */
    var mCallback: ChildClickCallback<OrderListEntity.ListBean>? = null


}
