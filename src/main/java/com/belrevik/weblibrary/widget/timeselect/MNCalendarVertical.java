package com.belrevik.weblibrary.widget.timeselect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrevik.weblibrary.widget.dialog.CustomDialogListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Vertical month calendar for choosing a date range, from the current month on. Weeks run Sunday
 * to Saturday. Days before today cannot be chosen. In range mode the first tap sets the start; the
 * next tap on a later day (or the same day) sets the end, and a tap on an earlier day moves the
 * start there instead. A tap after a complete range starts a new one.
 *
 * The range the screen last accepted (setStartDate/setEndDate, or setSelectTime) is kept, and
 * setPreSelectTime goes back to it.
 */
public class MNCalendarVertical extends LinearLayout {

    /**
     * Each day cell is tagged with its date in this format.
     */
    private static final String DAY_TAG_FORMAT = "yyyy-MM-dd";

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private MNCalendarVerticalConfig config = new MNCalendarVerticalConfig.Builder().build();
    private final LinearLayout monthsLayout;
    private Date startDate;
    private Date endDate;
    private Date preStartDate;
    private Date preEndDate;
    private OnCalendarRangeChooseListener onCalendarRangeChooseListener;

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        monthsLayout = new LinearLayout(context);
        monthsLayout.setOrientation(VERTICAL);
        scrollView.addView(monthsLayout);
        addView(weekHeader(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        render();
    }

    public void setConfig(MNCalendarVerticalConfig config) {
        this.config = config;
        removeViewAt(0);
        addView(weekHeader(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public void setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener listener) {
        this.onCalendarRangeChooseListener = listener;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Shows this day as the chosen start and keeps it as the accepted start.
     */
    public void setStartDate(Date date) {
        startDate = dayOf(date);
        preStartDate = startDate;
        render();
    }

    public void setEndDate(Date date) {
        endDate = dayOf(date);
        preEndDate = endDate;
        render();
    }

    /**
     * Drops the taps since the last accepted range and shows that range again.
     */
    public void setPreSelectTime() {
        startDate = preStartDate;
        endDate = preEndDate;
        render();
    }

    /**
     * Accepts the chosen range and runs listener, or asks for the missing day and keeps the popup
     * open.
     */
    public void setSelectTime(CustomDialogListener listener) {
        if (startDate == null) {
            Toast.makeText(getContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (endDate == null) {
            Toast.makeText(getContext(), "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        preStartDate = startDate;
        preEndDate = endDate;
        listener.onPositiveClick();
    }

    private void onDayClick(Date day) {
        if (day.before(today())) {
            return;
        }
        if (config.isMnCalendar_issingine()) {
            startDate = day;
            endDate = day;
        } else if (startDate == null || endDate != null) {
            startDate = day;
            endDate = null;
        } else if (day.before(startDate)) {
            startDate = day;
        } else {
            endDate = day;
        }
        render();
        if (startDate != null && endDate != null && onCalendarRangeChooseListener != null) {
            onCalendarRangeChooseListener.onRangeDate(startDate, endDate);
        }
    }

    private View weekHeader() {
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView textView = cell();
            textView.setText(name);
            textView.setTextColor(Color.parseColor(config.getMnCalendar_colorWeek()));
            header.addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        return header;
    }

    private void render() {
        monthsLayout.removeAllViews();
        SimpleDateFormat titleFormat = new SimpleDateFormat(config.getMnCalendar_titleFormat());
        SimpleDateFormat tagFormat = new SimpleDateFormat(DAY_TAG_FORMAT);
        Date today = today();
        Calendar month = Calendar.getInstance();
        month.setTime(today);
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < config.getMnCalendar_countMonth(); m++) {
            TextView title = cell();
            title.setText(titleFormat.format(month.getTime()));
            title.setTextColor(Color.parseColor(config.getMnCalendar_colorTitle()));
            monthsLayout.addView(title);

            Calendar day = (Calendar) month.clone();
            int leading = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            LinearLayout row = null;
            for (int i = 0; i < leading + days; i++) {
                if (i % 7 == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(HORIZONTAL);
                    monthsLayout.addView(row);
                }
                TextView cell = cell();
                if (i >= leading) {
                    final Date date = day.getTime();
                    cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                    cell.setTag(tagFormat.format(date));
                    styleDay(cell, date, today);
                    cell.setOnClickListener(v -> onDayClick(date));
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            // Pads the last week so its days keep their columns.
            while (row != null && row.getChildCount() < 7) {
                row.addView(cell(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    private void styleDay(TextView cell, Date date, Date today) {
        int accent = Color.parseColor(config.getMnCalendar_colorStartAndEndBg());
        if (date.before(today)) {
            cell.setTextColor(Color.parseColor(config.getMnCalendar_colorBeforeToday()));
        } else if (date.equals(startDate) || date.equals(endDate)) {
            cell.setTextColor(Color.WHITE);
            GradientDrawable background = new GradientDrawable();
            background.setColor(accent);
            cell.setBackground(background);
        } else if (startDate != null && endDate != null && date.after(startDate) && date.before(endDate)) {
            cell.setTextColor(Color.parseColor(config.getMnCalendar_colorSolar()));
            cell.setBackgroundColor(Color.argb(50, Color.red(accent), Color.green(accent), Color.blue(accent)));
        } else {
            cell.setTextColor(Color.parseColor(config.getMnCalendar_colorSolar()));
        }
    }

    private TextView cell() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    private static Date today() {
        return dayOf(new Date());
    }

    /**
     * The date at midnight, so days compare by calendar day only.
     */
    private static Date dayOf(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
