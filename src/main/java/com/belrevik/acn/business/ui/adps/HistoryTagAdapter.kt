/*
 * Shows each saved key as the text of tv_search_tag in an item_customer_search_tag row, while
 * BaseQuickAdapter creates the rows and holds the list.
 */
package com.belrevik.acn.business.ui.adps

import com.belrevik.acn.business.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The saved search keys, one tag each.
 */
class HistoryTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_customer_search_tag) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_search_tag, item)
    }
}
