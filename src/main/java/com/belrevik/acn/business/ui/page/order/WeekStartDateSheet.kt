/*
 * Bottom sheet that offers a week-by-week date picker and hands the confirmed date to a callback
 * the caller sets. On view creation it moves the current time forward to the weekday the when maps
 * to 6, builds dates one week apart around that anchor and preselects the anchor. The cancel and
 * submit buttons share one ViewEvent bound to the layout, and both close the sheet.
 */
package com.belrevik.acn.business.ui.page.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.WeekStartDateSheetBinding
import com.belrevik.acn.business.utils.ViewEvent
import com.belrevik.common.utils.TimeUtils
import com.belrevik.common.utils.Tool
import java.util.Date

class WeekStartDateSheet : BottomSheetDialogFragment() {

    companion object {

        /**
         * One week in milliseconds, 604,800,000, which still fits an Int; subtracting it from the
         * Long time below widens it to Long.
         */
        val COMMON_TIME = 7 * 24 * 60 * 60 * 1000


        fun newInstance(): WeekStartDateSheet {
            return WeekStartDateSheet()
        }
    }


    private val layout: WeekStartDateSheetBinding by lazy {
        WeekStartDateSheetBinding.inflate(layoutInflater)
    }


    var mCallback: TimeSelectCallback? = null


    interface TimeSelectCallback {
        fun selectData(date: Date)


    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Back presses and outside taps cannot close the sheet, so only the cancel and submit
        // buttons end it.
        isCancelable = false

        return layout.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layout.lifecycleOwner = this
        layout.viewEvent = viewEvent

        val currentTimeSecond = System.currentTimeMillis() / 1000
        val weekOfDate = Tool.get_WeekInt(TimeUtils.getTime(currentTimeSecond, TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY2))

        var nextSunday = System.currentTimeMillis()
        // Each case adds whole days to reach the day numbered 6 and keeps the current time of day;
        // Monday (1) adds five days, Sunday (7) adds six, and any other number leaves the current
        // time.
        when (weekOfDate) {
            1 -> {
                //星期一
                nextSunday = nextSunday + 1000 * 60 * 60 * 24 * 5
            }

            2 -> {
                //星期二
                nextSunday = nextSunday + 1000 * 60 * 60 * 24 * 4

            }

            3 -> {
                //星期三
                nextSunday = nextSunday + 1000 * 60 * 60 * 24 * 3

            }

            4 -> {
                //星期四
                nextSunday = nextSunday + 1000 * 60 * 60 * 24 * 2

            }

            5 -> {
                //星期五
                nextSunday = nextSunday + 1000 * 60 * 60 * 24
            }

            6 -> {
                //星期六
                //什么也不加
            }

            7 -> {
                //星期日
                nextSunday = nextSunday + 1000 * 60 * 60 * 24 * 6

            }
        }

        // The list holds two weeks before the anchor, the anchor at index 2 and 50 later weeks, 53
        // dates in all.
        val list: MutableList<Date> = mutableListOf()
        list.add(Date(nextSunday - COMMON_TIME * 2))
        list.add(Date(nextSunday - COMMON_TIME * 1))
        list.add(Date(nextSunday))

        for (i in 0 until 50) {
            nextSunday += COMMON_TIME
            list.add(Date(nextSunday))
        }

        layout.datePicker.setData(list, list[2])
    }


    /**
     * This is initialised when the fragment is constructed, so it is already set when
     * onViewCreated binds it to the layout.
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.cancel -> {
                    dismiss()
                }

                R.id.submit -> {
                    val selectData = layout.datePicker.selectedDate

                    // Submit reports only a non-null selection, and only if mCallback was set; the
                    // sheet closes either way.
                    if (selectData != null) {
                        mCallback?.selectData(selectData)
                    }
                    dismiss()
                }
            }
        }
    }


}
