/*
 * Custom view showing three linked wheels of year, month and day built from a list of allowed
 * dates, with a label giving the weekday of the chosen date. setData groups the dates into
 * per-year and per-month label lists, hands them to the WheelOptions created in init, and selects
 * the requested date. Each wheel change then goes through showCurrentWeek, which rebuilds a Date
 * from the three labels, updates the weekday text and stores the result in selectedDate.
 */
package com.belrevik.acn.business.ui.page.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.WheelOptions
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.WeekStartDateItemBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 年/月/日三级滚轮日期选择器，并显示所选日期的星期
 */
class WeekStartDatePickerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context!!, attrs, defStyle) {

    /**
     * Set only inside this view: by setData and by each successful showCurrentWeek.
     */
    var selectedDate: Date? = null
        private set

    /**
     * Parallel lists: optionsTwo[i] holds the months of year optionsOne[i], and optionsThree[i][j]
     * holds the days of that month.
     */
    var optionsOne: MutableList<String> = mutableListOf()
    var optionsTwo: MutableList<MutableList<String>> = mutableListOf()
    var optionsThree: MutableList<MutableList<MutableList<String>>> =
        mutableListOf()

    /**
     * Matches the labels built in setData, so joining a year, a month and a day label parses back
     * to a Date.
     */
    private val dateFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
    /**
     * Gives the short weekday name in Chinese.
     */
    private val weekFormat = SimpleDateFormat("E", Locale.CHINA)

    private val layoutBinding: WeekStartDateItemBinding
    private val wheelOptions: WheelOptions<String>
    private val mPickerOptions: PickerOptions

    init {
        layoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.week_start_date_item,
            this,
            true
        )
        wheelOptions = WheelOptions(this, true)
        // A fresh PickerOptions only supplies the default labels and styling for the wheels.
        mPickerOptions = PickerOptions(1)
        wheelOptions.setTextContentSize(22)
        wheelOptions.setLabels(
            mPickerOptions.label1,
            mPickerOptions.label2,
            mPickerOptions.label3
        )
        wheelOptions.setTextXOffset(
            mPickerOptions.x_offset_one, mPickerOptions.x_offset_two, mPickerOptions.x_offset_three
        )
        wheelOptions.setCyclic(
            mPickerOptions.cyclic1,
            mPickerOptions.cyclic2,
            mPickerOptions.cyclic3
        )
        wheelOptions.setTypeface(mPickerOptions.font)
        wheelOptions.setDividerColor(mPickerOptions.dividerColor)
        wheelOptions.setDividerType(mPickerOptions.dividerType)
        wheelOptions.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier)
        wheelOptions.setTextColorOut(mPickerOptions.textColorOut)
        wheelOptions.setTextColorCenter(mPickerOptions.textColorCenter)
        wheelOptions.isCenterLabel(mPickerOptions.isCenterLabel)
        wheelOptions.setOptionsSelectChangeListener { options1: Int, options2: Int, options3: Int ->
            showCurrentWeek(options1, options2, options3)
        }
    }

    fun showCurrentWeek(options1: Int, options2: Int, options3: Int) {
        try {
            // An index outside the lists or a failed parse lands in the empty catch, leaving the
            // weekday text and selectedDate unchanged.
            val s1 = optionsOne[options1]
            val s2 = optionsTwo[options1][options2]
            val s3 = optionsThree[options1][options2][options3]
            val date = dateFormat.parse("$s1$s2$s3")!!
            layoutBinding.currentDayOfWeek.text = weekFormat.format(date)
            selectedDate = date
        } catch (e: Exception) {
        }
    }

    /**
     * 设置有效日期
     *
     * @param dateList 有效日期集合
     */
    fun setData(dateList: List<Date>?, selected: Date?) {
        // Null or empty input returns early and keeps the wheels and selectedDate as they were.
        if (dateList.isNullOrEmpty()) {
            return
        }
        val date0 = dateList[0]
        selectedDate = selected ?: date0
        val selectCalendar = Calendar.getInstance()
        selectCalendar.time = selectedDate

        // New lists replace the old ones rather than being cleared, so references taken from these
        // properties earlier keep the previous data.
        optionsOne = mutableListOf()
        optionsTwo = mutableListOf()
        optionsThree = mutableListOf()
        val calendar = Calendar.getInstance()
        calendar.time = date0
        var preYear = -1
        var year1 = -1
        var preMonth = -1
        var month1 = -1
        var day1 = -1
        var selectOptions1 = 0
        var selectOptions2 = 0
        var selectOptions3 = 0
        for (item in dateList) {
            val calendarItem = Calendar.getInstance()
            calendarItem.time = item
            val year = calendarItem[Calendar.YEAR]
            val month = calendarItem[Calendar.MONTH]
            val day = calendarItem[Calendar.DAY_OF_MONTH]
            // Grouping compares only with the previous date, so the list must be in date order; a
            // year or month that reappears later gets a second entry.
            if (year != preYear) {
                preYear = year
                year1++
                month1 = -1
                preMonth = -1
                // For consecutive dates December 31 then January 1 and 2 of the next year, the
                // lists become two year labels, months [[12月],[1月]] and days [[[31日]],[[1日,2日]]].
                optionsOne.add("${preYear}年")
                optionsTwo.add(mutableListOf())
                optionsThree.add(mutableListOf())
            }
            if (month != preMonth) {
                preMonth = month
                month1++
                day1 = -1
                // Calendar.MONTH counts from 0, hence the +1 in the label.
                optionsTwo[year1].add("${preMonth + 1}月")
                optionsThree[year1].add(mutableListOf())
            }
            day1++
            optionsThree[year1][month1].add("${day}日")

            val calendar1 = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            calendar1.time = selectedDate
            calendar2.time = item
            // Only year, month and day are compared, so the time of day in selected does not
            // matter. If no date matches, all three indexes stay 0 and the first date is selected.
            if (calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
                && calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH]
                && calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH]
            ) {
                selectOptions1 = year1
                selectOptions2 = month1
                selectOptions3 = day1
            }
        }

        wheelOptions.setPicker(optionsOne, optionsTwo, optionsThree)
        wheelOptions.setCurrentItems(selectOptions1, selectOptions2, selectOptions3)
        // Updates the weekday label and sets selectedDate to the date actually shown, so a
        // selected date that is missing from the list is replaced by the first date.
        showCurrentWeek(selectOptions1, selectOptions2, selectOptions3)
    }
}
