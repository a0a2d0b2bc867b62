// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Date and time picker: the wheels PickerOptions.type chooses, inside startDate..endDate, opening
 * on PickerOptions.date (or now). Confirm hands the Date under the wheels to the time listener.
 */
public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (String label : LABELS) {
            addWheel(label);
        }
        wheelTime = new WheelTime(contentContainer, pickerOptions.type);
        wheelTime.setRangDate(pickerOptions.startDate, pickerOptions.endDate);
        setDate(pickerOptions.date);
    }

    /** Puts the wheels on date (null means now), kept inside the range. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        wheelTime.setDate(date == null ? Calendar.getInstance() : date);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(wheelTime.getDate(), null);
        }
    }
}
