// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Drives six date wheels: the first six WheelViews inside the given view, in layout order, are
 * year, month, day, hours, minutes and seconds; type says which of them show. Year, month and day
 * stay inside the range and the month's length; a hidden wheel keeps the value of the date set.
 */
public class WheelTime {

    private final WheelView wv_year;
    private final WheelView wv_month;
    private final WheelView wv_day;
    private final WheelView wv_hours;
    private final WheelView wv_minutes;
    private final WheelView wv_seconds;

    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;

    public WheelTime(View view, boolean[] type) {
        List<WheelView> wheels = WheelOptions.findWheels(view);
        wv_year = wheels.get(0);
        wv_month = wheels.get(1);
        wv_day = wheels.get(2);
        wv_hours = wheels.get(3);
        wv_minutes = wheels.get(4);
        wv_seconds = wheels.get(5);
        for (int i = 0; i < 6; i++) {
            wheels.get(i).setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
        }
        wv_hours.setAdapter(new ArrayWheelAdapter<>(range(0, 23)));
        wv_minutes.setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        wv_seconds.setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showDay(value(wv_year), value(wv_month), value(wv_day));
            }
        });
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showDay(value(wv_year), value(wv_month), value(wv_day));
            }
        });
        setDate(Calendar.getInstance());
    }

    /** The range the wheels offer; a null end keeps its current bound. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
        showDay(value(wv_year), value(wv_month), value(wv_day));
    }

    /** Puts the wheels on date, moved into the range when it lies outside. */
    public void setDate(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        if (compare(year, month, day, startYear, startMonth, startDay) < 0) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else if (compare(year, month, day, endYear, endMonth, endDay) > 0) {
            year = endYear;
            month = endMonth;
            day = endDay;
        }
        showDay(year, month, day);
        wv_hours.setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wv_minutes.setCurrentItem(date.get(Calendar.MINUTE));
        wv_seconds.setCurrentItem(date.get(Calendar.SECOND));
    }

    /** The date under the wheels (milliseconds zero). */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(wv_year), value(wv_month) - 1, value(wv_day),
                value(wv_hours), value(wv_minutes), value(wv_seconds));
        return calendar.getTime();
    }

    /** Fills the year, month and day wheels for a wanted day, each kept inside what its parent allows. */
    private void showDay(int year, int month, int day) {
        year = Math.max(startYear, Math.min(endYear, year));
        int firstMonth = year == startYear ? startMonth : 1;
        int lastMonth = year == endYear ? endMonth : 12;
        month = Math.max(firstMonth, Math.min(lastMonth, month));
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int monthLength = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int firstDay = year == startYear && month == startMonth ? startDay : 1;
        int lastDay = Math.min(monthLength, year == endYear && month == endMonth ? endDay : monthLength);
        day = Math.max(firstDay, Math.min(lastDay, day));

        wv_year.setAdapter(new ArrayWheelAdapter<>(range(startYear, endYear)));
        wv_year.setCurrentItem(year - startYear);
        wv_month.setAdapter(new ArrayWheelAdapter<>(range(firstMonth, lastMonth)));
        wv_month.setCurrentItem(month - firstMonth);
        wv_day.setAdapter(new ArrayWheelAdapter<>(range(firstDay, lastDay)));
        wv_day.setCurrentItem(day - firstDay);
    }

    private static int compare(int y1, int m1, int d1, int y2, int m2, int d2) {
        if (y1 != y2) {
            return Integer.compare(y1, y2);
        }
        if (m1 != m2) {
            return Integer.compare(m1, m2);
        }
        return Integer.compare(d1, d2);
    }

    private static int value(WheelView wheel) {
        Object item = wheel.getAdapter() == null ? null : wheel.getAdapter().getItem(wheel.getCurrentItem());
        return item == null ? 0 : (Integer) item;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        return values;
    }
}
