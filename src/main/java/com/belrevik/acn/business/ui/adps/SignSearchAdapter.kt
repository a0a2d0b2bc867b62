/*
 * Shows sign search results, highlighting the first occurrence of the bean's keyWork inside each
 * signName. It splits the name around the match and renders the middle part in #E60044 through
 * Html.fromHtml. Names without the keyword, and null names, are shown as plain text.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.text.Html
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.entity.SignResultEntity
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class SignSearchAdapter(data: List<SignResultEntity.ListBean>, context: Context) : RecyclerCommonAdapter<SignResultEntity.ListBean>(data, context, R.layout.custom_list_item_layout) {
    override fun covert(holder: ViewHolder, data: SignResultEntity.ListBean, position: Int) {
        val customerName = holder.getView<TextView>(R.id.customer_name)
        if (data.signName != null) {
            if (data.signName.contains(data.keyWork)) {
                // indexOf finds only the first match. For signName "ABCB" and keyWork "B", index 1
                // gives str1 "A", str2 "B" and str3 "CB", so the second "B" stays plain.
                val index = data.signName.indexOf(data.keyWork)
                // 获取关键字长度
                val endLength = data.keyWork.length
                // 分包字符串
                val str1 = data.signName.substring(0, index)
                val str2 = data.signName.substring(index, index + endLength)
                val str3 = data.signName.substring(index + endLength, data.signName.length)
                customerName.text = Html.fromHtml("$str1<font color=#E60044>$str2</font>$str3")
            } else {
                customerName.text = data.signName
            }
        } else {
            // signName is null in this branch, and TextView shows a null text as empty.
            customerName.text = data.signName
        }
    }
}
