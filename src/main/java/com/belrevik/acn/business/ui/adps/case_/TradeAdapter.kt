/*
 * Shows trade entries as tag chips whose look follows each item's isSelected flag. changeSelected
 * and defaultSelected set that flag and redraw the list, while getSelectedInfo finds the selected
 * entry, which sortingData moves near the front.
 */
package com.belrevik.acn.business.ui.adps.case_

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TradeInfo
import com.evsalor.propertycrm.rebulidcommonutils.util.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrevik.acn.business.R

class TradeAdapter (private val context: Context): BaseQuickAdapter<TradeInfo, BaseViewHolder>(R.layout.item_trade_h) {


    override fun convert(helper: BaseViewHolder, item: TradeInfo) {
        // Only the last item drops the right gap, so the spacing sits between neighbours.
        if (helper.layoutPosition == itemCount -1) {
            helper.itemView.setPadding(0, 0, 0, 0)
        }else {
            helper.itemView.setPadding(0, 0, DisplayUtils.getDimen(context, R.dimen.dp10).toInt(), 0)
        }
        val tvTag = helper.getView<TextView>(R.id.tv_trade_tag)
        tvTag.text = item.tradeName
        tvTag.setTextColor(if (item.isSelected) ContextCompat.getColor(context, R.color.color_E60044)
            else ContextCompat.getColor(context, R.color.color_8C8C8C))
        tvTag.setBackgroundResource(if (item.isSelected) R.drawable.bg_trade_tag_selected else R.drawable.bg_trade_tag_normal)
    }

    fun getSelectedInfo(): TradeInfo {
        // When nothing is selected, this blank entry is returned, and it is not part of data.
        var tradeInfo = TradeInfo()
        tradeInfo.tradeId = ""
        tradeInfo.tradeName = ""
        for (info in data) {
            if (info.isSelected) {
                tradeInfo = info
                break
            }
        }
        return tradeInfo
    }

    fun changeSelected(info: TradeInfo) {
        for (tradeInfo in data) {
            // True only for a non-empty tradeId equal to info's, so every other entry is cleared.
            tradeInfo.isSelected = !(tradeInfo.tradeId.isNullOrEmpty() || !tradeInfo.tradeId.equals(info.tradeId))
        }
        notifyDataSetChanged()
    }

    fun defaultSelected() {
        for (info in data) {
            // Earlier selections are left as they are, not cleared.
            if (info.tradeName.contains("全部") || info.tradeId.isNullOrEmpty()) {
                info.isSelected = true
                break
            }
        }
        notifyDataSetChanged()
    }

    fun sortingData() {
        val tradeInfo = getSelectedInfo()
        // With nothing selected, the blank entry cannot be found to remove, so the order stays.
        if (!data.remove(tradeInfo)) return
        // The entry goes to index 1, or to index 0 if it was the only one.
        data.add(minOf(1, data.size), tradeInfo)
        notifyDataSetChanged()
    }
}
