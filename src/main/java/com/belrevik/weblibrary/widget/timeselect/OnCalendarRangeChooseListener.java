package com.belrevik.weblibrary.widget.timeselect;

import java.util.Date;

/**
 * Told when a tap completes a start-end range on the calendar.
 */
public interface OnCalendarRangeChooseListener {
    void onRangeDate(Date start, Date end);
}
