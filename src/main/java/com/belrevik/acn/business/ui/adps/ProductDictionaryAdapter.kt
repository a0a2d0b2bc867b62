/*
 * Renders dictionary entries as selectable product rows, each showing the entry name, the
 * adSelectIv image and a text color that follow the bean's isSelect flag. Selection lives in the
 * beans, and the adapter only reflects it on each bind.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder
import com.belrevik.common.entity.DictDetailBean
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible

class ProductDictionaryAdapter(data: List<DictDetailBean>, context: Context) : RecyclerCommonAdapter<DictDetailBean>(data, context, R.layout.order_product_item_layout) {
    override fun covert(holder: ViewHolder, dictDetailBean: DictDetailBean, position: Int) {
        val productNameTv = holder.getView<TextView>(R.id.productNameTv)
        val adSelectIv = holder.getView<ImageView>(R.id.adSelectIv)
        // Only the entry whose code equals this fixed string gets the "(推荐)" suffix, so name "A"
        // becomes "A(推荐)"; every other entry shows its name unchanged.
        if ("dic-advertisement-spec-037" == dictDetailBean.code) {
            productNameTv.text = dictDetailBean.name + "(推荐)"
        } else {
            productNameTv.text = dictDetailBean.name
        }
        // The image is shown or hidden in both branches, so a recycled row matches its own bean
        // rather than the previous one.
        if (dictDetailBean.isSelect) {
            adSelectIv.visible()
            productNameTv.setTextColor(Color.parseColor("#E60044"))
        } else {
            adSelectIv.gone()
            productNameTv.setTextColor(Color.parseColor("#333333"))
        }
    }
}
