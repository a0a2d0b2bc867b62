/*
 * Renders QccSearchEntity search results in custom_list_item_layout rows and reports whether the
 * list should show an empty view. In standard mode, or when neither priceSheet nor aduitFlag is
 * "Y", the name is shown in dark text with the keyword highlighted in red through HTML. Otherwise
 * the name is greyed and a status label appears. needShowEmptyView reads the same mDatas list that
 * the rows are bound from.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class CustomSearchAdapter(data: List<QccSearchEntity.ListBean>, context: Context,private val isStandard:Boolean) :
    RecyclerCommonAdapter<QccSearchEntity.ListBean>(data, context, R.layout.custom_list_item_layout) {
    override fun covert(holder: ViewHolder, data: QccSearchEntity.ListBean, position: Int) {
        val customerName =
            holder.getView<AppCompatTextView>(R.id.customer_name)
        val hasOffer =
            holder.getView<AppCompatTextView>(R.id.has_offer)
        // The colour is reset on every bind because the greyed branch changes it and views are
        // recycled.
        customerName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33))
        // isStandard forces the highlight branch whatever the two flags say.
        if(isStandard || !("Y" == data.priceSheet || "Y"== data.aduitFlag)){
            hasOffer.setVisibility(View.GONE)
            if (data.name != null && data.name.contains(data.keyWork)) {
                // Only the first occurrence of the keyword is highlighted. For name "ABCB" and key
                // "B", index 1 splits it into "A", "B" and "CB".
                val index = data.name.indexOf(data.keyWork)
                val keyLength = data.keyWork.length
                val content1 = data.name.substring(0, index)
                val content2 = data.name.substring(index, index + keyLength)
                val content3 = data.name.substring(index + keyLength, data.name.length)
                val text =
                    Html.fromHtml("$content1<font color=#E60044>$content2</font>$content3")
                customerName.setText(text)
            } else {
                customerName.setText(data.name)
            }
        }else{
            customerName.setText(data.name)
            customerName.setTextColor(ContextCompat.getColor(mContext, R.color.color_BFBFBF))
            hasOffer.setVisibility(View.VISIBLE)
            // priceSheet "Y" takes precedence, so when both flags are "Y" the label reads 已被报价.
            hasOffer.setText(if("Y" == data.priceSheet) "已被报价" else if("Y"== data.aduitFlag) "审核中" else "")
        }
    }

    //判断需不需要显示空布局(已经报价的不算)
    fun needShowEmptyView(): Boolean {
        // A null or empty list always needs the empty view.
        if(mDatas.isNullOrEmpty()) return true
        var noOfferCount=0
        mDatas.forEach {
            // A row counts only when aduitFlag is null or empty and priceSheet is exactly "N". A
            // null priceSheet does not count.
            if(it.aduitFlag.isNullOrEmpty() && "N"== it.priceSheet){
                noOfferCount+=1
            }
        }
        // The empty view is shown only when no row met that condition.
        return noOfferCount<=0
    }
}
