/*
 * Lists the put plans of an order detail, one row per plan with its date range and weekly point
 * count.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.widget.TextView

import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class OrderDetailsAdapter(data: MutableList<OrderDetailEntity.PutPlansBean>, context: Context) : RecyclerCommonAdapter<OrderDetailEntity.PutPlansBean>(data, context,R.layout.information_item_layout) {
    override fun covert(holder: ViewHolder, data: OrderDetailEntity.PutPlansBean, position: Int) {
        val itemPutTimeTv = holder.getView<TextView>(R.id.itemPutTimeTv)
        val itemPutPointTv = holder.getView<TextView>(R.id.itemPutPointTv)

        // Hyphens inside each date become dots, so the single hyphen joining start and end marks
        // the range.
        itemPutTimeTv.text = data.getStartTime().replace("-",".")+"-"+ data.getEndTime().replace("-",".")
        // Both branches produce the same text, since the template prints 0 as "0".
        if(data.getPurchasePoint() == 0){
            itemPutPointTv.text ="0个点位/周"
        }else{
            itemPutPointTv.text ="${data.getPurchasePoint()}个点位/周"
        }

    }
    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
