package com.belrevik.acn.business.ui.widget.bottom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The bottom tab bar: one [TabItemView] a tab, the first selected; a tap selects a tab and tells
 * the listeners which was left and which was chosen.
 */
class BottomTabNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface TabSelectedListener {
        fun tabSelected(itemView: TabItemView)
        fun tabUnselected(itemView: TabItemView)
    }

    private val listeners = mutableListOf<TabSelectedListener>()
    private var selected: TabItemView? = null

    init {
        orientation = HORIZONTAL
    }

    fun addOnTabSelectedListener(listener: TabSelectedListener) {
        listeners.add(listener)
    }

    /**
     * Shows the tabs with the first one selected; the listeners hear only of later taps.
     */
    fun setTabItems(items: List<TabItem>) {
        removeAllViews()
        selected = null
        items.forEachIndexed { index, item ->
            val itemView = TabItemView(context, item)
            itemView.setOnClickListener { select(itemView) }
            addView(itemView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            if (index == 0) {
                itemView.setChecked(true)
                selected = itemView
            }
        }
    }

    private fun select(itemView: TabItemView) {
        if (itemView == selected) {
            return
        }
        selected?.let { old ->
            old.setChecked(false)
            listeners.forEach { it.tabUnselected(old) }
        }
        itemView.setChecked(true)
        selected = itemView
        listeners.forEach { it.tabSelected(itemView) }
    }
}
