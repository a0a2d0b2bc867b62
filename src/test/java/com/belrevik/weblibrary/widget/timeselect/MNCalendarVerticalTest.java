/*
 * Builds the vertical calendar in a Robolectric activity with the configuration the map screen
 * uses. It then taps day cells found by their date tag and checks the start and end dates, the
 * range listener and the confirm callback. setUp gives each test a fresh view, while `ranges` and
 * `confirmed` record what the listener and the setSelectTime callbacks received.
 */
package com.belrevik.weblibrary.widget.timeselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The date rules of the schedule-time popup of the map conditions (MapConditionsFragment): a range
 * from today on, confirmed by "yes", dropped by "cancel".
 */
@RunWith(RobolectricTestRunner.class)
public class MNCalendarVerticalTest {

    private MNCalendarVertical calendar;
    /**
     * Every range the listener reports, stored as a {start, end} pair.
     */
    private final List<Date[]> ranges = new ArrayList<>();
    /**
     * Counts runs of the callbacks passed to setSelectTime; the tests expect a run only once both
     * ends of a range are chosen.
     */
    private int confirmed;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendar = new MNCalendarVertical(activity);
        // As MapConditionsFragment configures it.
        calendar.setConfig(new MNCalendarVerticalConfig.Builder()
                .setMnCalendar_showLunar(false)
                .setMnCalendar_colorWeek("#333333")
                .setMnCalendar_titleFormat("yyyy年MM月")
                .setMnCalendar_colorTitle("#333333")
                .setMnCalendar_colorSolar("#333333")
                .setMnCalendar_colorStartAndEndBg("#fc7f1a")
                .setMnCalendar_colorBeforeToday("#BBBBBB")
                .setMnCalendar_issingine(false)
                .setMnCalendar_countMonth(12)
                .build());
        activity.setContentView(calendar);
        calendar.setOnCalendarRangeChooseListener((start, end) -> ranges.add(new Date[]{start, end}));
    }

    @Test
    public void twoTapsChooseARangeThatYesAccepts() {
        // A day before today must not become the start, so the start stays null.
        tap(-1);
        assertNull(calendar.getStartDate());

        // Day 5 and then the earlier day 2 leave day 2 as the start with no end, so an earlier
        // second tap is expected to restart the range, not close it.
        tap(5);
        tap(2);
        assertEquals(day(2), calendar.getStartDate());
        assertNull(calendar.getEndDate());
        // With no end date yet, the confirm callback must not run, so `confirmed` stays 0.
        calendar.setSelectTime(() -> confirmed++);
        assertEquals(0, confirmed);

        // Day 9 after start day 2 completes the range: the listener fires once with midnight of
        // day 2 and day 9, and only after that does setSelectTime run its callback.
        tap(9);
        assertEquals(1, ranges.size());
        assertEquals(day(2), ranges.get(0)[0]);
        assertEquals(day(9), ranges.get(0)[1]);
        calendar.setSelectTime(() -> confirmed++);
        assertEquals(1, confirmed);
        assertEquals(day(9), calendar.getEndDate());
    }

    @Test
    public void cancelGoesBackToTheRangeLastAccepted() {
        // The accepted start carries 05:00, yet after the cancel the test expects midnight of day
        // 3 back, so the start is expected to be kept to the day.
        calendar.setStartDate(new Date(day(3).getTime() + 5 * 3600_000L));
        calendar.setEndDate(day(10));

        tap(20);
        tap(25);
        assertEquals(day(20), calendar.getStartDate());
        // Cancel drops the range tapped since (days 20 to 25) and restores the one set before it.
        calendar.setPreSelectTime();

        assertEquals(day(3), calendar.getStartDate());
        assertEquals(day(10), calendar.getEndDate());
    }

    private void tap(int daysFromToday) {
        // The test relies on each day cell being tagged with its date as yyyy-MM-dd in the default
        // time zone; a missing cell makes the tap do nothing.
        String tag = new SimpleDateFormat("yyyy-MM-dd").format(day(daysFromToday));
        View cell = calendar.findViewWithTag(tag);
        // Yesterday is not drawn at all when today is the first of the month.
        if (cell != null) {
            cell.performClick();
        }
    }

    /**
     * Gives midnight today plus n days in the default calendar; `add` on DAY_OF_MONTH rolls over
     * month and year ends, so 31 Dec plus 1 gives 1 Jan.
     */
    private static Date day(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return c.getTime();
    }
}
