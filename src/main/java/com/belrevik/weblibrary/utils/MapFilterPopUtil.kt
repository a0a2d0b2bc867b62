/*
 * Wires a map-filter popup inside a given view: a button toggles a menu of three choices, and
 * picking one marks it, swaps the button icon and reports it. Every choice, including the initial
 * one, goes through select.
 */
package com.belrevik.weblibrary.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.belrevik.weblibrary.R

class MapFilterPopUtil(
    view: View,
    private val listener: MapFilterPopListener
) {

    private val button: ImageView? = view.findViewById(R.id.iv_map_filter_btn)

    private val menu: LinearLayout? = view.findViewById(R.id.rl_map_filter_menu)

    private val all: LinearLayout? = view.findViewById(R.id.ll_map_filter_all_btn)

    private val inner: LinearLayout? = view.findViewById(R.id.ll_map_filter_inner_btn)

    private val outer: LinearLayout? = view.findViewById(R.id.ll_map_filter_outer_btn)

    /**
     * The order fixes the reported positions: all is 0, inner is 1 and outer is 2.
     */
    private val itemList = listOf<ViewGroup>(all!!, inner!!, outer!!)

    init {
        if (button == null || menu == null || all == null || inner == null || outer == null) throw IllegalArgumentException(
            "错误的控件参数"
        )

        initView()

        initListener()
    }

    private fun initView() {
        // Sets the initial icon and marker without calling onSelect.
        select(0, false)
    }

    private fun initListener() {
        // The listener hears each press before the menu flips between VISIBLE and INVISIBLE.
        button?.setOnClickListener { listener.onBtnClick(); menu?.let { it.visibility = if (it.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE } }

        // indexOf maps the clicked view back to its position in itemList.
        all?.setOnClickListener { select(itemList.indexOf(it)) }

        inner?.setOnClickListener { select(itemList.indexOf(it)) }

        outer?.setOnClickListener { select(itemList.indexOf(it)) }
    }

    fun select(position: Int, needCall: Boolean = true) {
        // Each item's third child is its marker, and only the item at position keeps it visible.
        // An out-of-range position hides all markers and changes neither the icon nor the
        // listener.
        itemList.forEachIndexed { index, viewGroup ->
            viewGroup.getChildAt(2).visibility =
                if (position != index) View.INVISIBLE
                else {
                    when (index) {
                        0 -> button?.setImageResource(R.mipmap.ic_map_filter_btn_all)
                        1 -> button?.setImageResource(R.mipmap.ic_map_filter_btn_inner)
                        2 -> button?.setImageResource(R.mipmap.ic_map_filter_btn_outer)
                    }
                    if (needCall) listener.onSelect(index)
                    View.VISIBLE
                }
        }

        // The menu closes after every selection, including the silent initial one.
        menu?.visibility = View.INVISIBLE
    }

    /**
     *
     *  0: 全部
     *  1: 内部
     *  2: 外部
     */
    interface MapFilterPopListener {

        fun onBtnClick()

        fun onSelect(position: Int)
    }
}
