/*
 * Gives one row per put plan using a layout whose content the adapter never changes, since covert
 * binds nothing.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class OrderStandardPreviewAdapter(data: MutableList<CreateOrderPar.PutPlansBean>, context: Context) : RecyclerCommonAdapter<CreateOrderPar.PutPlansBean>(data, context,
    R.layout.order_standardpreview_item_layout) {
    override fun covert(holder: ViewHolder, data: CreateOrderPar.PutPlansBean, position: Int) {

    }

    /**
     * Each position gets its own view type, so holders are not shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
